package com.codbking.widget.bean;

/**
 * Stand-in for the codbking date picker's DateType (com.codbking.widget): which fields
 * DatePickDialog lets the user pick. TYPE_YMDHM is year, month, day, hour and minute.
 */
public enum DateType {
    TYPE_YMDHM
}
