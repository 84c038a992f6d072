/*
 * Declares an empty public class with no fields or methods.
 */
package com.prironor.tms.modulereceipt.entity;

public class Test {
}
