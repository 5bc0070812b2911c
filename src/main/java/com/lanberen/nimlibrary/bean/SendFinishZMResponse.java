package com.lanberen.nimlibrary.bean;

/**
 * 提交ZM结果的返回：code为1表示成功，msg为提示
 */
public class SendFinishZMResponse extends OperationResponse {
}
