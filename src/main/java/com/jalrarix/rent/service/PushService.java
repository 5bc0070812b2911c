/*
 * Extends the JPush JCommonService without overriding anything, so all behavior is inherited.
 */
package com.jalrarix.rent.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
