/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.jalrarix.rent.beans;

public class DeleteImageBean {
}
