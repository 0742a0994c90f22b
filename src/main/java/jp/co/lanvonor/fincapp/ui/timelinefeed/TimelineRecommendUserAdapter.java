/*
 * Adapts a list of recommended users for a RecyclerView, always followed by one footer row, and
 * leaves follow, close and profile-image taps to subclasses. The footer takes the last position,
 * so the item count is the user count plus one, and an empty list still shows the footer. Binding
 * attaches click listeners to each user row. The close listener removes the user from the backing
 * list and notifies the adapter, then tells the subclass whether any users remain.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincImage;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.UserFollowButton;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.fincapp.R;

abstract class TimelineRecommendUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * User rows use the superclass's default view type 0, so the footer needs a different value.
     */
    private static final int VIEW_TYPE_FOOTER = 1;

    private final List<UserBasicInfo> users = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_FOOTER) {
            return FooterViewHolder.create(inflater, parent);
        }

        return UserViewHolder.create(inflater, parent);
    }

    @Override
    public int getItemCount() {
        // Note: +1 is for footer view.
        return users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 users the count is 4 and position 3 is the footer.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer rows have no data to bind.
        if (!(holder instanceof UserViewHolder)) return;

        UserViewHolder userViewHolder = (UserViewHolder) holder;
        // Indexes the backing list by the holder's current adapter position.
        final UserBasicInfo user = users.get(holder.getAdapterPosition());
        userViewHolder.bind(user);

        userViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProfileImageClicked(view, user.fincUserId);
            }
        });

        userViewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is re-read at tap time because earlier removals shift rows after
                // binding. A holder that is no longer in the adapter reports NO_POSITION, and the
                // tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                remove(position);

                // isEmpty is true once the last user has been removed, leaving only the footer.
                onCloseClicked(user.id, users.isEmpty());
            }
        });

        userViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowClicked(userViewHolder.followButton, user.isFollowing, user.fincUserId, holder.getAdapterPosition());
            }
        });
    }

    private void remove(int position) {
        // The removal and its notification happen under the list's lock, so other code that
        // synchronizes on the list sees them as one step.
        synchronized (users) {
            users.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Subclass hooks get the user's ids; the follow hook also gets the button view, the current
     * following flag and the row position at tap time.
     */
    protected abstract void onFollowClicked(View view, boolean isFollowing, int fincUserId, int position);

    protected abstract void onCloseClicked(int recommendUserId, boolean isEmpty);

    protected abstract void onProfileImageClicked(View view, int fincUserId);

    /**
     * Holds one user row's views and fills them from a UserBasicInfo.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {
        private final UserFollowButton followButton;
        private final ImageView cancelButton;
        private final ImageView image;
        private final TextView name;
        private final TextView jobs;

        @Override
        public void bind(Object model) {
            bind((UserBasicInfo) model);
        }

        private UserViewHolder(View itemView) {
            super(itemView);
            cancelButton = itemView.findViewById(R.id.cancel_button);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            jobs = itemView.findViewById(R.id.jobs);
            followButton = itemView.findViewById(R.id.follow_button);
        }

        static UserViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new UserViewHolder(inflater.inflate(R.layout.view_recommend_user, parent, false));
        }

        public void bind(final UserBasicInfo recommendUser) {
            FincImage fincImage = recommendUser.image;
            // Falls back to the default avatar when the image, its inner image or its URL is null
            // or empty; otherwise it loads the URL with a placeholder and FILL scaling.
            if (fincImage == null || fincImage.getImage() == null || TextUtils.isEmpty(recommendUser.image.getImage().getUrl())) {
                image.setImageResource(R.drawable.img_avatar_default_152_146);
            } else {
                CoilImageLoaderJavaHelperKt.loadImage(image, recommendUser.image.getImage().getUrl(), null, R.drawable.placeholder_1_1, Scale.FILL, null, null, null, null);
            }

            // The follow button's selected state mirrors whether the user is already followed.
            followButton.setSelected(recommendUser.isFollowing);
            name.setText(recommendUser.getDisplayName());

            // Jobs are joined with "/", so jobs "a" and "b" give "a/b". A null or empty list
            // clears the text so that a recycled row shows no stale jobs.
            if (recommendUser.getJobs() == null || recommendUser.getJobs().isEmpty()) {
                jobs.setText("");
            } else {
                jobs.setText(TextUtils.join("/", recommendUser.getJobs()));
            }
        }
    }

    /**
     * Footer row that only inflates a fixed layout.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
        }

        private static FooterViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new FooterViewHolder(inflater.inflate(R.layout.view_footer_recommend_user, parent, false));
        }
    }

}
