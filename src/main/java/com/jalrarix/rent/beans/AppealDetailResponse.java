package com.jalrarix.rent.beans;

/**
 * 申述详情
 */
public class AppealDetailResponse {
}
