package HPRTAndroidSDKA300;

/**
 * Stand-in for the Bluetooth port class of the HPRTAndroidSDKA300 library (no registry here
 * serves it). The app only switches its handshake flag off; the stand-in port has no handshake.
 */
public class BTOperator {

    public static boolean isShake = true;
}
