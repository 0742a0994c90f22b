/*
 * A list row that forwards any tap on the whole row, with the tapped view, to the adapter's
 * create-group listener.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.fincapp.R;

class CreateGroupViewHolder extends RecyclerView.ViewHolder {
    /**
     * Private, so create is the only way to build a row.
     */
    private CreateGroupViewHolder(View itemView, ChatRoomAdapter.OnCreateGroupClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCreateGroupClick(v);
            }
        });
    }

    public static CreateGroupViewHolder create(
        Context context, ViewGroup root, ChatRoomAdapter.OnCreateGroupClickListener listener) {
        // Passing root with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the row itself.
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.list_item_create_group, root, false);
        return new CreateGroupViewHolder(itemView, listener);
    }
}
