/*
 * Shows one timeline activity with its comments and lets the user post, edit, delete or report
 * comments, hosting a fragment that it fills with data. The activity id comes either from an
 * intent extra or, for an ACTION_VIEW link, from the URI's "activity_id" query parameter; without
 * a usable id the screen finishes at once. A single send button posts a new comment or updates the
 * comment held in the comment field, which the edit choice sets and a finished update clears.
 * Every network call goes through DomainRegistry.networkRepository(), does its work on the io
 * scheduler, delivers results on the main thread, and is added to one CompositeDisposable disposed
 * in onDestroy. Results reach the fragment by looking it up in fragment_container and casting it
 * to TimelineFeedDetailViewUpdateListener, and created, updated or deleted comments are also
 * broadcast on RxBusProvider as TimelineDetailCommentStatus.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanvonor.domain.common.model.FincMe;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.databinding.ActivityTimelineFeedDetailBinding;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;
import jp.co.lanvonor.fincapp.domain.model.timeline.CommentShowMore;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineDetailCommentStatus;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeedDetail;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class TimelineFeedDetailActivity extends FincTrackedActivity implements TimelineFeedDetailCommonInterface {
    private ActivityTimelineFeedDetailBinding binding;

    /**
     * Holds every request started here, so disposing it in onDestroy stops callbacks from touching
     * views after the screen is gone.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    private ImageButton sendButton;

    /**
     * Set once from Parameters in onCreate and sent with the post, update, delete, report and load
     * requests.
     */
    private int activityId;

    private EditText editorView;

    /**
     * Non-null means edit mode: the send button updates this comment instead of posting a new one.
     */
    private Comment comment;

    //外部からの遷移時に利用する
    private static class Parameters {
        private final int activityId;

        /**
         * Extra key built from the class's simple name, giving
         * "TimelineFeedDetailActivity.extra.activityId"; createIntent writes it and the
         * constructor reads it.
         */
        private static final String EXTRA_ACTIVITY_ID = TimelineFeedDetailActivity.class
                .getSimpleName() + ".extra.activityId";


        private Parameters(Intent intent) {
            if (intent == null) {
                throw new IllegalArgumentException("intent is null");
            }
            // A view intent with data takes its id from the URI; any other intent must carry the
            // id as an int extra.
            if (TextUtils.equals(Intent.ACTION_VIEW, intent.getAction()) && intent.getData() != null) {
                // URLスキームから遷移する場合
                activityId = parseActivityId(intent.getData());
            } else {
                // A missing extra yields -1, the same value parseActivityId returns for a missing
                // parameter.
                activityId = intent.getIntExtra(EXTRA_ACTIVITY_ID, -1);
            }

            // Only -1 is rejected; 0 or other negative ids pass through unchanged.
            if (activityId == -1) {
                throw new IllegalArgumentException("activityId: " + activityId + "are not allowed");
            }
        }

        /**
         * Turns any failure, including the IllegalArgumentException above or a
         * NumberFormatException from parsing, into null, which onCreate answers by finishing.
         */
        public static Parameters create(Intent intent) {
            try {
                return new Parameters(intent);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * For a URI whose query has activity_id=42 this returns 42; a missing or empty parameter
         * gives -1, and non-numeric text throws, which create catches.
         */
        private int parseActivityId(Uri uri) {
            if (uri == null) {
                return -1;
            }

            final String activityId = uri.getQueryParameter("activity_id");
            if (TextUtils.isEmpty(activityId)) {
                return -1;
            }

            return Integer.parseInt(activityId);
        }

        public int getActivityId() {

            return activityId;
        }
    }

    /**
     * Builds the intent the constructor expects in its non-link branch, storing the id under
     * EXTRA_ACTIVITY_ID.
     */
    public static Intent createIntent(Context context, int activityId) {
        final Intent intent = new Intent(context, TimelineFeedDetailActivity.class);
        intent.putExtra(Parameters.EXTRA_ACTIVITY_ID, activityId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimelineFeedDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        editorView = binding.editor;
        sendButton = binding.sendButton;
        // Chooses update or post by whether a comment is being edited; the clicked view is passed
        // on so those methods can ignore taps while the button is disabled.
        sendButton.setOnClickListener(view -> {
            final String text = editorView.getText().toString();
            if (this.comment != null) {
                updateComment(view, activityId, this.comment.getId(), text);
            } else {
                postComment(view, text);
            }
        });
        // Checked before the fragment is added, so a bad intent finishes the screen without
        // creating the fragment.
        final Parameters parameters = Parameters.create(getIntent());
        if (parameters == null) {
            finish();
            return;
        }
        activityId = parameters.getActivityId();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }
        // The fragment is placed in fragment_container, the same container every callback later
        // searches to find the listener.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, TimelineFeedDetailFragment.newInstance(activityId))
                .commit();
        editorView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts code points rather than chars, but any non-empty text gives a count above
                // zero, so whitespace alone still enables sending.
                if (Character.codePointCount(editable, 0, editable.length()) > 0) {
                    enableSendButton();
                } else {
                    disableSendButton();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no pending request delivers into a destroyed
        // activity.
        compositeSubscription.dispose();
        super.onDestroy();
    }


    /**
     * Returns early if the button is already disabled, then disables it for the duration of the
     * request so one tap sends one comment.
     */
    private void postComment(View view, String text) {
        if (!view.isEnabled()) {
            return;
        }
        disableSendButton();
        compositeSubscription.add(DomainRegistry.networkRepository().comment(activityId, text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Comment>() {
                    @Override
                    public void onNext(Comment comment) {
                        // Clearing the editor fires the text watcher with empty text, which keeps
                        // the send button disabled after a successful post until the user types
                        // again.
                        editorView.setText(null);
                        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment instanceof TimelineFeedDetailViewUpdateListener) {
                            TimelineFeedDetailViewUpdateListener listener =
                                    (TimelineFeedDetailViewUpdateListener) fragment;
                            // The fragment receives the server's returned comment, not the local
                            // text.
                            listener.addItem(comment);
                        }
                        // コメントの状態変更を通知する
                        RxBusProvider.getInstance().send(new TimelineDetailCommentStatus(activityId, comment, TimelineDetailCommentStatus.Status.CREATE));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enabled on failure with the typed text left in the editor, so the
                        // user can simply tap again.
                        enableSendButton();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Enabling and disabling always change the icon together with the enabled flag, so the two
     * never disagree.
     */
    private void enableSendButton() {
        sendButton.setEnabled(true);
        sendButton.setImageResource(R.drawable.ic_send_button);
    }

    private void disableSendButton() {
        sendButton.setEnabled(false);
        sendButton.setImageResource(R.drawable.ic_send_button_disable);
    }

    /**
     * Fetches the current user to decide which menu to show; this method never disables the view
     * itself, it only re-enables it in onComplete or onError.
     */
    @Override
    public void onCommentSettingClicked(View view, Comment comment) {
        compositeSubscription.add(DomainRegistry.networkRepository().getMe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<FincMe>() {
                    @Override
                    public void onNext(FincMe fincMe) {
                        // The comment's author id is compared with the current user's id: a match
                        // offers edit or delete, anything else offers the report menu.
                        if (isMe(fincMe, comment.getUser().getFincUserId())) {
                            showEditDialog(comment);
                        } else {
                            showProblemDialog(comment.getId());
                        }
                    }
                    @Override
                    public void onComplete() {
                        view.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setEnabled(true);
                        e.printStackTrace();
                    }
                }));
    }

    private void showEditDialog(Comment comment) {
        // Item positions follow the addItem order: 0 is edit, 1 is delete; the sheet is cancelled
        // after any tap.
        new BottomSheetChooser.Builder(this)
                .addItem(R.string.timeline_feed_edit, R.drawable.ic_edit_24dp)
                .addItem(R.string.timeline_feed_delete, R.drawable.ic_delete_24dp)
                .setOnItemClickListener(new BottomSheetChooser.OnItemClickListener() {
                    @Override
                    public void onItemClicked(BottomSheetDialog sheet, int pos) {
                        switch (pos) {
                            case 0:
                                // Entering edit mode before filling the editor means the watcher
                                // enables the send button and the next send goes to updateComment
                                // with this comment's id.
                                setComment(comment);
                                editorView.setText(comment.getComment());
                                break;

                            case 1:
                                confirmDeletion(activityId, comment);
                                break;

                            default:
                                break;
                        }
                        sheet.cancel();
                    }
                })
                .show();
    }

    /**
     * Same disabled-button guard as postComment; success clears the editor and leaves edit mode,
     * and the fragment replaces the item with the returned comment.
     */
    public void updateComment(View view, int activityId, int commentId, String text) {
        if (!view.isEnabled()) {
            return;
        }
        disableSendButton();
        compositeSubscription.add(DomainRegistry.networkRepository().updateComment(activityId, commentId, text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Comment>() {
                    @Override
                    public void onNext(Comment comment) {
                        editorView.setText(null);
                        setComment(null);
                        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment instanceof TimelineFeedDetailViewUpdateListener) {
                            TimelineFeedDetailViewUpdateListener listener =
                                    (TimelineFeedDetailViewUpdateListener) fragment;
                            listener.updateItem(comment);
                        }
                        // コメントの状態変更を通知する
                        RxBusProvider.getInstance().send(new TimelineDetailCommentStatus(activityId, comment, TimelineDetailCommentStatus.Status.UPDATE));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        enableSendButton();
                        // Failure also leaves edit mode while keeping the text, so the next tap
                        // posts the text as a new comment instead of retrying the update.
                        setComment(null);
                    }
                }));
    }

    /**
     * Leaves the send button alone; it only changes the list and notifies the bus when the server
     * answers with a successful status.
     */
    public void deleteComment(int activityId, Comment comment) {
        compositeSubscription.add(DomainRegistry.networkRepository().deleteComment(activityId, comment.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Response<ResponseBody>>() {
                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        // A non-2xx response returns here without touching the list or sending a
                        // DELETE event.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment instanceof TimelineFeedDetailViewUpdateListener) {
                            TimelineFeedDetailViewUpdateListener listener =
                                    (TimelineFeedDetailViewUpdateListener) fragment;
                            listener.removeItem();
                        }
                        // コメントの状態変更を通知する
                        RxBusProvider.getInstance().send(new TimelineDetailCommentStatus(activityId, comment, TimelineDetailCommentStatus.Status.DELETE));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Position 0 sends a report and leaves the sheet open until it succeeds; position 1 just
     * closes the sheet.
     */
    private void showProblemDialog(int commendId) {
        new BottomSheetChooser.Builder(this)
                .addItem(R.string.try_problem_title, R.drawable.ic_report_24dp)
                .addItem(R.string.try_problem_cancel, R.drawable.ic_close_24dp)
                .setOnItemClickListener(new BottomSheetChooser.OnItemClickListener() {
                    @Override
                    public void onItemClicked(BottomSheetDialog sheet, int pos) {
                        switch (pos) {
                            case 0:
                                problemReport(commendId, sheet);
                                break;

                            case 1:
                                sheet.cancel();
                                break;

                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    private void confirmDeletion(final int activityId, final Comment comment) {
        // Deletion only runs from the OK button; cancel has no listener and simply dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.timeline_feed_delete_confirmation_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteComment(activityId, comment);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Uses the activityId field rather than a parameter, so reports always target the activity
     * this screen was opened for.
     */
    public void problemReport(int commentId, BottomSheetDialog sheet) {
        compositeSubscription.add(DomainRegistry.networkRepository().postProblemReport(activityId, commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Response<ResponseBody>>() {
                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        // The toast and sheet dismissal happen only on success while the activity
                        // is still alive; on failure the sheet stays open so the user can try
                        // again.
                        if (response.isSuccessful() && !isFinishing()) {
                            Toast.makeText(TimelineFeedDetailActivity.this, R.string.timeline_setting_problem_report_post_message, Toast.LENGTH_SHORT).show();
                            sheet.cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * A null user on the FincMe result counts as not the author, which leads to the report menu.
     */
    private boolean isMe(FincMe me, int fincUserId) {
        return me.user != null && me.user.fincUserId == fincUserId;
    }

    /**
     * Tapping the commenter's icon or name opens the same user timeline screen.
     */
    @Override
    public void onCommentedUserIconClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(this, userId));
    }

    @Override
    public void onCommentedUserNameClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(this, userId));
    }

    /**
     * Builds the list in a fixed order: the feed detail at index 0, then an optional show-more
     * item, then the comments. loadTimelineFeedDetailComment relies on this when it inserts at
     * index 1.
     */
    @Override
    public void loadTimelineFeedDetail(int activityId) {
        compositeSubscription.add(DomainRegistry.networkRepository().getTimelineFeedDetail(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<TimelineFeedDetail>() {
                    @Override
                    public void onNext(TimelineFeedDetail timelineFeedDetail) {
                        final List<Object> items = new ArrayList<>();
                        items.add(timelineFeedDetail.getTimelineFeedDetail());
                        if (timelineFeedDetail.getShowMore() != null) {
                            items.add(timelineFeedDetail.getShowMore());
                        }
                        for (Comment item : timelineFeedDetail.getComments()) {
                            items.add(item);
                        }
                        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment instanceof TimelineFeedDetailViewUpdateListener) {
                            TimelineFeedDetailViewUpdateListener listener =
                                    (TimelineFeedDetailViewUpdateListener) fragment;
                            // addAll without an index hands the whole list to the fragment in the
                            // order built above.
                            listener.addAll(items);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Calls the fragment's removeItem through hideCommendShowMoreView before sending the request,
     * then inserts the new page at index 1, just after the feed detail.
     */
    @Override
    public void loadTimelineFeedDetailComment(final int activityId, Integer cursor) {
        hideCommendShowMoreView();
        compositeSubscription.add(DomainRegistry.networkRepository()
                .getTimelineFeedDetailComments(activityId, cursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<CursorResult<Comment>>() {
                    @Override
                    public void onNext(CursorResult<Comment> result) {
                        final List<Object> items = new ArrayList<>();
                        if (result.hasNextCursor()) {
                            // The next cursor is stored in the new CommentShowMore so a later load
                            // can pass it back as cursor; with no next cursor, no show-more item
                            // is added.
                            items.add(new CommentShowMore(activityId, (Integer) result.getNextCursor()));
                        }
                        for (Comment item : result.getData()) {
                            items.add(item);
                        }
                        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment instanceof TimelineFeedDetailViewUpdateListener) {
                            TimelineFeedDetailViewUpdateListener listener =
                                    (TimelineFeedDetailViewUpdateListener) fragment;
                            // For example, a page of c1 and c2 with next cursor 5 inserts
                            // [CommentShowMore(activityId, 5), c1, c2] starting at index 1, above
                            // the comments already shown.
                            listener.addAll(1, items);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Does nothing when the container holds no fragment implementing the listener, the same check
     * every list update here uses.
     */
    private void hideCommendShowMoreView() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof TimelineFeedDetailViewUpdateListener) {
            TimelineFeedDetailViewUpdateListener listener =
                    (TimelineFeedDetailViewUpdateListener) fragment;
            listener.removeItem();
        }
    }

    @Override
    public String getTrackingName() {
        // Fixed screen name returned to FincTrackedActivity for analytics.
        return "TIMELINE_FEED_DETAIL";
    }

    /**
     * Passing a comment turns the send button into update mode, and passing null returns it to
     * posting new comments.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
