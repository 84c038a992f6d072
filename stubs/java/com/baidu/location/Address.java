/*
 * Stand-in for the Baidu location SDK's address of a fix (com.baidu.location.Address): the one
 * field the app reads. No fix is ever produced here (see LocationClient).
 */
package com.baidu.location;

public class Address {
    public String address;
}
