package com.nexgo.oaf.apiv3;

/**
 * Stand-in for the Nexgo N5 device API's entry point (com.nexgo.oaf.apiv3), which no registry here
 * serves: hands out the device engine, whose printer records what it is sent.
 */
public class APIProxy {

    private static final DeviceEngine DEVICE_ENGINE = new DeviceEngine();

    public static DeviceEngine getDeviceEngine() {
        return DEVICE_ENGINE;
    }
}
