/*
 * Defines a class with no fields whose instances carry no data.
 */
package com.jalrarix.rent.beans;

/**
 * 空请求体，创建空对象
 */
public class EmptyRequest {
    public EmptyRequest(){

    }
}
