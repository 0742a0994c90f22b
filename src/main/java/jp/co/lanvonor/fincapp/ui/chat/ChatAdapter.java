/*
 * Feeds a RecyclerView for a chat room whose rows are one fixed footer at adapter position 0
 * followed by a mixed list of server posts and pending image uploads. getItemViewType maps each
 * element to a view type by its class and post type string, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder binds the element and wires the holder's clicks to protected hooks
 * that do nothing here and are meant for a subclass to override. Posts enter through the add
 * methods and uploads leave through removeTypedFile. Each of these changes locks the list, then
 * sends the RecyclerView a change notice with the list index shifted by one for the footer.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.api.FincProgressedTypedFile;
import jp.co.lanvonor.fincapp.domain.model.ogp.Ogp;
import jp.co.lanvonor.fincapp.domain.model.ogp.OgpData;
import jp.co.lanvonor.fincapp.domain.model.ogp.OgpDataCache;
import jp.co.lanvonor.fincapp.ui.chat.holder.BotMultipleOptionViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.FoodEvaluationCommentViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.FoodEvaluationStarViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.FoodEvaluationViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.FoodPostViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.FooterViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.ImageViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.MessageViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.NavigationImageViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.NavigationTextViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.NavigationViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.PostingImageViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.RoomNotificationViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.StampViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.SystemMessageViewHolder;
import jp.co.lanvonor.fincapp.ui.chat.holder.TimeStampViewHolder;
import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView;

abstract class ChatAdapter extends RecyclerView.Adapter {

    /**
     * These values only need to be distinct from each other and from -1, which getItemViewType
     * returns for posts that have no known type.
     */
    private static final int VIEW_TYPE_FOOTER = 100;
    private static final int VIEW_TYPE_PENDING_IMAGE = 200;
    private static final int VIEW_TYPE_IMAGE = 300;
    private static final int VIEW_TYPE_MESSAGE = 400;
    private static final int VIEW_TYPE_STAMP = 500;
    private static final int VIEW_TYPE_ROOM_NOTIFICATION = 600;
    private static final int VIEW_TYPE_NAVIGATION_IMAGE = 700;
    private static final int VIEW_TYPE_NAVIGATION_TEXT = 800;
    private static final int VIEW_TYPE_NAVIGATION = 900;
    private static final int VIEW_TYPE_FOOD_POST = 1000;
    private static final int VIEW_TYPE_FOOD_EVALUATION_STAR = 1100;
    private static final int VIEW_TYPE_FOOD_EVALUATION_COMMENT = 1200;
    private static final int VIEW_TYPE_FOOD_EVALUATION = 1300;
    private static final int VIEW_TYPE_TIME_STAMP = 1400;
    private static final int VIEW_TYPE_SYSTEM_MESSAGE = 1500;
    private static final int VIEW_TYPE_BOT_MULTIPLE_OPTION = 1600;

    /**
     * Holds FincChatPostMessage posts and FincProgressedTypedFile uploads. The element at list
     * index i is shown at adapter position i + 1.
     */
    private final List postMessages = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Each adapter has its own cache, shared by all of its message rows, so a link preview fetched
     * for one row is reused by any other row with the same URL.
     */
    private final OgpDataCache ogpDataCache;

    /**
     * This is read only when a holder is created, so changing it does not update holders that
     * already exist.
     */
    private boolean showUserName;
    private OnChatAdapterClickListener mListner;

    ChatAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.ogpDataCache = new OgpDataCache();
    }

    /**
     * Counts only chat elements. getItemCount counts these plus the footer.
     */
    int getChatItemCount() {
        return postMessages.size();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still gives a count of 1.
        return postMessages.size() + 1;
    }

    // Adapter position 0 is the footer, so chat items are shifted by one.
    private int getAdapterItemPosition(int position) {
        return position + 1;
    }

    /**
     * This reverses getAdapterItemPosition. Adapter position 0 would give index -1, which is why
     * callers handle the footer first.
     */
    private int getChatItemPosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_FOOTER;
        }
        // Pending uploads are checked before the cast below, which they would fail.
        if (postMessages.get(getChatItemPosition(position)) instanceof FincProgressedTypedFile)
            return VIEW_TYPE_PENDING_IMAGE;
        // Any element that is neither an upload nor a FincChatPostMessage fails this cast with a
        // ClassCastException. This also applies to objects passed to addTimestampHeader.
        String postType = ((FincChatPostMessage) postMessages.get(getChatItemPosition(position))).getPostType();
        // -1 gets an empty row in onCreateViewHolder, so an empty or unknown post type is not
        // shown.
        if (TextUtils.isEmpty(postType)) return -1;
        // The server's post type string picks the row layout. For example, "stamp_post" returns
        // 500, which onCreateViewHolder turns into a StampViewHolder.
        switch (postType) {
            case "time":
                return VIEW_TYPE_TIME_STAMP;
            case "navigation_image_post":
                return VIEW_TYPE_NAVIGATION_IMAGE;
            case "navigation_text_post":
                return VIEW_TYPE_NAVIGATION_TEXT;
            case "navigation_post":
                return VIEW_TYPE_NAVIGATION;
            case "message_post":
                return VIEW_TYPE_MESSAGE;
            case "image_post":
                return VIEW_TYPE_IMAGE;
            case "food_post":
                return VIEW_TYPE_FOOD_POST;
            case "food_evaluation_score_post":
                return VIEW_TYPE_FOOD_EVALUATION_STAR;
            case "food_evaluation_comment_post":
                return VIEW_TYPE_FOOD_EVALUATION_COMMENT;
            case "food_evaluation_post":
                return VIEW_TYPE_FOOD_EVALUATION;
            case "stamp_post":
                return VIEW_TYPE_STAMP;
            case "room_notification_post":
                return VIEW_TYPE_ROOM_NOTIFICATION;
            case "system_message":
                return VIEW_TYPE_SYSTEM_MESSAGE;
            case "bot_multiple_option":
                return VIEW_TYPE_BOT_MULTIPLE_OPTION;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Most layouts receive showUserName as it is at this moment. TimeStamp, RoomNotification,
        // NavigationImage, SystemMessage, PostingImage and footer holders are built without it.
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                holder = FooterViewHolder.create(inflater, parent);
                break;
            case VIEW_TYPE_PENDING_IMAGE:
                holder = PostingImageViewHolder.create(inflater, parent);
                break;
            case VIEW_TYPE_IMAGE:
                holder = ImageViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_STAMP:
                holder = StampViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_TIME_STAMP:
                holder = TimeStampViewHolder.create(inflater, parent);
                break;
            case VIEW_TYPE_MESSAGE:
                holder = MessageViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_ROOM_NOTIFICATION:
                holder = RoomNotificationViewHolder.create(inflater, parent);
                break;
            case VIEW_TYPE_NAVIGATION:
                holder = NavigationViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_NAVIGATION_IMAGE:
                holder = NavigationImageViewHolder.create(inflater, parent);
                break;
            case VIEW_TYPE_NAVIGATION_TEXT:
                holder = NavigationTextViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_FOOD_POST:
                holder = FoodPostViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_FOOD_EVALUATION_STAR:
                holder = FoodEvaluationStarViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_FOOD_EVALUATION_COMMENT:
                holder = FoodEvaluationCommentViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_FOOD_EVALUATION:
                holder = FoodEvaluationViewHolder.create(inflater, parent, showUserName);
                break;
            case VIEW_TYPE_SYSTEM_MESSAGE:
                holder = SystemMessageViewHolder.create(inflater, parent);
                break;
            case VIEW_TYPE_BOT_MULTIPLE_OPTION:
                // The bot holder gets the onBotOptionSelected hook when it is created rather than
                // at bind time, so whatever override is present at creation handles the selection.
                holder = BotMultipleOptionViewHolder.create(inflater, parent, showUserName, this::onBotOptionSelected);
                break;
            // -1 from getItemViewType: a post type not listed there gets an empty row.
            case -1:
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps a
                // blank View. This gives unknown post types a row that shows nothing.
                holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
            default:
                throw new IllegalArgumentException("unexpected post type from server");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no data element and no click handling, so binding ends here.
        if (holder instanceof FooterViewHolder) return;
        // Taps on every other row, including blank ones, go to mListner with no null check.
        // setOnChatAdapterClickLisnter must therefore be called before a row can be tapped.
        holder.itemView.setOnClickListener(v -> mListner.onClick());
        if (holder instanceof PostingImageViewHolder) {
            // The element is looked up from holder.getAdapterPosition() minus one, not from the
            // position argument. For example, adapter position 3 reads list index 2.
            FincProgressedTypedFile typedFile =
                    (FincProgressedTypedFile) postMessages.get(getChatItemPosition(holder.getAdapterPosition()));
            ((PostingImageViewHolder) holder)
                    .setOnImageClickListener(v -> {
                        // A tap on an upload opens the image viewer hook with a one-element list
                        // holding the upload's own URL.
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(typedFile.getUrl());
                        onImageClicked(imageList);
                    }).bind(typedFile);
            return;
        }
        // Every holder type below reads this same post. Each branch sets that holder's listeners
        // before calling bind, so the listeners are in place when bind runs.
        final FincChatPostMessage post = (FincChatPostMessage) postMessages.get(getChatItemPosition(holder.getAdapterPosition()));
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder)
                    .setItemSelectListener(v -> {
                        // Like the upload case, the viewer receives a single-image list, here
                        // built from the post's image URL.
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(post.getPostImageUrl());
                        onImageClicked(imageList);
                    })
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder) holder)
                    .setLinkClickedListener((FincAutoLinkSpannableTextView.LinkClickedListener) url -> ChatAdapter.this.onUrlClicked(url))
                    .setOgpInterface(new MessageViewHolder.OgpInterface() {
                        @Override
                        public void onOgpClicked(String ogpUrl) {
                            ChatAdapter.this.onUrlClicked(ogpUrl);
                        }

                        @Override
                        public void getOgp(String ogpUrl, Ogp.OgpListener listener) {
                            // Previews are served from the cache when present. For example, a
                            // second message containing the same URL gets onSuccess at once,
                            // without calling loadOgp again.
                            OgpData ogp = ogpDataCache.getCache(ogpUrl);
                            if (ogp != null) {
                                listener.onSuccess(ogp);
                            } else {
                                // On a cache miss, loading is delegated to the subclass's loadOgp,
                                // which this class leaves empty.
                                loadOgp(ogpUrl, listener);
                            }
                        }

                        @Override
                        public void cacheOgp(OgpData ogp) {
                            // The holder hands fetched preview data back through this call, so
                            // later getOgp calls for that URL hit the cache.
                            ogpDataCache.setCache(ogp);
                        }
                    })
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof StampViewHolder) {
            ((StampViewHolder) holder)
                    .setGetStampInterface((stampId, stampSubscriber) -> ChatAdapter.this.getStamp(stampId, stampSubscriber))
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof RoomNotificationViewHolder) {
            ((RoomNotificationViewHolder) holder).bind(post);
        } else if (holder instanceof FoodPostViewHolder) {
            ((FoodPostViewHolder) holder)
                    .setOnDeepLinkClickListener(url -> ChatAdapter.this.onDeepLinkClicked(url))
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof FoodEvaluationStarViewHolder) {
            ((FoodEvaluationStarViewHolder) holder)
                    .setOnDeepLinkClickListener(url -> ChatAdapter.this.onDeepLinkClicked(url))
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof FoodEvaluationCommentViewHolder) {
            ((FoodEvaluationCommentViewHolder) holder)
                    .setOnDeepLinkClickListener(url -> ChatAdapter.this.onDeepLinkClicked(url))
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof FoodEvaluationViewHolder) {
            ((FoodEvaluationViewHolder) holder)
                    .setOnDeepLinkClickListener(url -> ChatAdapter.this.onDeepLinkClicked(url))
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof NavigationImageViewHolder) {
            ((NavigationImageViewHolder) holder).setOnNavigationListener(v -> {
                // When the post has no navigationImagePost block, the tap falls back to
                // navigation(url, actionType). With the block present, only a non-empty
                // navigationUrl is followed as a deep link, and an empty one does nothing.
                if (post.navigationImagePost == null) {
                    navigation(post.url, post.actionType);
                } else {
                    if (!TextUtils.isEmpty(post.navigationImagePost.navigationUrl))
                        ChatAdapter.this.onDeepLinkClicked(post.navigationImagePost.navigationUrl);
                }
            }).bind(post);
        } else if (holder instanceof NavigationTextViewHolder) {
            ((NavigationTextViewHolder) holder)
                    .setLinkClickedListener((FincAutoLinkSpannableTextView.LinkClickedListener) url -> ChatAdapter.this.onUrlClicked(url))
                    .setOnNavigationListener(v -> {
                        // This follows the same rule as the image navigation row, using
                        // navigationTextPost. A missing block falls back to navigation, and a
                        // present block deep-links only when navigationUrl is non-empty.
                        if (post.navigationTextPost == null) {
                            navigation(post.url, post.actionType);
                        } else {
                            if (!TextUtils.isEmpty(post.navigationTextPost.navigationUrl))
                                ChatAdapter.this.onDeepLinkClicked(post.navigationTextPost.navigationUrl);
                        }
                    })
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof NavigationViewHolder) {
            ((NavigationViewHolder) holder)
                    .setOnDeepLinkClickListener(deepLinkUrl -> ChatAdapter.this.onDeepLinkClicked(deepLinkUrl))
                    .setOnIconClickListener((iconUrl, uid) -> ChatAdapter.this.onIconClicked(iconUrl, uid))
                    .bind(post);
        } else if (holder instanceof TimeStampViewHolder) {
            ((TimeStampViewHolder) holder).bind(post);
        } else if (holder instanceof SystemMessageViewHolder) {
            ((SystemMessageViewHolder) holder).bind(post);
        } else if (holder instanceof BotMultipleOptionViewHolder) {
            ((BotMultipleOptionViewHolder) holder).bind(post, inflater);
        }
    }

    public void addTimestampHeader(Object timestamp) {
        // Appends at the end of the list and redraws every row with notifyDataSetChanged, rather
        // than notifying one insertion.
        synchronized (postMessages) {
            postMessages.add(timestamp);
            notifyDataSetChanged();
        }
    }

    public void addItem(int position, Object message) {
        // Each mutation holds the list's lock, so concurrent adds and removes cannot interleave
        // between the list change and the index used in its notice.
        synchronized (postMessages) {
            this.postMessages.add(position, message);
            // position is a list index. For example, inserting at 0 notifies adapter position 1,
            // so the footer stays at position 0.
            notifyItemInserted(getAdapterItemPosition(position));
        }
    }

    public void addItems(List messages) {
        synchronized (postMessages) {
            // The batch is appended at the current end. For example, with 5 elements and 3 new
            // ones, the notice covers adapter positions 6 to 8.
            int startPosition = postMessages.size();
            this.postMessages.addAll(startPosition, messages);
            notifyItemRangeInserted(getAdapterItemPosition(startPosition), messages.size());
        }
    }

    public void addItems(int startPosition, List messages) {
        synchronized (postMessages) {
            // startPosition is a list index, shifted by one only for the notice.
            this.postMessages.addAll(startPosition, messages);
            notifyItemRangeInserted(getAdapterItemPosition(startPosition), messages.size());
        }
    }

    void removeTypedFile(FincProgressedTypedFile typedFile) {
        synchronized (postMessages) {
            // The index must be taken before removal, because the element is no longer in the list
            // afterwards and the notice needs its old position.
            int position = postMessages.indexOf(typedFile);
            postMessages.remove(typedFile);
            notifyItemRemoved(getAdapterItemPosition(position));
        }

    }

    public Object getItem(int position) {
        // This takes a list index, not an adapter position, so callers must subtract the footer
        // offset themselves.
        return postMessages.get(position);
    }

    boolean isIncludingMessage(int messageId) {
        // A linear scan over all elements. Uploads are skipped, so only server posts with a
        // matching id count.
        for (Object object : postMessages) {
            if (object instanceof FincChatPostMessage && ((FincChatPostMessage) object).id == messageId) {
                return true;
            }
        }
        return false;
    }

    void setShowUserName(boolean isShow) {
        this.showUserName = isShow;
    }

    /**
     * Called by the message holder's getOgp only on a cache miss. An override is expected to
     * report through ogpListener.
     */
    protected void loadOgp(String url, @NonNull Ogp.OgpListener ogpListener) {
    }

    /**
     * Receives the URLs to show when an image or a pending upload is tapped.
     */
    protected void onImageClicked(ArrayList<String> imageList) {
    }

    /**
     * Called by stamp rows to load stamp data into the given observer.
     */
    protected void getStamp(int stampId, DisposableObserver stampSubscriber) {
    }

    /**
     * Receives the tapped user's icon URL and id from any row that shows an icon.
     */
    protected void onIconClicked(String iconUrl, int userId) {
    }

    /**
     * Used by navigation rows whose post lacks a navigationImagePost or navigationTextPost block.
     * It receives the post's url and actionType.
     */
    protected void navigation(String url, String actionType) {
    }

    /**
     * Receives links tapped in message text, in navigation text and in link previews.
     */
    protected void onUrlClicked(String url) {
    }

    /**
     * Receives deep links from food, food evaluation and navigation rows.
     */
    protected void onDeepLinkClicked(String deepLinkUrl) {
    }

    /**
     * Receives the bot option the user picked, along with its text and order number.
     */
    protected void onBotOptionSelected(@NonNull String text, int orderNo, @NonNull FincChatPostMessage.Option option) {
    }

    /**
     * This listener is called for taps on any non-footer row.
     */
    public void setOnChatAdapterClickLisnter(OnChatAdapterClickListener listener) {
        this.mListner = listener;
    }

    public interface OnChatAdapterClickListener {
        void onClick();
    }
}
