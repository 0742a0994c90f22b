/*
 * Lets the user pick a goal option and returns it to the caller. It requests the option list from
 * the diet coach service on an IO thread and receives the result on the main thread. It fills a
 * RecyclerView through PromiseOptionsAdapter and, on a tap, finishes with RESULT_OK and the chosen
 * option under the "option" extra. An empty response or a failed request shows an error toast and
 * leaves the screen open with no list.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincPromiseOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.common.DividerItemDecoration;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class PromiseOptionListActivity extends FincTrackedActivity {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private PromiseOptionsAdapter adapter;
    /**
     * Holds the request so that onDestroy can cancel it.
     */
    private CompositeDisposable compositeSubscription;

    public static Intent createIntent(Context context) {
        return new Intent(context, PromiseOptionListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview);

        recyclerView = findViewById(com.lanvonor.data.R.id.recycler_view);
        progressBar = findViewById(com.lanvonor.data.R.id.progress);

        // Must exist before loadOptions runs, because loadOptions adds its subscription to it.
        compositeSubscription = new CompositeDisposable();

        loadOptions();
    }

    private void loadOptions() {
        // The spinner stays visible until onComplete or onError hides it.
        progressBar.setVisibility(View.VISIBLE);
        compositeSubscription.add(FincServiceFactory.getInstance(this)
                .createDietCoachService()
                .getPromiseOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincPromiseOptions>() {
                    @Override
                    public void onNext(FincPromiseOptions fincPromiseOptions) {
                        // A null body, null list or empty list counts as an error, but the
                        // activity is not closed, so the user sees only the toast.
                        if (fincPromiseOptions == null || fincPromiseOptions.promiseOptions == null || fincPromiseOptions.promiseOptions.size() <= 0) {
                            Toast.makeText(PromiseOptionListActivity.this, R.string.post_goal_post_error_message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        adapter = new PromiseOptionsAdapter(PromiseOptionListActivity.this, fincPromiseOptions.promiseOptions);
                        // Runs on a row tap: sets the result and then finishes, so the caller
                        // reads the option in its result callback.
                        adapter.setOptionItemSelectedLister(option -> {
                            Intent data = new Intent();
                            data.putExtra("option", option);
                            setResult(RESULT_OK, data);
                            finish();
                        });
                        recyclerView.setAdapter(adapter);
                        recyclerView.addItemDecoration(new DividerItemDecoration(PromiseOptionListActivity.this));
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(PromiseOptionListActivity.this, R.string.post_goal_post_error_message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a request still in flight, so no callback touches the views after
        // destruction.
        compositeSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public String getTrackingName() {
        return "POST_PROMISE";
    }

    /**
     * Implemented by the lambda in loadOptions and invoked by the adapter when a row is tapped.
     */
    interface OptionItemSelectedLister {
        void onItemSelected(FincPromiseOptions.FincOption option);
    }
}
