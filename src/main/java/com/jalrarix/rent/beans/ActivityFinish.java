package com.jalrarix.rent.beans;

/**
 * 界面activity销毁事件
 */
public class ActivityFinish {
}
