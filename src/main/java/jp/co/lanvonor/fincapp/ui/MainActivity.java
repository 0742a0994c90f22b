/*
 * Hosts the app's main tabbed screen, a bottom navigation bar whose tabs are fragments kept in one
 * map, along with its toolbar, in-app notification banner, popup queue and onboarding flow.
 * onCreate stops early and relaunches the app when no user is authorized; otherwise it builds the
 * view model and its observers, schedules the step jobs and calls initialize. initialize fetches
 * the global navigation info, builds the tab fragments and selects the first tab, then either
 * starts onboarding or sends ONBOARDING_FINISH on the RxBus. The RxBus subscriber then runs the
 * post-onboarding loading. onActivityResult routes request codes so that each popup screen's
 * result asks the popup repository for the next one. Rx subscriptions collect in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package jp.co.lanvonor.fincapp.ui;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;
import co.jp.lanvonor.data.oauth.AuthDataStore;
import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl;
import co.jp.lanvonor.domain.ads.NativeAdRepository;
import co.jp.lanvonor.domain.popupnotification.BaseDialogPopupNotification;
import co.jp.lanvonor.domain.popupnotification.ConciergeInfoPopupNotification;
import co.jp.lanvonor.domain.popupnotification.GroupEntryPopupNotification;
import co.jp.lanvonor.domain.popupnotification.PopupNotification;
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;
import co.jp.lanvonor.domain.trial.TryReadContents;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.appnotification.AppNotification;
import com.lanvonor.domain.appnotification.AppNotificationRepository;
import com.lanvonor.domain.common.BottomNavItemData;
import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.common.model.UserSegment;
import com.lanvonor.domain.grouper.Signature;
import com.lanvonor.domain.main.MainNavIntentParameter;
import com.lanvonor.domain.meal.UserMeal;
import com.lanvonor.domain.navigator.NavigatorItemNewArrivalsCount;
import com.lanvonor.domain.personaldata.PersonalData;
import com.google.android.material.badge.BadgeDrawable;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.lanvonor.analytics.tracking.models.appsflyer.Events;
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog;
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog;
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState;
import jp.co.lanvonor.fincapp.databinding.ActivityMainBinding;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.NewArrivalAdminCountManager;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.UniversalLinkIntentHolder;
import jp.co.lanvonor.fincapp.domain.model.RedirectParameters;
import jp.co.lanvonor.fincapp.domain.model.common.InitialItem;
import jp.co.lanvonor.fincapp.domain.model.concierge.OnboardingStory;
import jp.co.lanvonor.fincapp.domain.model.main.GlobalNavigationInfo;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import jp.co.lanvonor.fincapp.domain.network.TryReadStatusMapper;
import jp.co.lanvonor.fincapp.services.fcm.DeleteTokenJobService;
import jp.co.lanvonor.fincapp.services.step.StepPostJobService;
import jp.co.lanvonor.fincapp.services.step.StepRecordingJobService;
import jp.co.lanvonor.fincapp.services.step.TodayStepPostWorker;
import jp.co.lanvonor.fincapp.ui.appnotification.AppNotificationView;
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomListActivity;
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser;
import jp.co.lanvonor.fincapp.ui.common.MainToolbar;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeExplainFragment;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils;
import jp.co.lanvonor.fincapp.ui.dashboard.NotificationDialogActivity;
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuActivity;
import jp.co.lanvonor.fincapp.ui.group.GroupInvitationAcceptActivity;
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity;
import jp.co.lanvonor.fincapp.ui.myspace.MySpaceFragment;
import jp.co.lanvonor.fincapp.ui.notification.NotificationActivity;
import jp.co.lanvonor.fincapp.ui.oauth.OAuthActivity;
import jp.co.lanvonor.fincapp.ui.oauth.OAuthAuthenticationActivity;
import jp.co.lanvonor.fincapp.ui.point.PointDetailsActivity;
import jp.co.lanvonor.fincapp.ui.popup.InformationViewDataKt;
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment;
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerView;
import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData;
import jp.co.lanvonor.fincapp.ui.search.SearchActivity;
import jp.co.lanvonor.fincapp.ui.settings.MyPageSettingActivity;
import jp.co.lanvonor.fincapp.ui.shortcut.AppLaunchShortcutActivity;
import jp.co.lanvonor.fincapp.ui.shortcut.AppLaunchShortcutType;
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.TimelineFeedFragment;
import jp.co.lanvonor.fincapp.ui.trial.TryCategoryFragment;
import jp.co.lanvonor.fincapp.ui.trial.TryPartialContentLoader;
import jp.co.lanvonor.fincapp.ui.universallink.UniversalLink;
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity;
import jp.co.lanvonor.fincapp.ui.webview.compose.onbo.OnboWebCommandHandler;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincGuid;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.NotificationUtils;
import jp.co.lanvonor.fincapp.utils.UserPointReadPrefHelper;
import jp.co.lanvonor.fincapp.utils.config.BuildConfigWrapperKt;
import jp.co.lanvonor.fincapp.utils.ext.ActivityExtKt;
import jp.co.fincapp.R;

import timber.log.Timber;

/**
 * Implements several fragment callback interfaces, so child fragments reach network loaders,
 * onboarding, banner and cooperation-app state through this host activity.
 */
public class MainActivity extends AppCompatActivity implements
                                                     TryPartialContentLoader,
                                                     TimelineFeedFragment.TimelineApiInterface,
                                                     TimelineFeedFragment.RecommendApiInterface,
                                                     CooperationAppStartInterface,
                                                     ConciergeExplainFragment.ConciergeExplainListener,
                                                     TryCategoryFragment.OnContentListener,
                                                     HasAndroidInjector,
                                                     AppNotificationView.AppNotificationListener,
                                                     PromotionBannerInterface,
                                                     MySpaceFragment.FincrewStatusListener
{

    /**
     * Checked in onCreate, onResume and onPause. When no user is authorized, onCreate returns
     * before binding and viewModel are created, so the other lifecycle methods must return early
     * too.
     */
    @Inject
    AuthDataStore authDataStore;
    @Inject
    AccessTokenRepository accessTokenRepository;
    /**
     * Returned from androidInjector() so fragments hosted here can be injected from this
     * activity's component.
     */
    @Inject
    DispatchingAndroidInjector androidInjector;

    /** 広告 */
    @Inject
    NativeAdRepository nativeAdRepository;

    @Inject
    FincDietCoachApiService fincDietCoachApiService;

    /**
     * saveAppNotification writes the latest in-app notification here, and subscribeAppNotification
     * subscribes to the latest one from here.
     */
    @Inject
    AppNotificationRepository appNotificationRepository;

    /**
     * Used once in onCreate to get the MainViewModel scoped to this activity.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Tab fragments keyed by BottomNavItemData. initFragments only fills missing keys,
     * createFragment and updateMeAndMyPage overwrite their key, and onDestroy clears the map. Each
     * fragment is later added to the FragmentManager under the string form of its bottom
     * navigation item id.
     */
    private final Map mainFragments = new HashMap<>();

    /**
     * All three receivers are registered with LocalBroadcastManager in initialize and unregistered
     * in onDestroy.
     */
    private final AppNotificationBroadcastReceiver appNotificationBroadcastReceiver =
            new AppNotificationBroadcastReceiver();
    private final ChatRoomSummaryUpdateBroadcastReceiver chatRoomSummaryUpdateBroadcastReceiver =
            new ChatRoomSummaryUpdateBroadcastReceiver();
    private final ChatRoomSummaryRemoveBroadcastReceiver chatRoomSummaryRemoveBroadcastReceiver =
            new ChatRoomSummaryRemoveBroadcastReceiver();
    /**
     * Changed only by onCooperationAppStarted, which request code 333 also reaches, and by
     * onCooperationAppCompleted. It is not saved to instance state, so a recreated activity starts
     * with false.
     */
    private boolean isCooperationAppStarted; // 提携アプリの起動からの復帰か
    /**
     * Created on the thread that builds the activity, so the delayed chat sync runs there.
     * onDestroy removes the pending runnable so it cannot fire after teardown.
     */
    private final Handler chatCountSyncHandler = new Handler();
    /**
     * Disposed in onDestroy. RxJava disposes anything added to an already disposed
     * CompositeDisposable right away, so late additions do not leak.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    private final UserPointReadPrefHelper userPointPrefHelper = new UserPointReadPrefHelper(this);
    /** アプリ内通知の自動アウトに使うハンドラー */
    private final Handler appNotificationOutHandler = new Handler();
    /**
     * Stays null when onCreate returns early for an unauthorized user; onNewIntent checks this
     * before doing any work.
     */
    private MainViewModel viewModel = null;
    /**
     * Kept out of compositeSubscription so that onPause can dispose it and set it to null, and
     * onResume can subscribe again.
     */
    private Disposable appNotificationDisposable;
    private OnboardingStory onboardingStory;
    /**
     * Read from the "onboarding_data" extra by initOnboarding. If it is not null when navigation
     * info arrives, onboarding starts instead of deep-link handling. It is set to null once
     * ONBOARDING_FINISH is handled.
     */
    private AiChatScene onboardingScene;
    /**
     * Rebuilt on each subscribePopupNotification call. Calling next() asks it to emit one pending
     * popup; onResume and the popup result codes call it again, so popups appear one after
     * another.
     */
    private PopupNotificationRepository popupNotificationRepository;
    /**
     * Kept so that the next subscribePopupNotification call can remove the old subscription from
     * the composite. CompositeDisposable.remove also disposes it, so popups are not handled twice.
     */
    private Disposable popupNotificationDisposable;
    /** チャット未読数の遅延同期に使うやつ */
    private final Runnable chatCountSyncRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            updateMySpaceNavBadge();
        }
    };
    /**
     * The root of the window's view tree, not the content frame itself. The onboarding mask is
     * added here, and it is passed to the concierge helpers.
     */
    private ViewGroup contentRootView;
    /**
     * Overlay that blocks navigation while onboarding is incomplete. It is removed when
     * ONBOARDING_FINISH arrives or when startTutorial takes the explanation path.
     */
    private View contentMaskView;
    /**
     * Null for an unauthorized user, which is why hideToolbar, showToolbar and onBackPressed check
     * it.
     */
    private ActivityMainBinding binding = null;
    /**
     * Set when the app moves to the background. The next move to the foreground calls
     * onEnteredForeground only if this is set, so the view model hears of a return only after a
     * real background period.
     */
    private boolean didEnterBackground = false;
    /**
     * Held in a field so that onDestroy can remove the same instance from ApplicationRuntimeState.
     */
    private ApplicationRuntimeState.StatusChangedListener statusChangedListener;
    /** アプリ内通知の自動アウトに使うやつ */
    private final Runnable appNotificationOutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            setAppNotificationOutAnimation();
        }
    };

    /**
     * The flag travels in the "extra_on_onboarding_completed" extra. initialize hands this intent
     * to MainIntentParameterFactory, and onOnboardingCompleted runs when the resulting parameter
     * reports the flag.
     */
    public static Intent createIntent(Context context, boolean isOnOnboardingCompleted)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_on_onboarding_completed", isOnOnboardingCompleted);
        return intent;
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, MainActivity.class);
    }

    /**
     * The intent carries a data URI, so initFragments sees non-null data and builds the deep-link
     * target fragment through createFragment before the other tabs.
     */
    public static Intent createIntentToMySpace(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        Uri uri = Uri.parse("finc://my_space");
        intent.setData(uri);
        return intent;
    }

    /**
     * Used by onOnboardingCompleted when the onboarding navigation URL is not the web command, so
     * the mile tab opens as a deep link.
     */
    public static Intent createIntentToMileTop(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        Uri uri = Uri.parse("finc://mile");
        intent.setData(uri);
        return intent;
    }

    /**
     * initOnboarding reads the scene back from the "onboarding_data" extra; an incomplete scene
     * adds the mask and leads to startOnboarding.
     */
    public static Intent createIntent(Context context, AiChatScene onboardingData)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("onboarding_data", onboardingData);
        return intent;
    }

    /**
     * Injection happens before super.onCreate so injected fields are set before any fragment
     * restored by the superclass attaches and asks for them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        ApplicationRuntimeState appState = ApplicationRuntimeState.getInstance();
        // Registered before the authorization check, so even an activity that relaunches the app
        // has a listener that onDestroy can remove.
        statusChangedListener = foregroundBeforeState -> {
            // FOREGROUND after a BACKGROUND change calls the view model once and clears the flag,
            // while a FOREGROUND with no background trip in between does nothing.
            if (foregroundBeforeState == ApplicationRuntimeState.Status.FOREGROUND) {
                if (didEnterBackground && viewModel != null) viewModel.onEnteredForeground();
                didEnterBackground = false;
            } else if (foregroundBeforeState == ApplicationRuntimeState.Status.BACKGROUND) {
                didEnterBackground = true;
            }
        };
        appState.addStatusChangedListener(statusChangedListener);

        // Nothing else is set up on this path. binding, viewModel and popupNotificationRepository
        // stay null, and the later lifecycle methods rely on their own authorization checks.
        if (!authDataStore.isAuthorized()) {
            ActivityExtKt.relaunchApp(this);
            return;
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(MainActivity.this, viewModelFactory)
                .get(MainViewModel.class);

        // Shows the meal choices that the view model emits after openMealsBottomSheetChooser. An
        // empty list means every meal is recorded, so a plain dialog appears instead of the sheet.
        viewModel.getBottomSheetOptions().observe(this, bottomSheetOptionTypes -> {
            if (bottomSheetOptionTypes.isEmpty()) {
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage(R.string.user_meal_all_meal_inputed_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            } else {
                BottomSheetChooser.Builder builder =
                        new BottomSheetChooser.Builder(MainActivity.this);

                // Each known meal type adds one row labelled by its string and tagged with its
                // value. The switch has no default, so any other type adds no row.
                for (UserMeal.Type bottomSheetOptionType : bottomSheetOptionTypes) {
                    switch (bottomSheetOptionType) {
                        case BREAKFAST:
                            builder.addItem(R.string.user_meal_record_breakfast,
                                    bottomSheetOptionType.getValue());
                            break;
                        case LUNCH:
                            builder.addItem(R.string.user_meal_record_lunch,
                                    bottomSheetOptionType.getValue());
                            break;
                        case DINNER:
                            builder.addItem(R.string.user_meal_record_dinner,
                                    bottomSheetOptionType.getValue());
                            break;
                        case SNACK:
                            builder.addItem(R.string.user_meal_record_snack,
                                    bottomSheetOptionType.getValue());
                            break;
                    }
                }

                // The selected value comes back as type and opens the meal post screen for today's
                // date; the sheet is dismissed after the screen starts.
                builder.setOnItemSelectedListener((bottomSheetDialog, type) -> {
                    startActivity(PostUserMealActivity.createIntent(MainActivity.this,
                            LocalDate.now(), type));
                    bottomSheetDialog.dismiss();
                });

                builder.create().show();
            }
        });

        // 歩数取得ワーカー起動
        TodayStepPostWorker.schedule(getApplicationContext());

        // 歩数送信JobService起動
        StepPostJobService.schedule(getApplicationContext());

        // ポップアップ通知を購読
        subscribePopupNotification();

        // Sends the user id, the app's version string, a region code and the device id to the
        // action-log tracker. The region is "jp" when the build is for Japan and "us" otherwise.
        KinesisFirehoseTracker.getInstance()
                .updateAppInfo(FincAccountUtils.getFincUserId(),
                        "10.8.0",
                        BuildConfigWrapperKt.isJapan() ? "jp" : "us",
                        FincGuid.getInstance().getId(this));

        // デバイストークンを削除するジョブ
        DeleteTokenJobService.schedule(getApplicationContext());

        // Used as the action bar with the title hidden, because createAppbar inflates each tab's
        // own views into the toolbar.
        setSupportActionBar(this.binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The setting, notification and point icons log through the view model after starting
        // their screens; the notification icon logs through saveChatClickLog. The chat icon does
        // not log.
        binding.toolbar.setListener(new MainToolbar.MainToolbarClickListener()
        {
            @Override
            public void onSettingIconClicked(View view)
            {
                startActivity(MyPageSettingActivity.Factory.createIntent(MainActivity.this));
                saveSettingClickLog();
            }

            @Override
            public void onNotificationIconClicked(View view)
            {
                startActivity(NotificationActivity.createIntent(MainActivity.this));
                saveChatClickLog();
            }

            @Override
            public void onPointIconClicked(View view)
            {
                showPointPopup();
                savePointClickLog();
            }

            @Override
            public void onChatIconClicked(View view)
            {
                startActivity(ChatRoomListActivity.createIntent(MainActivity.this));
            }

            @Override
            public void onOtherMenuIconClicked(View view)
            {
                startActivity(OverflowMenuActivity.createIntent(MainActivity.this));
                // The click is logged only when the selected tab maps to a Screen; getScreenName
                // returns null for other tabs.
                Screen screen = getScreenName();
                if (screen != null) {
                    FincAppActionLog log = new ClickEventLog(
                            screen.getString(), "other_icon");
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log);
                }
            }
        });

        // The unread count returned by fetchChatUnreadCount drives the badge on the MySpace tab.
        viewModel.getChatCount().observe(MainActivity.this, fiChatUnread -> {
            setOrRemoveBottomNavigationBadge(fiChatUnread.getUnreadCount(), R.id.item_myspace);
        });

        // Any navigation-info update just fetches the unread count again, and the badge then
        // changes through the chat-count observer above.
        viewModel.getUpdateBottomNavigationInfo().observe(MainActivity.this, unit -> {
            updateMySpaceNavBadge();
        });

        viewModel.getHasOtherMenuNotification().observe(this, hasOtherMenuNotification -> {
            binding.toolbar.updateOtherMenuNotification(hasOtherMenuNotification);
        });

        // Must be set before initOnboarding, which adds the mask view into this root.
        contentRootView = (ViewGroup) findViewById(android.R.id.content).getRootView();

        // オンボーディング状態、シーンを初期化
        initOnboarding(getIntent());
        // Runs after initOnboarding because the network callback in initialize reads
        // onboardingScene, both in initFragments and to choose between onboarding and deep-link
        // handling.
        initialize(getIntent());
        // Sets up the RxBus subscriber that reacts to the ONBOARDING_FINISH event sent from
        // initialize's callback or from the onboarding results.
        subscribeInitialLoadings();
        viewModel.syncGoogleFitStep();

        binding.appNotification.setAppNotificationListener(this);

        initPromotionBanner();
        initPangle();

        // インフォメーション
        viewModel.getInformationView().observe(this, informationView -> {
            // Each information item becomes a dialog fragment on top of whichever tab fragment is
            // visible, and getCurrentFragment may return null.
            InformationViewFragment.Companion.newInstance(
                    InformationViewDataKt.toPopUpViewData(informationView, getApplicationContext()),
                    getCurrentFragment(), null
            ).show(getSupportFragmentManager(), null);
        });

        viewModel.onCreated();
    }

    /**
     * Starts the ad SDK with multi-process support and with the COPPA and GDPR values set to 0.
     * The init callbacks do nothing, so a failed init is not reported.
     */
    private void initPangle() {
        TTAdConfig sdkConfig = new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .supportMultiProcess(true)
                .coppa(0)
                .setGDPR(0)
                .build();

        TTAdSdk.init(this, sdkConfig, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }
            @Override
            public void fail(int i, String s) {
            }
        });
    }

    /**
     * Builds a fresh repository from the application's popup set and current set, and subscribes
     * to its stream. Each emitted popup opens a screen with its own request code: 400 for a group
     * entry, 1001 for concierge info and 109 for a base dialog. Each of these results in
     * onActivityResult calls next() again. The earlier subscription is removed first, so a call
     * from onNewIntent does not leave two handlers.
     */
    private void subscribePopupNotification()
    {
        if (popupNotificationDisposable != null) {
            compositeSubscription.remove(popupNotificationDisposable);
        }
        // 未表示のポップアップ通知を取得
        popupNotificationRepository = PopupNotificationRepositoryImpl.Factory.create(
                FincApplication.getInstance().getPopupNotificationSet(),
                FincApplication.getInstance().getCurrentSet());

        compositeSubscription.add(popupNotificationDisposable = popupNotificationRepository.getObserver()
                .subscribe(new Consumer<PopupNotification>()
                {
                    @Override
                    public void accept(PopupNotification popupNotification)
                    {
                        // The three type checks are separate ifs; each cast is safe only because
                        // it is guarded by the type check just above it.
                        if (popupNotification.getType() == PopupNotification.Type.GROUP_ENTRY_PAGE)
                        {
                            GroupEntryPopupNotification groupEntryPopupNotification =
                                    (GroupEntryPopupNotification) popupNotification;

                            Intent intent = GroupInvitationAcceptActivity.createIntent(MainActivity.this,
                                    groupEntryPopupNotification.getSignature());
                            startActivityForResult(intent, 400);
                        }

                        if (popupNotification.getType() == PopupNotification.Type.CONCIERGE_INFO)
                        {
                            ConciergeInfoPopupNotification conciergeInfoPopupNotification =
                                    (ConciergeInfoPopupNotification) popupNotification;

                            ConciergeUtils.openInfo(MainActivity.this,
                                    MainActivity.this.contentRootView,
                                    1001,
                                    conciergeInfoPopupNotification.getAiChatBlock());
                        }

                        if (popupNotification.getType() == PopupNotification.Type.BASE_DIALOG)
                        {
                            BaseDialogPopupNotification baseDialogPopupNotification =
                                    (BaseDialogPopupNotification) popupNotification;

                            // NotificationDialogActivity takes a list, so the single dialog is
                            // wrapped in a one-element list.
                            ArrayList dialogList = new ArrayList<>();
                            dialogList.add(baseDialogPopupNotification.getBaseDialog());

                            Intent intent = NotificationDialogActivity.createIntent(MainActivity.this,
                                    dialogList);
                            startActivityForResult(intent, 109);
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        Timber.e(throwable);
                    }
                }));

        // Asks for the first pending popup right after subscribing, so the chain starts without
        // waiting for onResume.
        popupNotificationRepository.next();
    }

    /**
     * Fragments can hide the toolbar; while it is hidden, onBackPressed falls straight through to
     * the default back action.
     */
    public void hideToolbar()
    {
        if(binding == null) return;
        binding.toolbar.setVisibility(View.GONE);
    }

    public void showToolbar()
    {
        if(binding == null) return;
        binding.toolbar.setVisibility(View.VISIBLE);
    }


    public void showPointPopup(){
        startActivity(PointDetailsActivity.createIntent(MainActivity.this));
    }

    private void savePointClickLog()
    {
        Screen screen = getScreenName();
        if (viewModel == null || screen == null) return;
        viewModel.savePointClickLog(screen);
    }

    private void saveSettingClickLog()
    {
        Screen screen = getScreenName();
        if (viewModel == null || screen == null) return;
        viewModel.saveSettingClickLog(screen);
    }

    private void saveChatClickLog()
    {
        Screen screen = getScreenName();
        if (viewModel == null || screen == null) return;
        viewModel.saveChatClickLog(screen);
    }

    /**
     * Maps the selected tab to the Screen used in action logs. Home reports the current try
     * category when its fragment is a TryCategoryFragment and MyPage otherwise; mile reports Shop
     * and mypage reports MyPage. Any other tab returns null, and callers then skip logging.
     * binding must not be null.
     */
    private Screen getScreenName()
    {
        switch (binding.bottomNavigationView.getSelectedItemId()) {
            case R.id.item_home:
                Fragment fragment = (Fragment) mainFragments.get(BottomNavItemData.HOME);
                if (fragment instanceof TryCategoryFragment) {
                    String currentCategoryId = ((TryCategoryFragment) fragment)
                            .getCurrentCategoryId();
                    return new Screen.TryList(currentCategoryId);
                }
                return new Screen.MyPage();
            case R.id.item_mile:
                return new Screen.Shop();
            case R.id.item_mypage:
                return new Screen.MyPage();
        }
        return null;
    }

    /**
     * Builds the fragments for the tabs of the user's segment. For example, a deep link that
     * creates the MILE fragment first leaves the loop to skip MILE and create only the tabs still
     * missing.
     */
    private void initFragments(GlobalNavigationInfo globalNavigationInfo,
                               MainNavIntentParameter mainNavIntentParameter)
    {
        // ディープリンクで遷移指示があればそのFragmentを作る
        if (mainNavIntentParameter.getIntent().getData() != null) {
            createFragment(mainNavIntentParameter, globalNavigationInfo.getSex());
        }

        List<BottomNavItemData> items = new MainBottomNavigationViewItemFactory()
                .createItems(globalNavigationInfo.getUserSegment());

        for (BottomNavItemData item : items) {
            Fragment fragment = (Fragment) mainFragments.get(item);

            // Existing entries are kept, so a repeated initialize from onNewIntent reuses the
            // fragments already built. The one exception is a deep-link target, which
            // createFragment always replaces.
            if (fragment == null) {
                // オンボーディング未完了か
                boolean isOnboardingUninstalled =
                        onboardingScene != null && !onboardingScene.isCompleted();

                fragment = new MainFragmentFactory().createFragment(
                        isOnboardingUninstalled,
                        item,
                        globalNavigationInfo.getSex());

                mainFragments.put(item, fragment);
            }
        }
    }

    /**
     * Overwrites any fragment already stored for that tab. switchFragment later removes the stale
     * fragment that still holds the same tag.
     */
    private void createFragment(MainNavIntentParameter mainNavIntentParameter, Sex sex) {
        Fragment fragment = new MainFragmentFactory().createFragment(mainNavIntentParameter, sex);
        mainFragments.put(mainNavIntentParameter.getBottomNavItem(), fragment);
    }

    /**
     * With a null intent or no extra, the scene is null and no mask is added. The layout is
     * inflated against the root for its layout params but not attached, and then added explicitly.
     */
    private void initOnboarding(Intent intent) {
        onboardingScene = intent != null ?
                intent.getParcelableExtra("onboarding_data") : null;

        // オンボーディング未完了時は遷移制限の画面レイヤーを作る
        if (onboardingScene != null && !onboardingScene.isCompleted()) {
            contentMaskView =
                    LayoutInflater.from(this).inflate(R.layout.view_mask_content, contentRootView,
                            false);
            contentRootView.addView(contentMaskView);
        }
    }

    /**
     * Repeats the intent-dependent setup from onCreate for the new intent. The step jobs are
     * started here instead of scheduled. Nothing runs when viewModel is null, that is, when
     * onCreate stopped for an unauthorized user.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        if (viewModel == null) return;

        // ポップアップ通知を購読
        subscribePopupNotification();

        initOnboarding(intent);
        initialize(intent);

        // 歩数送信JobService再起動
        StepPostJobService.start(getApplicationContext());

        // 歩数取得しつつ送信ワーカー再起動
        TodayStepPostWorker.start(getApplicationContext());

        viewModel.reSyncGoogleFitStep();
    }

    /**
     * 受け取った最初のIntentからfragmentの表示をする
     **/
    private void showFirstFragment(MainNavIntentParameter mainNavIntentParameter) {
        Fragment fragment = (Fragment) mainFragments
                .get(mainNavIntentParameter.getBottomNavItem());
        if (fragment != null) {
            int itemId = getBottomNavItemId(mainNavIntentParameter.getBottomNavItem());
            switchFragment(fragment, itemId, true);
            binding.bottomNavigationView.setSelectedItemId(itemId);
        }
    }

    /**
     * Everything after the guard needs the binding, view model and popup repository that only an
     * authorized onCreate creates.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if (!authDataStore.isAuthorized()) return;

        updateCouponIcon();
        updateOtherIcon();
        updateUserNavigatorIcon();
        subscribeAppNotification();

        viewModel.onResumed();

        // 歩数送信JobService起動
        StepPostJobService.start(getApplicationContext());

        // 歩数取得しつつ送信ワーカー再起動
        TodayStepPostWorker.start(getApplicationContext());

        // Moves the popup queue forward on every resume, so a popup still pending after earlier
        // screens closed is shown.
        popupNotificationRepository.next();

        setShortCuts();

        viewModel.fetchPromotionBanner(getApplicationContext());
        viewModel.reSyncGoogleFitStep();
        viewModel.fetchAuthentificateStatus();
    }

    /**
     * Builds one dynamic launcher shortcut whose launch intents come from the caller.
     */
    private ShortcutInfo createShortcutInfo(
            String id, int shortLabelRes,  int longLabelRes, int iconRes,
            Intent[] intents) {


        return new ShortcutInfo.Builder(this, id)
                .setShortLabel(getString(shortLabelRes))
                .setLongLabel(getString(longLabelRes))
                .setIcon(Icon.createWithResource(this, iconRes))
                .setIntents(intents)
                .build();
    }

    /**
     * Both shortcuts use their short label for the long label too. setDynamicShortcuts replaces
     * the whole dynamic set, so calling it on every resume leaves exactly these two.
     */
    private void setShortCuts() {
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

        ShortcutInfo weightShortcut = createShortcutInfo(
                "weight_shortcut",
                R.string.shortcuts_short_label_weight,
                R.string.shortcuts_short_label_weight,
                R.drawable.ic_add_circle_outline_black_44dp,
                new Intent[] {
                        AppLaunchShortcutActivity.Companion.createIntent(
                                MainActivity.this, AppLaunchShortcutType.WEIGHT)
                }
        );

        ShortcutInfo postMealsShortcut = createShortcutInfo(
                "meals_shortcut",
                R.string.shortcuts_short_label_meals,
                R.string.shortcuts_short_label_meals,
                R.drawable.ic_add_circle_outline_black_44dp,
                new Intent[] {
                        AppLaunchShortcutActivity.Companion.createIntent(
                                MainActivity.this, AppLaunchShortcutType.MEAL)
                }
        );

        if (shortcutManager != null) {
            shortcutManager.setDynamicShortcuts(
                    Arrays.asList(weightShortcut, postMealsShortcut));
        }
    }

    /**
     * Fetches the new-arrivals count on the io scheduler and writes it to the toolbar on the main
     * thread. Errors are only logged, so the count stays as it was.
     */
    private void updateUserNavigatorIcon()
    {
        compositeSubscription.add(DomainRegistry.networkRepository().fetchUserNewArrivalsCount(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<NavigatorItemNewArrivalsCount>()
                {
                    @Override
                    public void onNext(NavigatorItemNewArrivalsCount navigatorItemNewArrivalsCount)
                    {
                        binding.toolbar.updateNotificationCount(navigatorItemNewArrivalsCount
                                .getNewArrivalsCount());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                }));
    }

    /**
     * COMPANY users get the company menu and every other segment gets the default one. Selecting
     * an item clears the in-app notification banner and shows that tab's fragment. The listener
     * returns true even when no fragment exists yet, so the item still becomes selected.
     */
    private void initNavigationBottom(UserSegment userSegment)
    {
        int menuResourceId;
        switch (userSegment) {
            case COMPANY:
                menuResourceId = R.menu.menu_bottom_nav_def_company;
                break;
            default:
                menuResourceId = R.menu.menu_bottom_nav_def_japan;
                break;
        }

        binding.bottomNavigationView.inflateMenu(menuResourceId);

        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // アプリ内通知を外す
            clearAppNotification();

            int id = item.getItemId();

            Fragment fragment =
                    (Fragment) mainFragments.get(getBottomNavItemData(id));

            if (fragment != null) {
                // Read before the switch because executePendingTransactions inside switchFragment
                // can resume the fragment. Only a fragment that was already resumed, that is, a
                // re-tap on the current MySpace tab, gets onSelectedTab.
                boolean hasFragmentBeenSelected = fragment.isResumed();

                switchFragment(fragment, id);

                if (fragment instanceof MySpaceFragment && hasFragmentBeenSelected) {
                    ((MySpaceFragment) fragment).onSelectedTab();
                }
            }

            return true;
        });
    }

    private void updateCouponIcon()
    {
        viewModel.updateCouponIcon();
    }

    /**
     * チャットの未読数を取得
     */
    private void updateMySpaceNavBadge() {
        viewModel.fetchChatUnreadCount();
    }

    /**
     * A positive count shows a numbered badge capped at three characters, which Material's
     * BadgeDrawable shows as 99+ for counts above 99; 150 unread shows as 99+. Zero or a negative
     * count removes the badge.
     */
    private void setOrRemoveBottomNavigationBadge(int fincrewUnread, int itemId)
    {
        if (fincrewUnread > 0) {
            BadgeDrawable bottomNavigationItemBadge =
                    binding.bottomNavigationView.getOrCreateBadge(itemId);
            bottomNavigationItemBadge.setBackgroundColor(getColor(R.color.navigation_info));
            bottomNavigationItemBadge.setBadgeTextColor(getColor(android.R.color.white));
            bottomNavigationItemBadge.setNumber(fincrewUnread);
            bottomNavigationItemBadge.setMaxCharacterCount(3);
        } else {
            binding.bottomNavigationView.removeBadge(itemId);
        }
    }

    /**
     * Passes the date the admin notifications were last opened, read from preferences, to the view
     * model. The view model reports any unconfirmed items through hasOtherMenuNotification, which
     * the observer in onCreate applies to the toolbar.
     */
    private void updateOtherIcon(){
        Date oldDate = NotificationUtils.INSTANCE.getLastOpenDate(this,
                "com.lanvonor.preference.notification.date.admin");
        viewModel.fetchUnconfirmedAdminCount(oldDate);
    }

    /**
     * インフォメ未読取得
     */
    private void updateInformationCount()
    {
        NewArrivalAdminCountManager.getInstance().fetchArrivalNewCount(this);
    }

    @Override
    protected void onDestroy()
    {
        // Subscriptions, the delayed chat sync, the receivers and the app-state listener are
        // released before the fragment map is cleared and before super.onDestroy runs.
        compositeSubscription.dispose();
        ApplicationRuntimeState.getInstance().removeStatusChangedListener(statusChangedListener);
        chatCountSyncHandler.removeCallbacks(chatCountSyncRunnable);
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(appNotificationBroadcastReceiver);
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(chatRoomSummaryUpdateBroadcastReceiver);
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(chatRoomSummaryRemoveBroadcastReceiver);

        // LocalBroadcastManager ignores receivers that were never registered, so this teardown
        // also runs without error for an activity that stopped at the authorization check.
        onApplicationDestroy();

        super.onDestroy();
    }

    /**
     * Clearing the map drops the references held here; the FragmentManager still owns any
     * fragments it has added.
     */
    private void onApplicationDestroy()
    {
        // 購読解除と参照を開放
        NewArrivalAdminCountManager.getInstance().clearSubscription();

        // Fragmentのメモリ開放
        mainFragments.clear();
    }

    /**
     * Fragments are tagged with the string form of their bottom navigation item id in
     * switchFragment. The visible fragment tagged with the selected id is current; with none, for
     * example before the first switch, the result is null.
     */
    private Fragment getCurrentFragment()
    {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (!(TextUtils.equals(String.valueOf(binding.bottomNavigationView.getSelectedItemId()),
                    fragment.getTag())) || fragment.isHidden()) continue;

            return fragment;
        }

        return null;
    }

    private void switchFragment(Fragment fragment, int itemId) {
        switchFragment(fragment, itemId, false);
    }

    /**
     * Returns at once when the fragment is already visible. Otherwise it hides the fragment tagged
     * with the currently selected id. A BottomNavigationView listener runs before the selection
     * changes, so that id still names the old tab. It then shows the target fragment or adds it
     * under its id tag, after removing any other fragment holding that tag, such as one replaced
     * in mainFragments. executePendingTransactions applies the change before the app bar is
     * rebuilt and before the caller reads fragment state.
     */
    private synchronized void switchFragment(Fragment fragment, int itemId,
                                             boolean allowStateLoss) {

        // Both re-taps on the current tab and the listener firing after showFirstFragment end
        // here, without a transaction.
        if (fragment.isAdded() && !fragment.isHidden()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (Fragment addedFragment :fragmentManager.getFragments()) {
            if (TextUtils.equals(String.valueOf(binding.bottomNavigationView.getSelectedItemId()),
                    addedFragment.getTag())) {
                transaction.hide(addedFragment);
            }
        }

        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            String tagId = String.valueOf(itemId);
            // A different fragment can hold this tag after mainFragments replaced its entry; it is
            // removed so that tag lookups find exactly one fragment.
            Fragment existingFragment = fragmentManager.findFragmentByTag(tagId);
            if (existingFragment != null) {
                transaction.remove(existingFragment);
            }
            transaction.add(R.id.main_fragment_in_activity, fragment, tagId);
        }

        FragmentTransaction fragmentTransaction = transaction
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (allowStateLoss) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
        fragmentManager.executePendingTransactions();

        switchAppBar(itemId);
    }

    /**
     * The menu is inflated only while it has no visible items, so a repeated initialize does not
     * inflate a second copy; the app bar is rebuilt every time.
     */
    private void showBottomNavigation(UserSegment userSegment, int bottonNavItemResourceId)
    {
        if (!binding.bottomNavigationView.getMenu().hasVisibleItems()) initNavigationBottom(userSegment);

        switchAppBar(bottonNavItemResourceId);
    }

    /**
     * The toolbar's children are cleared first so views from the previous tab do not pile up when
     * createAppbar inflates the new ones.
     */
    private void switchAppBar(int bottonNavItemResourceId)
    {
        // AppBar 初期化
        binding.toolbar.removeAllViews();
        createAppbar(bottonNavItemResourceId);
    }

    /**
     * Re-applies the other-menu indicator from the LiveData's current value, which can be null
     * before its first emission. The shadow under the app bar shows only on the search tab.
     */
    private void createAppbar(int bottonNavItemResourceId)
    {
        // その他メニュー
        binding.toolbar.inflateView(bottonNavItemResourceId);
        binding.toolbar.updateOtherMenuNotification(viewModel.getHasOtherMenuNotification().getValue());

        if (bottonNavItemResourceId == R.id.item_search) {
            binding.appbarShadow.setVisibility(View.VISIBLE);
        } else {
            binding.appbarShadow.setVisibility(View.GONE);
        }
    }

    private void initialize(Intent intent) {
        if (viewModel != null) {
            // For a meal shortcut intent, the view model emits bottom sheet options, and the
            // observer in onCreate shows the chooser or the all-meals-entered dialog.
            if (isFromAppLaunchMealShortcut(intent)){
                viewModel.openMealsBottomSheetChooser();
            }
        }
        // DFPのおまじない
        compositeSubscription.add(
                nativeAdRepository.initDFP()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {},
                                throwable -> Timber.e(throwable)));

        // The steps below depend on this one fetch. singleOrError turns a stream with no emission
        // or more than one into an error, which is only logged; then no fragments, bottom
        // navigation or first tab are set up.
        compositeSubscription.add(
                DomainRegistry.networkRepository().getGlobalNavigationInfo()
                        .singleOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<GlobalNavigationInfo>() {
                            @Override
                            public void onSuccess(GlobalNavigationInfo globalNavigationInfo)
                            {
                                // Fragmentのディープリンク処理
                                MainNavIntentParameter mainNavIntentParameter =
                                        new MainIntentParameterFactory()
                                                .createIntentParameter(
                                                        globalNavigationInfo.getUserSegment(),
                                                        intent);
                                // Fragments must exist before showBottomNavigation and
                                // showFirstFragment look them up in mainFragments.
                                initFragments(globalNavigationInfo, mainNavIntentParameter);

                                // オンボーディング完了時の処理
                                if (mainNavIntentParameter.isOnOnboardingCompleted()) {
                                    onOnboardingCompleted();
                                }

                                showBottomNavigation(
                                        globalNavigationInfo.getUserSegment(),
                                        getBottomNavItemId(mainNavIntentParameter.getBottomNavItem()));

                                showFirstFragment(mainNavIntentParameter);

                                // オンボーディングが必要な場合
                                if (onboardingScene != null) {
                                    startOnboarding();
                                } else {
                                    RxBusProvider.getInstance().send(InitialItem.ONBOARDING_FINISH);
                                    handleWithDeeplinkPath(mainNavIntentParameter);
                                    handleWithRedirectDeeplink(intent.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                Timber.e(e);
                            }
                        }));

        // アプリ内通知BroadcastReceiver登録
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(appNotificationBroadcastReceiver,
                        new IntentFilter("action_in_app_notification"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(chatRoomSummaryUpdateBroadcastReceiver,
                        new IntentFilter("action_fi_chat_room_summary_update"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(chatRoomSummaryRemoveBroadcastReceiver,
                        new IntentFilter("action_fi_chat_room_summary_remove"));
    }

    /**
     * Returns TRUE only for a URI whose host is exactly "mypage", whose path contains "meal" and
     * whose from query value is "shortcut". A path such as /meals also matches, because the check
     * is contains, and the scheme is not checked.
     */
    private Boolean isFromAppLaunchMealShortcut(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) return Boolean.FALSE;

        String host = uri.getHost();
        if (host == null) return Boolean.FALSE;
        boolean isShortCutParameter = host.equals("mypage");

        if (!isShortCutParameter) return Boolean.FALSE;

        String path = uri.getPath();
        if (path == null || path.isEmpty()) return Boolean.FALSE;
        if (path.contains("meal")){
            String fromValue = uri.getQueryParameter("from");
            if ("shortcut".equals(fromValue)) return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    /**
     * Inverse of getBottomNavItemId. Any id not listed, including the home item, maps to HOME; for
     * example, the id of item_program maps to PROGRAM and back.
     */
    private BottomNavItemData getBottomNavItemData(int bottonNavItemResourceId)
    {
        switch (bottonNavItemResourceId) {
            case R.id.item_search:
                return BottomNavItemData.SEARCH;
            case R.id.item_myspace:
                return BottomNavItemData.MYSPACE;
            case R.id.item_program:
                return BottomNavItemData.PROGRAM;
            case R.id.item_mile:
                return BottomNavItemData.MILE;
            case R.id.item_mypage:
                return BottomNavItemData.MYDATA;
            default:
                return BottomNavItemData.HOME;
        }
    }

    private int getBottomNavItemId(BottomNavItemData bottomNavItemData)
    {
        switch (bottomNavItemData) {
            case SEARCH:
                return R.id.item_search;
            case MYSPACE:
                return R.id.item_myspace;
            case PROGRAM:
                return R.id.item_program;
            case MILE:
                return R.id.item_mile;
            case MYDATA:
                return R.id.item_mypage;
            default:
                return R.id.item_home;
        }
    }

    /**
     * An incomplete scene opens the concierge onboarding with request code 1001, whose result
     * onActivityResult handles. A completed scene goes straight to the finish event.
     */
    private void startOnboarding() {
        if (!onboardingScene.isCompleted()) {
            ConciergeUtils.openOnboarding(this,
                    this.contentRootView,
                    1001,
                    onboardingScene);
        } else {
            RxBusProvider.getInstance().send(InitialItem.ONBOARDING_FINISH);
        }
    }

    /**
     * Compares versions by dropping the dots and parsing the digits as one integer. The reference
     * "0.3.2" becomes 32, so a scene version "0.4.0" (40) takes moveScreen with the first
     * navigation and "0.2.9" (29) takes the explanation path. If parsing the scene version fails,
     * both values stay 0, and 0 >= 0 also leads to moveScreen. navigationList must hold at least
     * one item on that path.
     */
    private void startTutorial(List<AiChatScene.Navigation> navigationList, int storyId) {
        int currentVersion = 0;
        int mileScreenDisplayVersion = 0;
        try {
            String sceneVersion = onboardingScene.getVersion();
            currentVersion = Integer.parseInt(sceneVersion.replace(".", ""));

            String refVersion = "0.3.2";
            mileScreenDisplayVersion = Integer.parseInt(refVersion.replace(".", ""));
        } catch (NumberFormatException e) {
            Timber.w(e);
        }

        // シーンのバージョンで遷移方法を切り替える
        if (currentVersion >= mileScreenDisplayVersion) {
            AiChatScene.Navigation nav = navigationList.get(0);
            moveScreen(nav, storyId);
        } else {
            // The explanation fragment needs the content to be reachable, so the onboarding mask
            // comes off before it is added.
            contentRootView.removeView(contentMaskView);
            ConciergeUtils.addExplanation(getSupportFragmentManager(),
                    android.R.id.content,
                    storyId,
                    navigationList);
        }
    }

    /**
     * Fetches one page of a try category with a fixed page size of 16, then marks each item's read
     * status from tryReadContents.
     */
    @Override
    public Observable getPartialContents(String categoryId, int index, int page,
                                         TryReadContents tryReadContents)
    {
        return DomainRegistry.networkRepository()
                .getPartialTryContentList(categoryId, 16, page)
                .map(new TryReadStatusMapper(tryReadContents));
    }

    /**
     * Uses only the first profile item and returns null when none is passed, so callers must
     * handle a null Observable.
     */
    @Override
    public Observable getProfileItemForOldTimeline(Integer... profileItems)
    {
        int finCUserId = FincAccountUtils.getUserId();
        if (profileItems.length == 0) return null;

        return DomainRegistry.networkRepository()
                .fetchUserInfo(finCUserId, profileItems[0]);
    }

    @Override
    public Observable getProfileItemForTimelineFeed(long actionId)
    {
        int fincUserId = FincAccountUtils.getFincUserId();
        return DomainRegistry.networkRepository()
                .getUser(fincUserId, actionId);
    }

    /**
     * Any emission of the OAuth status opens the authentication screen; the emitted value is not
     * inspected.
     */
    private void subscribeInitialLoadings()
    {
        viewModel.getOAuthAuthentication().observe(this, oAuthAuthenticationStatus -> {
            startActivity(OAuthAuthenticationActivity.createIntent(this));
        });

        compositeSubscription.add(
                RxBusProvider.getInstance().toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<Object>()
                        {
                            @Override
                            public void onError(Throwable e)
                            {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(Object object)
                            {
                                // The event is compared by identity, which works because
                                // ONBOARDING_FINISH is a single shared constant. Every send of it,
                                // from initialize, startOnboarding, moveScreen or
                                // onActivityResult, runs this whole block again.
                                if (object == InitialItem.ONBOARDING_FINISH) {

                                    viewModel.onInitialized();

                                    updateInformationCount();
                                    updateUserNavigatorIcon();
                                    syncChatUnreadCount();
                                    // Removing the mask here is what unlocks navigation once
                                    // onboarding ends.
                                    contentRootView.removeView(contentMaskView);

                                    // オンボーディングは終了
                                    onboardingScene = null;

                                    updateMeAndMyPage();

                                    // A non-empty token stored in preferences opens the OAuth
                                    // screen with it; the default empty string skips this.
                                    String accessToken = PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                                            .getString("com.lanvonor.preference.key.oauth_token", "");

                                    if (accessToken != null && !accessToken.isEmpty()){
                                        startActivity(OAuthActivity.createIntent(MainActivity.this, accessToken));
                                    }

                                    // グループの招待コードを検知
                                    tryToStartGroupEntry();

                                    // The cached universal link is cleared after its screen starts
                                    // and also when no activity can handle it, so it is not
                                    // replayed on the next finish event. When parsing returns
                                    // null, the cache is left as it is.
                                    Uri initialUniversalLinkUri = null;
                                    try {
                                        initialUniversalLinkUri = UniversalLinkIntentHolder
                                                .getInstance().getUri();

                                        // 初回起動時のユニバーサルリンクから画面へ遷移
                                        if (initialUniversalLinkUri != null) {
                                            UniversalLink universalLink =
                                                    UniversalLink.parse(MainActivity.this,
                                                            initialUniversalLinkUri);
                                            if (universalLink != null) {
                                                Intent intent =
                                                        universalLink.createIntent(MainActivity.this);
                                                startActivity(intent);
                                                UniversalLinkIntentHolder.getInstance().clearCacheData();
                                            }
                                        }
                                    } catch (ActivityNotFoundException e) {
                                        Timber.e(e);
                                        // 画面遷移に失敗しても複数回遷移することがないようにクリア
                                        UniversalLinkIntentHolder.getInstance().clearCacheData();
                                    }

                                    // ステップカウンタを保存するJobServiceを起動
                                    StepRecordingJobService.schedule(getApplicationContext());

                                    // The result comes back through getOAuthAuthentication,
                                    // observed at the top of this method.
                                    viewModel.fetchOAuthAuthentication();
                                }
                            }

                            @Override
                            public void onComplete()
                            {

                            }
                        }));
    }

    /**
     * Only the subscription and the auto-hide are stopped, and the banner's visibility is left as
     * it is. Setting the disposable to null makes subscribeAppNotification subscribe again on
     * resume.
     */
    @Override
    protected void onPause()
    {
        super.onPause();

        if (!authDataStore.isAuthorized()) return;

        if (appNotificationDisposable != null && !appNotificationDisposable.isDisposed()) {
            appNotificationDisposable.dispose();
        }

        // アプリ内通知を外す
        appNotificationOutHandler.removeCallbacks(appNotificationOutRunnable);
        binding.appNotification.clearAnimation();
        appNotificationDisposable = null;
    }

    /**
     * A null option type does nothing; the two known types each open one screen.
     */
    private void handleWithDeeplinkPath(MainNavIntentParameter mainNavIntentParameter) {
        MainNavIntentParameter.DeeplinkPathOptionType optionType =
                mainNavIntentParameter.getPathOptionType();
        if (optionType == null) return;

        switch (optionType) {
            case OPEN_SEARCH_HEADER: {
                startActivity(SearchActivity.createIntent(this));
                break;
            }
            case OPEN_POINT_DETAIL: {
                startActivity(PointDetailsActivity.createIntent(this));
                break;
            }
            default:
        }
    }

    /**
     * 中間ページのQueryからディープリンクを取得してそのViewを開く
     **/
    private void handleWithRedirectDeeplink(Uri dataUri) {
        if (dataUri == null) return;

        String value = dataUri.toString();

        String host = FincUrlSchemeUtils.INSTANCE.getHost(value);
        String hash   = FincUrlSchemeUtils.INSTANCE.getQueryValue(value, "hash");
        String signature = FincUrlSchemeUtils.INSTANCE.getQueryValue(value, "signature");

        if (host == null || hash == null || signature == null) {
            return;
        }

        RedirectParameters params = new RedirectParameters(host, hash, signature);
        if (!params.canRedirect()) return;

        compositeSubscription.add(DomainRegistry.networkRepository()
                .getDeepLink(params.getHash(), params.getSignature())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String deeplinkPath) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkPath)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.e(throwable);
                    }
                }));
    }


    /**
     * A group invitation signature stored in preferences is passed to the popup repository; an
     * empty or missing value does nothing.
     */
    private void tryToStartGroupEntry()
    {
        String signature = PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                .getString("com.lanvonor.preference.key.group_invitation_signature", "");
        if (signature != null && !signature.isEmpty()) {
            popupNotificationRepository.loadGroupEntryPage(new Signature(signature));
        }
    }

    /**
     * When the user profile arrives, the MYDATA fragment is rebuilt with the user's sex, which may
     * be null at this point. The personal data sent to the view model maps a null sex to
     * NONE_OF_THE_ABOVE. The replaced fragment stays in the FragmentManager until switchFragment
     * removes it by tag.
     */
    private void updateMeAndMyPage()
    {
        compositeSubscription.add(MeHandler.getFincMe(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincMe>()
                {
                    @Override
                    public void onNext(FincMe fincMe)
                    {
                        // マイデータ画面をFincMeで作り直す
                        mainFragments.put(BottomNavItemData.MYDATA,
                                new MainFragmentFactory().createFragment(false, BottomNavItemData.MYDATA, fincMe.user.sex));

                        Sex sex = fincMe.user.sex == null ? Sex.NONE_OF_THE_ABOVE : fincMe.user.sex;

                        PersonalData personalData = new PersonalData(sex, fincMe.user.birthday);
                        viewModel.onUpdatePersonalData(personalData);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                }));
    }

    /**
     * Delays the chat-count fetch by 30 * 1000 = 30000 ms.
     */
    private void syncChatUnreadCount()
    {
        chatCountSyncHandler.postDelayed(chatCountSyncRunnable, 30 * 1000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // ConciergeUtils sees every result before the request codes are checked below.
        super.onActivityResult(requestCode, resultCode, data);

        ConciergeUtils.onActivityResult(this, requestCode, resultCode, data);

        switch (requestCode) {
            // オンボーディング・コンシェルジュ
            case 1001:
                // Request 1001 advances the popup queue whatever the result, so a closed concierge
                // screen does not stall the popups after it.
                popupNotificationRepository.next();

                if (resultCode == RESULT_OK && data != null) {
                    // A navigation_list extra continues into the tutorial. Otherwise a
                    // move_screen_type extra ends onboarding, and is_on_onboarding_completed
                    // triggers the completion handling by its presence alone, whatever its value.
                    if (data.hasExtra("navigation_list")) {
                        List<AiChatScene.Navigation> navigationList =
                                data.getParcelableExtra("navigation_list");

                        if (navigationList == null) {
                            Timber.e("NavigationList is unexpectedly null. Will get NPE in startTutorial() method.");
                        }
                        // story_id defaults to 0 when the extra is absent.
                        int storyId = data.getIntExtra("story_id", 0);

                        startTutorial(navigationList, storyId);
                    } else if (data.hasExtra("move_screen_type")) {
                        RxBusProvider.getInstance().send(InitialItem.ONBOARDING_FINISH);

                        if (data.hasExtra("is_on_onboarding_completed")) {
                            onOnboardingCompleted();
                        }
                    }
                }
                break;

            // グループ招待
            case 400:
                popupNotificationRepository.next();
                break;
            // ベースダイアログ
            case 109:
                popupNotificationRepository.next();
                break;
            // 提携アプリ起動
            case 333:
                onCooperationAppStarted();
                break;
            // Only move_screen_type 3 starts group creation; the default 0 and any other value do
            // nothing.
            case 1003:
                if (data != null) {
                    int moveScreenType = data.getIntExtra("move_screen_type", 0);
                    if (moveScreenType == 3){
                        CreateGroupActivity.launchCreateGroup(this);
                    }
                }
                break;
            // マイルトップへ
            case 500:
                BottomNavItemData bottomNavItemData = BottomNavItemData.MILE;

                Fragment fragment = (Fragment) mainFragments
                        .get(bottomNavItemData);

                if (fragment != null) {
                    int itemId = getBottomNavItemId(bottomNavItemData);
                    switchFragment(fragment, itemId, true);
                    binding.bottomNavigationView.setSelectedItemId(itemId);
                }
                break;
        }
    }

    @Override
    public void onFinishLoaded() {
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void viewTimelineFeed() {

    }

    /**
     * Tells the view model, records the onboarding-complete analytics event, then asks for the
     * onboarding navigation. An empty URL does nothing. One specific command URL opens a web page
     * for result 500, and any other URL opens the mile tab through a new intent.
     */
    private void onOnboardingCompleted() {

        viewModel.onOnboardingCompleted();

        Events.track(this, Events.ONBOARDING_COMPLETE.toString());

        compositeSubscription.add(
                DomainRegistry.onboardingRepository().getOnboardingNavigation()
                        .subscribe(onboardingNavigation -> {
                            Timber.tag("onbo").d("url: %s", onboardingNavigation.getNavigationUrl());
                            String url = onboardingNavigation.getNavigationUrl();
                            if (!TextUtils.isEmpty(url)) {
                                if ("finc-navigation-command://try_web_recommended_plans_and_services".equals(url)) {
                                    Uri uri = Uri.parse("https://try-server.example/web/recommended_plans_and_services");
                                    Timber.tag("tutorial").d("uri: $uri");

                                    Intent intent = ComposeWebViewActivity.Companion.createIntent(
                                            this, uri,
                                            null,
                                            null,
                                            null,
                                            new OnboWebCommandHandler(),
                                            false);
                                    startActivityForResult(intent, 500);
                                } else {
                                    Intent intentToMileTop = createIntentToMileTop(this);
                                    startActivity(intentToMileTop);
                                }
                            }
                        }, throwable -> {
                            Timber.e(throwable);
                        }));
    }

    /**
     * オンボーディング遷移処理
     *
     * @param navigation 遷移先画面ナビゲーション
     * @param storyId    ストーリーID
     */
    private void moveScreen(AiChatScene.Navigation navigation, int storyId) {
        onboardingStory = new OnboardingStory(storyId, navigation.getContentType());

        if(onboardingStory.getNavigationContentType() != null) {
            RxBusProvider.getInstance().send(InitialItem.ONBOARDING_FINISH);
        }
    }


    /**
     * While the toolbar is visible, back first returns to the first menu item. For example, on the
     * third tab back selects the first tab, and back again runs the default action. A hidden
     * toolbar or an empty menu gives the default at once.
     */
    @Override
    public void onBackPressed()
    {
        if (binding == null) return;

        if (binding.toolbar.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            if (binding.bottomNavigationView.getMenu().hasVisibleItems()) {
                int firstItemId = binding.bottomNavigationView.getMenu().getItem(0).getItemId();
                if (binding.bottomNavigationView.getSelectedItemId() != firstItemId) {
                    binding.bottomNavigationView.setSelectedItemId(firstItemId);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Does nothing without a visible tab fragment. On home it calls onFinishLoaded; otherwise
     * selecting home goes through the item listener.
     */
    private void shuffleTryContents() {
        if (getCurrentFragment() == null) {
            return;
        }

        // ホームがアクティブなら読み込み完了処理、そうでなければホームへ切り替え
        if (binding.bottomNavigationView.getSelectedItemId() == R.id.item_home) {
            onFinishLoaded();
        } else {
            binding.bottomNavigationView.setSelectedItemId(R.id.item_home);
        }
    }

    @Override
    public void onRefreshTry(int storyId) {
        onboardingStory = new OnboardingStory(storyId);
        shuffleTryContents();
    }

    /**
     * アプリ内通知BroadcastReceiver
     */
    private class AppNotificationBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            FincApplication fincApplication = (FincApplication) getApplication();

            if (fincApplication.wasInBackground) return;

            AppNotification appNotification =
                    (AppNotification) intent.getSerializableExtra("extra_app_notification");

            if (appNotification == null) return;

            saveAppNotification(appNotification);
        }
    }

    /**
     * A chat room update or removal refreshes both the MySpace unread badge and the toolbar's
     * new-arrivals count; the intent contents are not read.
     */
    private class ChatRoomSummaryUpdateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateMySpaceNavBadge();
            updateUserNavigatorIcon();
        }
    }

    private class ChatRoomSummaryRemoveBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateMySpaceNavBadge();
            updateUserNavigatorIcon();
        }
    }

    /**
     * アプリ内通知退場アニメーション
     */
    private void setAppNotificationOutAnimation()
    {
        Animation animation = AnimationUtils.loadAnimation(binding.appNotification.getContext(),
                R.anim.app_notification_out);

        Animation.AnimationListener animationListener = new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                clearAppNotification();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        };

        animation.setAnimationListener(animationListener);
        binding.appNotification.startAnimation(animation);
    }

    /**
     * アプリ内通知外し
     */
    private void clearAppNotification()
    {
        binding.appNotification.setVisibility(View.GONE);
        binding.appNotification.clearAnimation();
        appNotificationOutHandler.removeCallbacks(appNotificationOutRunnable);
    }

    /**
     * Subscribes when there is no live subscription or when the banner is already showing. Each
     * notification slides in, stays visible, is set to leave after 5000 ms, and is logged as a
     * view when a Screen is known. A null notification in the latest value shows nothing.
     */
    private void subscribeAppNotification()
    {
        // アプリ内通知購読
        if (appNotificationDisposable == null
                || appNotificationDisposable.isDisposed()
                || binding.appNotification.getVisibility() == View.VISIBLE)
        {
            appNotificationDisposable = appNotificationRepository.subscribeLatestAppNotification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(latestAppNotification -> {
                        AppNotification appNotification = latestAppNotification.getAppNotification();
                        if (appNotification != null)
                        {
                            binding.appNotification.setAppNotification(appNotification);
                            Animation animation = AnimationUtils.loadAnimation(MainActivity.this,
                                    R.anim.app_notification_in);
                            binding.appNotification.startAnimation(animation);
                            binding.appNotification.setVisibility(View.VISIBLE);
                            appNotificationOutHandler
                                    .postDelayed(appNotificationOutRunnable, 5 * 1000L);

                            // The view log is skipped on tabs that getScreenName does not map.
                            if (getScreenName() != null) {
                                FincAppActionLog log = new ViewEventLog(
                                        getScreenName().getString(),
                                        "substitute_notification");
                                log.appendExtra("notification_id",
                                        String.valueOf(appNotification.getPushNotificationId()));
                                log.appendExtra("url",
                                        Uri.encode(appNotification.getNavigationUrl()));
                                KinesisFirehoseTracker.getInstance()
                                        .saveFincAppActionLog(log);
                            }
                        }
                    }, throwable -> Timber.e(throwable));
        }
    }

    /**
     * Dismisses the banner before navigating so it does not reappear through its pending exit. The
     * click is logged with the notification id and the encoded URL only when the current tab maps
     * to a Screen.
     */
    @Override
    public void onAppNotificationClicked(AppNotification appNotification)
    {
        clearAppNotification();
        startActivity(FincUrlSchemeUtils
                .getNativeNavigationIntent(this, appNotification.getNavigationUrl()));

        Screen screen = getScreenName();
        if (screen != null) {
            FincAppActionLog log = new ClickEventLog(
                    screen.getString(), "substitute_notification");
            log.appendExtra("notification_id",
                    String.valueOf(appNotification.getPushNotificationId()));
            log.appendExtra("url",
                    Uri.encode(appNotification.getNavigationUrl()));
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log);
        }
    }

    /**
     * Fire and forget: the save's completion is not used here, and the disposable is kept only so
     * onDestroy can cancel it.
     */
    private void saveAppNotification(AppNotification appNotification)
    {
        compositeSubscription.add(
                appNotificationRepository
                        .saveLatestAppNotification(appNotification)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe());
    }

    /**
     * MySpaceFragment reports whether any unjoined item exists, and the toolbar chat icon shows
     * that state.
     */
    @Override
    public void onFincrewStatusChanged(boolean hasFincrewUnjoined) {
        binding.toolbar.renderChatIcon(hasFincrewUnjoined);
    }

    //region PromotionBanner

    /**
     * イベントリスナの設定を行う
     */
    private void initPromotionBanner() {
        PromotionBannerView.EventListener eventListener = new PromotionBannerView.EventListener() {
            @Override
            public void onClickCloseButton(PromotionBannerViewData promotionBannerViewData) {
                viewModel.sendPromotionBannerActionClickCloseLog(promotionBannerViewData);
                viewModel.sendPromotionBannerReaction();
            }

            @Override
            public void onViewClick(PromotionBannerViewData bannerViewData) {
                Intent intent = bannerViewData.getActionIntent(MainActivity.this);
                if (intent == null) return;

                viewModel.sendPromotionBannerActionClickBannerLog(bannerViewData);

                startActivity(intent);
            }

            @Override
            public void onViewVisible(PromotionBannerViewData bannerViewData) {
                viewModel.sendPromotionBannerActionViewLog(bannerViewData);
            }
        };
        binding.promotionBannerView.setEventListener(eventListener);

        viewModel.getPromotionBanner().observe(this, bannerViewData -> {
            binding.promotionBannerView.updateBanner(bannerViewData);
        });
    }

    /**
     * プロモーションバナーの表示状態を更新する
     */
    @Override
    public void onUpdatePromotionBannerVisibility(boolean isNeedClear) {
        // Passes the clear flag through; the view model decides the banner's new state, and the
        // banner observer above shows it.
        viewModel.updatePromotionVisibility(isNeedClear);
    }

    //endregion

    @Override
    public AndroidInjector androidInjector()
    {
        return androidInjector;
    }

    /**
     * Lets fragments ask whether this screen is returning from a partner app launch.
     */
    @Override
    public boolean isCooperationAppStarted()
    {
        return isCooperationAppStarted;
    }

    @Override
    public void onCooperationAppCompleted()
    {
        isCooperationAppStarted = false;
    }

    @Override
    public void onCooperationAppStarted()
    {
        isCooperationAppStarted = true;
    }
}
