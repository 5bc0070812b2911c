package com.jalrarix.rent.net.model;

/**
 * 公告详情数据模型类
 * 
 */
public class NoticeDetailModel {

}
