/*
 * Abstract RecyclerView adapter for the legacy timeline, whose data list mixes HeaderData entries
 * and FincTimelineContent posts. getItemViewType sends HeaderData to the header type and maps each
 * post's content type to 1, 2 or 0, which onCreateBasicItemViewHolder turns into image, movie or
 * text holders. onBindViewHolder fills post holders through TimelineContentCreator and either sets
 * up or hides the follow button. Header holders are chosen by scanning the data; the profile and
 * recommend headers are gated by first-time flags until clearHeaderStatus resets them. Subclasses
 * supply toGenericPostPage, which runs when the generic-post header is clicked.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.FincUserBasicInfo;
import com.lanvonor.domain.common.model.FincUsersList;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.FincrewUser;
import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.ui.common.FincrewProfileView;
import jp.co.lanvonor.fincapp.ui.common.FollowButton;
import jp.co.lanvonor.fincapp.ui.common.UserProfileView;
import jp.co.lanvonor.fincapp.ui.common.UserRecommendView;
import jp.co.lanvonor.fincapp.ui.legacy.OnClickFollowButtonListener;
import jp.co.lanvonor.fincapp.ui.legacy.OnUserRecommendCompletedListener;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces.TimelineInterface;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils.FollowFrom;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.HeaderRecyclerViewAdapter;
import jp.co.lanvonor.fincapp.utils.TimelineRecyclerViewAdapter;
import jp.co.fincapp.R;

abstract class TimelineAdapter extends TimelineRecyclerViewAdapter {

    /**
     * Each flag goes false when its header is created and back to true only in clearHeaderStatus;
     * isRecommendHeader reports the recommend flag inverted.
     */
    private boolean isRecommendFirstTime = true;
    private boolean isUserInfoFirstTime = true;

    /**
     * Fixed at construction: true sets up each post's follow button, false hides it.
     */
    private boolean hasFollowButton;
    /**
     * completedListener goes to the recommend view, while timelineFollowCompletedListener goes to
     * each post's follow button.
     */
    private FollowButton.OnFollowCompletedListener completedListener;
    private FollowButton.OnFollowCompletedListener timelineFollowCompletedListener;
    private OnClickFollowButtonListener onClickFollowButtonListener;
    private TimelineInterface timelineInterface;
    /**
     * Null until a recommend header is created; the helpers below check for null, except
     * removeDataFromRecommendView.
     */
    private UserRecommendView recommendView;
    private UserRecommendView.UserRecommendedInterface recommendedInterface;

    TimelineAdapter(Context context, boolean hasFollowButton, FollowButton.OnFollowCompletedListener timelineFollowCompletedListener, TimelineInterface timelineInterface) {
        super(context);
        this.hasFollowButton = hasFollowButton;
        this.timelineFollowCompletedListener = timelineFollowCompletedListener;
        this.timelineInterface = timelineInterface;
    }

    /**
     * Sets the new follow state on every post by userId and redraws those rows. The entries
     * visited must be FincTimelineContent, or the cast throws. Every entry, including the last, is
     * visited.
     */
    public void updateFollowStatus(boolean isFollowing, int userId) {
        int count = getData().size();

        for (int i = 0; i < count; i++) {
            FincTimelineContent content = (FincTimelineContent) getData().get(i);

            if (content.getPostUser().id == userId) {
                content.setIsFollowedNow();
                content.setIsFollowing(isFollowing);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders fall through untouched, because their content is set once, when they are
        // created in onCreateHeaderViewHolder.
        if (holder instanceof TimelineContentViewHolder) {
            FincTimelineContent content = (FincTimelineContent) getData().get(position);

            TimelineContentViewHolder contentViewHolder = (TimelineContentViewHolder) holder;

            contentViewHolder.setTimelineInterface(timelineInterface);

            // A new TimelineContentCreator is built for every bind, from the post at this
            // position.
            new TimelineContentCreator(holder.itemView.getContext())
                    .addContent(content)
                    .setPosition(position)
                    .build()
                    .setContent(contentViewHolder);

            // The third argument is true when the post's author id equals
            // FincAccountUtils.getUserId(), meaning the post is the account's own.
            if (hasFollowButton) {
                ((TimelineContentViewHolder) holder).setupFollowButton(position, content.getPostUser(), content.getPostUser().id == FincAccountUtils.getUserId(), timelineFollowCompletedListener);
            } else {
                ((TimelineContentViewHolder) holder).followButton.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // HeaderData is tested first, since the FincTimelineContent cast below would throw on it;
        // every other entry must be a post.
        if (getData().get(position) instanceof HeaderRecyclerViewAdapter.HeaderData) {
            return HeaderRecyclerViewAdapter.getTYPE_HEADER();
        }
        Object itemObject = getData().get(position);

        FincTimelineContent.ContentType contentType = ((FincTimelineContent) getData().get(position)).getContentType();
        // For example, USER_FOOD gives 1 (image), USER_PROMO_MOVIE gives 2 (movie) and USER_TIPS
        // falls to 0 (text-only).
        switch (contentType) {
            case USER_FOOD:
            case USER_WEIGHT:
            case USER_IDEAL_FOOD:
            case USER_GENERIC_POST:
                // Types 1, 2 and 0 pick the image, movie and text-only holders in
                // onCreateBasicItemViewHolder.
                viewType = 1;
                break;
            case USER_PROMO_MOVIE:
                viewType = 2;
                break;
            default:
                viewType = 0;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Stays null if viewType is not the header type or no HeaderData matches.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == HeaderRecyclerViewAdapter.getTYPE_HEADER()) {
            // The whole list is scanned regardless of position, and each match overwrites
            // viewHolder, so the last match wins. For example, with a UserBasicInfo header
            // followed by "header_latest_post", the first call builds the profile holder, clears
            // the flag, and then returns the latest-post holder. A second call skips the profile
            // and again returns the latest-post holder.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i) instanceof HeaderRecyclerViewAdapter.HeaderData) {
                    HeaderRecyclerViewAdapter.HeaderData headerData = (HeaderRecyclerViewAdapter.HeaderData) getData().get(i);

                    // UserBasicInfo and FincrewUser share isUserInfoFirstTime, so whichever is
                    // found first clears it and the other kind is skipped.
                    if (headerData.getItem() instanceof UserBasicInfo && isUserInfoFirstTime) {
                        isUserInfoFirstTime = false;
                        UserProfileViewHolder userProfileViewHolder = new UserProfileViewHolder(
                                inflater.inflate(R.layout.fragment_timeline_user_prifile, parent, false),
                                FollowFrom.PROFILE);
                        viewHolder = userProfileViewHolder;

                        // Without a follow-button listener, the profile view is inflated but not
                        // given the user.
                        if (onClickFollowButtonListener != null) {
                            userProfileViewHolder.userProfileView.setClickFollowButtonListener(onClickFollowButtonListener);
                            userProfileViewHolder.userProfileView.setUser((UserBasicInfo) headerData.getItem(), -1, false);
                        }
                    }

                    if (headerData.getItem() instanceof FincrewUser && isUserInfoFirstTime) {
                        isUserInfoFirstTime = false;
                        FincrewUser fincrewUser = (FincrewUser) headerData.getItem();

                        FincrewProfileViewHolder fincrewProfileViewHolder = new FincrewProfileViewHolder(
                                inflater.inflate(R.layout.view_finclew_profile_header, parent, false),
                                FollowFrom.FINCREW_PROFILE
                        );
                        viewHolder = fincrewProfileViewHolder;

                        if (onClickFollowButtonListener != null) {
                            fincrewProfileViewHolder.fincrewProfileView.setClickFollowButtonListener(onClickFollowButtonListener);
                            fincrewProfileViewHolder.fincrewProfileView.setUser(fincrewUser, -1, false);
                        }
                    }

                    if (headerData.getItem() instanceof FincUsersList && isRecommendFirstTime) {

                        // completedListener and recommendedInterface are read here, so their
                        // setters must run before this header is created to reach the view.
                        recommendView = new UserRecommendView(context, FollowFrom.TIMELINE_RECOMMENDED, completedListener, recommendedInterface);
                        isRecommendFirstTime = false;
                        setRecommendCompletedListener(recommendView);

                        FincUsersList usersList = (FincUsersList) headerData.getItem();
                        List<FincUserBasicInfo> userBasicInfos = usersList.users;

                        // removeAllDataFromRecommendView acts on the view just created, and then
                        // this list's users are copied in.
                        removeAllDataFromRecommendView();
                        addDataIntoRecommendView(userBasicInfos);

                        viewHolder = new ViewHolder(recommendView);
                    }

                    // String headers match by exact text and no flag gates them, so each call that
                    // finds one builds a new holder.
                    if (headerData.getItem() instanceof String && TextUtils.equals((String) headerData.getItem(), "header_generic_post")) {
                        viewHolder = new ViewHolder(inflater.inflate(R.layout.view_generic_post_form, parent, false));
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toGenericPostPage();
                            }
                        });
                    }

                    if (headerData.getItem() instanceof String && TextUtils.equals((String) headerData.getItem(), "header_latest_post")) {
                        viewHolder = new ViewHolder(inflater.inflate(R.layout.view_latest_post_form, parent, false));
                    }
                }
            }
        }
        return viewHolder;
    }

    /**
     * Wraps each FincUserBasicInfo in a UserBasicInfo and adds the batch; the list must not be
     * null. With no recommend view yet, the converted list is dropped.
     */
    void addDataIntoRecommendView(List<FincUserBasicInfo> userBasicInfoList) {

        List<UserBasicInfo> basicInfos = new ArrayList<>();

        for (FincUserBasicInfo fincUserBasicInfo : userBasicInfoList) {
            basicInfos.add(new UserBasicInfo(fincUserBasicInfo));
        }

        if (recommendView != null) {
            recommendView.add(basicInfos);
        }
    }

    private void setRecommendCompletedListener(OnUserRecommendCompletedListener listener) {

    }

    /**
     * Lets the next onCreateHeaderViewHolder build the profile and recommend headers again.
     */
    void clearHeaderStatus() {
        isRecommendFirstTime = true;
        isUserInfoFirstTime = true;
    }

    void removeAllDataFromRecommendView() {
        if (recommendView != null) {
            recommendView.remove();
        }
    }

    /**
     * Requires a recommend header to have been created first, since recommendView is used without
     * a null check.
     */
    void removeDataFromRecommendView(int position) {
        recommendView.remove(position);
    }

    /**
     * Returns 0 until a recommend view exists.
     */
    int getDataCountFromRecommendView() {
        return recommendView == null ? 0 : recommendView.getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // These cases mirror the values produced by getItemViewType, and any unknown type gets the
        // text-only holder.
        switch (viewType) {
            case 1:
                return new TimelineContentImageViewHolder(inflater.inflate(R.layout.fragment_timeline_with_image, parent, false));
            case 2:
                return new TimelineContentMovieViewHolder(inflater.inflate(R.layout.fragment_timeline_with_movie, parent, false));
            default:
                return new TimelineContentTextViewHolder(inflater.inflate(R.layout.fragment_timeline_with_only_content, parent, false));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer holder is provided.
        return null;
    }

    @Override
    public void onLikeClicked(FincTimelineContent content, int position) {

    }

    @Override
    public void toHashTagTimeline(String hashtag) {

    }

    @Override
    public void toUserProfilePage(ImageView imageView, FincTimelineContent content) {
    }

    @Override
    public void toLikedPeopleList(FincTimelineContent content) {

    }

    /**
     * Each list change is paired with its notify call so the RecyclerView stays in step with
     * getData(); position must lie between 0 and size.
     */
    public void addItem(int position, FincTimelineContent content) {
        getData().add(position, content);
        notifyItemInserted(position);
    }

    void replaceTimelineContent(int position, FincTimelineContent content) {
        getData().set(position, content);
        notifyItemChanged(position);
    }

    /**
     * Later items shift down by one.
     */
    void removeTimelineContent(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }

    void setCompletedListener(FollowButton.OnFollowCompletedListener listener) {
        this.completedListener = listener;
    }

    void setOnClickFollowButtonListener(OnClickFollowButtonListener listener) {
        this.onClickFollowButtonListener = listener;
    }

    void setRecommendedInterface(UserRecommendView.UserRecommendedInterface recommendedInterface) {
        this.recommendedInterface = recommendedInterface;
    }

    /**
     * Throws ClassCastException when the entry at this position is a HeaderData.
     */
    FincTimelineContent getTimelineContent(int position) {
        return (FincTimelineContent) getData().get(position);
    }

    @Override
    public void toTimelineDetailPage(int position, FincTimelineContent content) {

    }

    @Override
    public void showPublicSettingDialog(int contentId, String number, Intent intent, int requestCode, int targetId) {

    }

    /**
     * True once a recommend header has been created, until clearHeaderStatus.
     */
    boolean isRecommendHeader() {
        return !isRecommendFirstTime;
    }

    protected abstract void toGenericPostPage();

    /**
     * A plain holder around a prebuilt view, used for the recommend, generic-post and latest-post
     * headers.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the profile view in the inflated layout and tags it with the follow source passed
     * in.
     */
    static class UserProfileViewHolder extends RecyclerView.ViewHolder {
        UserProfileView userProfileView;

        UserProfileViewHolder(View itemView, FollowFrom followFrom) {
            super(itemView);
            userProfileView = itemView.findViewById(R.id.user_profile_view);
            userProfileView.setFollowFrom(followFrom);
        }
    }

    static class FincrewProfileViewHolder extends RecyclerView.ViewHolder {

        FincrewProfileView fincrewProfileView;

        FincrewProfileViewHolder(View itemView, FollowFrom followFrom) {
            super(itemView);
            fincrewProfileView = itemView.findViewById(R.id.fincrew_profile_view);
            fincrewProfileView.setFollowFrom(followFrom);
        }
    }
}
