/*
 * Empty class with no members or behaviour of its own.
 */
package com.jalrarix.rent;

public class SophixStubApplication {
}
