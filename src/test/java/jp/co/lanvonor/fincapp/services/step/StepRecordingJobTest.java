/*
 * Follows steps through the background pipeline with the device faked by Robolectric. The first
 * test enables the step-counter feature, adds a fake counter sensor and grants activity
 * recognition. It then gives RxJava a hand-moved TestScheduler for computation and trampoline for
 * io, so sampling time is controlled and io work runs inline. The recording worker is run through
 * the app's own worker factory, and its started-service intent is used to build the recording
 * service. Sensor events are fed between clock moves, and finally the upload worker posts what was
 * kept, which is checked in the backend's store. A second test checks that the periodic schedules
 * and the one-off starts of both upload workers coexist in WorkManager.
 */
package jp.co.lanvonor.fincapp.services.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import jp.co.lanvonor.fincapp.SignedIn;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/**
 * Steps in the background: the periodic worker starts the recording service, the service keeps the
 * step counter's totals, and the upload worker posts the steps counted to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepRecordingJobTest {
    /**
     * Scheduler handlers installed through RxJavaPlugins are global, so they are cleared after
     * each test to give later tests the real schedulers.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void stepsCountedInTheBackgroundAreUploaded() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // Declares the step-counter feature; the sensor and the permission below complete what
            // a device with a counter reports.
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
            SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
            shadowOf(sensors).addSensor(counter);
            shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
            // The service's sampling clock, moved by hand; its subscriptions made at once.
            TestScheduler clock = new TestScheduler();
            // Every computation-scheduler use in the code under test gets this clock, so timed
            // sampling moves only through advanceTimeBy.
            RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
            // Trampoline runs io work on the calling thread at once, so its results are ready
            // without waiting on a pool.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());

            // The periodic worker MainActivity schedules starts the recording service in the foreground.
            shadowOf(app).clearStartedServices();
            // The earlier clear means the next started service is the one this worker started.
            assertEquals(ListenableWorker.Result.success(), runWorker(app, StepRecordingJobService.class));
            Intent started = shadowOf(app).getNextStartedService();
            // Reads the manifest entry of the started component and expects the health
            // foreground-service type.
            assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH,
                    app.getPackageManager().getServiceInfo(started.getComponent(), 0).getForegroundServiceType());
            // Builds the service from the very intent the worker sent; startCommand(0, 1) delivers
            // it with no flags as start id 1.
            StepRecordingService service =
                    Robolectric.buildService(StepRecordingService.class, started).create().startCommand(0, 1).get();
            // Handling the start registered the service as a listener on the counter sensor.
            assertTrue(shadowOf(sensors).hasListener(service, counter));

            // The counter gives its total since boot; the service keeps the latest one each sampling
            // period (10 minutes in the background): the first is the base, the second adds 250 steps.
            for (float total : new float[] {1000f, 1250f}) {
                // Sends the counter's running total, first 1000, then 1250.
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {total}).build());
                // Moving the clock one sampling period fires the pending sample, which keeps the
                // latest total seen.
                clock.advanceTimeBy(10, TimeUnit.MINUTES);
                // The looper is paused, so main-thread work queued by the sample runs only here,
                // before the next event or the upload.
                ShadowLooper.idleMainLooper();
            }

            assertEquals(ListenableWorker.Result.success(), runWorker(app, StepPostJobService.class));
            // Totals 1000 then 1250 give one chunk of 1250 − 1000 = 250 steps; the first total
            // only sets the base and adds no chunk of its own.
            assertEquals(List.of(250L), new ArrayList<>(s.backend.store.user(s.userId).stepChunks.values()));
        }
    }

    @Test
    public void uploadsStartedOnResumeAreEnqueuedBesideTheSchedules() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // MainActivity schedules the periodic uploads when created and starts one of each when resumed.
            StepPostJobService.schedule(app);
            TodayStepPostWorker.schedule(app);
            StepPostJobService.start(app);
            TodayStepPostWorker.start(app);
            WorkManager workManager = WorkManager.getInstance(app);
            // WorkManager tags each request with its worker's class name, so two entries per tag
            // mean the one-off did not replace the periodic one.
            assertEquals(2, workManager.getWorkInfosByTag(StepPostJobService.class.getName()).get().size());
            assertEquals(2, workManager.getWorkInfosByTag(TodayStepPostWorker.class.getName()).get().size());
        }
    }

    /** As WorkManager runs a worker: made by the app's configured worker factory, then started. */
    private static ListenableWorker.Result runWorker(Application app, Class<?> worker) throws Exception {
        // The application must implement Configuration.Provider; its worker factory is the one the
        // app's workers are built with.
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        // One thread serves as both the worker's executor and WorkManager's task executor.
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            // Random id, empty input, no tags, run attempt 0 and generation 0; the progress and
            // foreground updaters are left null.
            WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                    new WorkerParameters.RuntimeExtras(), 0, 0, background, EmptyCoroutineContext.INSTANCE,
                    new WorkManagerTaskExecutor(background), configuration.getWorkerFactory(), null, null);
            // createWorkerWithDefaultFallback tries the configured factory first and then
            // reflection on the class name. The worker's future is awaited for up to 20 seconds.
            return configuration.getWorkerFactory().createWorkerWithDefaultFallback(app, worker.getName(), parameters)
                    .startWork().get(20, TimeUnit.SECONDS);
        } finally {
            // In finally, so the thread ends even when the worker fails or times out.
            background.shutdown();
        }
    }
}
