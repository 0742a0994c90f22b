// Stand-in for the Qingniu scale SDK, which no registry here serves: runs a step off the main thread, holding its owner weakly.
package sdk.core.internal.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncTaskBase {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final WeakReference<Object> owner;

    protected AsyncTaskBase(Object owner) {
        this.owner = new WeakReference<>(owner);
    }

    public final void execute(Object... params) {
        final Object target = owner.get();
        if (target == null) {
            return;
        }
        onPrepare(target);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final Object result = readFileInBackground(target, params);
            main.post(() -> clearCallback(target, result));
        });
    }

    protected abstract Object readFileInBackground(Object owner, Object[] params);

    protected void onPrepare(Object owner) {
    }

    protected void clearCallback(Object owner, Object result) {
    }
}
