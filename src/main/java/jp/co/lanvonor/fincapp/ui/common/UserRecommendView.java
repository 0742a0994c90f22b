/*
 * Shows a card listing recommended users, each row with avatar, name, jobs, a follow button and a
 * remove icon, plus a title, a hide button and a "more" view. The owner supplies rows through add,
 * drops them through the remove methods, and handles each user action through
 * UserRecommendedInterface: opening a timeline, deleting a row, hiding the card and filling the
 * more view. After each change to the rows the ListView height is refitted to at most three rows,
 * and drags inside the list are cancelled so it does not scroll. The inner adapter keeps its own
 * row list and binds each row; follow taps go straight to the listener given to the constructor.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lanvonor.domain.common.model.FincImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener;
import jp.co.lanvonor.fincapp.ui.legacy.OnUserRecommendCompletedListener;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils.FollowFrom;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.fincapp.R;

/**
 * Passes itself to the adapter as its OnUserRecommendCompletedListener.
 */
public class UserRecommendView extends CardView implements OnUserRecommendCompletedListener {
    ListView listView;
    TextView titleView;
    TextView hideButtonView;
    TextView moreView;
    /**
     * Created in initiate; add, both removes and getCount all go through its data list.
     */
    private UserRecommendAdapter adapter;
    private FollowButton.OnFollowCompletedListener completedListener;
    private FollowFrom from;
    private UserRecommendedInterface recommendedInterface;

    public UserRecommendView(Context context, FollowFrom from, FollowButton.OnFollowCompletedListener listener, UserRecommendedInterface userRecommendedInterface) {
        this(context, from, null, listener, userRecommendedInterface);
    }

    public UserRecommendView(Context context, FollowFrom from, @Nullable AttributeSet attrs, FollowButton.OnFollowCompletedListener listener, UserRecommendedInterface userRecommendedInterface) {
        this(context, from, attrs, 0, listener, userRecommendedInterface);
    }

    /**
     * The three fields are assigned before initiate because building the adapter and setting up
     * the more view read them.
     */
    public UserRecommendView(Context context, FollowFrom from, @Nullable AttributeSet attrs, int defStyleAttr, FollowButton.OnFollowCompletedListener listener, UserRecommendedInterface userRecommendedInterface) {
        super(context, attrs, defStyleAttr);
        completedListener = listener;
        recommendedInterface = userRecommendedInterface;
        this.from = from;
        initiate(context);
    }

    private void initiate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_user_recommend_view, this, true);
        titleView = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.listView);
        hideButtonView = (TextView) findViewById(R.id.hide_button);
        moreView = (TextView) findViewById(R.id.more);

        // Radius and elevation are given in pixels, 2px each; compat padding makes the card keep
        // room for its shadow inside its bounds.
        setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        setUseCompatPadding(true);
        setRadius(2);
        setCardElevation(2);

        setListView(context);
        setMoreView();
        setHideButtonView();
    }

    private void setListView(Context context) {
        adapter = new UserRecommendAdapter(context, from, completedListener, recommendedInterface, this);
        listView.setAdapter(adapter);
        // A move is turned into a cancel and consumed, so the ListView never scrolls by dragging
        // and a pressed row is released; down and up events still pass through, so plain taps keep
        // working.
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    motionEvent.setAction(MotionEvent.ACTION_CANCEL);
                    view.onTouchEvent(motionEvent);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sets the list height to the first rows' heights plus the dividers between them, for at most
     * three rows. Example: five rows of 72px with a 1px divider give 3 * 72 + 2 * 1 = 218px; zero
     * rows give a height of 0.
     */
    private void setListViewHeightBasedOnChildren(int length) {
        if (length > 3) {
            length = 3;
        }
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;

        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.UNSPECIFIED);
        View listItem = null;
        // The row view from the previous pass goes back in as convertView, so one recycled view
        // serves every measurement.
        for (int i = 0; i < length; i++) {
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(widthMeasureSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, length - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * The hide button calls hide(true), while removing the last row calls hide(false).
     */
    private void setHideButtonView() {
        hideButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recommendedInterface.hide(true);
            }
        });
    }

    /**
     * The owner sets up the more view itself; this runs once, during initiate.
     */
    private void setMoreView() {
        recommendedInterface.showMoreDetail(moreView);
    }

    /**
     * The list is raw; getView casts each element to UserBasicInfo, so it must hold only those.
     */
    public void add(List list) {
        adapter.addAll(list);
        setListViewHeightBasedOnChildren(adapter.data.size());
    }

    /**
     * Clears every row; unlike remove(int), it does not call hide.
     */
    public void remove() {
        adapter.remove();
        setListViewHeightBasedOnChildren(adapter.data.size());
    }

    public void remove(int position) {
        adapter.remove(position);
        setListViewHeightBasedOnChildren(adapter.data.size());
        // Once the last row is gone the owner is told to hide the card, with needChange false.
        if (adapter.data.size() == 0) recommendedInterface.hide(false);
    }

    public int getCount() {
        return adapter.data.size();
    }

    /**
     * Callbacks to the owner: hide(true) from the hide button and hide(false) when the list
     * empties, delete with the row position and user id from a remove tap, showMoreDetail with the
     * more view once at setup, and toPage with an intent and request code for the owner to start.
     */
    public interface UserRecommendedInterface {
        void hide(boolean needChange);

        void delete(int position, int userId);

        void showMoreDetail(TextView view);

        void toPage(Intent intent, int code);
    }

    /**
     * Keeps rows in its own data list instead of ArrayAdapter's, so getCount, addAll and both
     * remove methods are overridden to use it. getView inflates the row layout itself rather than
     * using the resource given to super.
     */
    static class UserRecommendAdapter extends ArrayAdapter {
        /**
         * Request code sent with the timeline intent when a row's avatar is tapped.
         */
        private static final int REQUEST_CODE_USER_TIMELINE_FEED_ACTIVITY = 300;

        private final LayoutInflater inflater;
        private List data;
        private FollowFrom from;
        private FollowButton.OnFollowCompletedListener completedListener;
        private UserRecommendedInterface recommendedInterface;
        private OnUserRecommendCompletedListener recommendCompletedListener;

        public UserRecommendAdapter(Context context, FollowFrom from, FollowButton.OnFollowCompletedListener listener, UserRecommendedInterface userRecommendedInterface, OnUserRecommendCompletedListener recommendCompletedListener) {
            super(context, 0);
            inflater = LayoutInflater.from(context);
            this.from = from;
            completedListener = listener;
            recommendedInterface = userRecommendedInterface;
            this.recommendCompletedListener = recommendCompletedListener;
            data = new ArrayList();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row inflates the layout and keeps its views in a ViewHolder stored as the tag;
            // a recycled row reads that holder back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_user_recommend, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final UserBasicInfo item = (UserBasicInfo) data.get(position);
            viewHolder.nameView.setText(item.getDisplayName());
            // Resource 0 clears a trailing icon left by a recycled row, so only users with
            // isFincrew set show it.
            int id = item.isFincrew ? R.drawable.ic_fincrew_pink_16dp : 0;
            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);

            String url = getUrl(item.image);
            // The icon's tag records what it holds: the row position while a URL load runs, or
            // "profile_default" when there is no thumbnail.
            if (!TextUtils.isEmpty(url)) {
                viewHolder.profileIconView.setTag(position);
                ViewHolder finalViewHolder = viewHolder;
                CoilImageLoaderJavaHelperKt.loadCircleImage(viewHolder.profileIconView, url, R.drawable.ic_profile_40dp, null, null, new CoilImageLoadListener() {
                    @Override
                    public void onSuccess() {
                        if (TextUtils.equals(String.valueOf(finalViewHolder.profileIconView.getTag()), String.valueOf(position)))
                            return;
                        if (TextUtils.equals("profile_default", String.valueOf(finalViewHolder.profileIconView.getTag()))) {
                            finalViewHolder.profileIconView.setImageResource(R.drawable.ic_profile_40dp);
                        }
                    }

                    @Override
                    public void onError() {

                    }

                });
            } else {
                // With no thumbnail URL the default icon is set at once and no load starts.
                viewHolder.profileIconView.setTag("profile_default");
                viewHolder.profileIconView.setImageResource(R.drawable.ic_profile_40dp);
            }

            viewHolder.profileIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recommendedInterface.toPage(UserTimelineFeedActivity.createIntent(getContext(), item.fincUserId), REQUEST_CODE_USER_TIMELINE_FEED_ACTIVITY);
                }
            });
            // isSelf compares item.id with the signed-in user id and decides how job names are
            // listed before they are joined with "/".
            boolean isSelf = item.id == FincAccountUtils.getUserId();
            viewHolder.occupationView.setText(TextUtils.join("/", UserBasicInfo.getUserJobNameList(item.jobs, isSelf)));
            // Each bind resets the button to not following and points it at this row's position
            // and user id, so a recycled button carries no state from an earlier row.
            viewHolder.followButtonView.updateView(false);
            viewHolder.followButtonView.setOnLoadChangedListener(completedListener);
            viewHolder.followButtonView.setData(position, item.id);
            viewHolder.followButtonView.setFollowFrom(from);
            // Position and id are captured per bind, so a recycled remove icon reports the row it
            // now shows.
            viewHolder.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recommendedInterface.delete(position, item.id);
                }
            });
            return convertView;
        }

        public void remove() {
            data.clear();
            notifyDataSetChanged();
        }

        public void remove(int position) {
            // Positions at or past the end are ignored and nothing is refreshed.
            if (data.size() <= position) return;
            data.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public void addAll(Collection collection) {
            data.addAll(collection);
            notifyDataSetChanged();
        }


        /**
         * Returns the thumbnail URL, or null when the image, its inner image or its thumbnail is
         * missing; getView then shows the default icon, as TextUtils.isEmpty treats null as empty.
         */
        private String getUrl(FincImage image) {
            if (image != null) {
                if (image.getImage() != null) {
                    if (image.getImage().getThumbnail() != null) {
                        return image.getImage().getThumbnail().getUrl();
                    }
                }
            }
            return null;
        }

        /**
         * Holds a row's views so a recycled row skips the findViewById lookups.
         */
        static class ViewHolder {
            CircleImageView profileIconView;
            TextView nameView;
            TextView occupationView;
            FollowButton followButtonView;
            ImageView removeView;

            public ViewHolder(View convertView) {
                profileIconView = (CircleImageView) convertView.findViewById(R.id.profile_icon);
                nameView = (TextView) convertView.findViewById(R.id.name);
                occupationView = (TextView) convertView.findViewById(R.id.occupation);
                followButtonView = (FollowButton) convertView.findViewById(R.id.follow_button);
                removeView = (ImageView) convertView.findViewById(R.id.remove);
            }
        }
    }

}
