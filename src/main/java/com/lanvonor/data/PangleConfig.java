/*
 * Holds a shared singleton instance and a constant application ID string.
 */
package com.lanvonor.data;

public final class PangleConfig {
    public static final PangleConfig INSTANCE = new PangleConfig();

    private PangleConfig() {
    }

    public static final String APP_ID = "YOUR_PANGLE_APP_ID";
}
