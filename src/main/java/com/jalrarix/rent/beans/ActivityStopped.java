package com.jalrarix.rent.beans;

/**
 * 界面activity生命周期的onStopped事件
 * 可以用于销毁fragment
 */
public class ActivityStopped {
}
