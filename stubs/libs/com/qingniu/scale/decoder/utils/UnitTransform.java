// Stand-in for the Qingniu scale SDK, which no registry here serves: unit codes.
package com.qingniu.scale.decoder.utils;

public abstract class UnitTransform {
    /** Maps the SDK unit (0 kg, 1 lb, 2 jin, 3 st:lb, 4 st) to the broadcast protocol's code. */
    public static int bleToBroadcast(int unit) {
        return unit >= 0 && unit <= 4 ? unit : 0;
    }
}
