package com.jalrarix.rent.beans;

/**
 * 获取二维码请求
 */

public class QRCodeRequest {
}
