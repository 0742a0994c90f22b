/*
 * One shared single-thread executor: submitted tasks run one at a time, in order.
 */
package app.ble;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BleExecutors {
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();
}
