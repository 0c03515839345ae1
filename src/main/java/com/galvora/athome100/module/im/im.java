/*
 * Declares a public class in this package that has no fields or methods.
 */
package com.galvora.athome100.module.im;

public class im {
}
