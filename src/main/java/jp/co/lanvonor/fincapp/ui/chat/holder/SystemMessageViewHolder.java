/*
 * Displays a system post's message text, reusing the room notification layout and its text view.
 * The holder extends RecyclerView.ViewHolder directly. bind replaces the text on every call, with
 * no null or empty check.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import jp.co.fincapp.R;

public class SystemMessageViewHolder extends RecyclerView.ViewHolder {

    TextView message;

    public static SystemMessageViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new SystemMessageViewHolder(inflater.inflate(R.layout.view_message_content_notification, parent, false));
    }

    private SystemMessageViewHolder(View itemView) {
        super(itemView);
        message = itemView.findViewById(R.id.room_notification);
    }

    public void bind(FincChatPostMessage post) {
        this.message.setText(post.getMessage());
    }
}
