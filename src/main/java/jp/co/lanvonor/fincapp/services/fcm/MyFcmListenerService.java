/*
 * Receives Firebase Cloud Messaging callbacks, turning each data message into either an in-process
 * broadcast or a system notification, and forwards refreshed tokens. onMessageReceived wraps the
 * data map in PushNotification: silent messages go to sendSilentPush, and others with text go to
 * sendNotification. sendNotification chooses the target Intent in one of three ways: by the type
 * field when there is no navigation URL, by a NotificationCommand matched on host for the
 * finc-notification-command scheme, or through FincUrlSchemeUtils for any other URL. It then wraps
 * that Intent in a back stack, picks a picture or text style and posts the notification under a
 * fixed id.
 */
package jp.co.lanvonor.fincapp.services.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appsflyer.AppsFlyerLib;
import com.lanvonor.domain.appnotification.AppNotification;
import com.lanvonor.domain.appnotification.AppNotificationRepository;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import jp.co.lanvonor.fincapp.BuildConfig;
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom;
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent;
import jp.co.lanvonor.fincapp.domain.model.pushnofitication.PushNotification;
import jp.co.lanvonor.fincapp.domain.model.pushnofitication.PushNotificationKind;
import jp.co.lanvonor.fincapp.services.GcmRegistrationJobService;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.common.coil.CoilFactory;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeNotificationActivity;
import jp.co.lanvonor.fincapp.ui.elearning.ELearningChapterActivity;
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsActivity;
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsDestination;
import jp.co.lanvonor.fincapp.ui.notification.NotificationActivity;
import jp.co.lanvonor.fincapp.ui.program.dayactionlist.MissionProgramWithDayActionListActivity;
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity;
import jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import jp.co.lanvonor.fincapp.utils.DefaultNotificationChannelHelper;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.fincapp.R;

import timber.log.Timber;

public class MyFcmListenerService extends FirebaseMessagingService {

    /**
     * Set by AndroidInjection.inject in onCreate; it is package-private so
     * MyFcmListenerService_MembersInjector can assign it.
     */
    @Inject
    AppNotificationRepository appNotificationRepository;

    /**
     * Built once per service instance; the commands it holds keep no state, so one list serves
     * every message.
     */
    private final NotificationCommandList notificationCommandList = new NotificationCommandList();

    /**
     * Disposed in onDestroy, which ties its lifetime to the service.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Timber.tag("notification").d("onMessageReceived() message: %s", message);
        // A null message or a null data map ends handling with neither a notification nor a
        // broadcast.
        if (message == null) {
            return;
        }

        Timber.tag("notification").d("onMessageReceived() data: %s", message.getData());
        final Map data = message.getData();
        if (data == null) {
            return;
        }

        messageLog(data);

        final PushNotification pushNotification = new PushNotification(data);
        // The silent check comes first, so a silent message never reaches sendNotification even
        // when it has text. A non-silent message whose text is null or empty is dropped.
        if (pushNotification.isSilent()) {
            sendSilentPush(pushNotification);
        } else if (!TextUtils.isEmpty(pushNotification.getMessage())) {
            sendNotification(pushNotification);
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the injected field is set before the rest of
        // service setup.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A null token triggers neither the registration job nor the AppsFlyer update; otherwise
        // both receive the same token.
        if (token != null) {
            sendRegistrationToServer(token);
            AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        }
    }

    private void sendRegistrationToServer(String refreshedToken) {
        // The upload is left to the scheduled job; this method only passes it the token and the
        // application Context.
        GcmRegistrationJobService.Companion.schedule(getApplicationContext(), refreshedToken);
    }


    private void sendSilentPush(final PushNotification pushNotification) {
        // Only null is rejected, so an empty message or navigation URL still produces a broadcast.
        if (pushNotification.getMessage() == null || pushNotification.getNavigationUrl() == null) {
            return;
        }
        AppNotification appNotification = new AppNotification(
                pushNotification.getPushNotificationId(),
                pushNotification.getTitle(),
                pushNotification.getMessage(),
                pushNotification.getNavigationUrl(),
                pushNotification.getImageUrl()
        );
        // LocalBroadcastManager delivers only to receivers in this process registered for this
        // action; if none are registered, the message goes nowhere.
        Intent intent = new Intent("action_in_app_notification");
        intent.putExtra("extra_app_notification", appNotification);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void sendNotification(final PushNotification pushNotification) {
        Uri pushNotificationUri;
        Intent intent;

        // The Uri is parsed only for a non-empty URL, and the next branch applies the same
        // emptiness test. So pushNotificationUri is non-null wherever isFcmCommand and
        // FincNotificationUri use it.
        pushNotificationUri = TextUtils.isEmpty(pushNotification.getNavigationUrl())
                ? null : Uri.parse(pushNotification.getNavigationUrl());

        if (TextUtils.isEmpty(pushNotification.getNavigationUrl())) {
            intent = getIntentFromType(pushNotification.getType());
        } else if (isFcmCommand(pushNotificationUri)) {
            FincNotificationUri notificationUri = new FincNotificationUri(pushNotificationUri);
            Optional<NotificationCommand> command = notificationCommandList.getCommand(notificationUri);
            // An unknown command host stops here, so no notification is posted.
            if (!command.isPresent()) {
                return;
            }
            intent = command.get().getFcmIntent(this, notificationUri);
        } else {
            intent = FincUrlSchemeUtils.getNativeNavigationIntent(this, pushNotification.getNavigationUrl(), DeepLinkFrom.NOTIFICATIONS);
            // When the URL-scheme helper yields no Intent for a non-command URL, MainActivity is
            // opened instead.
            if (intent == null) {
                intent = MainActivity.createIntent(this);
            }
        }

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        // These extras are set before the intent joins the stack, so only the target activity
        // carries them. The loop below marks every intent in the stack, parents included.
        intent.putExtra("extra_from_notification", true);
        intent.putExtra("pushNotificationId", pushNotification.getPushNotificationId());
        taskStackBuilder.addNextIntentWithParentStack(intent);

        for (int i = 0; i < taskStackBuilder.getIntentCount(); ++i) {
            taskStackBuilder.editIntentAt(i).putExtra("is_push_notification", true);
        }
        // FLAG_ONE_SHOT lets the PendingIntent fire only once, and FLAG_IMMUTABLE stops others
        // from filling in its intents; Android 12 and later require a mutability flag.
        PendingIntent contentIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The cast below requires ic_launcher to resolve to a BitmapDrawable; any other drawable
        // type throws ClassCastException.
        Drawable drawableIcon = ContextCompat.getDrawable(this, R.drawable.ic_launcher);

        // Each notification is marked as a group summary for a group named after the package.
        NotificationCompat.Builder builder = new DefaultNotificationChannelHelper().newBuilder(this)
                .setSmallIcon(R.drawable.ic_tabbar_try_active_24)
                .setLargeIcon(((BitmapDrawable) drawableIcon).getBitmap())
                .setContentTitle(pushNotification.getTitle())
                .setContentText(pushNotification.getMessage())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setColor(0xffb42871)
                .setAutoCancel(true)
                .setGroup(getPackageName())
                .setGroupSummary(true)
                .setContentIntent(contentIntent);

        builder.setStyle(getNotificationStyle(pushNotification));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id is always 0, each new notification replaces the previous one from this
        // app instead of stacking beside it.
        notificationManager.notify(0, builder.build());
    }

    private Boolean isFcmCommand(Uri url) {
        final String FCM_COMMAND_SCHEME = "finc-notification-command";

        // TextUtils.equals copes with a null scheme, so a relative URL is not a command, and
        // neither is an https URL.
        return TextUtils.equals(url.getScheme(), FCM_COMMAND_SCHEME);
    }

    private NotificationCompat.Style getNotificationStyle(final PushNotification pushNotification) {
        // Picture style is used only when an image URL is present and loads. The bitmap is fetched
        // synchronously, blocking this thread until it arrives or fails.
        if (!TextUtils.isEmpty(pushNotification.getImageUrl())) {
            try {
                CoilFactory.Companion coilFactory = CoilFactory.Companion;
                final Bitmap bitmap = coilFactory.loadBitmapSynchronously(getApplicationContext(), Uri.parse(pushNotification.getImageUrl()));
                return new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap);
            } catch (Exception e) {
                // loadBitmapSynchronously may throw an undeclared IOException; only that one is ignored
                if (!(e instanceof IOException)) {
                    // Any exception other than IOException propagates out of onMessageReceived.
                    // Java's precise rethrow lets Exception be thrown here without a throws
                    // clause, because the try body declares no checked exceptions.
                    throw e;
                }
            }
        }

        // Reached when there is no image URL or after an IOException; the full message is then
        // shown as expandable text.
        return new NotificationCompat.BigTextStyle()
                .bigText(pushNotification.getMessage());
    }

    private Intent getIntentFromType(String type) {
        Intent intent = null;
        // The loop has no break, so if several kinds share one getFrom value, the last in values()
        // order wins.
        for (PushNotificationKind rec : PushNotificationKind.values()) {
            if (TextUtils.equals(rec.getFrom(), type)) {
                intent = getIntent(rec);
            }
        }
        // No matching kind, or a kind whose getIntent returns null such as CHAT, ends in an
        // AssertionError thrown out of onMessageReceived.
        if (intent == null) {
            throw new AssertionError();
        }
        // CLEAR_TOP is added only on this type-based path, not to command or URL-scheme intents.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private Intent getIntent(PushNotificationKind kind) {
        Intent intent;

        // TASK, URL and any unlisted kind open MainActivity; ELEARNING opens
        // ELearningChapterActivity and PROFILE opens NotificationActivity.
        switch (kind) {
            case CHAT: {
                intent = null;
                break;
            }
            case TASK: {
                intent = MainActivity.createIntent(this);
                break;
            }
            case ELEARNING: {
                intent = ELearningChapterActivity.createIntent(this);
                break;
            }
            case PROFILE: {
                intent = NotificationActivity.createIntent(this);
                break;
            }
            case URL: {
                intent = MainActivity.createIntent(this);
                break;
            }
            default: {
                intent = MainActivity.createIntent(this);
            }
        }
        return intent;
    }

    private void messageLog(final Map data) {
        // Nothing is built or logged unless BuildConfig.IS_DEBUG_MODE is set.
        if (BuildConfig.IS_DEBUG_MODE) {
            final StringBuilder sb = new StringBuilder();
            sb.append("{ ");
            boolean isFirst = true;
            // Entries appear in the map's iteration order, so a map of title=Hi and id=7 logs {
            // "title": "Hi", "id": "7" }, and an empty map logs "{  }". Values are not escaped, so
            // embedded quotes pass through.
            for (Object o : data.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (!isFirst) {
                    sb.append(", ");
                }
                // The String casts hold because RemoteMessage.getData supplies string keys and
                // values.
                sb.append("\"")
                        .append((String) e.getKey()).append("\": ")
                        .append("\"").append((String) e.getValue()).append("\"");
                isFirst = false;
            }
            sb.append(" }");

            final String logMessage = sb.toString();
            Timber.tag("notification").d("MSG_LOG: MyFcmListenerService receive: %s", logMessage);
        }
    }

    @Override
    public void onDestroy() {
        // Disposed first, ending any subscriptions added to it before the service shuts down.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    static class NotificationCommandList {
        NotificationCommandList() {
        }

        /**
         * List order would decide ties in getCommand, but the five hosts are distinct, so at most
         * one command matches any URI. Arrays.asList gives a fixed-size list.
         */
        private final List<NotificationCommand> notificationCommands =
                Arrays.asList(
                        new EmailRegistrationComplete(),
                        new FitStats(),
                        new MissionProgram(),
                        new StepLoto(),
                        new StepsGacha()
                );

        /**
         * Returns an empty Optional when no host matches, which sendNotification treats as a
         * reason to post nothing.
         */
        public Optional<NotificationCommand> getCommand(FincNotificationUri notificationUrl) {
            return notificationCommands.stream()
                    .filter(command -> command.isTargetHost(notificationUrl))
                    .findFirst();
        }
    }

    /// finc-notification-command://<Command-Host>/<Param>
    interface NotificationCommand {
        /**
         * The authority this command answers to, which isTargetHost compares case-sensitively.
         */
        String getHost();

        Intent getFcmIntent(Context context, FincNotificationUri notificationUri);

        default boolean isTargetHost(FincNotificationUri notificationUri) {
            // Uri.getHost is null for a URI without an authority; equals then returns false, so no
            // command matches.
            String host = notificationUri.getValue().getHost();
            return getHost().equals(host);
        }
    }

    static class StepsGacha implements NotificationCommand {

        @Override
        public Intent getFcmIntent(Context context, FincNotificationUri notificationUri) {
            // Ignores the URI, so every steps_gacha command opens the Gacha top screen.
            return ComposeNotificationActivity.Companion.createIntent(context, ComposeNotificationActivity.Navigation.Gacha.Top.INSTANCE);
        }

        @Override
        public String getHost() {
            return "steps_gacha";
        }
    }

    static class StepLoto implements NotificationCommand {

        @Override
        public Intent getFcmIntent(Context context, FincNotificationUri notificationUri) {
            // ステップロト
            String webUrl = "https://server.example/web/loto/steps/top";
            // The page address is fixed, so any path or query on the command URI is ignored.
            return InternalWebViewActivity.Companion.createIntent(context, new WebComponent(webUrl, null, true, null), true);
        }

        @Override
        public String getHost() {
            return "step_loto";
        }
    }

    static class MissionProgram implements NotificationCommand {

        @Override
        public Intent getFcmIntent(Context context, FincNotificationUri notificationUri) {
            // Navigate to programs tab
            final String path = notificationUri.getValue().getPath();
            if (path.isEmpty()) {
                return createMissionProgramTopIntent(context);
            }
            // Matching is exact, so /top, a trailing slash such as /today_action/, or any unknown
            // path all fall through to the top screen.
            switch (path) {
                case "/chat/room":
                    return createMissionProgramChatRoomIntent(context, notificationUri);
                case "/program_detail":
                    // ex) finc-notification-command://mission_program/program_detail?id=2
                    String id = notificationUri.getValue().getQueryParameter("id");
                    // When the id parameter is absent, getQueryParameter returns null and that
                    // null is passed on unchanged.
                    return MissionProgramDetailActivity.Companion.createIntent(context, id);
                case "/today_action":
                    return MissionProgramWithDayActionListActivity.Companion.createIntent(context);
                case "/top":
                default:
                    return createMissionProgramTopIntent(context);
            }
        }

        private Intent createMissionProgramChatRoomIntent(final Context context, FincNotificationUri notificationUri) {
            // ex) finc-notification-command://mission_program/chat/room?deliveredProgramId=3055&roomId=1530166&messageId=14904480&type=text
            final Intent intent;
            try {
                // MainActivity receives the whole command URI as its data, query parameters
                // included; this method parses none of them.
                intent = new Intent(context, MainActivity.class);
                intent.setData(Uri.parse(notificationUri.getValue().toString()));
            } catch (Exception ignore) {
                Timber.d("deliveredProgramId or roomId or messageId should be parsed to be number");
                return createMissionProgramTopIntent(context);
            }
            return intent;
        }

        private Intent createMissionProgramTopIntent(final Context context) {
            // ex) finc-notification-command://mission_program
            return new Intent(context, MainActivity.class).setData(new Uri.Builder().scheme("finc").authority(getHost()).build());
        }

        @Override
        public String getHost() {
            return "mission_program";
        }
    }

    static class FitStats implements NotificationCommand {

        @Override
        public Intent getFcmIntent(Context context, FincNotificationUri notificationUri) {
            // The whole URI goes to FitStatsDestination.Companion.create, which chooses the
            // destination; this class reads nothing from it.
            return FitStatsActivity.Companion.createIntent(context, FitStatsDestination.Companion.create(notificationUri.getValue()));
        }

        @Override
        public String getHost() {
            return "fit_stats";
        }
    }

    static class EmailRegistrationComplete implements NotificationCommand {

        @Override
        public Intent getFcmIntent(Context context, FincNotificationUri notificationUri) {
            // Ignores the URI and always opens UsersAccountSettingActivity.
            return UsersAccountSettingActivity.Companion.createIntent(context);
        }

        @Override
        public String getHost() {
            return "email_registration_complete";
        }
    }
}
