/*
 * Feeds a RecyclerView with a mixed list of timeline feed objects and a user profile header, picks
 * a row layout for each item, and routes row clicks back to the host. getItemViewType maps each
 * feed's activity kind to a view-type constant. onCreateViewHolder builds the matching holder and
 * casts the shared feedBaseInterface to the narrower callback interface that holder needs, and
 * onBindViewHolder hands the item to the holder's bind. Click handlers store the tapped row in
 * selectedPosition, and updateSelectedTimelineFeed, removeSelectedTimelineFeed and updateProfile
 * later act on that row. The remaining public methods find items by id and notify in-place changes
 * to comments, likes and follow state.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.network.FollowStatus;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.timeline.FollowFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.IReactableFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.LifeLogFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentPostFeed;
import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;

/**
 * Subclasses react to recommended-user row actions by overriding the empty protected hooks near
 * the end. The host passed as feedBaseInterface must implement every row interface that the view
 * types present in items cast it to, or onCreateViewHolder throws ClassCastException.
 */
public class TimelineFeedAdapter extends RecyclerView.Adapter {

    /**
     * The view-type values only need to be distinct. DEFAULT, like any value not listed in
     * onCreateViewHolder, falls to its default branch and gets a
     * TimelineTryContentReactionFeedViewHolder.
     */
    private final static int DEFAULT = 2;
    private final static int TRY_CONTENT = 1;
    private final static int TRY_CONTENT_REACTION = 9;
    private final static int LIFE_LOG_WEIGHT = 3;
    private final static int LIFE_LOG_MEAL = 4;
    private final static int LIFE_LOG_SLEEP = 5;
    private final static int FOLLOWS = 6;
    private final static int USER_PROFILE = 7;
    private final static int FINCREW_PROFILE = 8;
    private final static int TRY_CONTENT_RECOMMENDED = 10;
    private final static int TIMELINE_SNAP_FEED = 11;
    private final static int SNAP_REACTION_FEED = 12;
    private final static int TIMELINE_RECOMMEND_FEED = 13;
    /**
     * A value of -1 means no row is selected. Click handlers set it from
     * holder.getAdapterPosition(), which RecyclerView reports as -1 (NO_POSITION) while a row is
     * being laid out or removed.
     */
    private int selectedPosition = -1;

    private final TimelineFeedBaseInterface feedBaseInterface;
    private final TimelineReactionHandlerInterface reactionHandlerInterface;
    private final TimelineCommentHandlerInterface commentHandlerInterface;
    private final boolean showSnapActionMenuButton;
    /**
     * Holds TimelineFeed objects plus, at index 0 only, an optional User header, as isUserProfile
     * and updateFollowStatus assume. addAll, addRecentlyPublishedPost, addHeader and remove lock
     * on this list.
     */
    private final List items = new ArrayList();

    /**
     * The one handler object serves as both the comment handler and the reaction handler, so
     * TimelineReactionHandler must be assignable to both interfaces.
     */
    public TimelineFeedAdapter(TimelineFeedBaseInterface feedBaseInterface, TimelineReactionHandler interfaceHandler, boolean showSnapActionMenuButton) {
        this.feedBaseInterface = feedBaseInterface;
        this.commentHandlerInterface = interfaceHandler;
        this.reactionHandlerInterface = interfaceHandler;
        this.showSnapActionMenuButton = showSnapActionMenuButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // TRY_CONTENT_REACTION shares the plain try-content holder with TRY_CONTENT, whereas
        // DEFAULT gets the reaction holder in the default branch.
        switch (viewType) {
            case TRY_CONTENT:
            case TRY_CONTENT_RECOMMENDED:
            case TRY_CONTENT_REACTION: {
                TimelineTryContentFeedViewHolder holder;
                // The recommended holder is stored in a TimelineTryContentFeedViewHolder variable,
                // so both holder kinds go through the same setupTryContentViewHolder wiring.
                switch (viewType) {
                    case TRY_CONTENT_RECOMMENDED:
                        holder = TimelineTryRecommendedFeedViewHolder.create(layoutInflater, viewGroup);
                        break;
                    default:
                        holder = TimelineTryContentFeedViewHolder.create(layoutInflater, viewGroup);

                }
                setupTryContentViewHolder(holder);
                return holder;
            }
            case LIFE_LOG_WEIGHT:
            case LIFE_LOG_MEAL:
            case LIFE_LOG_SLEEP: {
                TimelineLifeLogFeedViewHolder holder = TimelineLifeLogFeedViewHolder.create(layoutInflater, viewGroup);
                // This cast needs the host to implement TimelineLifeLogFeedInterface. The FOLLOWS,
                // USER_PROFILE and FINCREW_PROFILE branches below cast to their own interfaces in
                // the same way.
                holder.setLifeLogFeedInterface((TimelineLifeLogFeedInterface) feedBaseInterface);
                setOnLifeLogClickListeners(holder);
                return holder;
            }
            case FOLLOWS: {
                TimelineFollowFeedViewHolder holder = TimelineFollowFeedViewHolder.create(layoutInflater, viewGroup);
                holder.setFollowFeedInterface((TimelineFollowFeedInterface) feedBaseInterface);
                setOnFollowClickListeners(holder);
                return holder;
            }
            case USER_PROFILE: {
                TimelineUserProfileViewHolder holder = TimelineUserProfileViewHolder.create(layoutInflater, viewGroup);
                holder.setTimelineOtherUserInterface((TimelineOtherUserInterface) feedBaseInterface);
                setOnUserProfileListeners(holder);
                return holder;
            }
            case FINCREW_PROFILE: {
                TimelineFincrewProfileViewHolder holder = TimelineFincrewProfileViewHolder.create(layoutInflater, viewGroup);
                holder.setTimelineFincrewUserInterface((TimelineFincrewUserInterface) feedBaseInterface);
                setOnFincrewProfileListeners(holder);
                return holder;
            }
            case TIMELINE_SNAP_FEED: {
                TimelineSnapFeedViewHolder holder = TimelineSnapFeedViewHolder.create(layoutInflater, viewGroup, showSnapActionMenuButton);
                setupSnapViewHolder(holder);
                return holder;
            }
            case TIMELINE_RECOMMEND_FEED: {
                TimelineRecommendUsersViewHolder holder = TimelineRecommendUsersViewHolder.create(layoutInflater, viewGroup);
                setupRecommendUserViewHolder(holder);
                return holder;
            }
            case SNAP_REACTION_FEED: {
                // A snap reaction holder goes through setupSnapViewHolder, so its wiring matches a
                // plain snap row.
                TimelineSnapReactionFeedViewHolder holder = TimelineSnapReactionFeedViewHolder.create(layoutInflater, viewGroup, true);
                setupSnapViewHolder(holder);
                return holder;
            }
            // This branch covers DEFAULT and any unlisted type. The holder also needs the host to
            // implement TimelineTitleUserNameInterface.
            default: {
                TimelineTryContentReactionFeedViewHolder holder = TimelineTryContentReactionFeedViewHolder.create(layoutInflater, viewGroup);
                setupTryContentViewHolder(holder);
                holder.setTitleUserNameInterface((TimelineTitleUserNameInterface) feedBaseInterface);
                return holder;
            }
        }
    }

    /**
     * The listener reads the holder's adapter position when it fires, not when the holder is
     * created. Holders are recycled across positions, so a position captured here would go stale.
     * Each of the three callbacks handed to the holder is paired with this listener through
     * OnSelectListener.Wrapper.wrap.
     */
    private void setupTryContentViewHolder(TimelineTryContentFeedViewHolder holder) {
        OnSelectListener listener = new OnSelectListener() {
            @Override
            public void onSelect() {
                setSelectedPosition(holder.getAdapterPosition());
            }
        };
        holder.initTimelineCommentFeedViewRenderer(OnSelectListener.Wrapper.wrap(commentHandlerInterface, listener));
        holder.setTryContentFeedInterface(OnSelectListener.Wrapper.wrap((TimelineTryContentFeedInterface) feedBaseInterface, listener));
        holder.setReactionHandlerInterface(OnSelectListener.Wrapper.wrap(reactionHandlerInterface, listener));
    }

    /**
     * Does the same as setupTryContentViewHolder, but passes the host on as a
     * TimelineSnapFeedInterface.
     */
    private void setupSnapViewHolder(TimelineSnapFeedViewHolder holder) {
        OnSelectListener listener = new OnSelectListener() {
            @Override
            public void onSelect() {
                setSelectedPosition(holder.getAdapterPosition());
            }
        };
        holder.initTimelineCommentFeedViewRenderer(OnSelectListener.Wrapper.wrap(commentHandlerInterface, listener));
        holder.setSnapFeedInterface(OnSelectListener.Wrapper.wrap((TimelineSnapFeedInterface) feedBaseInterface, listener));
        holder.setReactionHandlerInterface(OnSelectListener.Wrapper.wrap(reactionHandlerInterface, listener));
    }

    /**
     * The nested adapter's callbacks are forwarded to this adapter's overridable hooks, along with
     * the outer row position read at click time.
     */
    private void setupRecommendUserViewHolder(TimelineRecommendUsersViewHolder holder) {
        holder.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSeeMoreClicked(view);
            }
        });
        holder.setAdapter(new TimelineRecommendUserAdapter() {

            @Override
            protected void onCloseClicked(int userId, boolean isEmpty) {
                // When the nested list has become empty, the whole recommendation row is dropped
                // from this adapter before the close hook runs.
                if (isEmpty)
                    TimelineFeedAdapter.this.remove(holder.getAdapterPosition());
                TimelineFeedAdapter.this.onCloseClicked(userId);
            }

            @Override
            protected void onFollowClicked(View v, boolean isFollowing, int followerCount, int position) {
                // Passes the outer row position and then the position inside the nested list, in
                // the same order as onFollowClicked's parameters.
                TimelineFeedAdapter.this.onFollowClicked(v, isFollowing, followerCount, holder.getAdapterPosition(), position);
            }

            @Override
            protected void onProfileImageClicked(View v, int position) {
                TimelineFeedAdapter.this.onProfileImageClicked(v, position);
            }
        });
    }

    /**
     * Only holders that implement DataBindingInterface receive data. The item's runtime type
     * selects the bind overload: a TimelineFeed or a User. Any other item is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataBindingInterface) {
            Object o = items.get(position);
            if (o instanceof TimelineFeed) {
                TimelineFeed feed = (TimelineFeed) o;
                ((DataBindingInterface) holder).bind(feed);
            }
            if (o instanceof User) {
                User user = (User) o;
                ((DataBindingInterface) holder).bind(user);
            }
        }
    }

    private boolean isFincrewUser(int position) {
        if (position == 0) {
            items.get(position);
        }
        return false;
    }

    /**
     * A User is treated as the profile header only at index 0. A User anywhere else reaches the
     * TimelineFeed cast in getItemViewType.
     */
    private boolean isUserProfile(int position) {
        return position == 0 && items.get(position) instanceof User;
    }

    private boolean isRecommendUsers(int position) {
        items.get(position);
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFincrewUser(position)) return FINCREW_PROFILE;
        if (isUserProfile(position)) return USER_PROFILE;
        if (isRecommendUsers(position)) return TIMELINE_RECOMMEND_FEED;

        TimelineFeed timelineFeed = (TimelineFeed) items.get(position);

        switch (timelineFeed.getActivityKind()) {
            case TRY_CONTENT_DONE:
            case TRY_CONTENT_TODO:
                return TRY_CONTENT_REACTION;
            case TRY_CONTENT_RECOMMENDED:
                return TRY_CONTENT_RECOMMENDED;
            case TRY_CONTENT:
                return TRY_CONTENT;
            case LIFE_LOG_MEAL:
                return LIFE_LOG_MEAL;
            case LIFE_LOG_WEIGHT:
                return LIFE_LOG_WEIGHT;
            case LIFE_LOG_SLEEP:
                return LIFE_LOG_SLEEP;
            case FOLLOW:
                return FOLLOWS;
            case SNAP:
                return TIMELINE_SNAP_FEED;
            case LIKE_SNAP:
            case COMMENT_SNAP:
                return SNAP_REACTION_FEED;

            // Activity kinds not listed here render with the default reaction holder.
            default:
                return DEFAULT;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Updates only the first TimelineFeed with this id and refreshes that row. Nothing happens if
     * no feed matches.
     */
    public synchronized void addTimelineDetailComment(int timelineId, Comment comment) {
        int feedIndex = getTimelineFeedIndex(timelineId);
        if (feedIndex != -1) {
            ((TimelineFeed) items.get(feedIndex)).addComment(comment);
            notifyItemChanged(feedIndex);
        }
    }

    public synchronized void updateTimelineDetailComment(int timelineId, Comment comment) {
        int feedIndex = getTimelineFeedIndex(timelineId);
        if (feedIndex != -1) {
            ((TimelineFeed) items.get(feedIndex)).updateComment(comment);
            notifyItemChanged(feedIndex);
        }
    }

    public synchronized void deleteTimelineDetailComment(int timelineId, int commentId) {
        int feedIndex = getTimelineFeedIndex(timelineId);
        if (feedIndex != -1) {
            ((TimelineFeed) items.get(feedIndex)).removeComment(commentId);
            notifyItemChanged(feedIndex);
        }
    }

    /**
     * Matches on both content id and content type. TextUtils.equals treats two null types as
     * equal. Only the first match gets the comment.
     */
    public synchronized void addTryComment(int activityId, String activityType, Comment comment) {
        int feedIndex = getTryContentFeedIndex(activityId, activityType);
        if (feedIndex != -1) {
            ((TryContentPostFeed) items.get(feedIndex)).addComment(comment);
            notifyItemChanged(feedIndex);
        }
    }

    /**
     * Linear scan that returns the first TimelineFeed whose id matches, or -1 when none does.
     */
    private int getTimelineFeedIndex(int timelineId) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof TimelineFeed && ((TimelineFeed) item).getId() == timelineId)
                return i;

        }
        return -1;
    }

    private int getTryContentFeedIndex(int activityId, String activityType) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof TryContentPostFeed) {
                TryContentPostFeed postFeed = (TryContentPostFeed) item;
                if (postFeed.getContentId() == activityId && TextUtils.equals(postFeed.getContentType(), activityType)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Unlike addTryComment, this updates every matching post. If two rows share content id 5 and
     * the same type, both change and both are notified.
     */
    public synchronized void updateTryComment(int activityId, String activityType, Comment comment) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof TryContentPostFeed) {
                TryContentPostFeed postFeed = (TryContentPostFeed) item;
                if (postFeed.getContentId() == activityId && TextUtils.equals(postFeed.getContentType(), activityType)) {
                    postFeed.updateComment(comment);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Removes one comment, by id, from every matching post. The posts themselves stay in the list.
     */
    public synchronized void removeTryContent(int activityId, String activityType, int commentId) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof TryContentPostFeed) {
                TryContentPostFeed postFeed = (TryContentPostFeed) item;
                if (postFeed.getContentId() == activityId && TextUtils.equals(postFeed.getContentType(), activityType)) {
                    postFeed.removeComment(commentId);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Appends the new items and announces them as a range that starts at the old end. Example:
     * with 10 items and 5 added, positions 10 to 14 are inserted. An empty list inserts a range of
     * 0.
     */
    public void addAll(List items) {
        synchronized (this.items) {
            int oldSize = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(oldSize, items.size());
        }
    }

    /**
     * Inserts ahead of the first existing feed, so it lands just below a User header at index 0.
     * If the list holds no feeds, the post goes at the end.
     */
    void addRecentlyPublishedPost(TimelineFeed timelineFeed) {
        synchronized (items) {
            int position = getRecentSnapInsertPosition();
            items.add(position, timelineFeed);
            notifyItemInserted(position);
        }
    }

    /**
     * Returns the index of the first TimelineFeed, or the list size when there is none.
     */
    private int getRecentSnapInsertPosition() {
        for (Object o: items) {
            if (o instanceof TimelineFeed)
                return items.indexOf(o);
        }
        return items.size();
    }

    /**
     * The header goes in front of every row, so each existing position shifts up by one.
     */
    void addHeader(User user) {
        synchronized (items) {
            items.add(0, user);
            notifyItemInserted(0);
        }
    }

    /**
     * Captures the size before clearing, because the removal range must cover the old rows.
     */
    public void removeAll() {
        int oldSize = items.size();
        items.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * Needs a prior row selection: with selectedPosition at -1, items.get throws. A selected row
     * that is not a TimelineFeed is left untouched.
     */
    void updateSelectedTimelineFeed(TimelineFeed timelineFeed) {
        int selectedPosition = getSelectedPosition();
        if (!(items.get(selectedPosition) instanceof TimelineFeed))
            return;
        items.set(selectedPosition, timelineFeed);
        notifyItemChanged(selectedPosition);
    }

    /**
     * The selection is cleared before removal so it cannot point at the row that shifts into the
     * removed slot.
     */
    void removeSelectedTimelineFeed() {
        int selectedPosition = getSelectedPosition();
        setSelectedPosition(-1);
        remove(selectedPosition);
    }

    /**
     * notifyItemRemoved lets RecyclerView shift the positions of the following rows instead of
     * rebinding everything.
     */
    private void remove(int position) {
        synchronized (items) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Copies counts, introduction, names, display name and jobs onto the selected User object in
     * place. Nothing happens if no row is selected or the selected row is not a User.
     */
    public void updateProfile(UserBasicInfo userBasicInfo) {
        if (getSelectedPosition() == -1 || !(items.get(getSelectedPosition()) instanceof User))
            return;

        User user = (User) items.get(getSelectedPosition());

        user.setFolloweeCount(userBasicInfo.followeesCount);
        user.setFollowerCount(userBasicInfo.followersCount);
        user.setIntroduction(userBasicInfo.introduction);
        user.setFirstName(userBasicInfo.firstName);
        user.setLastName(userBasicInfo.lastName);
        user.setDisplayName(userBasicInfo.getDisplayName());
        user.setAllJobs(userBasicInfo.getJobs());

        notifyItemChanged(getSelectedPosition());
    }

    /**
     * Applies to every item that is both a TimelineFeed and an IReactableFeed with this id, not
     * just the first.
     */
    public void updateTimelineLikeStatus(int timelineFeedId, boolean isLiked) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof TimelineFeed && item instanceof IReactableFeed && ((TimelineFeed) item).getId() == timelineFeedId) {
                ((IReactableFeed) item).setLiked(isLiked);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Applies to every try-content post with a matching type and id.
     */
    public void updateTryLikeStatus(String activityType, int activityId, boolean isLiked) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof TryContentPostFeed) {
                TryContentPostFeed postFeed = (TryContentPostFeed) item;
                if (TextUtils.equals(postFeed.getContentType(), activityType) && postFeed.getContentId() == activityId) {
                    ((TryContentPostFeed) item).setLiked(isLiked);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The first pass sets the following flag on every follow feed whose target user matches. The
     * second pass updates a User header at index 0 the same way.
     */
    void updateFollowStatus(FollowStatus followStatus) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TimelineFeed) {
                TimelineFeed timelineFeed = (TimelineFeed) items.get(i);
                if (timelineFeed instanceof FollowFeed) {
                    FollowFeed followFeed = (FollowFeed) timelineFeed;
                    if (followFeed.getTargetUser().getFincUserId() == followStatus.getFincUserId()) {
                        followFeed.getTargetUser().setFollowing(followStatus.isFollowing());
                        notifyItemChanged(i);
                    }
                }
            }
            items.get(i);
        }

        if (!items.isEmpty() && items.get(0) instanceof User) {
            User user = (User) items.get(0);
            if (user.getFincUserId() == followStatus.getFincUserId()) {
                user.setFollowing(followStatus.isFollowing());
                // The follower count moves by one on each call, whatever the previous flag was.
                // Example: with 10 followers, a following status gives 11 and a non-following
                // status gives 9.
                int count = user.getFollowerCount();
                if (followStatus.isFollowing()) {
                    user.setFollowerCount(++count);
                } else {
                    user.setFollowerCount(--count);
                }
                notifyItemChanged(0);
            }
        }
    }

    /**
     * Empty hooks for subclasses, called from the recommendation row set up in
     * setupRecommendUserViewHolder.
     */
    protected void onCloseClicked(int userId) {
    }

    /**
     * reciclerPosition is the recommendation row's position in this adapter. viewPagerPosition is
     * the user's position inside the nested list.
     */
    protected void onFollowClicked(View v, boolean isFollowing, int followerCount, int reciclerPosition, int viewPagerPosition) {

    }

    protected void onSeeMoreClicked(View v) {

    }

    protected void onProfileImageClicked(View v, int position) {

    }




    /**
     * Looks up the row's item at click time and casts it to LifeLogFeed. The activity kind passed
     * to the host tells weight, meal and sleep apart.
     */
    private void setOnLifeLogClickListeners(final TimelineLifeLogFeedViewHolder holder) {

        holder.logIconContainer.setOnClickListener(v -> {
            int selectedPosition = holder.getAdapterPosition();
            setSelectedPosition(selectedPosition);
            LifeLogFeed lifeLogFeed = (LifeLogFeed) items.get(selectedPosition);

            holder.lifeLogFeedInterface.onLifeLogButtonClicked(lifeLogFeed.getActivityKind());
        });

    }

    /**
     * Each of the three handlers selects the row, then reads the target user's id from the current
     * item at click time.
     */
    private void setOnFollowClickListeners(final TimelineFollowFeedViewHolder holder) {

        holder.followButton.setOnClickListener(v -> {
            int selectedPosition = holder.getAdapterPosition();
            setSelectedPosition(selectedPosition);
            FollowFeed followFeed = (FollowFeed) items.get(selectedPosition);
            holder.followFeedInterface.onUserFollowButtonClicked(followFeed.getTargetUser().getFincUserId(), v);
        });

        holder.contributorIcon.setOnClickListener(v -> {
            int selectedPosition = holder.getAdapterPosition();
            setSelectedPosition(selectedPosition);
            FollowFeed followFeed = (FollowFeed) items.get(selectedPosition);
            holder.followFeedInterface.onTargetUserIconClicked(followFeed.getTargetUser().getFincUserId());
        });

        holder.nameView.setOnClickListener(v -> {
            int selectedPosition = holder.getAdapterPosition();
            setSelectedPosition(selectedPosition);
            FollowFeed followFeed = (FollowFeed) items.get(selectedPosition);
            holder.followFeedInterface.onTargetUserNameClicked(followFeed.getTargetUser().getFincUserId());
        });
    }

    /**
     * The follow and count handlers read the header User from items. The edit handler only records
     * the selection.
     */
    private void setOnUserProfileListeners(final TimelineUserProfileViewHolder holder) {

        holder.followButton.setOnClickListener(v -> {
            int selectedPosition = holder.getAdapterPosition();
            setSelectedPosition(selectedPosition);
            User user = (User) items.get(selectedPosition);
            holder.timelineOtherUserInterface.onUserFollowButtonClicked(user.getFincUserId(), v);
        });

        holder.editButton.setOnClickListener(v -> {
            int selectedPosition = holder.getAdapterPosition();
            setSelectedPosition(selectedPosition);
            holder.timelineOtherUserInterface.onEditButtonClicked();
        });

        holder.followerGroupView.setOnClickListener(view -> {
            int selectedPosition = holder.getAdapterPosition();
            setSelectedPosition(selectedPosition);
            User user = (User) items.get(selectedPosition);
            holder.timelineOtherUserInterface.onFollowerClicked(user.getFincUserId());
        });

        holder.followingGroupView.setOnClickListener(view -> {
            int selectedPosition = holder.getAdapterPosition();
            setSelectedPosition(selectedPosition);
            User user = (User) items.get(selectedPosition);
            holder.timelineOtherUserInterface.onFolloweeClicked(user.getFincUserId());
        });
    }

    /**
     * Works like the user profile listeners: each click selects the row and passes the User's id
     * to the host.
     */
    private void setOnFincrewProfileListeners(final TimelineFincrewProfileViewHolder holder) {

        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPosition = holder.getAdapterPosition();
                setSelectedPosition(selectedPosition);
                User user = (User) items.get(selectedPosition);
                holder.timelineFincrewUserInterface.onUserFollowButtonClicked(user.getFincUserId(),v);
            }
        });

        holder.followerCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPosition = holder.getAdapterPosition();
                setSelectedPosition(selectedPosition);
                User user = (User) items.get(selectedPosition);
                holder.timelineFincrewUserInterface.onFollowerClicked(user.getFincUserId());
            }
        });

        holder.followingCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPosition = holder.getAdapterPosition();
                setSelectedPosition(selectedPosition);
                User user = (User) items.get(selectedPosition);
                holder.timelineFincrewUserInterface.onFolloweeClicked(user.getFincUserId());
            }
        });

    }

    /**
     * Selection accessors used by the click handlers and by the selected-row update and remove
     * methods.
     */
    private int getSelectedPosition() {
        return selectedPosition;
    }

    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
