/*
 * Declares an empty utility class with no fields or methods.
 */
package com.prirator.mt.utils;

public class DialogUtil {}
