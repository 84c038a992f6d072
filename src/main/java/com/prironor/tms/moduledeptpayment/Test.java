/*
 * Declares an empty public class with no fields or methods.
 */
package com.prironor.tms.moduledeptpayment;

public class Test {
}
