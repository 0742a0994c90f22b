/*
 * Hosts the notification screen. On a fresh start it places a NotificationFragment in the content
 * area, and through HasAndroidInjector it serves as the injector source for its fragments. It
 * keeps a flag for whether a cooperation app is running, which is set and cleared through
 * CooperationAppStartInterface. Activity results are forwarded to ConciergeUtils.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.fincapp.R;

public class NotificationActivity extends AppCompatActivity implements CooperationAppStartInterface, HasAndroidInjector {
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Plain field that is not saved in instance state, so it reads false again after the activity
     * is recreated.
     */
    private boolean isCooperationAppStarted;

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because fragments restored there may ask this
        // activity for androidInjector, which must already be set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }
        // Runs only on a fresh start; a restored fragment is kept when there is saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, NotificationFragment.newInstance()).commit();
        }
    }

    protected void onDestroy() {
        this.compositeSubscription.dispose();
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled here, by finishing; other items go to the default
        // handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches ConciergeUtils after the default dispatch, whatever the request
        // code.
        ConciergeUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    public boolean isCooperationAppStarted() {
        return isCooperationAppStarted;
    }

    public void onCooperationAppCompleted() {
        isCooperationAppStarted = false;
    }

    public void onCooperationAppStarted() {
        isCooperationAppStarted = true;
    }
}
