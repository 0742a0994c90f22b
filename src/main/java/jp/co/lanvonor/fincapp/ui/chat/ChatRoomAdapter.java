package jp.co.lanvonor.fincapp.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.ChatRoomTemporary;
import jp.co.lanvonor.fincapp.ui.common.TagsView;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

/**
 * Lists chat rooms. View type 1 is a room row, 2 is the single empty-state row shown when there
 * are no rooms, and 3 is the create-group header at position 0 when showHeader is set.
 */
public class ChatRoomAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater layoutInflater;

    /**
     * When true, adapter position 0 is the header, so each room index is the adapter position
     * minus one.
     */
    private volatile boolean showHeader = false;

    /**
     * Raw list; every element is cast to ChatRoomTemporary when read.
     */
    private final List rooms = new ArrayList();

    private OnCreateGroupClickListener onCreateGroupClickListener;

    private OnRoomClickListener onRoomClickListener;

    public ChatRoomAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With no rooms there is exactly one row, and it always uses the empty-state layout, even
        // when the header is enabled.
        return rooms.isEmpty() ? 2 : getViewForPosition(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 2:
                return new EmptyStateViewHolder(layoutInflater.inflate(R.layout.view_search_empty,
                        parent, false));
            case 3:
                return CreateGroupViewHolder.create(parent.getContext(), parent, onCreateGroupClickListener);
            default:
                viewHolder =
                    new ViewHolder(layoutInflater.inflate(R.layout.list_item_chat_room, parent, false));
                break;
        }

        final RecyclerView.ViewHolder clickedHolder = viewHolder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null == onRoomClickListener) {
                    return;
                }
                if (!(parent instanceof RecyclerView)) {
                    return;
                }

                // Index into rooms, already shifted past the header. NO_POSITION (-1) stays
                // negative after the shift (-1 - 1 = -2), so such clicks are dropped.
                int position = getAdapterPosition(clickedHolder);

                if (position < 0) {
                    return;
                }

                ChatRoomTemporary roomModel = getChatRoom(clickedHolder);
                onRoomClickListener.onItemClick(ChatRoomAdapter.this, position, roomModel, v);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and empty-state rows need no binding.
        if (holder instanceof ChatRoomAdapter.ViewHolder) {
            this.bindContentViewHolder((ChatRoomAdapter.ViewHolder) holder, position);
        }
    }

    public ChatRoomTemporary getChatRoom(RecyclerView.ViewHolder viewHolder) {
        // The holder must be a room row with a valid position, or the shifted index falls outside
        // rooms and get throws.
        return (ChatRoomTemporary) rooms.get(getAdapterPosition(viewHolder));
    }

    private int getAdapterPosition(RecyclerView.ViewHolder viewHolder) {
        // For example, adapter position 3 with the header shown maps to rooms index 2.
        final int offset = (showHeader) ? 1 : 0;
        return viewHolder.getAdapterPosition() - offset;
    }

    private void bindContentViewHolder(final ViewHolder holder, int position) {
        if (rooms.isEmpty()) {
            return;
        }

        // The room comes from the holder's header-adjusted position, not from the position
        // argument, which still counts the header.
        ChatRoomTemporary room = getChatRoom(holder);
        holder.lastMessage.setText(room.lastSentMessage);
        holder.lastMessage.setVisibility(TextUtils.isEmpty(room.lastSentMessage) ?
                                             View.GONE : View.VISIBLE);

        holder.roomName.setText(room.name);

        if (!TextUtils.isEmpty(room.subtitle)) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(room.subtitle);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }

        // Holders are reused, so the previous room's tags are removed before this label is added.
        holder.label.clearView();
        if (!TextUtils.isEmpty(room.label)) {
            holder.label.addTag(room.label, R.drawable.gray_rounded_tag_background_eaeaea);
        }

        if (null != room.lastSentAt) {
            LocalDateTime now = LocalDateTime.now();
            // The stored time is converted to the device time zone before a format is chosen.
            LocalDateTime sentAt =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(room.lastSentAt.getTime()),
                    ZoneId.systemDefault());

            String formattedSentAt;
            // Under 24 hours shows the time only, even across midnight: sent at 23:00 and now
            // 08:00 the next day is 9 hours. Older messages show month/day within the same year,
            // otherwise the full date.
            if (Duration.between(sentAt, now).toDays() < 1) {
                formattedSentAt =
                        sentAt.format(DateTimeFormatter.ofPattern(FincDateUtilsKt.getFormattedDateString(context,
                            Format.HHMM)));
            } else {
                if (now.getYear() == sentAt.getYear()) {
                    formattedSentAt = sentAt.format(DateTimeFormatter.ofPattern(FincDateUtilsKt.getFormattedDateString(context,
                        Format.MMdd)));
                } else {
                    formattedSentAt = sentAt.format(DateTimeFormatter.ofPattern(FincDateUtilsKt.getFormattedDateString(context,
                        Format.YYYYMMDD_SLASH)));
                }
            }

            holder.lastSentAt.setText(formattedSentAt);
        }

        int unreadCount = room.unreadCount;
        // Zero or negative counts hide the badge.
        if (0 >= unreadCount) {
            holder.unreadCount.setVisibility(View.GONE);
        } else {
            holder.unreadCount.setText(String.valueOf(unreadCount));
            holder.unreadCount.setVisibility(View.VISIBLE);
        }

        String imageUrl = getImageUrl(room);

        if (TextUtils.isEmpty(imageUrl)) {
            // A chatRoomId of -1 with no image marks the AI room, which gets its own icon and no
            // sent time.
            if (-1 == room.chatRoomId) {
                // String tags let the load callback tell placeholder rows from rows waiting for a
                // remote image.
                holder.image.setTag("chat_ai");
                holder.image.setImageResource(R.drawable.ai_icon);
                holder.lastSentAt.setText("");
            } else {
                holder.image.setTag("profile_default");
                holder.image.setImageResource(R.drawable.ic_profile_default);
            }
        } else {
            // Tagged with the bind position so the async load callback can compare it with the
            // holder's current position.
            holder.image.setTag(position);

            CoilImageLoaderJavaHelperKt.loadCircleImage(holder.image, imageUrl, R.drawable.ic_profile_default, null, Scale.FILL, new CoilImageLoadListener() {
                @Override
                public void onSuccess() {
                    if (!TextUtils.equals(String.valueOf(holder.image.getTag()),
                        String.valueOf(holder.getAdapterPosition()))) {
                        if (TextUtils.equals(String.valueOf(holder.image.getTag()), "profile_default")) {
                            if (TextUtils.equals(String.valueOf(holder.image.getTag()), "chat_ai")) {
                                return;
                            }

                            holder.image.setImageResource(R.drawable.ic_profile_default);
                            return;
                        }

                        holder.image.setImageResource(R.drawable.ai_icon);
                        return;
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    private String getImageUrl(ChatRoomTemporary room) {
        FincImage image = room.image;
        // A missing image or missing inner image both yield null, which the caller treats as no
        // image.
        if (null == image) {
            return null;
        }

        if (null == image.getImage()) {
            return null;
        }

        return room.image.getImage().getUrl();
    }

    // AdapterのViewの数を返す
    @Override
    public int getItemCount() {
        // One row for the empty state.
        if (rooms.isEmpty()) {
            return 1;
        }

        // One extra row for the header.
        return (showHeader) ? rooms.size() + 1 : rooms.size();
    }

    // データを削除しViewから削除
    public void clear() {
        int removeSize = rooms.size();
        rooms.clear();
        notifyItemRangeRemoved(0, removeSize);
    }

    // データを追加しViewに反映
    public void addItem(ChatRoomTemporary room) {
        // A room with chatRoomId 0 is a duplicate if its userId matches. Otherwise it matches by
        // chatRoomId only when its userId is 0. Duplicates are dropped silently.
        for (Object item : rooms) {
            ChatRoomTemporary listItem = (ChatRoomTemporary) item;
            if (room.chatRoomId == 0) {
                if (listItem.userId == room.userId) {
                    return;
                }
            } else {
                if (room.userId == 0 && listItem.chatRoomId == room.chatRoomId) {
                    return;
                }
            }
        }
        rooms.add(room);
        notifyItemInserted(rooms.size());
    }

    public void addAll(List chatRooms) {
        // Unlike addItem, no duplicate check is done here.
        rooms.addAll(chatRooms);
        notifyDataSetChanged();
    }

    private int getViewForPosition(int postion) {
        // Only position 0 becomes the header, and only when showHeader is set.
        if (0 == postion && showHeader) {
            return 3;
        }

        return 1;
    }

    public List getAllItems() {
        // Returns the backing list itself, so changes made through it send no adapter
        // notifications.
        return rooms;
    }

    public void setOnCreateGroupClickListener(OnCreateGroupClickListener listener) {
        this.onCreateGroupClickListener = listener;
    }

    public void setOnRoomClickListener(OnRoomClickListener listener) {
        this.onRoomClickListener = listener;
    }

    public void setShowHeader(boolean showHeader) {
        // No notification is sent, so rows already shown keep their positions until the adapter is
        // refreshed.
        this.showHeader = showHeader;
    }

    /**
     * Holds the row's subviews so binding avoids repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView roomName;
        TextView subtitle;
        TagsView label;
        TextView lastMessage;
        TextView lastSentAt;
        TextView unreadCount;
        CircleImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.room_name);
            subtitle = itemView.findViewById(R.id.sub_title);
            label = itemView.findViewById(R.id.label);
            lastMessage = itemView.findViewById(R.id.last_sent_message);
            lastSentAt = itemView.findViewById(R.id.last_sent_at);
            unreadCount = itemView.findViewById(R.id.unread_count);
            image = itemView.findViewById(R.id.image);
        }
    }

    public static class EmptyStateViewHolder extends RecyclerView.ViewHolder {
        LinearLayout empty;

        public EmptyStateViewHolder(View view) {
            super(view);
            empty = view.findViewById(R.id.empty);
            // The shared empty layout's container is forced visible.
            empty.setVisibility(View.VISIBLE);
        }
    }

    public interface OnCreateGroupClickListener {
        void onCreateGroupClick(View view);
    }

    /**
     * position is the index in the room list, not counting the header.
     */
    public interface OnRoomClickListener {
        void onItemClick(ChatRoomAdapter adapter, int position, ChatRoomTemporary room, View view);
    }
}
