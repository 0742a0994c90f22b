/*
 * Package-private base that chat row holders extend; it only hands itemView to
 * RecyclerView.ViewHolder.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class ChatViewHolder extends RecyclerView.ViewHolder {

    ChatViewHolder(View itemView) {
        super(itemView);
    }
}
