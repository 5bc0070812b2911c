package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Community expert page data.
 */
public class ExpertEntity extends BaseBean {
}
