/*
 * Holds the stamp table's content URI and the match code that the stamp content provider registers
 * for that URI.
 */
package jp.co.lanvonor.fincapp.ui.stamp;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class FincStamp implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse(String.format("content://%s/%s", "jp.co.fincapp.stamp.FincStamp", "stamp"));
    public static int STAMP = 1;
}
