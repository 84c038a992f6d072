/*
 * Declares an empty public class with no fields or methods.
 */
package com.prironor.main.moduleprint.baseprint.entity;

public class Test {
}
