package jp.co.lanvonor.fincapp.ui.notification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.lanvonor.fincapp.domain.model.NotificationItem;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.fincapp.R;

/**
 * getLatestItem treats index 0 as the latest, so callers must add items newest first.
 */
abstract class NotificationAdapter extends RecyclerView.Adapter {

    private final List<NotificationItem> notifications = new ArrayList<>();
    private Listener listener;
    private Date lastOpenDate;

    /**
     * Every row is rebound because the badge of each row depends on this date.
     */
    void setLastOpenDate(Date date) {
        lastOpenDate = date;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_information, parent, false));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than bind time, so it follows
                    // later inserts and removals.
                    int position = holder.getAdapterPosition();
                    listener.onItemClicked(position, notifications.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NotificationItem item = notifications.get(position);
        ((ViewHolder) holder).update(item, lastOpenDate);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void addAll(List<NotificationItem> items) {
        synchronized (notifications) {
            // The start index is captured before adding. For example, with 20 rows, adding 10
            // reports an insert of 10 rows starting at position 20.
            int start = getItemCount();
            notifications.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void updateItem(int position, NotificationItem item) {
        synchronized (notifications) {
            notifications.set(position, item);
            notifyItemChanged(position);
        }
    }

    NotificationItem getLatestItem() {
        if (notifications.isEmpty()) {
            return null;
        }
        return notifications.get(0);
    }

    void clear() {
        synchronized (notifications) {
            // The count is captured before clearing so the removal covers every row that was
            // shown.
            int count = notifications.size();
            notifications.clear();
            notifyItemRangeRemoved(0, count);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    interface Listener {
        void onItemClicked(int position, NotificationItem item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout container;
        CircleImageView iconView;
        TextView timeStamp;
        TextView content;
        ImageView badgeContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.notification_container);
            iconView = itemView.findViewById(com.appsflyer.R.id.icon);
            timeStamp = itemView.findViewById(R.id.time_stamp);
            content = itemView.findViewById(com.appsflyer.R.id.content);
            badgeContainer = itemView.findViewById(R.id.badge);
        }

        public void update(NotificationItem notificationItem, Date lastOpenDate) {
            // A new formatter is made on each bind, so no SimpleDateFormat instance is shared.
            SimpleDateFormat inFormat = new SimpleDateFormat(itemView.getContext().getString(R.string.simple_date_format), Locale.JAPANESE);
            timeStamp.setText(inFormat.format(notificationItem.getNotificationDate()));
            content.setText(notificationItem.getContent());
            setImage(notificationItem, this);

            // The badge is hidden when the item is not later than the last-open date. It is shown
            // when no date is known or the item is newer.
            if (isNewArrivalItem(notificationItem, lastOpenDate)) {
                badgeContainer.setVisibility(View.INVISIBLE);
            } else {
                badgeContainer.setVisibility(View.VISIBLE);
            }

            // Read items get the white selector and unread items the red one.
            int backgroundRes = notificationItem.readFlag ? R.drawable.selector_touch_feedback_white : R.drawable.selector_touch_feedback_notification_red;
            container.setBackgroundResource(backgroundRes);
        }

        private void setImage(NotificationItem item, ViewHolder holder) {
            // The layout may not contain an icon view, and in that case no image is set.
            if (holder.iconView == null) {
                return;
            }

            holder.iconView.setVisibility(item.needImageIcon() ? View.VISIBLE : View.GONE);
            String imageUrl = item.getImageUrl();
            // A null or empty URL shows the placeholder. Otherwise the same drawable is used while
            // loading and on error.
            if (TextUtils.isEmpty(imageUrl)) {
                holder.iconView.setImageResource(R.drawable.ic_picture_grey600_48dp);
            } else {
                CoilImageLoaderJavaHelperKt.loadCircleImage(holder.iconView, imageUrl, R.drawable.ic_picture_grey600_48dp,
                        R.drawable.ic_picture_grey600_48dp, Scale.FILL, null);
            }
        }

        /**
         * For example, with a last open at 10:00, an item at 09:00 or 10:00 returns true and one
         * at 11:00 returns false. A null date always returns false.
         */
        private boolean isNewArrivalItem(NotificationItem notificationItem, Date lastOpenDate) {
            return !(lastOpenDate == null || notificationItem.getNotificationDate().compareTo(lastOpenDate) > 0);
        }
    }
}
