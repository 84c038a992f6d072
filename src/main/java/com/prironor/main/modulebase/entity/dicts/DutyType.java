/*
 * Declares no fields or methods, so it provides no codes or logic.
 */
package com.prironor.main.modulebase.entity.dicts;

public class DutyType {
}
