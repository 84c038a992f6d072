package com.nexgo.oaf.apiv3.device.printer;

/**
 * Stand-in for the Nexgo printer's alignment (com.nexgo.oaf.apiv3): where a printed item sits.
 */
public enum AlignEnum {
    LEFT
}
