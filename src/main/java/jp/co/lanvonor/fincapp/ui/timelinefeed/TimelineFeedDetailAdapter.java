/*
 * Backs the detail list of one timeline activity, holding a mixed list of feed, comment and "show
 * more comments" objects. getItemViewType picks a holder kind from each object's class, and for
 * feeds from its activity kind. onCreateViewHolder builds that holder with callbacks that record
 * the tapped row in selectedPosition. The methods that take no position (set, updateLikeStatus)
 * act on that recorded row, so a tap must come before them. Each list change is followed by the
 * matching notify call so RecyclerView stays in step with the list, and the comment count lives on
 * item 0 when that item is a reactable feed.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.timeline.CommentShowMore;
import jp.co.lanvonor.fincapp.domain.model.timeline.IReactableFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;

// View types: 1 = try content feed, 2 = snap feed, 3 = comment, 4 = "show more comments" row.
class TimelineFeedDetailAdapter extends RecyclerView.Adapter {

    /**
     * Raw list holding TimelineFeed, Comment and CommentShowMore objects; any other type that
     * reaches getItemViewType fails the TimelineFeed cast there.
     */
    private final List items = new ArrayList<>();

    /**
     * Cast to the try or the snap feed interface depending on the holder, so the object passed in
     * must implement both TimelineTryContentFeedInterface and TimelineSnapFeedInterface.
     */
    private final TimelineFeedBaseInterface feedBaseInterface;

    private final TimelineReactionHandlerInterface reactionHandlerInterface;

    private final TimelineFeedDetailCommonInterface commonInterface;

    // Click item will be the selected item.
    private int selectedPosition = -1;

    /**
     * The context must implement TimelineFeedDetailCommonInterface; the check throws
     * IllegalArgumentException at construction, so a wrong host fails before any row is created.
     */
    TimelineFeedDetailAdapter(Context context, TimelineFeedBaseInterface feedBaseInterface,
                              TimelineReactionHandlerInterface reactionHandlerInterface) {
        this.feedBaseInterface = feedBaseInterface;
        this.reactionHandlerInterface = reactionHandlerInterface;

        if (!(context instanceof TimelineFeedDetailCommonInterface)) {
            throw new IllegalArgumentException(context + " requires implementation of TimelineFeedDetailCommonInterface");
        }
        commonInterface = (TimelineFeedDetailCommonInterface) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                final TimelineTryContentFeedViewHolder tryContentFeedViewHolder = TimelineTryContentFeedViewHolder.create(inflater, parent);
                // Reads the holder's adapter position at tap time rather than at creation, because
                // a recycled holder moves between positions.
                final OnSelectListener onTryViewSelectedListener = new OnSelectListener() {
                    @Override
                    public void onSelect() {
                        setSelectedPosition(tryContentFeedViewHolder.getAdapterPosition());
                    }
                };
                // Both callback sets are paired with the same select listener, so this row is
                // recorded as selected before later calls such as updateLikeStatus read
                // selectedPosition.
                tryContentFeedViewHolder.setTryContentFeedInterface(OnSelectListener.Wrapper.wrap((TimelineTryContentFeedInterface) feedBaseInterface, onTryViewSelectedListener));
                tryContentFeedViewHolder.setReactionHandlerInterface(OnSelectListener.Wrapper.wrap(reactionHandlerInterface, onTryViewSelectedListener));
                tryContentFeedViewHolder.disableOnClickCommentButtons();
                return tryContentFeedViewHolder;
            case 2:
                final TimelineSnapFeedViewHolder snapFeedViewHolder = TimelineSnapFeedViewHolder.create(inflater, parent, false);
                final OnSelectListener onSnapViewSelectedListener = new OnSelectListener() {
                    @Override
                    public void onSelect() {
                        setSelectedPosition(snapFeedViewHolder.getAdapterPosition());
                    }
                };
                snapFeedViewHolder.setSnapFeedInterface(OnSelectListener.Wrapper.wrap((TimelineSnapFeedInterface) feedBaseInterface, onSnapViewSelectedListener));
                snapFeedViewHolder.setReactionHandlerInterface(OnSelectListener.Wrapper.wrap(reactionHandlerInterface, onSnapViewSelectedListener));
                snapFeedViewHolder.disableOnClickCommentButtons();
                return snapFeedViewHolder;
            case 3:
                final TimelineFeedDetailCommentViewHolder detailCommentViewHolder = TimelineFeedDetailCommentViewHolder.create(inflater, parent);
                detailCommentViewHolder.setCommentInteractionInterface(OnSelectListener.Wrapper.wrap(commonInterface, new OnSelectListener() {
                    @Override
                    public void onSelect() {
                        setSelectedPosition(detailCommentViewHolder.getAdapterPosition());
                    }
                }));
                return detailCommentViewHolder;
            case 4:
                final TimelineFeedDetailCommentShowMoreViewHolder showMoreTitleViewHolder = TimelineFeedDetailCommentShowMoreViewHolder.create(inflater, parent);
                showMoreTitleViewHolder.setCommonInterface(commonInterface);
                // This row gets a plain click handler on its whole item view instead of a wrapped
                // callback interface.
                setOnCommentShowMoreClickListener(showMoreTitleViewHolder);
                return showMoreTitleViewHolder;
            default:
                // Any type not returned by getItemViewType is rejected.
                throw new IllegalArgumentException(viewType + " is not allowed here.");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders implementing DataBindingInterface receive data. The cast is unchecked, so
        // the item must match the type the holder's bind expects, which holds because
        // getItemViewType chose the holder from that same item's class.
        if (holder instanceof DataBindingInterface) {
            final Object item = items.get(position);
            ((DataBindingInterface) holder).bind(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Comments and show-more rows are tested first, and anything else is assumed to be a
        // TimelineFeed. For example, a feed with activity kind LIKE_SNAP returns 2, while one with
        // TRY_CONTENT_RECOMMENDED returns 1.
        if (items.get(position) instanceof Comment) {
            return 3;
        }

        if (items.get(position) instanceof CommentShowMore) {
            return 4;
        }

        final TimelineFeed feed = (TimelineFeed) items.get(position);
        switch (feed.getActivityKind()) {
            case TRY_CONTENT:
            case TRY_CONTENT_DONE:
            case TRY_CONTENT_TODO:
            case COMMENT_TRY_CONTENT:
            case COMMENT_TRY_CONTENT_DONE:
            case COMMENT_TRY_CONTENT_TODO:
            case LIKE_TRY_CONTENT:
            case LIKE_TRY_CONTENT_DONE:
            case LIKE_TRY_CONTENT_TODO:
            case TRY_CONTENT_RECOMMENDED:
                return 1;
            case SNAP:
            case COMMENT_SNAP:
            case LIKE_SNAP:
                return 2;
            default:
                // Activity kinds with no holder in this list fail here instead of being drawn
                // wrongly.
                throw new IllegalArgumentException(feed.getActivityKind() + " are not allowed here.");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // General data modification methods
    void set(Comment comment) {
        // Replaces the row recorded by the last tap. With no tap the position is still -1, and
        // List.set throws IndexOutOfBoundsException.
        final int position = getSelectedPosition();
        items.set(position, comment);
        notifyItemChanged(position);
    }

    void add(Comment comment) {
        // The size is captured before adding, so it is the index of the new last row; with 5 rows
        // the comment lands at index 5.
        final int position = items.size();
        items.add(comment);
        notifyItemInserted(position);

        // Update the comment count.
        if (items.get(0) instanceof IReactableFeed) {
            final IReactableFeed reactableFeed = ((IReactableFeed) items.get(0));
            reactableFeed.setCommentCount(reactableFeed.getCommentCount() + 1);
            notifyItemChanged(0);
        }
    }

    void addAll(List feeds) {
        addAll(items.size(), feeds);
    }

    void addAll(int position, List feeds) {
        // Inserts the whole batch at position and reports it as one range; adding 10 comments at
        // position 1 notifies rows 1 to 10.
        items.addAll(position, feeds);
        notifyItemRangeInserted(position, feeds.size());
    }

    void clear() {
        // The size is read before clearing because the removal notice needs the old count.
        final int itemSize = items.size();
        items.clear();
        notifyItemRangeRemoved(0, itemSize);
    }

    void removeComment(int position) {
        // With a raw List and an int argument, remove(int) removes by index, not by value. The
        // count on item 0 then drops by one, mirroring add.
        items.remove(position);
        notifyItemRemoved(position);

        // Update the comment count.
        if (items.get(0) instanceof IReactableFeed) {
            final IReactableFeed reactableFeed = ((IReactableFeed) items.get(0));
            reactableFeed.setCommentCount(reactableFeed.getCommentCount() - 1);
            notifyItemChanged(0);
        }
    }

    // Update methods
    void updateLikeStatus(boolean isLiked) {
        // The like event carries no position of its own and applies to the selected row, so a call
        // before any tap is rejected. That row must hold an IReactableFeed or the cast below
        // fails.
        if (getSelectedPosition() == RecyclerView.NO_POSITION) {
            throw new UnsupportedOperationException("position is supposed to be not 1");
        }
        ((IReactableFeed) items.get(getSelectedPosition())).setLiked(isLiked);
        notifyItemChanged(getSelectedPosition());
    }

    // Click listener setup methods
    private void setOnCommentShowMoreClickListener(final TimelineFeedDetailCommentShowMoreViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is returned when the holder is no longer bound to a position, for
                // example while it is being removed, so the tap is ignored.
                final int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                setSelectedPosition(position);
                final CommentShowMore commentShowMore = ((CommentShowMore) items.get(position));
                // Asks the host for more comments for this row's activity id, starting from its
                // cursor, through the interface set on the holder in onCreateViewHolder.
                holder.commonInterface.loadTimelineFeedDetailComment(commentShowMore.getActivityId(), commentShowMore.getCursor());
            }
        });
    }

    private void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    int getSelectedPosition() {
        return selectedPosition;
    }
}
