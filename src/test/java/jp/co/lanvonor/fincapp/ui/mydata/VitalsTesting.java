package jp.co.lanvonor.fincapp.ui.mydata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.SignedIn;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** What the vitals and diary job tests share: the user at the backend stand-in, waiting, taps. */
public final class VitalsTesting {
    private VitalsTesting() {
    }

    public static Store.User user(SignedIn session) {
        return session.backend.store.user(session.userId);
    }

    /** Runs the main looper until the condition holds or the time is up; returns whether it held. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Starts the activity an intent names (as the system would) and shows it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The dialog showing now (platform or AppCompat), or null. */
    public static android.app.Dialog showingDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog showing. */
    public static void tapDialogButton(int which) {
        android.app.Dialog dialog = showingDialog();
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of every TextView under the view, one a line. */
    public static String texts(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Taps the spinner and, in the popup it opens, the row showing the text; then waits for the spinner's next
     * layout, in which it reports the changed selection to its listener, as on a device.
     */
    public static void choose(android.widget.Spinner spinner, String row) throws InterruptedException {
        spinner.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        java.util.List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                spinner.getContext().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        android.widget.ListView list = listIn(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(row)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                if (!await(() -> !spinner.isLayoutRequested(), 10_000)) throw new AssertionError("the spinner lays out again");
                return;
            }
        }
        throw new AssertionError(row + " not in " + texts(list));
    }

    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView list = listIn(group.getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** Taps a FincValidationButton (its inner button does the work). */
    public static void tapValidationButton(View button) {
        button.findViewById(jp.co.fincapp.R.id.next_action).performClick();
    }
}
