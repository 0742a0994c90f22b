/*
 * Hosts the app's entry screen, placing one fragment at a time in android.R.id.content under the
 * tag app_top_fragment. An onboarding scene passed in the intent decides what is shown. Without
 * one, the first resume with an empty container picks the top screen pattern from a stored
 * preference or from appTopRepository, using the AppsFlyer ad code. Fragment callbacks lead to the
 * login form, to MainActivity, or to an onboarding flow started with request code 1001, whose
 * result onActivityResult routes. Requests live in compositeSubscription, and shake detection runs
 * only between onResume and onPause.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.aichat.AiChatScene.Scene;
import com.lanvonor.domain.onboarding.AppStartType;
import com.lanvonor.domain.onboarding.AppTopRepository;
import com.lanvonor.domain.onboarding.AppTopScreenPattern;
import com.squareup.seismic.ShakeDetector;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.analytics.tracking.models.appsflyer.AppsFlyerConversionData;
import jp.co.lanvonor.analytics.tracking.models.internal.ErrorEventLog;
import jp.co.lanvonor.analytics.tracking.tracker.AdvertisementTracker;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.BuildConfig;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.api.RetryDialogFunc1Creator;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils;
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity;
import jp.co.lanvonor.fincapp.utils.DeviceFincSharedPrefHelper;
import jp.co.lanvonor.fincapp.utils.FincSharedPrefHelper;
import jp.co.fincapp.R;

import timber.log.Timber;

public class AppTopActivity extends AppCompatActivity implements LoginFormFragment.LoginFormListener,
        AppTopFragment.OnAppTopActionListener, HasAndroidInjector, ShakeDetector.Listener{

    /**
     * Filled by AndroidInjection.inject in onCreate; androidInjector() hands it to fragments that
     * inject themselves from this activity.
     */
    @Inject
    DispatchingAndroidInjector androidInjector;
    @Inject
    AppTopRepository appTopRepository;

    /**
     * Story id that postScene reports as finished; it stays 0 when the intent carries no
     * onboarding extra.
     */
    private int currentStoryId;
    /**
     * When non-null, onResume skips loadAppConfig, because the intent's scene already chose what
     * to show.
     */
    private AiChatScene onboardingScene;
    /**
     * Holds the network subscriptions; clear() in onPause disposes them but leaves the container
     * usable after the next resume.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();
    private ShakeDetector sd;
    private SensorManager sensorManager;
    private AppsFlyerConversionData appsFlyerConversionData;

    public static Intent createIntent(Context context) {
        return new Intent(context, AppTopActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so both injected fields are set before any restored
        // fragment asks this activity for its injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sd = new ShakeDetector(this);

        // An AiChatScene under the key onboarding means this screen opened mid-onboarding; its
        // scene either shows a fragment here or moves straight to MainActivity.
        onboardingScene = getIntent().getParcelableExtra("onboarding");
        if (onboardingScene != null) {
            currentStoryId = onboardingScene.getStoryId();
            setFragment(onboardingScene.getScene(), onboardingScene);
        }
        appsFlyerConversionData = AdvertisementTracker.getAppsFlyerConversionData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the top screen only when the container is empty: after a rotation the restored
        // fragment fills android.R.id.content, so no new request is made.
        if (onboardingScene == null && isFirstFragment()) {
            loadAppConfig();
        }

        sd.start(sensorManager);
    }

    /**
     * A non-empty stored waiting_app_top value wins and no request is made; otherwise the
     * repository is asked, and any failure falls back to NORMAL_TOP_PAGE.
     */
    private void loadAppConfig() {
        FincSharedPrefHelper sharedPrefHelper = new DeviceFincSharedPrefHelper(this);
        String appTopsScreenStr = sharedPrefHelper.getString("waiting_app_top", "");
        if(!TextUtils.isEmpty(appTopsScreenStr)) {
            showAppTop(AppTopScreenPattern.parse(appTopsScreenStr));
            return;
        }

        // A missing adCode parameter becomes an empty string, so a map without that key sends ""
        // to getTop.
        String adCode =
                appsFlyerConversionData.getQueryParametersOfAds().get("adCode") != null
                 ? appsFlyerConversionData.getQueryParametersOfAds().get("adCode") : "";
        compositeSubscription.add(
                appTopRepository.getTop(adCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                top -> {
                                    showAppTop(top.getAppTopScreenPattern());
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    showAppTop(AppTopScreenPattern.NORMAL_TOP_PAGE);
                                }
                        )
        );
    }

    private void showAppTop(AppTopScreenPattern appTopScreenPattern) {
        replaceFragment(AppTopFragment.newInstance(appTopScreenPattern));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing here keeps pending callbacks from replacing fragments or opening dialogs while
        // the activity is paused.
        compositeSubscription.clear();
        sd.stop();
    }

    /**
     * Get Fragment corresponding {@code scene}. Please add to this method where you want to
     * handle new {@code Scene}.
     *
     * @param scene target step
     * @return Fragment which has to start
     */
    private Fragment getFragment(Scene scene) {
        // LOGIN maps to the login form; the eight chat, profile and my page scenes map to null,
        // which setFragment turns into a move to MainActivity; any other scene gets the normal top
        // page.
        Fragment fragment;
        switch (scene) {
            case LOGIN:
                fragment = LoginFormFragment.newInstance();
                break;
            case AI_CHAT:
            case PROFILE:
            case TRY_RECOMMENDATION:
            case FOLLOW:
            case TRY_CHAT:
            case MY_PAGE:
            case MY_PAGE_TUTORIAL:
            case MY_PAGE_CHAT:
                fragment = null;
                break;
            default:
                fragment = AppTopFragment.newInstance(AppTopScreenPattern.NORMAL_TOP_PAGE);
                break;
        }
        return fragment;
    }

    /**
     * Some {@code Scene} has Fragment, and the other not.
     * e.g. LOGIN has LoginFormFragment, AI_CHAT has nothing.
     * This method loads corresponding Fragment for {@code Scene}.
     *
     * @param scene target step
     */
    private void setFragment(Scene scene, AiChatScene onboarding) {
        // A null fragment hands the scene to MainActivity and closes this activity.
        Fragment fragment = getFragment(scene);
        if (fragment == null) {
            startActivity(MainActivity.createIntent(this, onboarding));
            finish();
        } else {
            replaceFragment(fragment);
        }
    }

    private void replaceFragment(Fragment replaceToFragment) {
        // The fixed tag is what hideFragment and showFragment look up.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(
                android.R.id.content,
                replaceToFragment,
                "app_top_fragment");
        // if this fragment is first, skip adding to backstack
        if (!isFirstFragment()) {
            // Example: the first top fragment is not stacked, so back from it leaves the activity;
            // a login form placed over it is stacked, so back returns to the top fragment.
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    private void hideFragment() {
        // Hides, without removing, the fragment tagged app_top_fragment; one must already have
        // been placed by replaceFragment.
        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentByTag("app_top_fragment");
        getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
    }

    private void showFragment() {
        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentByTag("app_top_fragment");
        getSupportFragmentManager().beginTransaction().show(currentFragment).commit();
    }

    private boolean isFirstFragment() {
        // True while android.R.id.content holds no fragment, which decides both the onResume load
        // and back stack use.
        return getSupportFragmentManager().findFragmentById(android.R.id.content) == null;
    }

    private void onSendScene(Scene scene, View button) {
        // LOGIN shows the login form without a network call; any other scene reports the current
        // story as finished through postScene.
        switch (scene) {
            case LOGIN:
                setFragment(scene, null);
                break;
            default:
                postScene(button);
                break;
        }
    }

    public void startMainScreen(boolean isShowEmail) {
        // isShowEmail is passed on to MainActivity, and this activity finishes so back does not
        // return to it.
        startActivity(MainActivity.createIntent(this, isShowEmail));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ConciergeUtils.onActivityResult(this, requestCode, resultCode, data);
        switch (requestCode) {
            // onboarding request
            case 1001:
                // 1001 is the request code moveToFirstScenario passes to openOnboarding; the top
                // fragment hidden there is shown again whatever the result code.
                showFragment();
                if (resultCode == Activity.RESULT_OK) {
                    // RESULT_OK without data, or without move_screen_type, leaves the top fragment
                    // showing.
                    if (data == null) {
                        return;
                    }
                    if (data.hasExtra("move_screen_type")) {
                        boolean isOnComplete = data.getBooleanExtra("is_on_onboarding_completed", false);
                        // Read as a serialized Integer and unboxed; 1 opens the login form, 2
                        // opens MainActivity with the completion flag, any other value does
                        // nothing.
                        int moveScreenType = (Integer) data.getSerializableExtra("move_screen_type");
                        switch (moveScreenType) {
                            // move to sign-in screen
                            case 1:
                                onSendScene(Scene.LOGIN, null);
                                break;
                            // move to main screen
                            case 2:
                                startMainScreen(isOnComplete);
                                break;
                        }
                    }
                }
        }
    }

    /**
     * Disables the button, reports currentStoryId as finished and maps the reply to an
     * AiChatScene: a completed scene opens MainActivity, otherwise that scene goes through
     * setFragment.
     */
    private void postScene(View button) {
        validateView(button, false);
        compositeSubscription.add(
                FincServiceFactory.getInstance(this).createDietCoachService()
                        .postFinishStoryV4(currentStoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(t -> {
                            // doOnError sits before retryWhen, so each failed attempt is logged,
                            // not only the final one.
                            ErrorEventLog log = new ErrorEventLog("AppTopActivity_postScene", "network", t);
                            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log);
                        })
                        .retryWhen(RetryDialogFunc1Creator.getRetryDialogFunc1(this))
                        .map(new AiChatScene.SceneMapper())
                        .subscribe(
                                scene -> {
                                    validateView(button, true);
                                    if (scene == null) {
                                        // RxJava routes an exception thrown here to the error
                                        // callback below, which shows the error dialog.
                                        throw new NullPointerException("response or response.user must not be null");
                                    }
                                    if(scene.isCompleted()) {
                                        startMainScreen(scene.isCompleted());
                                    } else {
                                        setFragment(scene.getScene(), scene);
                                    }

                                }, e -> {
                                    validateView(button, true);
                                    e.printStackTrace();
                                    showErrorDialog();
                                }
                        )
        );
    }

    /**
     * Null is ignored, so callers without a button can still run postScene.
     */
    private void validateView(View button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    private void showErrorDialog() {
        // The dialog's only button finishes the activity, so any failure that reaches it ends this
        // screen.
        new AlertDialog.Builder(this)
                .setMessage(R.string.common_error_try_again)
                .setPositiveButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void forgetPasswordClicked() {
        startActivity(FincWebViewBaseActivity.createIntent(this, "https://api.example//users/password/new/"));
        // Stops shake detection while the web view is in front; onResume starts it again on
        // return.
        sd.stop();
    }

    @Override
    public void moveToMainScreen(AiChatScene onboardingScene) {
        startActivity(MainActivity.createIntent(this, onboardingScene));
        this.finish();
    }

    @Override
    public void moveToFirstScenario(AppStartType appStartType) {
        // The top fragment is hidden while the request runs and shown again if it returns null.
        // On failure the error dialog closes the activity.
        hideFragment();
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content).getRootView();
        compositeSubscription.add(
                DomainRegistry.onboardingRepository()
                        .fetchFirst(appsFlyerConversionData.getAdCode(), appStartType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                AiChatScene -> {
                                    // A scene opens the onboarding flow for request 1001 and stops
                                    // shake detection; onActivityResult later shows the hidden
                                    // fragment again.
                                    if(AiChatScene != null) {
                                        ConciergeUtils.openOnboarding(
                                                this, root, 1001, AiChatScene);
                                        sd.stop();
                                    } else {
                                        showFragment();
                                    }
                                },
                                throwable -> {
                                    // Logged, then the error dialog appears, whose button closes
                                    // the activity while the top fragment is still hidden.
                                    Timber.e(throwable);
                                    showErrorDialog();
                                }
                        )
        );
    }

    @Override
    public void closeForm() {
        // Back pops the login form off the back stack when it was stacked over a top fragment;
        // otherwise it leaves the activity.
        onBackPressed();
    }

    @Override
    public void moveToSignIn() {
        // LOGIN maps to LoginFormFragment in getFragment, so this replaces the current fragment
        // rather than leaving the activity.
        setFragment(Scene.LOGIN, null);
    }

    /**
     * Built at field initialization with this activity as context; each item key maps to an
     * AppStartType for moveToFirstScenario, and any other key only dismisses the dialog.
     */
    private BottomSheetChooser.Builder bottomSheetChooser = new BottomSheetChooser.Builder(this)
            .addItem(R.string.skip_onbo_with_email, "START_ONBOARDING_ONLY_EMAIL_AND_PASS")
            .addItem(R.string.skip_onbo_as_guest, "START_ONBOARDING_AS_GUEST")
            .setOnItemSelectedListener((dialog, item) -> {
                switch (item) {
                    case "START_ONBOARDING_AS_GUEST":
                        moveToFirstScenario(AppStartType.SKIP_AS_GUEST);
                        break;
                    case "START_ONBOARDING_ONLY_EMAIL_AND_PASS":
                        moveToFirstScenario(AppStartType.SKIP_WITH_EMAIL);
                        break;
                }
                dialog.dismiss();
            });

    @Override
    public void hearShake() {
        // The chooser is offered only when BuildConfig.IS_DEBUG_MODE is true; otherwise shakes are
        // ignored.
        if(BuildConfig.IS_DEBUG_MODE) {
            bottomSheetChooser.show();
        }
    }

    @Override
    public AndroidInjector androidInjector() {
        // Used by fragments of this activity, such as AppTopFragment and LoginFormFragment, to
        // inject themselves.
        return androidInjector;
    }
}
