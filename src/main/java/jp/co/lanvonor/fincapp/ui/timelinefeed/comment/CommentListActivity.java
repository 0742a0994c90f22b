/*
 * Hosts the comment list for one piece of content. The static factories put the content id,
 * content type, permalink hash, origin screen and an optional focus flag into the intent. onCreate
 * checks those extras, places a CommentListFragment built from them into the window's content
 * root, and starts a request for the first page of comments. The request is held in
 * compositeSubscription until onDestroy disposes it. The action bar's up arrow finishes the
 * activity.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;
import jp.co.fincapp.R;

public class CommentListActivity extends AppCompatActivity {
    /**
     * The keys are private, so only the createIntent overloads fill them. Each is the simple class
     * name joined directly to the suffix, with no dot between them.
     */
    private static final String EXTRA_PERMALINK_HASH = CommentListActivity.class.getSimpleName() + "extras.permalinkHash";
    private static final String EXTRA_CONTENT_ID = CommentListActivity.class.getSimpleName() + "extras.contentId";
    private static final String EXTRA_CONTENT_TYPE = CommentListActivity.class.getSimpleName() + "extras.contentType";
    private static final String EXTRA_FOCUS_EDIT = CommentListActivity.class.getSimpleName() + "extras.focusEdit";
    private static final String EXTRA_FROM = CommentListActivity.class.getSimpleName() + "extras.from";

    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    /**
     * 指定したcontentIdのコンテンツのコメント一覧を表示する
     *
     * @param context context
     * @param contentId     表示するコンテンツのID
     * @param contentType   表示するコンテンツのタイプ
     * @param permalinkHash  表示するコンテンツのエンドポイント
     * @param from   表示する画面
     * @return intent intent
     */
    public static Intent createIntent(Context context, int contentId, @NonNull String contentType, @NonNull String permalinkHash, @NonNull String from) {
        // The extras must stay in step with the ones onCreate reads: a missing hash, type or id
        // there throws instead of opening the screen.
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra(EXTRA_CONTENT_ID, contentId);
        intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
        intent.putExtra(EXTRA_PERMALINK_HASH, permalinkHash);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    /**
     * 指定したcontentIdのコンテンツのコメント一覧を表示する
     *
     * @param context       context
     * @param contentId     表示するコンテンツのID
     * @param contentType   表示するコンテンツのタイプ
     * @param permalinkHash  表示するコンテンツのエンドポイント
     * @param focusEditView コメント編集画面にフォーカスするか否か
     * @param from   表示する画面
     * @return intent intent
     */
    public static Intent createIntent(Context context, int contentId, @NonNull String contentType, @NonNull String permalinkHash, boolean focusEditView, @NonNull String from) {
        // Delegates to the five-argument overload so both share the same required extras. When
        // that overload is used instead, the focus extra is absent and onCreate reads false.
        Intent intent = createIntent(context, contentId, contentType, permalinkHash, from);
        intent.putExtra(EXTRA_FOCUS_EDIT, focusEditView);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }
        String permalinkHash = getIntent().getStringExtra(EXTRA_PERMALINK_HASH);
        // -1 is the marker for a missing id, so an intent that explicitly carries -1 as the
        // content id is rejected too.
        int contentId = getIntent().getIntExtra(EXTRA_CONTENT_ID, -1);
        String contentType = getIntent().getStringExtra(EXTRA_CONTENT_TYPE);
        String from = getIntent().getStringExtra(EXTRA_FROM);

        // from is not part of this check and may reach the fragment and the request as null.
        if (permalinkHash == null || contentId == -1 || contentType == null) {
            throw new IllegalArgumentException("endpoint, contentId and contentType must not be null");
        }
        boolean focusEditView = getIntent().getBooleanExtra(EXTRA_FOCUS_EDIT, false);
        // No layout is set; the fragment fills android.R.id.content. savedInstanceState is not
        // checked, so every onCreate, including after recreation, commits a fresh fragment in
        // place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, CommentListFragment.newInstance(permalinkHash, contentId, contentType, focusEditView, from)).commit();

        loadData(permalinkHash, from);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void loadData(String permalinkHash, String from) {
        // Asks for page 1 with a page size of 10. subscribeOn moves the network call to the io
        // scheduler, and observeOn delivers results on the main thread. The subscription is added
        // to compositeSubscription so onDestroy can stop it.
        compositeSubscription.add(DomainRegistry.networkRepository().getTryComments(permalinkHash, 1, 10, from)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(new DisposableObserver<PagingResult<Comment>>() {
                @Override
                public void onNext(@NonNull PagingResult<Comment> commentPagingResult) {
                    // The page is copied into a list that exists only within this callback.
                    ArrayList<Comment> comments = new ArrayList<>();
                    for (Comment comment : commentPagingResult.getResult()) {
                        comments.add(comment);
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

    @Override
    protected void onDestroy() {
        // dispose, unlike clear, leaves the container refusing later additions, which is
        // acceptable because the activity is ending.
        compositeSubscription.dispose();
        super.onDestroy();
    }
}
