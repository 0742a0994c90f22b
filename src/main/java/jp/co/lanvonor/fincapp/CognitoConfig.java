/*
 * Singleton holder of a fixed AWS region, whose getter returns the static AP_NORTHEAST_1 constant.
 */
package jp.co.lanvonor.fincapp;

import com.amazonaws.regions.Regions;

public final class CognitoConfig {

    public static final CognitoConfig INSTANCE = new CognitoConfig();

    public static final Regions REGION = Regions.AP_NORTHEAST_1;

    private CognitoConfig() {
    }

    public final Regions getREGION() {
        return REGION;
    }
}
