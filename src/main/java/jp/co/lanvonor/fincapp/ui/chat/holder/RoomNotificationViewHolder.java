/*
 * Shows the title of a room notification post as a single text line. The factory inflates the
 * notification layout and the constructor caches its text view. bind reads
 * message.roomNotificationPost and sets the text only when that post exists. Otherwise a recycled
 * holder keeps whatever text it showed before.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import jp.co.fincapp.R;

public class RoomNotificationViewHolder extends ChatViewHolder {

    private TextView roomNotificationView;

    public static RoomNotificationViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new RoomNotificationViewHolder(inflater.inflate(R.layout.view_message_content_notification, parent, false));
    }

    private RoomNotificationViewHolder(View itemView) {
        super(itemView);
        roomNotificationView = itemView.findViewById(R.id.room_notification);
    }

    public void bind(FincChatPostMessage message) {
        FincChatPostMessage.RoomNotificationPost notification = message.roomNotificationPost;
        if (notification != null) {
            roomNotificationView.setText(notification.title);
        }
    }
}
