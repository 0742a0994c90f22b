/*
 * Shows, posts, edits, deletes and reports comments for one piece of content. onActivityCreated
 * reads the arguments into a Parameter and fills a reversed-layout adapter page by page, 30
 * comments at a time, as the endless scroll listener asks for more. The send button posts a new
 * comment, or it updates the comment held in the comment field, which is set only from the edit
 * choice on the settings sheet. Tapping a comment's settings first fetches the current user, to
 * choose between an edit/delete sheet and a report sheet. Each successful create, update or delete
 * changes the adapter and sends a TryCommentStatus on the Rx bus. All requests share
 * compositeSubscription, which is cleared in onDestroyView.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.comment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincMe;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;
import jp.co.lanvonor.fincapp.domain.model.trial.TryCommentStatus;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineFeedDetailCommentViewHolder;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment;
import jp.co.fincapp.R;

import retrofit2.Response;

public class CommentListFragment extends FincTrackedFragment implements CommentInteractionInterface {
    private static final String ARGS_COMMENT_ENDPOINT = CommentListFragment.class.getSimpleName() + ".args.endPoint";
    private static final String ARGS_CONTENT_ID = CommentListFragment.class.getSimpleName() + ".args.content_id";
    private static final String ARGS_CONTENT_TYPE = CommentListFragment.class.getSimpleName() + ".args.content_type";
    private static final String ARGS_COMMENT_FOCUSED = CommentListFragment.class.getSimpleName() + ".args.focusEdit";
    private static final String ARGS_FROM = CommentListFragment.class.getSimpleName() + ".args.from";


    //views
    RecyclerView recyclerView;
    EditText editorView;
    ImageButton sendButton;

    private CommentAdapter adapter;

    private Parameter parameter;

    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    /**
     * When non-null, the send button updates this comment instead of posting a new one. It is set
     * when the user chooses edit on their own comment and cleared after an update or post
     * succeeds or fails.
     */
    private Comment comment;

    public static CommentListFragment newInstance(
        String permalinkHash, int contentId, String contentType, boolean focusEditView, String from) {
        Bundle args = new Bundle();
        args.putString(ARGS_COMMENT_ENDPOINT, permalinkHash);
        args.putInt(ARGS_CONTENT_ID, contentId);
        args.putString(ARGS_CONTENT_TYPE, contentType);
        args.putBoolean(ARGS_COMMENT_FOCUSED, focusEditView);
        args.putString(ARGS_FROM, from);

        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The held comment selects the mode: when it is non-null, the editor text replaces that
     * comment's text by id; otherwise the text is posted as a new comment with the origin screen.
     */
    void onSendButtonClicked(View view) {
        String commentText = editorView.getText().toString();
        if (comment != null) {
            updateComment(view, parameter.getPermalinkHash(), comment.getId(), commentText);
        } else {
            postComment(view, commentText, parameter.getFrom());
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the running requests but keeps the container usable, so requests
        // started when the view is created again still run.
        compositeSubscription.clear();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_list, container, false);
        recyclerView = view.findViewById(com.lanvonor.data.R.id.recycler_view);
        editorView = view.findViewById(R.id.editor);
        sendButton = view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(this::onSendButtonClicked);
        // The button starts disabled. From here on, the text watcher enables it only while the
        // editor holds 1 to 511 code points.
        disableSendButton();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // parameter and adapter exist only from here on. The send, scroll and network callbacks
        // all depend on them, so they must not run before onActivityCreated.
        parameter = new Parameter(getArguments());
        if (getArguments().getBoolean(ARGS_COMMENT_FOCUSED)) {
            editorView.requestFocus();
        }

        adapter = new CommentAdapter(this);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With reverse layout, adapter position 0 is drawn at the bottom. A new comment inserted
        // at index 0 therefore shows up last, and each later page appended to the end is drawn
        // above the earlier ones.
        layoutManager.setReverseLayout(true);

        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerViewEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Uses the same page size of 30 as the first load at onActivityCreated. With
                // different sizes, page n would no longer start right after the items already
                // shown.
                loadData(parameter.getPermalinkHash(), page, 30);
            }
        });


        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // Turning off change animations lets update's notifyItemChanged rebind the row in place,
        // without a crossfade.
        animator.setSupportsChangeAnimations(false);

        loadData(parameter.getPermalinkHash(), 1, 30);

        editorView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 1〜511文字(コードポイント数)の場合のみ送信可能
                int length = Character.codePointCount(s, 0, s.length());
                if (length > 0 && length <= 511) {
                    enableSendButton();
                } else
                    disableSendButton();
            }
        });
    }

    private void enableSendButton() {
        sendButton.setEnabled(true);
        sendButton.setImageResource(R.drawable.ic_send_button);
    }

    private void disableSendButton() {
        sendButton.setEnabled(false);
        sendButton.setImageResource(R.drawable.ic_send_button_disable);
    }

    @Override
    public void onCommentSettingClicked(View view, Comment comment) {
        // The current user is fetched on every tap, so the choice of sheet follows whoever is
        // signed in at that moment.
        compositeSubscription.add(
            DomainRegistry.networkRepository().getMe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<FincMe>() {
                    @Override
                    public void onNext(@NonNull FincMe fincMe) {
                        view.setEnabled(true);
                        // Own comment: the edit/delete sheet. Anyone else's comment, or a response
                        // without a user: the report sheet.
                        if (isMe(fincMe, comment.getUser().getFincUserId())) {
                            showEditDialog(comment);
                        } else {
                            showProblemDialog(comment.getId());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.setEnabled(true);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void showEditDialog(Comment comment) {
        new BottomSheetChooser.Builder(getContext())
            .addItem(R.string.timeline_feed_edit, R.drawable.ic_edit_24dp)
            .addItem(R.string.timeline_feed_delete, R.drawable.ic_delete_24dp)
            .setOnItemClickListener(new BottomSheetChooser.OnItemClickListener() {

                @Override
                public void onItemClicked(BottomSheetDialog dialog, int position) {
                    // Positions follow the order of the addItem calls: 0 is edit and 1 is delete.
                    switch (position) {
                        case 0:
                            // Setting the text fires the text watcher, which enables the button
                            // for a valid length. setComment then switches the next send from
                            // posting to updating this comment.
                            editorView.setText(comment.getComment());
                            setComment(comment);
                            break;
                        case 1:
                            confirmDeletion(comment.getId());
                            break;
                    }
                    // The sheet is closed for either choice. A delete still waits on its own
                    // confirmation dialog.
                    dialog.cancel();
                }
            })
            .show();
    }

    @Override
    public void onCommentedUserIconClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
    }

    @Override
    public void onCommentedUserNameClicked(int userId) {
        startActivity(UserTimelineFeedActivity.createIntent(getContext(), userId));
    }

    /**
     * コメントの編集を行う
     *
     * @param view        view
     * @param permalinkHash コメントが存在するコンテンツのハッシュ値
     * @param commentId   コメントID
     * @param comment     編集後のコメント
     */
    private void updateComment(View view, String permalinkHash, int commentId, String comment) {
        // view is the send button. Because the button is disabled on the next line until the
        // request ends, a second tap while a request is pending starts nothing.
        if (!view.isEnabled()) {
            return;
        }
        disableSendButton();
        compositeSubscription.add(
            DomainRegistry.networkRepository().updateTryCommentV4(permalinkHash, commentId, comment, parameter.getFrom())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Comment>() {
                    @Override
                    public void onNext(@NonNull Comment comment) {
                        // Clearing the editor makes the text watcher disable the button again
                        // (length 0), and leaving edit mode makes the next send a new post.
                        editorView.setText(null);
                        setComment(null);
                        // Replaces the row whose id matches the server's returned comment. Nothing
                        // changes if that id is no longer listed.
                        adapter.update(comment);
                        RxBusProvider.getInstance().send(new TryCommentStatus(parameter.getContentId(), parameter.getContentType(), comment, TryCommentStatus.Status.UPDATE));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // The editor text is kept, but edit mode is dropped, so sending again
                        // posts that text as a new comment instead of retrying the update.
                        enableSendButton();
                        setComment(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * コメントの追加を行う
     *
     * @param view      view
     * @param comment   投稿するコメント
     * @param from      コメント開始画面
     */
    private void postComment(View view, String comment, String from) {
        if (!view.isEnabled()) {
            return;
        }
        disableSendButton();
        compositeSubscription.add(
            DomainRegistry.networkRepository().postTryCommentV4(parameter.getPermalinkHash(), comment, from)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Comment>() {
                    @Override
                    public void onNext(@NonNull Comment comment) {
                        editorView.setText(null);
                        setComment(null);
                        adapter.addItem(comment);
                        // Position 0 is the bottom row under the reversed layout, so this shows
                        // the comment just added.
                        recyclerView.scrollToPosition(0);
                        RxBusProvider.getInstance().send(new TryCommentStatus(parameter.getContentId(), parameter.getContentType(), comment, TryCommentStatus.Status.CREATE));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Like a failed update, this keeps the typed text and clears edit mode.
                        enableSendButton();
                        setComment(null);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * コメントの削除を行う
     *
     * @param permalinkHash コメントが存在するコンテンツのハッシュ値
     * @param commentId   コメントID
     */
    public void deleteComment(String permalinkHash, int commentId) {
        // Nothing in this method enables the button again. Only the text watcher, or a failed post
        // or update, turns it back on.
        disableSendButton();
        compositeSubscription.add(
            DomainRegistry.networkRepository().deleteTryCommentV4(permalinkHash, commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Comment>() {
                    @Override
                    public void onNext(@NonNull Comment comment) {
                        // Removes the row matching the returned comment's id and notifies only
                        // when a match was found.
                        adapter.removedItem(comment);
                        RxBusProvider.getInstance().send(new TryCommentStatus(parameter.getContentId(), parameter.getContentType(), comment, TryCommentStatus.Status.DELETE));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 運営に通報する確認ボトムシートを表示する
     * ボトムシートでOKを選択すれば運営に通報できる
     *
     * @param commendId 通報するコメントID
     */
    private void showProblemDialog(int commendId) {
        new BottomSheetChooser.Builder(getActivity())
            .addItem(R.string.try_problem_title, R.drawable.ic_report_24dp)
            .addItem(R.string.try_problem_cancel, R.drawable.ic_close_24dp)
            .setOnItemClickListener(new BottomSheetChooser.OnItemClickListener() {
                @Override
                public void onItemClicked(BottomSheetDialog dialog, int position) {
                    // Position 0 sends the report and position 1 closes the sheet. When reporting,
                    // the sheet stays open until problemReport sees a successful response.
                    switch (position) {
                        case 0:
                            problemReport(commendId, dialog);
                            break;
                        case 1:
                            dialog.cancel();
                            break;
                    }
                }
            })
            .show();
    }

    private void confirmDeletion(int commendId) {
        new AlertDialog.Builder(getContext())
            .setMessage(R.string.timeline_feed_delete_confirmation_message)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteComment(parameter.getPermalinkHash(), commendId);
                }
            })
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }

    public void problemReport(int commentId, BottomSheetDialog dialog) {
        // The report carries the fixed type label "Try::Comment" and the comment id.
        compositeSubscription.add(DomainRegistry.networkRepository().postProblemReport("Try::Comment", commentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(new DisposableObserver<Response>() {
                @Override
                public void onNext(@NonNull Response response) {
                    // The toast and the closing of the sheet happen only for a successful HTTP
                    // status while the fragment is attached. An unsuccessful status, or an error,
                    // leaves the sheet open.
                    if (response.isSuccessful() && !isDetached()) {
                        Toast.makeText(getActivity(), R.string.timeline_setting_problem_report_post_message, Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            }));
    }

    private boolean isMe(FincMe me, int userId) {
        // A response without a user never matches, which sends the caller to the report sheet.
        return me.user != null && me.user.fincUserId == userId;
    }

    @Override
    public String getTrackingName() {
        return "COMMENT_LIST";
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void loadData(String permalinkHash, int page, int size) {
        compositeSubscription.add(DomainRegistry.networkRepository().getTryCommentsV4(permalinkHash, page, size, parameter.getFrom())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(new DisposableObserver<PagingResult<Comment>>() {
                @Override
                public void onNext(@NonNull PagingResult<Comment> commentPagingResult) {
                    // Each page is appended after the items already held, so pages must arrive in
                    // order to keep the list in sequence.
                    adapter.addAll(commentPagingResult.getResult());
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            }));
    }

    /**
     * Holds comments in a raw list in display order, where index 0 is the newest posted row. It
     * hands the interaction callbacks to every view holder it creates.
     */
    private static class CommentAdapter extends RecyclerView.Adapter {
        private final List items = new ArrayList();
        private final CommentInteractionInterface commentInteractionInterface;

        CommentAdapter(CommentInteractionInterface commentInteractionInterface) {
            this.commentInteractionInterface = commentInteractionInterface;
        }

        @NonNull
        @Override
        public TimelineFeedDetailCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TimelineFeedDetailCommentViewHolder viewHolder = TimelineFeedDetailCommentViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
            viewHolder.setCommentInteractionInterface(commentInteractionInterface);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binding happens only for holders that implement DataBindingInterface. The cast
            // assumes every holder came from onCreateViewHolder.
            if (holder instanceof DataBindingInterface) {
                ((TimelineFeedDetailCommentViewHolder) holder).bind((Comment) items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        void addAll(Collection newItems) {
            int lastCount = items.size();
            items.addAll(newItems);
            // The inserted range starts at the old size. For example, with 30 items and a page of
            // 30 new ones, rows 30 to 59 are reported as inserted.
            notifyItemRangeInserted(lastCount, newItems.size());
        }

        void addItem(Comment newItem) {
            items.add(0, newItem);
            notifyItemInserted(0);
        }

        /**
         * Only the first row whose id equals the removed comment's id is removed. With no match,
         * the list and the view stay unchanged.
         */
        void removedItem(Comment removedComment) {
            int removedIndex = -1;
            for (int i = 0; i < getItemCount(); i++) {
                if (removedComment.getId() == ((Comment) items.get(i)).getId()) {
                    items.remove(i);
                    removedIndex = i;
                    break;
                }
            }
            if (removedIndex != -1)
                notifyItemRemoved(removedIndex);
        }


        /**
         * Replaces only the first row with the same id. A comment that is not listed is ignored
         * rather than added.
         */
        void update(Comment changedComment) {
            for (int index = 0; index < getItemCount(); index++) {
                if (changedComment.getId() == ((Comment) items.get(index)).getId()) {
                    items.set(index, changedComment);
                    notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    /**
     * Read once from the fragment arguments and immutable afterwards. It applies the same
     * required-argument check as the activity, with from again left unchecked.
     */
    private static class Parameter {
        private final String permalinkHash;
        private final int contentId;
        private final String contentType;
        private final String from;

        private Parameter(Bundle args) {
            // -1 marks a missing content id, so it fails the check below, as do a missing content
            // type or hash.
            contentId = args.getInt(ARGS_CONTENT_ID, -1);
            contentType = args.getString(ARGS_CONTENT_TYPE);
            permalinkHash = args.getString(ARGS_COMMENT_ENDPOINT);
            from = args.getString(ARGS_FROM);

            if (permalinkHash == null || contentId == -1 || contentType == null) {
                throw new IllegalArgumentException("endpoint, contentId and contentType must not be null");
            }
        }

        /**
         * 対象のコンテンツIDを取得する
         *
         * @return int content id
         */
        private int getContentId() {
            return contentId;
        }

        private String getContentType() {
            return contentType;
        }

        private String getFrom() { return from; }

        private String getPermalinkHash() {
            return permalinkHash;
        }

    }
}
