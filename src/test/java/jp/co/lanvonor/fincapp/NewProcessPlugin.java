package jp.co.lanvonor.fincapp;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import sun.misc.Unsafe;

/**
 * Before each Robolectric test: what a new process of the app would start without. Robolectric makes
 * a new Application and main looper for each test in one JVM, but statics live on: the app's own
 * caches (SignedIn.newProcess), the AWS SDK's credential store, LocalBroadcastManager's instance with the receivers of earlier tests'
 * activities, WorkManager's instance, RxJava's threads with the work earlier tests left on them, and Compose's main
 * dispatcher, bound to an earlier test's Choreographer (whose clock is no longer this test's; its
 * frames then run on without end), with the global snapshot manager started on it. Compose's infinite
 * animations stop at their first frame (FiniteAnimations), so that no idling spins for ever.
 */
public final class NewProcessPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SignedIn.newProcess();
        FiniteAnimations.install();
        jp.co.lanvonor.fincapp.ui.socialgroup.SocialGroupCacheUtils.clear();
        // The popup queue (shown and waiting popups, by id), which would hold back this test's first popup.
        co.jp.lanvonor.data.popupnotification.PopupNotificationLocalDataStore.Factory.terminate();
        // Fresh Rx threads: what earlier tests left running on them (timers, polls, requests to
        // their backends, with tokens this test's backend answers 401) ends here.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        try {
            set(LocalBroadcastManager.class, null, "mInstance", null);
            // The AWS SDK's in-memory copy of its stores: Cognito credentials an earlier test's backend issued.
            ((java.util.Map<?, ?>) get(com.amazonaws.internal.keyvaluestore.AWSKeyValueStore.class, "cacheFactory")).clear();
            // WorkManager's instance, made with an earlier test's application (and its process check).
            set(androidx.work.impl.WorkManagerImpl.class, null, "sDelegatedInstance", null);
            set(androidx.work.impl.WorkManagerImpl.class, null, "sDefaultInstance", null);
            // A new main dispatcher, made on first use in this test (with this test's Choreographer).
            Field main = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
            main.setAccessible(true);
            if (((Lazy<?>) main.get(null)).isInitialized()) {
                Field init = Class.forName(AndroidUiDispatcher.class.getName() + "$Companion$Main$2")
                        .getDeclaredField("INSTANCE");
                init.setAccessible(true);
                Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Unsafe unsafe = (Unsafe) theUnsafe.get(null);
                unsafe.putObject(unsafe.staticFieldBase(main), unsafe.staticFieldOffset(main),
                        LazyKt.lazy((Function0<?>) init.get(null)));
            }
            // Compose's global snapshot manager, started (once per JVM) on an earlier test's dispatcher: a state
            // write it flagged there was never handed on, so it flags no later one, and a state written outside
            // composition (a chat's new message) never recomposes. It starts again with this test's first
            // composition; dropping its observer takes a new global snapshot, which no longer calls it.
            Class<?> manager = androidx.compose.ui.platform.GlobalSnapshotManager.class;
            set(Class.forName("androidx.compose.runtime.snapshots.SnapshotKt"), null, "globalWriteObservers", List.of());
            androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(state -> kotlin.Unit.INSTANCE).dispose();
            ((AtomicBoolean) get(manager, "started")).set(false);
            ((AtomicBoolean) get(manager, "sent")).set(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, Object target, String name, Object value)
            throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
