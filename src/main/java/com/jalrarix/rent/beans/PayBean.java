/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.jalrarix.rent.beans;

public class PayBean {
}
