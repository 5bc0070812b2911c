package com.jalrarix.rent.beans;

/**
 * desc   :获取抄表欠费广告的请求参数
 */
public class CopyAdvBean {
}
