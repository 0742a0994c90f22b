/*
 * Hosts a chat fragment in a toolbar screen and opens it with the URL from an ACTION_VIEW intent
 * when there is one. onCreate injects before super, sets up the toolbar with an up arrow, adds the
 * fragment, and subscribes to cached user data on an io thread, rebuilding the options menu on the
 * main thread whenever data arrives. onNewIntent stores the new intent, but commitFragment adds
 * nothing while the container already holds a fragment, so a later URL does not reach the existing
 * fragment. Subscriptions live in compositeSubscription until onDestroy disposes them.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class ChatRoomListActivity extends FincTrackedActivity implements HasAndroidInjector {

    /**
     * Holds the cached-user subscription so onDestroy can dispose it and stop menu rebuilds after
     * the activity is gone.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();

    /**
     * Package-private so ChatRoomListActivity_MembersInjector can assign it; androidInjector()
     * hands it to child fragments.
     */
    DispatchingAndroidInjector androidInjector;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChatRoomListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so the injector exists when super recreates
        // saved fragments that ask for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(R.string.menu_chat_title);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        commitFragment();
        initializeOption();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getUrl would keep reading the launch intent instead of the new one.
        setIntent(intent);
        commitFragment();
    }

    private void commitFragment() {
        // After a rotation or restore the container already holds the fragment, and this guard
        // keeps a second one from being stacked on top.
        if (null != getSupportFragmentManager().findFragmentById(R.id.fragment_container)) {
            return;
        }
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.fragment_container, ChatFragment.Companion.newInstance(getUrl()))
            .commit();
    }

    /**
     * Only an ACTION_VIEW intent with non-null data yields a URL; a VIEW intent without data, or
     * any other action, gives null.
     */
    private String getUrl() {
        String action = getIntent().getAction();
        Uri data = getIntent().getData();
        if (TextUtils.equals(Intent.ACTION_VIEW, action) &&
            data != null) {
            return data.toString();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces onCreateOptionsMenu to run again each time the screen returns to the foreground.
        supportInvalidateOptionsMenu();
    }

    private void initializeOption() {
        // Each emitted CacheMe only triggers a menu rebuild; errors are printed and the menu stays
        // as already inflated.
        compositeSubscription.add(
            (Disposable) MeHandler.getCacheMe(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CacheMe>() {
                    @Override
                    public void onNext(CacheMe cacheMe) {
                        supportInvalidateOptionsMenu();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return inflaterChatMenu(menu);
    }

    private boolean inflaterChatMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_room, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen instead of navigating to a declared parent.
                finish();
                return true;

            case R.id.add_room_icon:
                startActivity(ChatAddRoomActivity.createIntent(this));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes before super so no callback reaches the menu while the activity is being torn
        // down.
        compositeSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    @Override
    public String getTrackingName() {
        return "CHAT_ROOM_LIST";
    }
}
