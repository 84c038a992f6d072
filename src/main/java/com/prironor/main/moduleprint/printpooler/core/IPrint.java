/*
 * Declares a single start hook with no arguments and no result.
 */
package com.prironor.main.moduleprint.printpooler.core;

public interface IPrint {
    void startPrint();
}
