/*
 * Sets up the scale SDK under Robolectric, with a licence file written to the app's files
 * directory. It waits on a latch for the asynchronous initSdk callback and keeps each reported
 * code in an atomic, starting at -1 to mean "not called". After the scan request, it drains the
 * main looper so that any scan start posted there would already have reached the listener before
 * the checks.
 */
package com.qn.device.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scale SDK's licence check stays in force: its config file cannot be decoded, so the SDK is never
 * verified and a scan is refused with ERROR_NOT_INIT_SDK without starting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QNBleApiLicenceTest {

  @Test
  public void scanIsRefusedWhenTheLicenceFileIsNotAccepted() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Declares Bluetooth LE present on the shadow package manager, so the device looks able to
    // scan.
    shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    File licence = new File(context.getFilesDir(), "finc.qn");
    Files.write(licence.toPath(), "3A9F0C...encoded licence...".getBytes(StandardCharsets.UTF_8));
    QNBleApi api = QNBleApi.getInstance(context);

    AtomicInteger initCode = new AtomicInteger(-1);
    // The callback can arrive on another thread. The latch lets the test wait up to 5 seconds, and
    // the atomic carries the code back.
    CountDownLatch initDone = new CountDownLatch(1);
    api.initSdk("finc-app-id", licence.getPath(), (code, msg) -> {
      initCode.set(code);
      initDone.countDown();
    });
    assertTrue(initDone.await(5, TimeUnit.SECONDS));
    assertEquals(CheckStatus.ERROR_INIT_FILE.getCode(), initCode.get());

    AtomicBoolean scanStarted = new AtomicBoolean();
    // Only onStartScan records anything, so the check below sees whether a scan ever began.
    api.setBleDeviceDiscoveryListener(new QNBleDeviceDiscoveryListener() {
      @Override public void onDeviceDiscover(QNBleDevice device) { }
      @Override public void onStartScan() { scanStarted.set(true); }
      @Override public void onStopScan() { }
      @Override public void onScanFail(int code) { }
      @Override public void onBroadcastDeviceDiscover(QNBleBroadcastDevice device) { }
      @Override public void onKitchenDeviceDiscover(QNBleKitchenDevice device) { }
    });
    AtomicInteger scanCode = new AtomicInteger(-1);
    api.startBleDeviceDiscovery((code, msg) -> scanCode.set(code));
    // Runs the queued main-looper tasks, so any callback posted to the main thread has run before
    // the assertions.
    shadowOf(context.getMainLooper()).idle();

    assertEquals(CheckStatus.ERROR_NOT_INIT_SDK.getCode(), scanCode.get());
    assertFalse(scanStarted.get());
  }
}
