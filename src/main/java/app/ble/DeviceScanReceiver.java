/*
 * Turns scan broadcasts into listener callbacks and keeps a per-scan list of reported devices, one
 * entry per MAC. Start and stop broadcasts count only with the scan id qn-sdk-scan; failure and
 * device-appear broadcasts are not checked for it. A start clears the list, notifies the listener
 * and may post an auto-stop on the work handler; a matching stop or any failure clears the list
 * and cancels that timer. Each device-appear intent is filtered on the shared executor thread,
 * then classification, de-duplication and the discover callbacks run on the main-looper handler.
 * The config is read from ConfigManager once, in the constructor.
 */
package app.ble;

import app.scan.ConnectableConfig;
import app.scan.ScanFilters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.config.ConfigManager;

import com.qingniu.qnble.scanner.BleScanService;
import com.qingniu.qnble.scanner.ScanResult;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.constant.BleConst;
import com.qingniu.scale.decoder.AdvertiseStatusCallback;
import com.qingniu.scale.utils.ScaleBleUtils;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.out.BleDeviceFactory;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceScanReceiver extends BroadcastReceiver implements AdvertiseStatusCallback {

    private Context context;
    /**
     * Set true only by a matching start and false by a matching stop or any scan failure;
     * device-appear tasks check it on the executor thread and drop results that arrive while it is
     * false.
     */
    private boolean scanning;
    private QNBleDeviceDiscoveryListener listener;
    /**
     * Devices reported in the current scan; it is read from the executor task and changed on the
     * main thread, hence the copy-on-write list.
     */
    private List scannedDevices = new CopyOnWriteArrayList<>();
    private QNConfig config;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Caller-supplied handler that runs the auto-stop timer; every path that ends a scan removes
     * stopScanTask from it.
     */
    private Handler workHandler;

    private Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    public DeviceScanReceiver(QNBleDeviceDiscoveryListener listener, Handler handler, Context context) {
        this.listener = listener;
        this.workHandler = handler;
        this.context = context;
        this.config = ConfigManager.getInstance().getConfig();
    }

    /**
     * Linear search by MAC that returns the position or -1; it calls equals on the stored device's
     * MAC, so stored entries must have a non-null MAC.
     */
    private int indexOfDevice(QNBleDevice bleDevice) {
        for (int i = 0; i < scannedDevices.size(); i++) {
            QNBleDevice dev = (QNBleDevice) scannedDevices.get(i);
            if (dev.getMac().equals(bleDevice.getMac())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * With index -1 the device is appended; otherwise it overwrites that slot, so a repeat
     * sighting keeps its original position.
     */
    private void putDevice(final QNBleDevice bleDevice, int index) {
        if (index > -1) {
            this.scannedDevices.set(index, bleDevice);
        } else {
            this.scannedDevices.add(bleDevice);
        }
    }

    /**
     * 判断是否是设备需要过滤
     */
    private boolean isSupportedScale(ScanResult result) {
        // True means the caller drops the device as an SEB scale: a local name of SEB-Scale
        // matches at once; otherwise the decoded internal model must be in the SEB list and the
        // name must be exactly QN-Scale.
        if ("SEB-Scale".equals(result.getLocalName())) {
            return true;
        }

        String scaleInternalModel = ScaleBleUtils.decodeInternalModel(result);
        for (String item : BleConst.SEB_INTERNAL_MODEL_LIST) {
            if (item.equals(scaleInternalModel)) {
                String derivedBleName = "QN-Scale";
                if (derivedBleName.equals(result.getLocalName())) {
                    return true;
                }
                // Only the first matching model is considered; for example, a listed model
                // advertised as QN-Scale-2 breaks out here and yields false.
                break;
            }
        }

        return false;
    }

    /**
     * Asks the scan service to stop and cancels the pending timer; clearing the list and notifying
     * the listener are left to the action_stop_scan branch.
     */
    public void stopScan() {
        BleScanService.stopScan(context, "qn-sdk-scan");
        workHandler.removeCallbacks(stopScanTask);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "action_stop_scan": {
                String scanId = intent.getStringExtra("extra_scan_id");
                // Stop broadcasts for other scan ids are ignored, so the list and the listener
                // stay untouched.
                if (scanId != null && scanId.equals("qn-sdk-scan")) {
                    scannedDevices.clear();
                    listener.onStopScan();
                    scanning = false;
                    workHandler.removeCallbacks(stopScanTask);
                    QNLogUtils.log("DeviceReceiver", "停止扫描，清除设备缓存");
                }

                break;
            }
            case "action_start_scan": {
                String scanId = intent.getStringExtra("extra_scan_id");
                if (scanId == null || (!scanId.equals("qn-sdk-scan"))) {
                    return;
                }
                scanning = true;
                scannedDevices.clear();
                listener.onStartScan();
                // Removing first keeps at most one auto-stop pending when starts repeat.
                workHandler.removeCallbacks(stopScanTask);
                // 0 disables the timer; any other value under 3000 ms is raised to 3000. For
                // example, 1500 becomes 3000, -5 becomes 3000, and 8000 stays 8000.
                int duration = config.getDuration();
                if (duration != 0 && duration < 3000) {
                    duration = 3000;
                }
                if (duration != 0) {
                    workHandler.postDelayed(stopScanTask, duration);
                }

                QNLogUtils.log("DeviceReceiver", "开始扫描，清除设备缓存");
                break;
            }

            case "action_scan_fail": {
                scanning = false;
                scannedDevices.clear();
                workHandler.removeCallbacks(stopScanTask);
                final int failType = intent.getIntExtra("extra_scan_fail_type", 0);
                // Fail type 6 still resets the scan state but is neither reported to the listener
                // nor logged.
                if (failType != 6) {
                    listener.onScanFail(failType);
                    QNLogUtils.companyLog("DeviceReceiver", "扫描反馈码:" + failType);
                }
                break;
            }


            case "action_device_appear": {
                // Filtering runs on the shared single-thread executor; scanning is rechecked there
                // because a stop may be handled before the task starts.
                BleExecutors.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!scanning) {
                            return;
                        }

                        final ScanResult scanResult = intent.getParcelableExtra("extra_device_appear");
                        if (scanResult == null) {
                            QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver--scanResult==null");
                            return;
                        }
                        BleDeviceFactory factory = BleDeviceFactory.getInstance();
                        final QNBleDevice device = factory.createDevice();
                        // 不是支持的设备或未通过过滤则忽略
                        if (!ScaleBleUtils.isQNScale(scanResult) && !ScanFilters.isSupportedDevice(scanResult)
                                && !ScanFilters.isCompatibleDevice(scanResult) || !ScanFilters.passesFilter(scanResult)) {
                            return;
                        }

                        // 判断是否是要过滤的SEB设备
                        if (isSupportedScale(scanResult)) {
                            QNLogUtils.logAndWrite("DeviceReceiver", "SEB设备，需要过滤，不回调当前连接设备");
                            return;
                        }

                        //判断是否符合连接条件的指定的蓝牙名列表
                        List bluetoothNames = ((ConnectableConfig) null).bluetoothNames;
                        // An empty name list admits every device; otherwise the advertised local
                        // name must appear in it.
                        if (bluetoothNames.size() > 0 && !bluetoothNames.contains(scanResult.getLocalName())) {
                            QNLogUtils.logAndWrite("DeviceReceiver", "设备不在可连接的蓝牙名列表中 " + scanResult.getMac());
                            return;
                        }

                        // 判断是否是广播秤，并且正在被连接，要过滤掉这个广播设备
                        if (ScaleBleUtils.checkoutBroadCastConnected(scanResult)) {
                            QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver一对一广播秤已被连接，不回调当前连接设备");
                            return;
                        }

                        final QNBleDevice bleDevice = device.getBleDevice(scanResult);
                        // Looked up here only for logging; it is looked up again on the main thread before use.
                        int index = indexOfDevice(bleDevice);
                        QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver--index " + index);
                        // Checked before posting because the main-thread task reads config without
                        // a null check.
                        if (config == null) {
                            QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver--mQNConfig==null");
                            return;
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Looked up again because the list may have changed between the
                                // executor lookup and the moment this post runs.
                                int index = indexOfDevice(bleDevice);
                                QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver--getDeviceType " + bleDevice.getDeviceType());
                                QNLogUtils.logAndWrite("DeviceReceiver", "mQNConfig.isAllowDuplicates " + config.isAllowDuplicates());
                                QNLogUtils.logAndWrite("DeviceReceiver", "mQNConfig.isOnlyScreenOn() " + config.isOnlyScreenOn());
                                QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver is null ? " + (listener == null));
                                if (listener != null) {
                                    QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver hashcode " + System.identityHashCode(listener));
                                }

                                // Type 120 without one-to-one gets the broadcast callback and,
                                // with no return, continues into the regular path below; type 130
                                // gets only the kitchen callback.
                                if (bleDevice.getDeviceType() == 120 && !bleDevice.getOneToOne()) {
                                    QNBleBroadcastDevice broadcastDevice = new QNBleBroadcastDevice();
                                    broadcastDevice.buildData(context, scanResult);
                                    listener.onBroadcastDeviceDiscover(broadcastDevice);
                                } else if (bleDevice.getDeviceType() == 130) {
                                    // The same isBleKitchen flag drives both setBluetooth and
                                    // buildData.
                                    boolean isBabyDevice = bleDevice.isBleKitchen();
                                    QNBleKitchenDevice kitchenDevice = new QNBleKitchenDevice();
                                    kitchenDevice.setBluetooth(isBabyDevice);
                                    kitchenDevice.buildData(scanResult, isBabyDevice);
                                    listener.onKitchenDeviceDiscover(kitchenDevice);
                                    return;
                                }
                                // 判断配置
                                if (config.isAllowDuplicates()) {
                                    if (config.isOnlyScreenOn()) {
                                        if (bleDevice.isScreenOn()) {
                                            putDevice(bleDevice, index);
                                            QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceListener.onDeviceDiscover 1");
                                            listener.onDeviceDiscover(bleDevice);
                                        }
                                    } else {
                                        putDevice(bleDevice, index);
                                        QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceListener.onDeviceDiscover 2");
                                        listener.onDeviceDiscover(bleDevice);
                                    }
                                } else {
                                    if (index == -1) {
                                        if (config.isOnlyScreenOn()) {
                                            if (bleDevice.isScreenOn()) {
                                                putDevice(bleDevice, index);
                                                QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceListener.onDeviceDiscover 3");
                                                listener.onDeviceDiscover(bleDevice);
                                            }
                                        } else {
                                            putDevice(bleDevice, index);
                                            QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceListener.onDeviceDiscover 4");
                                            listener.onDeviceDiscover(bleDevice);
                                        }
                                    }
                                }
                                // Logged for every device that reaches this point, including ones
                                // the checks above did not report.
                                QNLogUtils.logAndWrite("DeviceReceiver", "扫描到的设备：" + bleDevice.getMac() + "--" + bleDevice.getBluetoothName());
                            }
                        });
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onStartFailure() {

    }

    @Override
    public void onStartSuccess() {

    }
}
