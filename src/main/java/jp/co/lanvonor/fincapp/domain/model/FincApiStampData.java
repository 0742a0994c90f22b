package jp.co.lanvonor.fincapp.domain.model;

import jp.co.lanvonor.fincapp.ui.stamp.FincStampBitmap;

/**
 * The stamp a user picked to send, as the chat and comment APIs take it: by its id.
 */
public class FincApiStampData {
    public final int id;

    public FincApiStampData(FincStampBitmap stamp) {
        this.id = stamp.id;
    }
}
