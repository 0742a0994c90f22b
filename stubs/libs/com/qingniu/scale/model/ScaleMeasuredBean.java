// Stand-in for the Qingniu scale SDK, which no registry here serves: a measurement with its user, as the scale services broadcast it.
package com.qingniu.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the data and the user as Serializable, then the two ints; createFromParcel reads them in
 * that same order, so a change to one side needs the same change on the other.
 */
public class ScaleMeasuredBean implements Parcelable {
    private final BleScaleData data;
    private final BleUser user;
    private final int scaleProtocolType;
    private final int bleScaleVersion;

    public ScaleMeasuredBean(BleScaleData data, BleUser user, int scaleProtocolType, int bleScaleVersion) {
        this.data = data;
        this.user = user;
        this.scaleProtocolType = scaleProtocolType;
        this.bleScaleVersion = bleScaleVersion;
    }

    public BleScaleData getData() {
        return data;
    }

    public BleUser getUser() {
        return user;
    }

    public int getScaleProtocolType() {
        return scaleProtocolType;
    }

    public int getBleScaleVersion() {
        return bleScaleVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(data);
        dest.writeSerializable(user);
        dest.writeInt(scaleProtocolType);
        dest.writeInt(bleScaleVersion);
    }

    public static final Creator<ScaleMeasuredBean> CREATOR = new Creator<ScaleMeasuredBean>() {
        @Override
        public ScaleMeasuredBean createFromParcel(Parcel in) {
            return new ScaleMeasuredBean((BleScaleData) in.readSerializable(), (BleUser) in.readSerializable(),
                    in.readInt(), in.readInt());
        }

        @Override
        public ScaleMeasuredBean[] newArray(int size) {
            return new ScaleMeasuredBean[size];
        }
    };
}
