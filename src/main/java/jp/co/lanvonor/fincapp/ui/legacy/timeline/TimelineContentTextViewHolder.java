/*
 * Text-only timeline row; all binding comes from TimelineContentViewHolder unchanged.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.view.View;

public class TimelineContentTextViewHolder extends TimelineContentViewHolder {

    public TimelineContentTextViewHolder(View itemView) {
        super(itemView);
    }
}
