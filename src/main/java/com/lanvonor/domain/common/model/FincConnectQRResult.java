/*
 * Destination read from the "dest" key of a QR connect result, exposed read-only through
 * getDestination.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincConnectQRResult {

    @SerializedName("dest")
    private final String destination;


    public FincConnectQRResult(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return this.destination;
    }
}
