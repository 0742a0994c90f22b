/*
 * Shows a message's posting time as its own chat row, formatted with Format.MMDDHHMM through the
 * item view's context. The factory inflates the time stamp layout and the constructor caches its
 * text view. When postedAt is null, bind returns without touching the view, so a recycled row
 * keeps its earlier text.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import java.util.Date;

import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

public class TimeStampViewHolder extends ChatViewHolder {

    TextView timeStampView;

    public static TimeStampViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TimeStampViewHolder(inflater.inflate(R.layout.view_message_content_time_stamp, parent, false));
    }

    private TimeStampViewHolder(View itemView) {
        super(itemView);
        timeStampView = itemView.findViewById(R.id.time_stamp);
    }

    public void bind(FincChatPostMessage message) {
        Date postedAt = message.postedAt;
        if (postedAt == null) {
            return;
        }

        String text = FincDateUtilsKt.format(postedAt, itemView.getContext(), Format.MMDDHHMM);
        timeStampView.setText(text);
    }
}
