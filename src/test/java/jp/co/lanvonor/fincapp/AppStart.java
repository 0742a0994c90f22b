package jp.co.lanvonor.fincapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import jp.co.lanvonor.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the backend stand-in, runs the app under Robolectric from the
 * manifest's launcher (or from the intent {@code -Dlink=finc://...}, resolved as Android would), follows
 * the activities it starts for {@code -Dseconds} seconds (default 20), and prints the screen it reaches
 * as text: each visible view's class, id and text, and for Compose roots their semantics tree. The screen
 * is written to target/screen.txt too. Surefire leaves it out of {@code mvn test}; run it with
 * {@code mvn -B test -Dtest=AppStart [-Dlink=finc://mypage/weight]}. With {@code -Dclick=a,b} it taps, in
 * turn, the visible view whose id name is a (then b) as soon as the screen (or the dialog showing, first) shows it, and keeps following.
 * An activity that finishes hands its result to the one below it, which shows again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws IOException {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        // Frames come as the clock moves (settle), not at each vsync asked for.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedIn.inDefaultProcess(app);
            String link = System.getProperty("link", "");
            Intent intent = link.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            StringBuilder out = new StringBuilder("== application " + app.getClass().getName() + "\n");
            Activity activity = launch(intent, out);
            long end = System.currentTimeMillis() + 1000L * Long.getLong("seconds", 20);
            java.util.Deque<String> clicks = new java.util.ArrayDeque<>();
            for (String name : System.getProperty("click", "").split(",")) if (!name.isEmpty()) clicks.add(name);
            java.util.Deque<Activity> below = new java.util.ArrayDeque<>();
            java.util.Deque<Intent> pending = new java.util.ArrayDeque<>();
            Map<Activity, Intent> launched = new java.util.HashMap<>();
            while (activity != null && System.currentTimeMillis() < end) {
                try {
                    layOut(activity.getWindow().getDecorView());
                    settle();
                } catch (RuntimeException e) {
                    // The app crashed in what it ran: say so and show the screen it was on.
                    out.append("-- crashed: ").append(e).append('\n');
                    e.printStackTrace();
                    break;
                }
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                takeStarted(app, pending);
                // A tap waits until the activities the app has started are followed, as a user taps what shows.
                View tap = clicks.isEmpty() || !pending.isEmpty() ? null
                        : dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), clicks.peek())
                        : find(activity.getWindow().getDecorView(), clicks.peek());
                if (tap != null) {
                    out.append("-- click #").append(clicks.poll()).append('\n');
                    tap.performClick();
                    settle();
                }
                takeStarted(app, pending);
                Intent next = pending.poll();
                if (next != null && reusedBy(activity, next)) {
                    out.append("-> ").append(next.getComponent().getClassName()).append(" (new intent)\n");
                    CONTROLLERS.get(activity).newIntent(next);
                } else if (next != null) {
                    Activity started = launch(next, out);
                    if (started != null) {
                        if (!activity.isFinishing()) below.push(activity);
                        launched.put(started, next);
                        activity = started;
                    }
                } else if (activity.isFinishing() && !below.isEmpty()) {
                    // Back to the activity below, which gets the result when it asked for one.
                    Activity done = activity;
                    activity = below.pop();
                    out.append("<- ").append(activity.getClass().getName()).append('\n');
                    deliverResult(activity, launched.get(done), done);
                }
            }
            if (activity != null && activity.isFinishing()) {
                // The last activity finished with none below it: the app has closed, as Android shows the home screen.
                out.append("== the app closed: ").append(activity.getClass().getName()).append(" finished\n");
            } else if (activity != null) {
                try {
                    layOut(activity.getWindow().getDecorView());
                    settle();
                } catch (RuntimeException e) {
                    // crashed again: the screen as it is
                }
                out.append("== screen of ").append(activity.getClass().getName()).append('\n');
                dump(activity.getWindow().getDecorView(), 0, out);
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    out.append("== dialog\n");
                    dump(dialog.getWindow().getDecorView(), 0, out);
                }
            }
            System.out.print(out);
            Files.write(Paths.get("target", "screen.txt"), out.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            backend.stop();
        }
    }

    /** Adds the intents the app has started since, oldest first, to pending: Robolectric hands out the newest first. */
    private static void takeStarted(Application app, java.util.Deque<Intent> pending) {
        java.util.Deque<Intent> newestFirst = new java.util.ArrayDeque<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) newestFirst.push(i);
        pending.addAll(newestFirst);
    }

    /** Starts the activity the intent names or resolves to, as Android would; null when none does. */
    private static Activity launch(Intent intent, StringBuilder out) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                out.append("-- no activity for ").append(intent).append('\n');
                return null;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        out.append("-> ").append(intent.getComponent().getClassName()).append('\n');
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            CONTROLLERS.put(controller.get(), controller);
            // An activity that finishes in onCreate is not started or resumed, as on Android.
            Activity activity = controller.create().get();
            return activity.isFinishing() ? activity : controller.start().postCreate(null).resume().visible().get();
        } catch (ReflectiveOperationException | RuntimeException e) {
            out.append("-- could not start: ").append(e).append('\n');
            e.printStackTrace(); // the cause, for the surefire output
            return null;
        }
    }

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.HashMap<>();

    /** True when the intent goes to the running activity's onNewIntent (its launchMode is singleTop or singleTask). */
    private static boolean reusedBy(Activity activity, Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(activity.getClass().getName())
                || activity.isFinishing()) return false;
        try {
            int mode = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode;
            return mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                    || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands the finished activity's result to the one that started it for a result, as Android does. */
    static void deliverResult(Activity caller, Intent request, Activity done) {
        try {
            shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException notForResult) {
            // started with startActivity: no result goes back
        }
    }

    /**
     * Compose lays out changed content when its view is drawn, and Robolectric draws nothing:
     * this asks for the layout a drawn frame would do (a Compose list then shows its rows).
     */
    private static void layOut(View view) {
        if (view instanceof ViewRootForTest) view.requestLayout();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) layOut(group.getChildAt(i));
        }
    }

    /** Lets the main looper run what is due, then gives background work (network, Rx) a moment. */
    private static void settle() {
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(Duration.ofMillis(100).toMillis());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The visible view under root whose id is named name, or null. */
    private static View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) return null;
        try {
            if (view.getId() != View.NO_ID && name.equals(view.getResources().getResourceEntryName(view.getId()))) {
                return view;
            }
        } catch (RuntimeException ignored) {
            // an id made in code has no name
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewRootForTest) {
            semantics(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), depth + 1, out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, out);
        }
    }

    private static void semantics(SemanticsNode node, int depth, StringBuilder out) {
        StringBuilder line = new StringBuilder();
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            String name = e.getKey().getName();
            if (name.equals("Text") || name.equals("EditableText") || name.equals("ContentDescription")
                    || name.equals("TestTag") || name.equals("Role")) {
                line.append(' ').append(name).append('=').append(e.getValue());
            }
        }
        if (line.length() > 0) out.append("  ".repeat(depth)).append("compose").append(line).append('\n');
        for (SemanticsNode child : node.getChildren()) semantics(child, depth + 1, out);
    }
}
