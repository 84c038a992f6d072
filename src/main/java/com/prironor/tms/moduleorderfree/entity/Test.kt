/*
 * Creates a one-slot nullable String array and fills its only slot.
 */
package com.prironor.tms.moduleorderfree.entity

class Test {

    fun dod() {
        arrayOfNulls<String>(1)[0] = "123"
    }
}
