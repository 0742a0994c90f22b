/*
 * Shows one timeline post with its replies in a RecyclerView and lets the user reply with text or
 * a stamp, like, follow, edit, delete or report. Adapter row 0 is the post and row n is reply n-1,
 * so reply indexes and adapter positions differ by one throughout. The isOnEdit flag and
 * replyUpdatePosition are shared by the send button and the stamp picker: while the flag is set,
 * both patch an existing reply instead of posting a new one. Each request the activity subscribes
 * to itself runs on the io scheduler, delivers on the main thread and is held in one
 * CompositeDisposable that onDestroy disposes. On leaving, it returns result code 2 after a follow
 * change, otherwise RESULT_OK with the adapter's current content.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timelinedetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.common.model.FincLikePost;
import com.lanvonor.domain.common.model.FincPostUser;
import com.lanvonor.domain.common.model.FincReplies;
import com.lanvonor.domain.common.model.FincReply;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.FincUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.FincApiStampData;
import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.repositry.FincRepositoryImpl;
import jp.co.lanvonor.fincapp.ui.common.FollowButton;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.HashTagResultTimelineActivity;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces.TimelineDetailInterface;
import jp.co.lanvonor.fincapp.ui.stamp.StampContainerFragment;
import jp.co.lanvonor.fincapp.ui.stamp.StampViewListener;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class TimelineDetailActivity extends FincTrackedActivity
        implements StampViewListener, TimelineDetailInterface {

    private RecyclerView recyclerView;
    private TimelineDetailAdapter adapter;
    private EditText timelineEditText;
    private ImageButton sendButton;
    private ImageButton stampButton;
    private FincTimelineContent fincTimelineContent;
    private InputMethodManager inputMethodManager;
    private FrameLayout stampContainer;
    /**
     * Collects every subscription the activity starts so onDestroy can dispose them together and
     * no late response touches views of a destroyed activity.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();
    private LinearLayout footerContainer;
    private CardView cardView;
    /**
     * Set only when a screen started with request code 200 returns result code 2;
     * updateTimelineContent then reports code 2 instead of returning the content.
     */
    private boolean isFollowClicked;
    /**
     * True while an existing reply is being edited; onSendButtonClick and onStampAdded check it to
     * choose between creating a reply and patching the one at replyUpdatePosition.
     */
    private boolean isOnEdit;
    /**
     * Index into the replies list, not an adapter position; adapter calls add one to it to skip
     * the post row.
     */
    private int replyUpdatePosition;
    /**
     * Read from the launch intent and passed to the adapter, which decides whether follow buttons
     * are drawn.
     */
    private boolean hasFollowButton = false;

    /**
     * Launches without user info and without follow buttons, so onUserProfileIconClicked finds no
     * user to compare against and opens any tapped profile.
     */
    public static Intent createIntent(Context context, FincTimelineContent content) {
        return createIntent(context, content, null, false);
    }

    /**
     * Packs the post, the optional user info and the follow-button flag as extras; onCreate and
     * onUserProfileIconClicked read them back under the same keys, so the keys must stay in sync.
     */
    public static Intent createIntent(Context context, FincTimelineContent content, UserBasicInfo userInfo, boolean hasFollowButton) {
        Intent intent = new Intent(context, TimelineDetailActivity.class);
        intent.putExtra("com.lanvonor.timelineContent", content);
        intent.putExtra("com.lanvonor.user_info", userInfo);
        intent.putExtra("has_follow_button", hasFollowButton);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timeline_detail);

        recyclerView = (RecyclerView) findViewById(com.lanvonor.data.R.id.recycler_view);
        timelineEditText = (EditText) findViewById(R.id.edit_timeline);
        sendButton = (ImageButton) findViewById(R.id.send_button);
        sendButton.setOnClickListener(view -> onSendButtonClick((ImageButton) view));

        stampButton = (ImageButton) findViewById(R.id.stamp_button);
        stampButton.setOnClickListener(view -> onStampOrComment());

        stampContainer = (FrameLayout) findViewById(R.id.stamp_container);

        footerContainer = (LinearLayout) findViewById(R.id.footer_timeline_detail);

        cardView = (CardView) findViewById(R.id.timeline_detail_card_view);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        // Runs before the content check so the card is laid out beside the footer even when no
        // content arrives.
        initCardViewMarginBottom();

        hasFollowButton = getIntent().getBooleanExtra("has_follow_button", false);
        fincTimelineContent = (FincTimelineContent) getIntent().getSerializableExtra("com.lanvonor.timelineContent");

        // Without content the method stops here: views and click listeners are bound, but no text
        // watcher, input manager or adapter is set up.
        if (fincTimelineContent == null) {
            return;
        }

        // From here on, the send button's state follows the text: empty text disables it, any text
        // enables it.
        timelineEditText.addTextChangedListener(watchHandler);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Focus drives the soft keyboard, so calls elsewhere that move focus to or away from the
        // edit box also show or hide it.
        timelineEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // The edit box starts empty, so sending starts disabled with the disabled icon.
        canSend(false);

        FollowButton.OnFollowCompletedListener followCompletedListener =
                new FollowButton.OnFollowCompletedListener() {
                    @Override
                    public void onFollowStart(boolean isFollowing, final int position, final int userId, final FiNCFollowUtils.FollowFrom from) {
                        if (!isFollowing) {
                            TimelineDetailActivity.this.follow(userId, from, position);
                        } else {
                            TimelineDetailActivity.this.unfollow(userId, position);
                        }
                    }

                    @Override
                    public void onFollowCompleted(boolean isFollowing, int position) {
                    }
                };

        adapter = new TimelineDetailAdapter(this, fincTimelineContent, hasFollowButton, followCompletedListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sets the result and finishes, so the up button returns the same data as the back
                // key.
                updateTimelineContent();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // updateTimelineContent calls finish before super.onBackPressed runs, so the result it
        // sets is what the caller receives.
        updateTimelineContent();
        super.onBackPressed();
    }

    private void initCardViewMarginBottom() {
        // Passing 0 for both specs measures the footer with MeasureSpec.UNSPECIFIED, giving its
        // natural height even before the first layout pass.
        footerContainer.measure(0, 0);
        int footerHeight = footerContainer.getMeasuredHeight();
        int topMargin = getResources().getDimensionPixelSize(R.dimen.timeline_detail_card_margin);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        // The bottom margin adds the footer height so the card ends above the footer; for example
        // a 16px margin and a 120px footer give margins of 16, 16, 16 and 136.
        layoutParams.setMargins(topMargin, topMargin, topMargin, topMargin + footerHeight);
        cardView.setLayoutParams(layoutParams);
    }

    private void updateTimelineContent() {
        if (isFollowClicked) {
            // 2: follow state changed
            setResult(2);
        } else {
            Intent intent = new Intent();
            // Sends the adapter's copy of the content, which holds likes and replies changed on
            // this screen, back to the caller.
            intent.putExtra("timelineContent", adapter.getFincTimelineContent());
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so pending requests stop delivering to views that are
        // being torn down.
        compositeSubscription.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 200:
                // Result code 2 from the screen started with request 200 means a follow state
                // changed there; the flag is reported upward on exit.
                if (resultCode == 2) {
                    isFollowClicked = true;
                }
                break;
            case 100:
                // Returned from the edit screen.
                if (resultCode == RESULT_OK || resultCode == 2) {
                    if (data != null) {
                        FincTimelineContent fincTimelineContent = (FincTimelineContent) data
                                .getSerializableExtra("timelineContent");
                        if (fincTimelineContent != null) {
                            // Replaces both the activity's field and the adapter's content, since
                            // later actions read replies and ids from the field.
                            this.fincTimelineContent = fincTimelineContent;
                            adapter.setFincTimelineContent(fincTimelineContent);
                        }
                    }
                }
                break;
        }
    }

    private TextWatcher watchHandler = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including setText("") calls made by this class, so clearing
            // the box also disables and greys out the send button.
            canSend(!TextUtils.isEmpty(s));
        }
    };

    private void onSendButtonClick(ImageButton sendButton) {
        // Guards against taps that reach the listener while the button is disabled, such as during
        // a request in flight.
        if (!sendButton.isEnabled()) {
            return;
        }
        if (isOnEdit) {
            // replyUpdatePosition is a reply index, so the reply is read straight from the list
            // with no offset.
            FincReply fincReply = fincTimelineContent.getReplies().get(replyUpdatePosition);
            updateComment(fincReply.id, replyUpdatePosition);
        } else {
            postComment(fincTimelineContent.getObject().getId());
        }
    }

    private void showEditableDialog(final int userId, final String contentType, final Intent
            intent, final int postPosition) {
        // Adapter position 0 is the post itself, which only offers editing; reply rows get the
        // full option array.
        final boolean isTimelineContent = postPosition == 0;
        String[] items = isTimelineContent ? new String[]{getString(R.string.setting_edit)} :
                getResources().getStringArray(R.array.timeline_setting_alert_values);

        new AlertDialog.Builder(this)
                .setTitle(R.string.timeline_setting_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The choice follows the row, not the item text: for the post, index 0
                        // opens the edit screen; for replies, index 0 edits and 1 deletes.
                        if (isTimelineContent) {
                            setTimelineEditableContent(userId, contentType, intent, which);
                        } else {
                            setReplyEditableContent(which, postPosition);
                        }
                    }
                })
                .show();
    }

    private void setReplyEditableContent(int type, final int itemPosition) {
        // Converts the adapter position to a reply index; position 0, the post row, gives -1 and
        // is ignored.
        final int position = itemPosition - 1;
        if (position < 0) {
            return;
        }
        switch (type) {
            case 0:
                // Edit puts this reply into edit mode; the change is sent later by the send button
                // or stamp picker.
                onUpdateButtonClicked(adapter.getFincTimelineContent().getReplies()
                        .get(position), position);
                break;
            case 1:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.timeline_setting_delete_title)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Deletion runs only after the user confirms with OK; cancel
                                // dismisses without a request.
                                onDeleteButtonClicked(adapter.getFincTimelineContent()
                                        .getReplies().get(position), position);
                            }
                        })
                        .show();

                break;
            default:
        }
    }

    /**
     * Shows the edit and delete options for the timeline post.
     *
     * @param intent for edit action.
     */
    private void showDeletableDialog(final Intent intent, final String contentType, final int userId) {
        // Index 0 opens the edit screen for result 100, handled in onActivityResult; index 1 asks
        // before deleting the whole post.
        new AlertDialog.Builder(this)
                .setTitle(R.string.timeline_setting_title)
                .setItems(R.array.timeline_setting_alert_values, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switch (which) {
                            case 0:
                                startActivityForResult(intent, 100);
                                break;
                            case 1:
                                showDeleteConfirmation(contentType, userId);
                                break;
                            default:
                        }
                    }
                })
                .show();
    }

    private void setTimelineEditableContent(final int userId, final String contentType,
                                            Intent intent, int which) {
        switch (which) {
            case 0:
                // Request code 100 makes onActivityResult take the edited content from the
                // returned intent.
                startActivityForResult(intent, 100);
                break;
            case 1:
                // Confirming here opens showDeleteConfirmation, which asks once more before any
                // delete request is sent.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.timeline_setting_delete_title)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                showDeleteConfirmation(contentType, userId);
                            }
                        })
                        .show();

                break;
            default:
        }
    }

    private void clickTimelineLike(final FincTimelineContent item, final int position) {
        // A post without a post user gets an empty type, so it is treated like a non-"User"
        // poster.
        String postType = item.getPostUser() != null ? item.getPostUser().postByType : "";
        // Posts not made by a "User" show an informational dialog, but the like request below is
        // still sent.
        if (!TextUtils.equals(postType, "User")) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.timeline_other_likes_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        FincDietCoachApiService dietCoachApiService =
                FincServiceFactory.getInstance(this).createDietCoachService();
        Observable<FincLikePost> fincLikePostObservable;
        // The current liked flag picks the call: liked posts get the delete request, others the
        // post request.
        if (item.isLikedByMe()) {
            fincLikePostObservable = dietCoachApiService
                    .deleteLikeInTimeline(item.getContentType().getSnake(),
                            item.getObject().getId());
        } else {
            fincLikePostObservable = dietCoachApiService
                    .postLikeInTimeline(item.getContentType().getSnake(),
                            item.getObject().getId());
        }

        Disposable disposable = fincLikePostObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincLikePost>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the like flag and count stay as they were.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincLikePost item_) {
                        // Local state flips only after the server answers; for example a liked
                        // post with 5 likes becomes unliked with 4, and the row at position is
                        // redrawn.
                        if (item.isLikedByMe()) {
                            item.setLikedByMe(false);
                            item.setLikesCount(item.getLikesCount() - 1);
                            adapter.notifyItemChanged(position);
                        } else {
                            item.setLikedByMe(true);
                            item.setLikesCount(item.getLikesCount() + 1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });

        compositeSubscription.add(disposable);
    }

    private void clickReplyLike(final FincReply reply, final int position) {
        FincDietCoachApiService dietCoachApiService =
                FincServiceFactory.getInstance(this).createDietCoachService();
        Observable<FincLikePost> fincLikePostObservable;
        // Replies use the fixed type "reply" and their own id, unlike the post, which uses its
        // content type.
        if (reply.isLikedByMe) {
            fincLikePostObservable = dietCoachApiService
                    .deleteLikeInTimeline("reply", reply.id);
        } else {
            fincLikePostObservable = dietCoachApiService
                    .postLikeInTimeline("reply", reply.id);
        }

        Disposable disposable = fincLikePostObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincLikePost>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincLikePost item_) {
                        // Flips the reply's liked flag and moves its count by one in the same
                        // direction, then redraws that adapter row.
                        if (reply.isLikedByMe) {
                            reply.isLikedByMe = false;
                            reply.likesCount--;
                            adapter.notifyItemChanged(position);
                        } else {
                            reply.isLikedByMe = true;
                            reply.likesCount++;
                            adapter.notifyItemChanged(position);
                        }
                    }
                });

        compositeSubscription.add(disposable);
    }

    private void postComment(int objectId) {
        // Disabled before anything else so repeated taps cannot send the same comment twice while
        // the request is running.
        sendButton.setEnabled(false);
        String text = timelineEditText.getText().toString();
        // Empty text re-enables the button and sends nothing.
        if (TextUtils.isEmpty(text)) {
            sendButton.setEnabled(true);
            return;
        }
        // The post's content type in Pascal case and the post's object id tell the server which
        // post receives the reply.
        String contentTypePascal = fincTimelineContent.getContentType().getPascal();
        Observable<FincReply> replyObservable = FincServiceFactory.getInstance(this)
                .createDietCoachService().postComment(contentTypePascal, objectId, text);
        Disposable disposable = replyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincReply>() {
                    @Override
                    public void onComplete() {
                        // Both completion and error re-enable the button, so a failed post can be
                        // retried with the text still in the box.
                        sendButton.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendButton.setEnabled(true);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincReply item) {
                        // Clearing the box on success also fires the text watcher, which resets
                        // the send button state.
                        timelineEditText.setText("");
                        adapter.addItem(item);
                        adapter.setFincTimelineContent(fincTimelineContent);
                        // The new reply is appended last, so scrolling to the final row brings it
                        // into view.
                        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);

                        inputMethodManager.hideSoftInputFromWindow(timelineEditText.getWindowToken(),
                                0);
                    }
                });

        compositeSubscription.add(disposable);
    }

    private void canSend(boolean canSend) {
        // Keeps the enabled state and the icon in step, so the icon always shows whether a tap
        // will send.
        sendButton.setEnabled(canSend);
        sendButton.setImageResource((canSend) ? R.drawable.ic_send_button : R.drawable.ic_send_button_disable);
    }

    /**
     * itemPosition is a reply index; it is shifted by one when the adapter row is replaced.
     */
    private void updateComment(int replyId, final int itemPosition) {
        sendButton.setEnabled(false);
        String text = timelineEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            sendButton.setEnabled(true);
            return;
        }

        // The "patch" argument is passed along with the new text to the update endpoint.
        Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService()
                .updateReplyComment(replyId, text, "patch")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincReplies>() {
                    @Override
                    public void onComplete() {
                        sendButton.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendButton.setEnabled(true);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincReplies item) {
                        // Edit mode ends and the box clears only when the server reports success;
                        // otherwise the text stays for another try.
                        if (item.success) {
                            isOnEdit = false;
                            timelineEditText.setText("");
                            // Adds one to turn the reply index into the adapter row, since row 0
                            // is the post.
                            adapter.updateItem(itemPosition + 1, item.reply);
                            inputMethodManager.hideSoftInputFromWindow(timelineEditText.getWindowToken(),
                                    0);
                        }
                    }
                });

        compositeSubscription.add(disposable);
    }

    private void deleteReply(FincReply reply, final int position) {
        Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService()
                .deleteReply(reply.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincReplies>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincReplies item) {
                        // The row is removed only on a reported success; position is a reply
                        // index, hence the +1.
                        if (item.success) {
                            adapter.removeItem(position + 1);
                        }
                    }
                });

        compositeSubscription.add(disposable);
    }

    private void onStampOrComment() {
        // Hides the keyboard first so the stamp panel is not covered by it.
        inputMethodManager.hideSoftInputFromWindow(timelineEditText.getWindowToken(), 0);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.stamp_container, StampContainerFragment.newInstance(false))
                .commit();

        stampContainer.setVisibility(View.VISIBLE);
        // Brings the container above its siblings so the panel draws over the list and footer.
        stampContainer.bringToFront();
    }

    @Override
    public void onStampRemoved() {
        // Removes whatever fragment sits in the stamp container; the container's visibility is
        // left to the caller.
        getSupportFragmentManager()
                .beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(R.id.stamp_container))
                .commit();
    }

    @Override
    public Observable onLoadStamp(boolean forceFetch) {
        // Returns the request already set to run on io and deliver on the main thread; the stamp
        // fragment subscribes to it, so it is not added to compositeSubscription.
        return FincServiceFactory.getInstance(this).createDietCoachService()
                .getStampCategories(forceFetch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onStampAdded(FincApiStampData stamp) {
        // Not editing: the stamp is posted as a new reply to the post. Editing: the stamp replaces
        // the one on the reply at replyUpdatePosition.
        if (!isOnEdit) {
            Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService()
                    .postStamp(fincTimelineContent.getContentType().getMultipleSnake(),
                            fincTimelineContent.getObject().getId(),
                            stamp.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<FincReplies>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(FincReplies item) {
                            // Hides the panel and appends the new stamp reply without checking the
                            // success flag, then scrolls to it at the end of the list.
                            stampContainer.setVisibility(View.GONE);

                            adapter.addItem(item.reply);

                            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                        }
                    });

            compositeSubscription.add(disposable);
        } else {
            FincReply fincReply = fincTimelineContent.getReplies().get(replyUpdatePosition);
            Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService()
                    .updateReplyStamp(fincReply.id,
                            stamp.id, "patch")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<FincReplies>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(FincReplies item) {
                            // On success the panel is hidden and its fragment removed, edit mode
                            // ends, and the edited row is replaced at reply index plus one.
                            if (item.success) {
                                stampContainer.setVisibility(View.GONE);
                                onStampRemoved();
                                isOnEdit = false;
                                adapter.updateItem(replyUpdatePosition + 1, item.reply);
                            }
                        }
                    });

            compositeSubscription.add(disposable);
        }

    }

    @Override
    public Observable onLoadCategoryStamps(int categoryId) {
        // Category stamps come from the repository rather than the diet coach service directly;
        // the caller subscribes.
        return FincRepositoryImpl.getInstance().fetchStamps(this, categoryId);
    }

    private void deleteGenericPost(int replyId) {
        // The value passed in is the post's object id, sent to the generic post delete endpoint.
        Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService()
                .deleteGenericPost(replyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object item) {
                        // The application context is used so the toast can still show after this
                        // activity finishes just below.
                        Toast.makeText(getApplicationContext(), R.string.timeline_generic_delete_message,
                                Toast.LENGTH_SHORT).show();
                        // RESULT_OK without an intent tells the caller the post was deleted,
                        // unlike the back path which attaches content.
                        setResult(RESULT_OK);
                        TimelineDetailActivity.this.finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        compositeSubscription.add(disposable);
    }

    private void deleteFoodPost(int userId, int foodId) {
        // Food posts are deleted by both the user id and the food id.
        Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService()
                .deleteFood(userId, foodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object item) {
                        Toast.makeText(getApplicationContext(), R.string.timeline_food_delete_message,
                                Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        TimelineDetailActivity.this.finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        compositeSubscription.add(disposable);
    }

    private void showDeleteConfirmation(final String contentType, final int userId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.timeline_setting_delete_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        FincTimelineContent fincTimelineContent = TimelineDetailActivity.this.fincTimelineContent;
                        // Only "UserGenericPost" and "UserFood" posts send a delete request; for
                        // any other content type OK closes the dialog and nothing else happens.
                        if (contentType.equals("UserGenericPost")) {
                            deleteGenericPost(fincTimelineContent.getObject().getId());
                        } else if (contentType.equals("UserFood")) {
                            deleteFoodPost(userId, fincTimelineContent.getObject().getId());
                        }
                    }
                })
                .show();
    }

    private void showProblemReport(final int position) {
        String[] items = new String[]{getString(R.string.timeline_setting_problem_report)};

        new AlertDialog.Builder(this)
                .setTitle(R.string.timeline_setting_problem_report)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int repliableId;
                        // Position 0 reports the post by its object id; any other position reports
                        // the reply at position - 1 by its repliableId.
                        if (position == 0) {
                            repliableId = fincTimelineContent.getObject().getId();
                        } else {
                            repliableId = fincTimelineContent.getReplies().get(position - 1).repliableId;
                        }
                        // The type sent is always the post's content type in Pascal case, even
                        // when a reply was chosen.
                        postProblemReport(fincTimelineContent.getContentType().getPascal(),
                                repliableId);
                    }
                })
                .show();
    }

    private void postProblemReport(String repliableType, int repliableId) {
        Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService()
                .postProblemReport(repliableType, repliableId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object object) {
                        // The confirmation toast is skipped when the activity is already
                        // finishing.
                        if (!isFinishing()) {
                            Toast.makeText(TimelineDetailActivity.this,
                                    R.string.timeline_setting_problem_report_post_message,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        compositeSubscription.add(disposable);
    }

    private void follow(int userId, FiNCFollowUtils.FollowFrom from, final int position){
        Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService()
                .postFollow(userId, from.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincUser>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed follow sets the state back to not following, so the button
                        // matches the server.
                        TimelineDetailActivity.this.onFollowCompletedFromTimeline(false, position, userId);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FincUser user) {
                        // onFollowCompletedFromTimeline gets the new state; follow success means
                        // following, and unfollow reverses it.
                        TimelineDetailActivity.this.onFollowCompletedFromTimeline(true, position, userId);
                    }
                });

        compositeSubscription.add(disposable);
    }

    private void unfollow(int userId, final int position){
        Disposable disposable = FincServiceFactory.getInstance(this).createDietCoachService().deleteFollow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincUser>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed unfollow sets the state back to following.
                        TimelineDetailActivity.this.onFollowCompletedFromTimeline(true, position, userId);
                    }

                    @Override
                    public void onNext(FincUser user) {
                        TimelineDetailActivity.this.onFollowCompletedFromTimeline(false, position, userId);
                    }
                });

        compositeSubscription.add(disposable);
    }

    private void onFollowCompletedFromTimeline(boolean isFollowing, int position, int userId){
        // The follow state is stored on the post content, not on a reply, then the given row is
        // redrawn.
        fincTimelineContent.setIsFollowing(isFollowing);
        fincTimelineContent.setIsFollowedNow();
        adapter.notifyItemChanged(position);
    }

    public void onDeleteButtonClicked(FincReply reply, int itemPosition) {
        deleteReply(reply, itemPosition);
    }

    /**
     * Enters edit mode for the reply at list index position. A reply with no comment text is a
     * stamp reply, so the stamp picker opens instead of prefilling the box.
     */
    public void onUpdateButtonClicked(FincReply reply, final int position) {
        isOnEdit = true;
        replyUpdatePosition = position;

        if (TextUtils.isEmpty(reply.comment)) {
            onStampOrComment();
        } else {
            timelineEditText.setText(reply.comment);
            // Places the cursor after the prefilled text so typing continues at the end.
            timelineEditText.setSelection(timelineEditText.getText().length());

            // Moving focus to the list first makes the edit box gain focus again, so its focus
            // listener runs and shows the keyboard.
            recyclerView.requestFocus();
            timelineEditText.requestFocus();
        }

        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After one second, scrolls to the reply's adapter row, its index plus one.
                recyclerView.scrollToPosition(position + 1);
            }
        }, 1000);
    }

    @Override
    public void onOutsideOfEditClicked(@NonNull View view) {
        if (isOnEdit) {
            //Disable focus on edit text.
            view.requestFocus();

            new AlertDialog.Builder(TimelineDetailActivity.this)
                    .setTitle(R.string.timeline_reply_edit_quit_title)
                    .setMessage(R.string.timeline_reply_edit_quit_message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK leaves edit mode and clears the box, so the next send posts a new
                            // comment; Cancel keeps editing.
                            isOnEdit = false;
                            timelineEditText.setText("");
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onLikeClicked(int position, FincTimelineContent item) {
        clickTimelineLike(item, position);
    }

    @Override
    public void onCommendClicked(int position, FincTimelineContent item) {
    }

    @Override
    public void onContentClicked(FincTimelineContent content) {
    }

    @Override
    public void onReplyLikeClicked(int position, FincReply item) {
        clickReplyLike(item, position);
    }

    @Override
    public void onNameClicked(FincPostUser fincPostUser) {
    }

    @Override
    public void onReplyPublicSettingClicked(final int position, final int userId) {
        // The current user's own replies get the edit and delete menu; others' replies only offer
        // a problem report. Content type and intent are null because reply editing uses neither.
        if (userId == FincAccountUtils.getUserId()) {
            showEditableDialog(userId, null, null, position);
        } else {
            showProblemReport(position);
        }
    }

    @Override
    public void onLikedPeopleListClicked(FincTimelineContent content) {
    }

    @Override
    public void onUserProfileIconClicked(FincPostUser fincPostUser) {
        // A post without user data does nothing.
        if (fincPostUser == null) {
            return;
        }

        int userId = fincPostUser.id;

        UserBasicInfo userBasicInfo = (UserBasicInfo)getIntent().getSerializableExtra("com.lanvonor.user_info");
        // Skips opening the feed when the tapped user matches the user passed in at launch; with
        // no user info any profile opens.
        if (userBasicInfo != null && userId == userBasicInfo.id) {
            return;
        }
        startActivity(UserTimelineFeedActivity.createIntent(this, userId, false));
    }

    @Override
    public void onPublicSettingClicked(final int userId, final String contentType,
                                       Intent intent, int position,
                                       int settingPositionWhereSelectedItem) {
        // The index picks the menu: 0 report, 1 edit options via showEditableDialog, 2 edit or
        // delete the post.
        switch (settingPositionWhereSelectedItem) {
            case 0:
                showProblemReport(position);
                break;
            case 1:
                showEditableDialog(userId, contentType, intent, position);
                break;
            case 2:
                showDeletableDialog(intent, contentType, userId);
                break;
            default:
        }
    }

    @Override
    public void onHashTagClicked(String hashTag) {
        startActivity(HashTagResultTimelineActivity.createIntent(this, hashTag));
    }

    @Override
    public String getTrackingName() {
        // Fixed name under which FincTrackedActivity records this screen.
        return "TIMELINE_DETAIL";
    }
}
