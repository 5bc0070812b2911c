/*
 * Empty class with no fields or methods, so it carries no behaviour.
 */
package com.jalrarix.rent;

public class DataBindingTriggerClass {
}
