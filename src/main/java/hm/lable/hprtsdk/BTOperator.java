package hm.lable.hprtsdk;

/**
 * The HPRT A300 Bluetooth port class under the package name the HM label driver imports; its
 * handshake flag is the one of HPRTAndroidSDKA300.BTOperator.
 */
public class BTOperator extends HPRTAndroidSDKA300.BTOperator {
}
