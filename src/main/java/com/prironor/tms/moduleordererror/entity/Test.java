/*
 * Declares an empty public class with no fields or behaviour.
 */
package com.prironor.tms.moduleordererror.entity;

public class Test
{
}
