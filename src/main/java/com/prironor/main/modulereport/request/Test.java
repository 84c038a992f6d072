/*
 * Declares an empty class with no fields or methods.
 */
package com.prironor.main.modulereport.request;

public class Test {
}
