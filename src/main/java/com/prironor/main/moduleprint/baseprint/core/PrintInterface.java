/*
 * Entry point for starting a print job, which BasePrinter implements to open the configured
 * printers and print its list of items.
 */
package com.prironor.main.moduleprint.baseprint.core;

public interface PrintInterface {

   void print();
}
