/*
 * Holds the chat list footer: create inflates the footer layout without attaching it, and the
 * holder binds no post data.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.fincapp.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    private FooterViewHolder(View itemView) {
        super(itemView);
    }

    public static FooterViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new FooterViewHolder(inflater.inflate(R.layout.view_chat_footer, parent, false));
    }
}
