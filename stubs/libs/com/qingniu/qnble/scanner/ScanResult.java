// Stand-in for the Qingniu scale SDK, which no registry here serves: one device seen by a scan.
package com.qingniu.qnble.scanner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels the MAC, name, RSSI and scan record in that order, and createFromParcel reads them back
 * in the same order, so both sides must change together.
 */
public class ScanResult implements Parcelable {
    private final String mac;
    private final String localName;
    private final int rssi;
    private final byte[] scanRecord;

    public ScanResult(String mac, String localName, int rssi, byte[] scanRecord) {
        this.mac = mac;
        this.localName = localName;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getMac() {
        return mac;
    }

    public String getLocalName() {
        return localName;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(localName);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
    }

    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in.readString(), in.readString(), in.readInt(), in.createByteArray());
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
}
