package com.jalrarix.rent.beans;

/**
 * desc   : token 失效异常
 */

public class STokenInvalidateBean {
}
