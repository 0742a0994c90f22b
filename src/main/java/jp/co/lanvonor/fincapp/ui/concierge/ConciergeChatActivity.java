/*
 * Hosts the concierge chat. Static factories put a call_api_type code and its payload into an
 * Intent; initialize reads it through ConciergeIntentParameters, and openChatScreen adds one
 * ConciergeChatFragment under FRAGMENT_TAG, built from the params that match the code. The
 * fragment calls back through the ConciergeChatInterface and TryCarouselInterface methods to close
 * the chat, return a result, open a deep link, show a Try preview or sign out. closeChatWithDialog
 * may ask first, then lets the fragment close the avatar before finishing; if no background
 * activity was recorded, the parent screen or MainActivity is launched before finishing. Rx work
 * is held in a CompositeDisposable and a bus subscription, both released in onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import co.jp.lanvonor.data.oauth.AuthorizedEnvironment;

import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.aichat.chatcontents.TryAiChatContent;
import com.lanvonor.domain.common.model.AiChatAnswersModel;
import com.lanvonor.domain.common.model.FincAiChatBlock;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog;
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber;
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom;
import jp.co.lanvonor.fincapp.domain.network.TryTodoUtil;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.appnps.NpsActivity;
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeBlockIdParams;
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeBlockNameParams;
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeInfoParams;
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeOnboardingParams;
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeScenarioParams;
import jp.co.lanvonor.fincapp.ui.concierge.trypreview.TryPreviewActivity;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper;
import jp.co.lanvonor.fincapp.utils.ext.ActivityExtKt;
import jp.co.fincapp.R;

import timber.log.Timber;

/**
 * コンシェルジュチャット表示用Activity
 */
public class ConciergeChatActivity extends AppCompatActivity
    implements ConciergeChatFragment.ConciergeChatInterface, TryCarouselAdapter.TryCarouselInterface, HasAndroidInjector {

    /**
     * This field stays null until onCreate reads the intent (through initialize on a first start,
     * directly on recreation); the close paths check for null.
     */
    private ConciergeIntentParameters parameters;
    /**
     * Set by AndroidInjection.inject at the start of onCreate, so they are available before any
     * other work in onCreate runs.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    AuthorizedEnvironment authorizedEnvironment;

    /**
     * Created in each onCreate and disposed in onDestroy; it holds the avatar-close and sign-out
     * work, so those callbacks cannot run after the activity is destroyed.
     */
    private CompositeDisposable compositeSubscription;
    private final FincRxEventSubscription eventSubscription = new FincRxEventSubscription();
    /**
     * The fragment switches this through enableBackKey; false makes the back key show the
     * quit-onboarding dialog instead of the normal close path.
     */
    private boolean isEnabledBackKey = true;

    /**
     * チュートリアル用コンシェルジュ起動.
     *
     * @param context                   context
     * @param onboarding                onboarding
     * @param hasBackgroundActivity     hasBackgroundActivity
     * @return ConciergeChatActivity
     */
    public static Intent createIntentForOnboarding(@NonNull Context context, AiChatScene onboarding,
                                                   boolean hasBackgroundActivity) {
        // Type 1 is the onboarding case in openChatScreen, which finishes at once if the scene
        // extra is null.
        final Intent intent = new Intent(context, ConciergeChatActivity.class);
        intent.putExtra("call_api_type", 1);
        intent.putExtra("onboarding", onboarding);
        intent.putExtra("has_background", hasBackgroundActivity);
        return intent;
    }

    /**
     * 情報表示用コンシェルジュ起動.
     *
     * @param context                   context
     * @param aiChatBlock               aiChatBlock
     * @param hasBackgroundActivity     hasBackgroundActivity
     * @return ConciergeChatActivity
     */
    public static Intent createIntentForInfo(@NonNull Context context, FincAiChatBlock aiChatBlock,
                                             boolean hasBackgroundActivity) {
        // Type 3 opens the information chat and also selects the push concierge theme.
        final Intent intent = new Intent(context, ConciergeChatActivity.class);
        intent.putExtra("call_api_type", 3);
        intent.putExtra("ai_chat_block", aiChatBlock);
        intent.putExtra("has_background", hasBackgroundActivity);
        return intent;
    }

    /**
     * ブロック名指定でコンシェルジュ起動.
     *
     * @param context                   context
     * @param blockName                 blockName
     * @param hasBackgroundActivity     hasBackgroundActivity
     * @return ConciergeChatActivity
     */
    public static Intent createIntentWithBlockName(@NonNull Context context, String blockName,
                                                   boolean hasBackgroundActivity) {
        // Type 6 opens the chat by block name; openChatScreen finishes when the name is null.
        final Intent intent = new Intent(context, ConciergeChatActivity.class);
        intent.putExtra("call_api_type", 6);
        intent.putExtra("block_name", blockName);
        intent.putExtra("has_background", hasBackgroundActivity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Created before initialize, because the fragment added there can later trigger
        // closeAvatar, which adds work to this container.
        compositeSubscription= new CompositeDisposable();
        // On recreation the fragment manager restores the chat fragment itself; calling initialize
        // again would add a second one, so only the parameters are read again.
        if (savedInstanceState == null) {
            // 初回
            initialize(getIntent());
        } else if ((parameters = ConciergeIntentParameters.create(getIntent())).getCallApiType() == 3) {
            // On recreation only the theme step of openChatScreen is repeated, and only for the
            // information type 3.
            setTheme(R.style.FincTheme_PushConciergeChat);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored parameters and opens a chat for it, so close paths
        // and tracking afterwards use the newest intent's values.
        initialize(intent);
    }

    private void initialize(Intent intent) {
        parameters = ConciergeIntentParameters.create(intent);
        // Type 0 means the intent named no chat type, so the activity finishes without adding a
        // fragment.
        if (parameters.getCallApiType() == 0) {
            finish();
            return;
        }

        openChatScreen(parameters);
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard whenever the screen pauses, using the focused view's window
        // token.
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (isEnabledBackKey) {
            // The click is logged right after the close request, so it is logged even when the
            // user cancels the confirmation dialog.
            closeChatWithDialog();

            // AppアクションのTrack
            if (parameters!= null && parameters.getBlockName() != null) {
                // Logged only when a block name is known; the name travels as the block_name
                // extra.
                FincAppActionLog fincAppActionLog = new ClickEventLog(new Screen.ConciergeChat().getString(),
                    "ai_chat_close_button");
                fincAppActionLog.appendExtra("block_name", parameters.getBlockName());
                KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincAppActionLog);
            }
        } else {
            // If no chat fragment is found, the back press does nothing at all while the back key
            // is disabled.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment instanceof ConciergeChatFragment) {
                // OK finishes directly, skipping defaultCloseChat, so no parent screen is launched
                // and no result is set; Cancel asks the fragment to reload the onboarding.
                new AlertDialog.Builder(this)
                    .setTitle(R.string.title_close_onboarding_dialog)
                    .setMessage(R.string.message_close_onboarding_dialog)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // OKボタン
                        finish();
                        dialog.dismiss();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        // キャンセルボタン
                        // onboarding再送信
                        ((ConciergeChatFragment) fragment).reload();
                        dialog.dismiss();
                    })
                    .show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending avatar-close or sign-out, so their callbacks cannot call
        // finish or relaunch on a destroyed activity.
        compositeSubscription.dispose();
        eventSubscription.unSubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_DETAIL) {
            // Only RESULT_FIRST_USER (not RESULT_OK) with data is acted on. The
            // chat closes even when the deep link resolves to no intent.
            if (resultCode == RESULT_FIRST_USER && data != null) {
                final String detailDeepLink = data.getStringExtra(TryPreviewActivity.EXTRA_DETAIL_DEEP_LINK);
                // The preview's deep link is resolved to a native screen intent tagged as coming
                // from the concierge.
                Intent deepLinkIntent = FincUrlSchemeUtils.getNativeNavigationIntent(this, detailDeepLink, DeepLinkFrom.CONCIERGE);
                if (deepLinkIntent != null) {
                    startActivity(deepLinkIntent);
                }
                closeChat();
            }
        }
    }

    /**
     * チャット画面を開く.
     *
     * @param parameters ConciergeIntentParameters
     */
    private void openChatScreen(ConciergeIntentParameters parameters) {
        // The theme is applied before the fragment is added, for the information type 3 only.
        if (parameters.getCallApiType() == 3) {
            setTheme(R.style.FincTheme_PushConciergeChat);
        }
        Fragment fragment;
        switch (parameters.getCallApiType()) {
            case 1:
                // オンボーディング
                if (parameters.getOnboarding() == null) {
                    finish();
                    return;
                }
                // Answers saved under stocked_answers are passed with the scene; null is passed
                // when nothing was saved.
                AiChatAnswersModel answersModel = restoreStockedAnswers();
                ConciergeOnboardingParams onboardingParams =
                        new ConciergeOnboardingParams(parameters.getOnboarding(), answersModel);
                fragment = ConciergeChatFragment.Companion.newInstance(onboardingParams);
                break;
            case 2:
                // 空指定でPull型APIを呼び出す
                ConciergeBlockIdParams pullApiParams = new ConciergeBlockIdParams(null,false);
                fragment = ConciergeChatFragment.Companion.newInstance(pullApiParams);
                break;
            case 3:
                // 情報表示
                if (parameters.getAiChatBlock() == null) {
                    finish();
                    return;
                }
                ConciergeInfoParams infoParams = new ConciergeInfoParams(parameters.getAiChatBlock());
                fragment = ConciergeChatFragment.Companion.newInstance(infoParams);
                break;
            case 4:
                // ブロックID指定
                ConciergeBlockIdParams blockParams = new ConciergeBlockIdParams(
                    parameters.getBlockId(), parameters.isPushNotification());
                fragment = ConciergeChatFragment.Companion.newInstance(blockParams);
                break;
            case 5:
                // シナリオ指定
                ConciergeScenarioParams scenarioParams = new ConciergeScenarioParams(
                    parameters.getScenarioName());
                fragment = ConciergeChatFragment.Companion.newInstance(scenarioParams);
                break;
            case 6:
                // ブロック名指定
                if (parameters.getBlockName() == null) {
                    finish();
                    return;
                }
                ConciergeBlockNameParams blockNameParams = new ConciergeBlockNameParams(
                    parameters.getBlockName(), parameters.isPushNotification());
                fragment = ConciergeChatFragment.Companion.newInstance(blockNameParams);
                break;
            // Any other type code finishes the activity, so no fragment is added for an unknown
            // value.
            default:
                finish();
                return;
        }

        // The FRAGMENT_TAG used here is how closeAvatar and onBackPressed find the fragment later;
        // commit() runs asynchronously, so the fragment is found only once the transaction has
        // executed.
        getSupportFragmentManager()
            .beginTransaction()
            .add(android.R.id.content, fragment, FRAGMENT_TAG)
            .commit();
    }

    private AiChatAnswersModel restoreStockedAnswers() {
        // A missing key returns the empty default, giving null; otherwise Gson parses the stored
        // JSON into AiChatAnswersModel and throws JsonSyntaxException on malformed text.
        String jsonAnswers = new UserFincSharedPrefHelper(this)
                .getString("stocked_answers", "");
        return TextUtils.isEmpty(jsonAnswers)
                ? null
                : new Gson().fromJson(jsonAnswers, AiChatAnswersModel.class);
    }

    /**
     * Chatを閉じる.
     */
    @Override
    public void closeChat() {
        // Closes at once, without the confirmation dialog or the avatar close animation.
        defaultCloseChat();
    }

    /**
     * Chatを閉じる。もしダイアログ設定してある場合は、ユーザーが答えるまで閉じられない.
     */
    @Override
    public void closeChatWithDialog() {
        // When parameters are null, the closing strategy is skipped and the avatar closes
        // directly.
        if (parameters == null) {
            closeAvatar();
            return;
        }
        // Only CLOSE_BUTTON_WITH_DIALOG asks first, and its cancel button leaves the chat open;
        // every other strategy closes the avatar right away.
        switch (parameters.getClosingStrategy()) {
            case CLOSE_BUTTON_WITH_DIALOG:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.alert_when_close_chat)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                closeAvatar();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .create()
                        .show();
                break;
            default:
                closeAvatar();
                break;
        }
    }

    private void closeAvatar() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof ConciergeChatFragment) {
            // The fragment's closeAvatar Single is kept in the container; the chat finishes on
            // success and on error alike, so a failed close still leaves the screen.
            compositeSubscription.add(((ConciergeChatFragment) fragment).closeAvatar()
                .subscribeWith(new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        defaultCloseChat();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(e);
                        defaultCloseChat();
                    }
                }));
        } else {
            // Without a chat fragment there is nothing to animate, so the chat closes directly.
            defaultCloseChat();
        }
    }

    /**
     * Chat画面をCloseする処理.
     */
    private void defaultCloseChat() {
        // When has_background is false, closing would leave no app screen behind, so the manifest
        // parent is launched, or MainActivity if none is declared; null parameters skip this step.
        if (parameters != null && !parameters.getHasBackgroundActivity()) {
            // 親ActivityがなくコンシェルジュチャットをcloseしてもApp画面に戻れない場合、
            // 親Activity、なければアプリトップ画面へ戻る
            final Intent intent = NavUtils.getParentActivityIntent(this);
            if (intent != null) {
                startActivity(intent);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }

        // Every path through here reports RESULT_OK, even when a parent screen was just launched.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * FincAppのCloseする処理.
     */
    @Override
    public void closeApp() {
        // Finishes with RESULT_CANCELED, unlike the other close paths, which report RESULT_OK.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Try詳細画面に遷移する.
     *
     * @param tryPreview content
     */
    @Override
    public void moveToTryPreview(TryAiChatContent.TryPreview tryPreview) {
        final Intent intent = TryPreviewActivity.createIntent(this,
                                                              tryPreview.getEndpoint(),
                                                              tryPreview.getCategoryType(),
                                                              tryPreview.getContentId());
        // Started for RC_DETAIL so that onActivityResult can open the preview's deep link and
        // close the chat.
        startActivityForResult(intent, RC_DETAIL);
    }

    /**
     * ConciergeChatFragment表示を終了し、各マイページ表示画面に遷移する.
     *
     * @param navigationList       maypageScreens
     * @param showImproveAccRating showImproveAccRating
     */
    @Override
    public void moveToAnotherScreen(@NonNull List navigationList, int showImproveAccRating) {
        Intent intent = new Intent();
        // Copying into an ArrayList selects the Serializable putExtra overload, so the list
        // elements must be serializable when the result is written.
        intent.putExtra("navigation_list", new ArrayList<>(navigationList));
        // The showImproveAccRating value is stored under the story_id key.
        intent.putExtra("story_id", showImproveAccRating);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 指定画面にチャット画面を閉じて遷移する.
     *
     * @param moveScreenType        遷移する画面の種類
     * @param isOnboardingCompleted onboardingが最後まで回答されたかどうか
     */
    @Override
    public void moveScreen(int moveScreenType, boolean isOnboardingCompleted) {
        Intent intent = new Intent();
        // Both values go back to the caller only through the RESULT_OK intent; the chat does not
        // open the screen itself.
        intent.putExtra("move_screen_type", moveScreenType);
        intent.putExtra("is_on_onboarding_completed", isOnboardingCompleted);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * キーボード非表示にする.
     */
    public void hideKeyboard() {
        // With no focused view there is no window token to use, so nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void openNextActionDeepLink(String url) {
        // The NPS link is handled in place: the NPS screen starts, then closeChat may also launch
        // the parent screen before finishing.
        if (url != null && url.equals("finc://nps")) {
            startActivity(NpsActivity.Companion.createIntent(this));
            closeChat();
            return;
        }

        // A null or empty url is ignored and the chat stays open.
        if (url != null && !url.isEmpty()) {
            // getCallingActivity() is non-null only when the chat was started for a result; the
            // URL is handed back only when has_background is true and the caller belongs to this
            // app's package.
            ComponentName componentName = getCallingActivity();
            String callUrlPackage = componentName != null ? componentName.getPackageName() : null;
            if (parameters != null && parameters.getHasBackgroundActivity() && getPackageName().equals(callUrlPackage)) {
                // 親ActivityからChatScreenが起動された場合は、Activity ResultにDeepLinkをセットして閉じ、
                // 呼び出し元でDeepLinkを受け取らせる.
                Intent resultIntent = new Intent();
                resultIntent.putExtra(EXTRA_URL, url);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // それ以外の場合は、DeepLinkを開いてConciergeChatを終了.
                Intent intent = FincUrlSchemeUtils.getNativeNavigationIntent(this, url, DeepLinkFrom.CONCIERGE);
                if (intent != null) {
                    startActivity(intent);
                } else {
                    Timber.e("intent is null. scheme: %s", url);
                }
                finish();
            }
        }
    }

    @Override
    public void logout() {
        // Sign-out runs on the io scheduler and completes on the main thread, where the app is
        // relaunched and the chat finished; a failure is only logged and the chat stays open.
        compositeSubscription.add(authorizedEnvironment.signOut()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(() -> {
                ActivityExtKt.relaunchApp(this);
                finish();
            }, e -> Timber.e(e)));
    }

    @Override
    public void prepareTryPreviewStatusEvent(TryCarouselAdapter.TryContentViewHolder viewHolder, TryAiChatContent.TryPreview tryPreview) {
        // Registers a bus subscriber that is tied to this view holder and preview;
        // eventSubscription releases the subscriptions in onDestroy.
        eventSubscription.subscribeToStatusChanges(createTryTodoSubscriber(viewHolder, tryPreview));
    }

    private FincRxBusEventSubscriber createTryTodoSubscriber(TryCarouselAdapter.TryContentViewHolder viewHolder, TryAiChatContent.TryPreview tryPreview) {
        return new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
            @Override
            public void onEventDetected(Object object) {
                // Only TryTodoStatus events update the card; other bus events are ignored.
                if(object instanceof TryTodoUtil.TryTodoStatus) {
                    TryTodoUtil.TryTodoStatus status = (TryTodoUtil.TryTodoStatus) object;
                    viewHolder.updateTryTodo(status, tryPreview);
                }
            }
        });
    }

    @Override
    public AndroidInjector androidInjector() {
        // Returns the injected dispatcher so that fragments inside this activity can get their
        // injectors from it.
        return androidInjector;
    }

    @Override
    public void enableBackKey(boolean enabledBackKey) {
        // Called by the fragment: false routes the back key to the quit-onboarding dialog, true to
        // the normal close path.
        isEnabledBackKey = enabledBackKey;
    }

    private static final String FRAGMENT_TAG = "ConciergeChatFragment";

    /**
     * Request code that links moveToTryPreview to the preview handling in onActivityResult.
     */
    private static final int RC_DETAIL = 100;

    /**
     * Key of the deep link returned to a same-app caller in the RESULT_OK intent.
     */
    private static final String EXTRA_URL = "deep_link_url";
}
