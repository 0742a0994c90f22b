/*
 * Public entry point of a Bluetooth scale SDK, kept as one process-wide instance. initSdk reads a
 * config file in a background task, unpacks and parses it, may refresh it from a server, and
 * checks the app id and package name; verifyPackage then sets the static packageVerified flag.
 * disconnectDevice, buildUser, connectDevice and startBleDeviceDiscovery report ERROR_NOT_INIT_SDK
 * until that flag is true. Callers set the discovery and data listeners, which register local
 * broadcast receivers, then scan, build a QNUser and connect. connectDevice records the device and
 * user that the receivers and disconnectByMac read later, and every result goes through a
 * QNResultCallback with codes from the static checkStatus.
 */
package com.qn.device.out;

import app.config.ConfigManager;
import app.config.ValueMapper;
import app.ble.BleEventReceiver;
import app.ble.BluetoothStateReceiver;
import app.ble.DeviceScanReceiver;
import sdk.core.internal.util.AlgorithmUtils;
import sdk.core.internal.util.AsyncTaskBase;
import sdk.core.internal.util.ConnectableConfig;
import sdk.core.internal.util.DataFileUtils;
import sdk.core.internal.util.DateUtils2;
import sdk.core.internal.util.FileDataParser;
import sdk.core.internal.util.PrefsStore;
import sdk.core.internal.util.ServerRequester;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qingniu.heightscale.ble.HeightScaleBleService;
import com.qingniu.qnble.scanner.BleScanService;
import com.qingniu.qnble.scanner.ScanConfig;
import com.qingniu.qnble.scanner.ScanConfigManager;
import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.config.ScaleConfigManager;
import com.qingniu.scale.decoder.AdvertiseStatusCallback;
import com.qingniu.scale.decoder.utils.UnitTransform;
import com.qingniu.scale.measure.ble.ScaleBleService;
import com.qingniu.scale.measure.ble.ScaleFoodietManager;
import com.qingniu.scale.measure.ble.va.ScaleVAManagerService;
import com.qingniu.scale.measure.broadcast.QNAdvertiseManager;
import com.qingniu.scale.measure.broadcast.ScaleBroadcastService;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleScaleConfig;
import com.qingniu.scale.model.BleScaleData;
import com.qingniu.scale.model.BleUser;
import com.qingniu.scale.model.WSPWiFIInfo;
import com.qingniu.scale.wsp.ble.ScaleWspBleService;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.yl.pack.YLPacker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * SDK api类，所有操作蓝牙设备类的对外接口都在此类中
 * QN ble api to operate ble scale devices
 **/
public class QNBleApi {
    private static final String TAG = "QNBleApi-qnsdkX-2.8.4";

    //校验appId 和 packageName 的结果
    static CheckStatus checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
    /**
     * Gate for the device methods. checkAppId resets it to false, and only verifyPackage sets it
     * to true, after checkStatus comes out OK. The field is static, so it is shared with the
     * single instance's state and survives until the next verification.
     */
    static boolean packageVerified = false;

    /**
     * Created in the constructor on the thread that first calls getInstance. It runs the delayed
     * disconnect result and is passed to DeviceScanReceiver.
     */
    private WeakContextHandler handler;
    private String cachedText = "";
    private String cachedValue = "";
    /**
     * The application context is held, never an activity, because the instance lives for the whole
     * process.
     */
    private Context appContext;
    /**
     * Each of these receivers is unregistered before it is replaced, so at most one of each is
     * registered through this class at a time.
     */
    private DeviceScanReceiver discoveryReceiver;
    private BleEventReceiver deviceStateReceiver;
    private BluetoothStateReceiver bluetoothStateReceiver;
    private DataEventReceiver dataReceiver;
    private ScaleEventReceiver scaleReceiver;
    /**
     * Set in connectDevice once the user converts to a BleUser. Cleared 200 ms after a disconnect,
     * and only if no newer connect replaced it. disconnectByMac, stopBleDeviceDiscovery and
     * setDataListener read it.
     */
    private QNBleDevice connectedDevice;
    private QNUser currentUser;
    /**
     * A null listener in setBleDeviceDiscoveryListener does not clear this field, which is why
     * startBleDeviceDiscovery also requires discoveryReceiver.
     */
    private QNBleDeviceDiscoveryListener discoveryListener;
    /**
     * Stored by initSdk before the file task runs. handleFileData and verifyPackage compare the
     * parsed file against it.
     */
    private String appId;
    /**
     * Filled by splitting the parsed file's comma-separated package list. An empty list makes
     * checkAppId skip the package-name test.
     */
    private List packageNames = new ArrayList();
    private List pendingList = new ArrayList();
    /**
     * Held only so InitFileTask can reach the caller's callback, and cleared by the task's
     * clearCallback.
     */
    private QNResultCallback initCallback;
    /**
     * Keeps the time of the last successful server fetch, keyed by appId, so fetchConfigFile can
     * throttle requests.
     */
    private PrefsStore timeStore;

    /**
     * When set and its MAC matches, disconnectByMac stops the kitchen-scale manager instead of the
     * scale services.
     */
    private QNBleKitchenDevice kitchenDevice;

    /**
     * Runs once through SingletonHolder. It installs a fresh QNConfig into ConfigManager, so the
     * config starts from QNConfig's defaults.
     */
    private QNBleApi(Context context) {
        this.appContext = context.getApplicationContext();
        this.handler = new WeakContextHandler(context.getApplicationContext());

        timeStore = PrefsStore.getInstance(context.getApplicationContext());
        ConfigManager.getInstance().setConfig(new QNConfig());
    }

    /**
     * Lazy holder. The first getInstance call creates the instance, and later calls return it and
     * ignore their context.
     */
    private static abstract class SingletonHolder {
        private static QNBleApi instance;

        private static void createIfAbsent(Context context) {
            if (instance == null) {
                instance = new QNBleApi(context);
            }
        }
    }

    /**
     * The context is held through a WeakReference, so pending work on this handler does not keep
     * the context alive.
     */
    private static class WeakContextHandler extends Handler {
        private final WeakReference contextRef;

        public WeakContextHandler(Context context) {
            this.contextRef = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message message) {
            Context ctx = (Context) this.contextRef.get();
        }
    }

    /**
     * Reads the SDK init file off the caller's path. AsyncTaskBase calls the Object-typed
     * overrides, which cast and forward to the typed overloads below.
     */
    private static class InitFileTask extends AsyncTaskBase {
        public InitFileTask(QNBleApi bleApi) {
            super(bleApi);
        }

        @Override
        protected Object readFileInBackground(Object bleApi, Object[] params) {
            return readFileInBackground((QNBleApi) bleApi, (String[]) params);
        }

        /**
         * Needs a non-empty path and a stored initCallback. An empty path, which initSdk lets
         * through since it only rejects null, is only logged here, so that callback gets no result
         * from this task.
         */
        protected Void readFileInBackground(QNBleApi bleApi, String... params) {
            String firstDataFile = params[0];
            if (!TextUtils.isEmpty(firstDataFile) && bleApi.initCallback != null) {
                // Passes false as the online flag, so handleFileData skips the timestamp
                // comparison, and a file with server type 0 then triggers a server fetch.
                bleApi.loadDataFile(params[0], false, bleApi.initCallback);
            } else {
                QNLogUtils.logAndWrite("QNAsyncTask", "doInBackground中数据异常:" + firstDataFile);
            }
            return null;
        }

        protected void onPrepare(QNBleApi bleApi) {
        }

        /**
         * Drops the stored callback when the base class hands back the task result, so the
         * long-lived singleton no longer references the caller.
         */
        protected void clearCallback(QNBleApi bleApi, Void result) {
            bleApi.initCallback = null;
        }

        /**
         * Bridge from the untyped base-class hook to the typed overload.
         */
        @Override
        protected void onPrepare(Object bleApi) {
            onPrepare((QNBleApi) bleApi);
        }

        /**
         * Bridge from the untyped base-class hook; the result is always null from
         * readFileInBackground.
         */
        @Override
        protected void clearCallback(Object bleApi, Object result) {
            clearCallback((QNBleApi) bleApi, (Void) result);
        }
    }

    /**
     * QNBleApi唯一实例获取方法。
     * <p>
     * To get QNBleApi instance
     *
     * @param context activity context
     * @return QNBleApi instance
     */
    public static QNBleApi getInstance(Context context) {
        // Converts to the application context before creation. Only the first call's context is
        // used.
        SingletonHolder.createIfAbsent(context.getApplicationContext());
        return SingletonHolder.instance;
    }

    /**
     * Called at the end of every initSdk. Unregistering the old receivers first stops a repeated
     * initSdk from leaving duplicate registrations. Connection events come through
     * LocalBroadcastManager. Adapter on/off is a system broadcast, so it is registered on the
     * context itself.
     */
    private void registerBroadcastReceivers() {
        if (deviceStateReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(deviceStateReceiver);
        }
        deviceStateReceiver = new BleEventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        filter.addAction("com.qingniu.ble.BROADCAST_ERROR");
        filter.addAction("com.qingniu.ble.BROADCAST_SERVICES_DISCOVERED");
        filter.addAction("com.qingniu.ble.BROADCAST_ON_START_INTERACTING");
        filter.addAction("com.qingniu.ble.DEVICE_READY");
        filter.addAction("com.qingniu.ble.BROADCAST_CONNECT_OUTTIME");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(deviceStateReceiver, filter);

        if (bluetoothStateReceiver != null) {
            appContext.unregisterReceiver(bluetoothStateReceiver);
        }
        bluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter bluetoothStateFilter = new IntentFilter();
        bluetoothStateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        appContext.registerReceiver(bluetoothStateReceiver, bluetoothStateFilter);
    }

    /**
     * Starts a BLE advertisement carrying the configured unit, converted by
     * UnitTransform.bleToBroadcast. Both advertise callbacks are empty, so neither success nor
     * failure is reported back.
     */
    private void sendEnhancedBroadcast(QNConfig config) {
        QNLogUtils.logAndWrite(TAG, "发送增强广播");
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onStartFailure() {
            }
        }).advertise(appContext, "00:00:00:00:00:00", "0000", UnitTransform.bleToBroadcast(config.getUnit()));
    }

    /**
     * Sets checkStatus in this order. An appId that differs from ConnectableConfig.appId gives
     * ERROR_INVALIDATE_APP_ID. Otherwise a non-empty package list must contain this app's package,
     * or ERROR_PACKAGE_NAME results, and an empty list gives OK. For example, list [a.b, c.d] with
     * package c.d gives OK. packageVerified is cleared first, so a failing recheck locks the SDK.
     */
    private void checkAppId(String appId) {
        packageVerified = false;
        if (appId == null || !appId.equals(ConnectableConfig.appId)) {
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
        } else if (!this.packageNames.isEmpty()) {
            boolean packageNameCheckPass = false;
            String currentApp = appContext.getPackageName();
            Iterator iterator = this.packageNames.iterator();

            while (iterator.hasNext()) {
                String tmpPackageName = (String) iterator.next();
                if (tmpPackageName.equals(currentApp)) {
                    packageNameCheckPass = true;
                    break;
                }
            }

            if (!packageNameCheckPass) {
                checkStatus = CheckStatus.ERROR_PACKAGE_NAME;
            } else {
                checkStatus = CheckStatus.OK;
            }
        } else {
            checkStatus = CheckStatus.OK;
        }
    }

    /**
     * 此方法用来在连接上设备后断开连接设备。
     * <p>
     * params the target disconnect ble device
     *
     * @param macAddress 注意，如果建立了长连接，disconnect的时候切记使用同一个mac地址，
     *                   否则无法断开连接其它mac地址的设备。
     *                   由于需要建立长连接的设备，在建立长连接后，无论是使用disconnect方法还是在disconnectDevice，
     *                   无论哪个地方调用disconnect方法和disconnectDevice方法，最好使用同一个mac地址。
     * @param callback
     */
    public void disconnectDevice(String macAddress, QNResultCallback callback) {
        // A null callback returns silently. The other checks report through it: not yet verified
        // gives ERROR_NOT_INIT_SDK, and an empty MAC gives ERROR_ILLEGAL_ARGUMENT.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "disconnectDevice--callback==null");
            return;
        }
        if (!packageVerified) {
            // not verify yet
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "disconnectDevice--还未初始化就调用了此方法");
            return;
        }

        if (TextUtils.isEmpty(macAddress)) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "设置断开的设备mac为Null");
            return;
        }

        disconnectByMac(macAddress, callback);
    }

    /**
     * Chooses which service to stop. The kitchen device is tested first, before connectedDevice.
     * Without a connected device the call reports OK at once and skips the delay. A MAC that does
     * not match the connected device is rejected. All stop paths fall through to the delayed OK
     * result.
     */
    private void disconnectByMac(String macAddress, QNResultCallback callback) {
        if (kitchenDevice != null && macAddress.equals(kitchenDevice.getMac())) {
            QNLogUtils.logAndWrite(TAG, "disconnectDevice--断开蓝牙厨房秤的连接");
            ScaleFoodietManager.getInstance(appContext).stopConnect();
        } else if (connectedDevice == null) {
            QNLogUtils.logAndWrite(TAG, "disconnectDevice--还没有设置连接设备就调用断开连接");
            checkStatus = CheckStatus.OK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        } else if (macAddress.equals(connectedDevice.getMac())) {
            // These branches mirror how connectDevice started the device. Type 120 without
            // one-to-one uses the broadcast service. Type 140 uses the VA manager or the WSP
            // service. Type 160 uses the height service.
            if (connectedDevice.getDeviceType() == 120 && !connectedDevice.getOneToOne()) {
                ScaleBroadcastService.stop(appContext);
            } else if (connectedDevice.getDeviceType() == 140) {
                if (connectedDevice.isVaScale()) {
                    ScaleVAManagerService.getInstance(appContext).stopConnect();
                } else {
                    ScaleWspBleService.stop(appContext);
                }
            } else if (connectedDevice.getDeviceType() == 160) {
                HeightScaleBleService.stop(appContext);
            } else {
                // One-to-one devices, started through ScaleBroadcastService in connectDevice, end
                // up in this branch. That is why the broadcast service and the kitchen manager are
                // stopped along with the BLE service.
                ScaleBleService.stop(appContext);
                ScaleBroadcastService.stop(appContext);
                ScaleFoodietManager.getInstance(appContext).stopConnect();
            }
        } else {
            // A different MAC stops nothing and leaves connectedDevice as it was.
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "disconnectDevice--设置断开的设备不是当前连接的设备");
            return;
        }

        QNLogUtils.logAndWrite(TAG, "disconnectDevice方法调用");

        // The result arrives 200 ms after the stop calls. connectedDevice keeps its value until
        // then, and is cleared only if no connect in that window replaced it.
        final QNBleDevice stoppedDevice = connectedDevice;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectedDevice == stoppedDevice) {
                    connectedDevice = null;
                }
                checkStatus = CheckStatus.OK;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
        }, 200);
    }

    /**
     * The firstTime flag is the online flag from loadDataFile. It is true only on the server path
     * in fetchConfigFile. The data is unpacked with YLPacker and parsed into FileData, and a null
     * parse result reports ERROR_INIT_FILE.
     */
    private void handleFileData(String data, boolean firstTime, QNResultCallback callback) {
        String fileData = YLPacker.unpack(data);
        QNLogUtils.companyLog(TAG, "decodeFileData：" + fileData);
        FileData parsedData = FileDataParser.parse(fileData);
        if (parsedData == null) {
            QNLogUtils.logAndWrite(TAG, "decodeFileData--解析出来的数据异常：" + fileData);
            checkStatus = CheckStatus.ERROR_INIT_FILE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }

        QNLogUtils.companyLog(TAG, "decodeFileData--fileData：" + parsedData);
        // On the server path, a downloaded file older than the loaded config keeps the current
        // config. For example, a stored updateTimeStamp of 200 against a file's 100 skips the
        // install and only re-verifies. A file whose appId differs from the loaded one is handled
        // the same way.
        if (firstTime && (ConnectableConfig.updateTimeStamp > parsedData.getUpdateTimeStamp() || !ConnectableConfig.appId.equals(parsedData.getAppId()))) {
            this.verifyPackage(callback);
            return;
        }

        // The appId comparison ignores case. The package test is a substring check on the raw
        // comma-joined string. For example, "a.b,c.d" with this package c.d passes.
        if (!this.appId.equalsIgnoreCase(parsedData.getAppId())) {
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        } else if (!TextUtils.isEmpty(parsedData.getPackageNameArray()) && !parsedData.getPackageNameArray().contains(appContext.getPackageName())) {
            checkStatus = CheckStatus.ERROR_PACKAGE_NAME;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        } else {
            // The parsed config is installed before verifyPackage runs, so checkAppId tests
            // against the new file's values.
            ConnectableConfig.setFileData(parsedData);
            // A server fetch happens only for server type 0 read from the local init file. When
            // the reloaded server file comes back here with firstTime true, checkServer is false,
            // so there is no second fetch.
            boolean checkServer = parsedData.getServerType() == 0 && !firstTime;
            this.packageNames.clear();
            if (!TextUtils.isEmpty(parsedData.getPackageNameArray())) {
                this.packageNames.addAll(Arrays.asList(parsedData.getPackageNameArray().split(",")));
            }

            if (checkServer) {
                QNLogUtils.log("decodeFileData--联网检查配置文件合法性");
                // The callback gets the offline verification result first. It can then get a
                // second result from fetchConfigFile's reload or error path.
                this.verifyPackage(callback);
                this.fetchConfigFile(appId, callback);
            } else {
                this.verifyPackage(callback);
                QNLogUtils.log("decodeFileData--离线检查配置文件合法性");
            }
        }
    }

    /**
     * Checks run in this order: BLE support, adapter enabled, then location. The location checks
     * are skipped in Android 12 mode or when the config sets notCheckGPS. Location services being
     * off is only logged and still returns true. Every false return has already reported its
     * status.
     */
    private boolean checkBluetooth(QNResultCallback callback) {
        if (!BleUtils.isSupportBLE(this.appContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "checkBle--不支持蓝牙BLE");
            return false;
        } else if (!BleUtils.isEnable(appContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "checkBle--没有开启蓝牙");
            return false;
        }

        QNConfig config = ConfigManager.getInstance().getConfig();
        boolean notCheckGPS = false;
        if (config != null) {
            notCheckGPS = config.isNotCheckGPS();
        }

        if (!BleUtils.isRunOnAndroid12Mode(appContext) && !notCheckGPS) {
            if (!BleUtils.hasLocationPermission(appContext)) {
                checkStatus = CheckStatus.ERROR_LOCATION_PERMISSION;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                QNLogUtils.logAndWrite(TAG, "checkBle--没有定位权限");
                return false;
            } else if (!BleUtils.isLocationOpen(appContext)) {
                QNLogUtils.logAndWrite(TAG, "checkBle--没有开启定位功能，可能导致扫描不到设备");
            }
        }
        return true;
    }

    /**
     * Registers whatever dataReceiver holds at the time, so setDataListener assigns it before
     * calling this.
     */
    private void registerDataReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_STORE_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_BATTERY_DATA");
        intentFilter.addAction("com.qingniu.heightscale.ACTION_MEASURE_HEIGHT_FAIL");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(dataReceiver, intentFilter);
    }

    /**
     * On success it installs a default ScanConfig before marking the SDK verified. Both outcomes
     * pass the status to the callback, which may be null here.
     */
    private void verifyPackage(QNResultCallback callback) {
        checkAppId(appId);
        if (checkStatus.equals(CheckStatus.OK)) {
            ScanConfig config = ScanConfig.builder().build();
            ScanConfigManager.getInstance().setConfig(config);
            packageVerified = true;

            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }

            QNLogUtils.log(TAG, "包名校验成功");
        } else {
            packageVerified = false;

            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }

            QNLogUtils.log(TAG, "包名校验失败：" + checkStatus.getMsg());
        }
    }

    /**
     * Within 30 minutes of the last fetch for this appId, the cached data file is reloaded instead
     * of asking the server. Response code 50000 ends with ERROR_INVALIDATE_APP_ID. Code 20001 and
     * any other failure jump to the catch block, which uses the cached file or, if there is none,
     * verifies with the config already loaded.
     */
    private void fetchConfigFile(String appId, QNResultCallback callback) {
        long lastTime = this.timeStore.getLong(appId, 0L);
        // the server is asked at most once every 30 minutes per appId
        if (System.currentTimeMillis() - lastTime < 1800000L) {
            // Passes true as the online flag, so handleFileData runs the timestamp and appId
            // comparison and does not start another fetch.
            this.loadDataFile(DataFileUtils.getDataFilePath(appContext), true, callback);
        } else {
            try {
                String requestResult = ServerRequester.request(appId);
                String response = YLPacker.unpack(requestResult);
                QNLogUtils.logAndWrite(TAG, "请求结果:", response);
                JSONObject responseJson = new JSONObject(response);
                String code = responseJson.getString("code");
                if (code.equalsIgnoreCase("50000")) {
                    checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                    callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                    return;
                } else if (code.equalsIgnoreCase("20001")) {
                    QNLogUtils.logAndWrite(TAG, "请求服务器数据时，服务器提示频繁");
                    throw new Exception("请求服务器数据时，服务器提示频繁");
                }

                // The fetch time is stored only after the response code passes. It is stored
                // before the file write, so it is recorded even if the write then fails.
                this.timeStore.putLong(appId, System.currentTimeMillis());
                boolean writeResult = DataFileUtils.writeDataFile(appContext, requestResult);
                if (!writeResult) {
                    QNLogUtils.logAndWrite(TAG, "写文件到本地时出错");
                    throw new Exception("写文件到本地时出错");
                }

                this.loadDataFile(DataFileUtils.getDataFilePath(appContext), true, callback);
            } catch (Exception e) {
                e.printStackTrace();
                QNLogUtils.logAndWrite(TAG, "请求异常" + e.getLocalizedMessage());
                // Without any cached file, initialisation still finishes by verifying against the
                // config already installed from the local init file.
                if (!DataFileUtils.hasDataFile(appContext)) {
                    QNLogUtils.log(TAG, "在线模式，请求设备信息没有成功过；initSdk--" + e.toString());
                    this.verifyPackage(callback);
                    return;
                }

                this.loadDataFile(DataFileUtils.getDataFilePath(appContext), true, callback);
            }
        }

    }

    /**
     * Fails with ERROR_FIRST_DATA_FILE_URI if the file is missing or its content is empty after
     * cleanup. Otherwise it passes the online flag through to handleFileData as firstTime.
     */
    private void loadDataFile(String filePath, boolean isOnlineMode, QNResultCallback callback) {
        if (!DataFileUtils.isFileExist(this.appContext, filePath)) {
            QNLogUtils.error(TAG, "initSdk--初始化文件地址错误,firstDataFilePath:" + filePath);
            checkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }

        String data = DataFileUtils.readFile(this.appContext, filePath);
        // Removes every newline and then trims the ends. For example, "abc\ndef\r\n" becomes
        // "abcdef\r" and then "abcdef".
        data = data.replaceAll("\\n", "");
        data = data.trim();
        QNLogUtils.log(TAG, "initSdk--初始化文件读取数据:" + data + "；isLocal：" + isOnlineMode);
        if (data == null) {
            QNLogUtils.error(TAG, "initSdk--初始化文件地址错误");
            checkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        } else if (data.isEmpty()) {
            QNLogUtils.error(TAG, "initSdk--初始化文件读取数据异常,数据为空");
            checkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        } else {
            this.handleFileData(data, isOnlineMode, callback);
        }
    }

    /**
     * Registers whatever scaleReceiver holds at the time, for the user-management, WSP and
     * config-result broadcasts.
     */
    private void registerScaleReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_SN");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_REGISTER_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_REGISTER_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_DELETE_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_DELETE_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_VISIT_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_VISIT_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_SN");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_RESET_RESULT");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(scaleReceiver, intentFilter);
    }

    /**
     * Stops the advertisement started by sendEnhancedBroadcast. Like that method, it passes empty
     * callbacks.
     */
    private void stopAdvertise() {
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onStartFailure() {
            }
        }).stop(appContext);
    }

    /**
     * 构建需要连接秤设备的用户。注意，userShape和userGoal一定要设置对，且要匹配上，
     * 请使用{@link AlgorithmUtils#matchAlgorithm(com.qn.device.constant.UserShape, com.qn.device.constant.UserGoal)}
     * 方法判断是否匹配上，只有匹配上的算法才是有效算法。
     * <p>
     * To get user instance before use ble scale device
     * <p>
     * 用于构建需要使用QNBleScale的用户
     *
     * @param id         UserId a unique String to identify user
     * @param height     height in cm
     * @param gender     gender "male" or "female"
     * @param birthDay   birthDay user birth day
     * @param athleteType 0:普通模式  1:运动员模式
     * @param callback   callback
     * @return QNBleUser instance
     */
    public QNUser buildUser(String id, int height, String gender, Date birthDay, int athleteType, UserShape userShape, UserGoal userGoal, double clothesWeight, int index, int secret, QNResultCallback callback) {
        // Same as the full overload with no indicator config.
        return buildUser(id, height, gender, birthDay, athleteType, userShape, userGoal, clothesWeight, index, secret, null, callback);
    }


    /**
     * 构建需要连接秤设备的用户。注意，userShape和userGoal一定要设置对，且要匹配上，
     * 请使用{@link AlgorithmUtils#matchAlgorithm(com.qn.device.constant.UserShape, com.qn.device.constant.UserGoal)}
     * 方法判断是否匹配上，只有匹配上的算法才是有效算法。
     * <p>
     * To get user instance before use ble scale device
     * <p>
     * 用于构建需要使用QNBleScale的用户
     *
     * @param id         UserId a unique String to identify user
     * @param height     height in cm
     * @param gender     gender "male" or "female"
     * @param birthDay   birthDay user birth day
     * @param athleteType 0:普通模式  1:运动员模式
     * @param callback   callback
     * @param indicateConfig
     * @return QNBleUser instance
     */
    public QNUser buildUser(String id, int height, String gender, Date birthDay, int athleteType, UserShape userShape, UserGoal userGoal, double clothesWeight, int index, int secret, QNIndicateConfig indicateConfig, QNResultCallback callback) {
        // The first failing check reports its status and returns null. A null callback returns
        // null with no report at all. Gender must be exactly "male" or "female" and is checked
        // before id and birthday. Height is passed through as given. Success reports OK without
        // writing the shared checkStatus.
        QNUser user;
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "buildUser--callback==null");
            user = null;
        } else if (!this.packageVerified) {
            QNLogUtils.logAndWrite(TAG, "buildUser--还未初始化SDK就调用了此方法");
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            user = null;
        } else if (userShape == null) {
            QNLogUtils.logAndWrite(TAG, "buildUser--userShape==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            user = null;
        } else if (userGoal == null) {
            QNLogUtils.logAndWrite(TAG, "buildUser--userGoal==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            user = null;
        } else if (gender != null && (gender.equals("male") || gender.equals("female"))) {
            if (id == null) {
                QNLogUtils.logAndWrite(TAG, "buildUser--userId==null");
                checkStatus = CheckStatus.ERROR_USER_ID_EMPTY;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                user = null;
            } else if (birthDay == null) {
                QNLogUtils.logAndWrite(TAG, "buildUser--birthDay==null");
                checkStatus = CheckStatus.ERROR_USER_BIRTHDAY;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                user = null;
            } else if (DateUtils2.getAge(birthDay) < 0) {
                QNLogUtils.logAndWrite(TAG, "buildUser--设置birthDay异常;birthDay:" + DateUtils2.format(birthDay));
                checkStatus = CheckStatus.ERROR_USER_BIRTHDAY;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                user = null;
            } else if (athleteType != 0 && athleteType != 1) {
                QNLogUtils.logAndWrite(TAG, "buildUser--模式设置参数异常");
                checkStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                user = null;
            } else {
                // matchAlgorithm returns -1 when the shape and goal cannot be combined. Any other
                // value is accepted here, and connectDevice resolves it again.
                int type = AlgorithmUtils.matchAlgorithm(userShape, userGoal);
                if (type == -1) {
                    QNLogUtils.logAndWrite(TAG, "buildUser--算法匹配失败:" + "userShape:"
                            + userShape.getCode() + ";userGoal:" + userGoal.getCode());
                    checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
                    callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                    user = null;
                } else if (clothesWeight < 0.0) {
                    QNLogUtils.logAndWrite(TAG, "buildUser--clothesWeight小于0:" + clothesWeight);
                    checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                    callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                    user = null;
                } else if (index < 0) {
                    QNLogUtils.logAndWrite(TAG, "buildUser--index:" + index);
                    checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                    callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                    user = null;
                } else if (secret < 0) {
                    QNLogUtils.logAndWrite(TAG, "buildUser--secret:" + secret);
                    checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                    callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                    user = null;
                } else {
                    // index and secret must be zero or more, and clothesWeight must not be
                    // negative. All three are checked just above.
                    user = (new QNUser()).build(id, height, gender, birthDay, athleteType, userShape, userGoal, clothesWeight, index, secret, indicateConfig);
                    QNLogUtils.log(TAG, "构建用户:" + user);
                    CheckStatus status = CheckStatus.OK;
                    callback.onResult(status.getCode(), status.getMsg());
                }
            }
        } else {
            QNLogUtils.logAndWrite(TAG, "buildUser--设置gender异常;gender:" + gender);
            checkStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            user = null;
        }

        return user;
    }

    /**
     * 构建需要连接秤设备的用户。
     * <p>
     * To get user instance before use ble scale device
     * <p>
     * 用于构建需要使用QNBleScale的用户
     *
     * @param id       UserId a unique String to identify user
     * @param height   height in cm
     * @param gender   gender "male" or "female"
     * @param birthDay user birth day
     * @param callback callback
     * @return QNBleUser instance
     */
    public QNUser buildUser(String id, int height, String gender, Date birthDay, QNResultCallback callback) {
        // Uses normal mode, no shape or goal, no clothes weight, and index and secret of 0.
        return this.buildUser(id, height, gender, birthDay, 0, UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, 0, 0, callback);
    }

    /**
     * 设置SDK需要的配置文件的相对路径。
     * <p>
     * To init SDK with some file settings
     *
     * @param appId         授权id
     * @param firstDataFile 数据文件的相对路径
     * @param callback      callback
     */
    public void initSdk(String appId, String firstDataFile, QNResultCallback callback) {
        // Early checks report through the callback in this order: appId, file path, then BLE
        // support. The rest of initialisation runs asynchronously, so the verification result
        // arrives later through the same callback.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "initSdk--callback为null");
            return;
        }

        if (appId == null) {
            QNLogUtils.logAndWrite(TAG, "initSdk--appId为null");
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }

        if (firstDataFile == null) {
            QNLogUtils.logAndWrite(TAG, "initSdk--firstDataFile为null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }

        if (!BleUtils.isSupportBLE(appContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        // Stored before the task starts, because handleFileData and verifyPackage compare the
        // parsed file against this field.
        this.appId = appId;
        BleScaleData.NOW_APP_ID = appId;

        try {
            // Must be set before execute, because the task reads it from the instance.
            this.initCallback = callback;
            InitFileTask task = new InitFileTask(this);
            task.execute(new String[]{firstDataFile});
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite(TAG, "读取文件数据异常：" + e.toString());
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }

        // Runs after the task is started, whatever the verification later decides, including when
        // execute threw.
        this.registerBroadcastReceivers();
    }

    /**
     * 设置蓝牙搜索监听。<br>
     * 一经设置就无法删除，需要在不使用蓝牙的时候调用 {@link #setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener)}}方法将参数设置为null。
     *
     * @param discoveryListener 蓝牙监听
     */
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener discoveryListener) {
        // A null listener stops scanning and unregisters the receiver, but keeps the previous
        // listener object. A non-null listener replaces the receiver, which forwards appear,
        // start, stop and fail scan events to it.
        if (discoveryListener == null) {
            if (discoveryReceiver != null) {
                discoveryReceiver.stopScan();
                try {
                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(discoveryReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                discoveryReceiver = null;
            }
            QNLogUtils.logAndWrite(TAG, "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener为null");
            return;
        }
        if (discoveryReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(discoveryReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.discoveryListener = discoveryListener;
        discoveryReceiver = new DeviceScanReceiver(this.discoveryListener, handler, appContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_device_appear");
        intentFilter.addAction("action_start_scan");
        intentFilter.addAction("action_stop_scan");
        intentFilter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(discoveryReceiver, intentFilter);
        QNLogUtils.logAndWrite(TAG, "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功");
    }

    /**
     * 设置秤的用户数据监听  <br>
     *
     * @param dataListener 秤测量的数据
     */
    public void setDataListener(QNScaleDataListener dataListener) {
        // On a device without BLE this returns without changing anything. A null listener
        // unregisters both receivers, after which connectDevice reports ERROR_MISS_DATA_LISTENER.
        // The receivers take the device and user known now, which may be null. connectDevice later
        // updates them with addDevice and setUser.
        if (!BleUtils.isSupportBLE(appContext)) {
            QNLogUtils.logAndWrite(TAG, "setDataListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (dataListener == null) {
            QNLogUtils.logAndWrite(TAG, "setDataListener--listener==null");
            if (dataReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(dataReceiver);
                dataReceiver = null;
            }
            if (scaleReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scaleReceiver);
                scaleReceiver = null;
            }
            return;
        }

        QNLogUtils.log(TAG, "setDataListener--设置蓝牙数据监听");
        if (dataReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(dataReceiver);
        }
        dataReceiver = new DataEventReceiver(connectedDevice, currentUser, dataListener);
        registerDataReceivers();

        QNLogUtils.log(TAG, "setDataListener--设置秤事件监听");
        if (scaleReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scaleReceiver);
        }
        scaleReceiver = new ScaleEventReceiver(connectedDevice, currentUser, dataListener);
        registerScaleReceivers();
    }

    /**
     * 连接QNBleDevice，返回的结果从QNResultCallback中返回。<br>
     * 参数 QNUser 为空时会构建默认用户，测量用户请调用 {@link #buildUser(java.lang.String, int, java.lang.String, java.util.Date, int, com.qn.device.constant.UserShape, com.qn.device.constant.UserGoal, double, int, int, com.qn.device.listener.QNResultCallback)}
     * 方法构建
     * <p>
     * Connect to the ble device.
     *
     * @param curDevice target ble device
     * @param user      //要测量的目标用户 the measure target user {@link com.qn.device.out.QNUser}
     * @param callback  结果回调
     */
    public void connectDevice(QNBleDevice curDevice, QNUser user, QNResultCallback callback) {
        // Checks run in this order: init, device and MAC, both receivers, Bluetooth state, then
        // the user conversion. Each failure reports once and returns. OK means the matching
        // connection service was started. Connection progress comes later through the registered
        // receivers.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "connectDevice--callback==null");
            return;
        }
        if (!this.packageVerified) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogUtils.logAndWrite(TAG, "connectDevice还未初始化就调用了此方法");
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "connectDevice--" + checkStatus.getMsg());
            return;
        }
        if (curDevice != null && !TextUtils.isEmpty(curDevice.getMac())) {
            if (user == null) {
                QNLogUtils.logAndWrite(TAG, "connectDevice--qnUser==null,构建默认user");
                Calendar calendar = Calendar.getInstance();
                // Calendar field 1 is YEAR, so the default user is born 30 years ago, 170 cm tall
                // and male.
                calendar.add(1, -30);
                user = (new QNUser()).build("123456789", 170, "male", calendar.getTime(), 0, UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, 0, 0, null);
                QNLogUtils.logAndWrite(TAG, "构建用户:" + user);
            }

            if (dataReceiver == null) {
                QNLogUtils.logAndWrite(TAG, "connectDevice--mDataEventReceiver==null");
                checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            }

            if (scaleReceiver == null) {
                QNLogUtils.error(TAG, "connectDevice--mScaleEventReceiver==null");
                checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            }

            if (!checkBluetooth(callback)) {
                return;
            }

            // 把user构建成蓝牙库认识的user
            BleUser bleUser = user.toBleUser(user, curDevice.isUserScale());
            if (bleUser == null) {
                QNLogUtils.logAndWrite("QNUser", "connectDevice--qnUser中的性别设置异常");
                checkStatus = CheckStatus.ERROR_USER_GENDER;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            }

            // The device and user are recorded here. The algorithm-mismatch and blocked-type
            // returns below leave these fields already updated.
            this.connectedDevice = curDevice;
            this.currentUser = user;

            if (deviceStateReceiver != null) {
                deviceStateReceiver.addDevice(curDevice);
            }

            if (dataReceiver != null) {
                dataReceiver.addDevice(curDevice);
                dataReceiver.setUser(user);
            }

            if (scaleReceiver != null) {
                scaleReceiver.addDevice(curDevice);
                scaleReceiver.setUser(user);
            }

            //设置秤的单位
            QNConfig config = ConfigManager.getInstance().getConfig();
            // With no config the unit defaults to 0. ValueMapper turns it into the bit form stored
            // in the shared scale config.
            int unit = 0;
            if (config != null) {
                unit = config.getUnit();
            }
            int bodyFatUnit = ValueMapper.toBitFlag(unit);
            BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
            scaleConfig.setScaleUnit(bodyFatUnit);
            ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);

            //做一次初始化实体
            BleScale bleScale = new BleScale();
            // If matchAlgorithm returns 0 or 10, the device's default algorithm is used. A valid
            // selfhood on the user overrides either result. For example, a return of 10 with an
            // invalid selfhood leaves the device default.
            int tmpAlgorithm = AlgorithmUtils.matchAlgorithm(user.getUserShape(), user.getUserGoal());
            if (tmpAlgorithm == -1) {
                checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                QNLogUtils.logAndWrite(TAG, "connectDevice--匹配算法失败:" + checkStatus.getMsg());
                return;
            }
            if (tmpAlgorithm == 0 || tmpAlgorithm == 10) {
                tmpAlgorithm = curDevice.getDefaultAlgorithm();
            }

            if (user.isSelfhoodValid()) {
                tmpAlgorithm = user.getSelfhood();
            }

            QNLogUtils.logAndWrite(TAG, "传入的用户信息 " + user);
            QNLogUtils.logAndWrite(TAG, "fmf: " + ConnectableConfig.fmf);
            QNLogUtils.logAndWrite(TAG, "connectDevice--使用算法:" + tmpAlgorithm);



            bleScale.setAlgorithm(tmpAlgorithm);
            bleScale.setMac(curDevice.getMac());
            bleScale.setModelId(curDevice.getModeId());
            QNLogUtils.logAndWrite(TAG, "connectDevice--秤类型:" + curDevice.getDeviceType());
            // 120 without one-to-one gives category 120, or 121 for body-status scales. One-to-one
            // gives 124, Wi-Fi gives 130, and anything else gives 100. The type 140 and category
            // 127 branches below replace this value.
            int category;
            if (curDevice.getDeviceType() == 120 && !curDevice.getOneToOne()) {
                if (!curDevice.isBodyStatusScale())
                    category = 120;
                else
                    category = 121;
            } else if (curDevice.getOneToOne()) {
                category = 124;
            } else if (curDevice.isSupportWifi()) {
                category = 130;
            } else {
                category = 100;
            }
            bleScale.setScaleCategory(category);

            // Type 120 and one-to-one devices use the broadcast service. The shared config's
            // duration is set to 0 as a side effect, and Android 12 mode always disables the GPS
            // check.
            if (curDevice.getDeviceType() == 120 || curDevice.getOneToOne()) {
                boolean notCheckGPS = false;
                QNConfig qnConfig = ConfigManager.getInstance().getConfig();
                if (qnConfig != null) {
                    notCheckGPS = qnConfig.isNotCheckGPS();
                    if (qnConfig.isEnhanceBleBroadcast()) {
                        sendEnhancedBroadcast(qnConfig);
                    }
                    qnConfig.setDuration(0);
                }

                if (BleUtils.isRunOnAndroid12Mode(appContext)) {
                    notCheckGPS = true;
                }

                ScaleBroadcastService.start(appContext, bleScale, bleUser, notCheckGPS);
                QNLogUtils.logAndWrite(TAG, "connectDevice--开启蓝牙广播秤连接服务");
            } else if (curDevice.getDeviceType() == 140) {
                // Wi-Fi details come from the connection receiver's config when present. The OTA
                // URL and encryption key come from a newly built QNUserScaleConfig, so they carry
                // that class's defaults.
                QNUserScaleConfig userScaleConfig;
                if (deviceStateReceiver != null) {
                    QNWiFiConfig qnwifiConfig = deviceStateReceiver.getWifiConfig();
                    if (qnwifiConfig != null) {
                        userScaleConfig = new QNUserScaleConfig();
                        WSPWiFIInfo mWspWifiInfo = new WSPWiFIInfo();
                        mWspWifiInfo.setWifiName(qnwifiConfig.getSsid());
                        mWspWifiInfo.setWifiPassword(qnwifiConfig.getPwd());
                        mWspWifiInfo.setServerUrl(qnwifiConfig.getServeUrl());
                        mWspWifiInfo.setFotaUrl(userScaleConfig.getOtaUrl());
                        mWspWifiInfo.setEncryptionKey(userScaleConfig.getEncryption());
                        bleScale.setWspWiFIInfo(mWspWifiInfo);
                    }
                }

                bleScale.setScaleCategory(curDevice.getScaleCategory());
                bleScale.setSupportWSPReadDeviceInfo(curDevice.isSupportReadDeviceInfo());
                // The user's algorithm is resolved from the athlete type. Eight-electrode scales
                // then override it with 7.
                bleUser.setAlgorithm(AlgorithmUtils.resolveAlgorithm(bleUser.getAthleteType(), tmpAlgorithm));
                bleUser.setNeedSyncUserInfo(true);
                bleUser.setVisitorMode(true);
                if (curDevice.isSupportEightElectrodes()) {
                    bleScale.setSupportWSPEight(true);
                    bleUser.setAlgorithm(7);
                }
                //其他配置项
                if (curDevice.isVaScale()) {
                    // Only VA scales with category 128 turn on visitor resistance adjustment.
                    // Non-VA scales take the flag from the device.
                    if (curDevice.getScaleCategory() == 128) {
                        bleScale.setSupportVisitorResistanceAdjust(true);
                    }
                    ScaleVAManagerService.getInstance(appContext).startConnect(appContext, bleScale, bleUser);
                    QNLogUtils.logAndWrite(TAG, "connectDevice--开启va蓝牙体脂秤连接服务");
                } else {
                    bleScale.setSupportVisitorResistanceAdjust(curDevice.isSupportVisitorResistanceAdjust());
                    ScaleWspBleService.start(appContext, bleScale, bleUser);
                    QNLogUtils.logAndWrite(TAG, "connectDevice--开启wsp蓝牙体脂秤连接服务");
                }
            } else if (curDevice.isBlockedScaleType()) {
                // This device type is only logged and rejected with ERROR_ILLEGAL_ARGUMENT. No
                // service is started.
                try {
                    QNLogUtils.logAndWrite(TAG, "connectDevice--开启蓝牙乐福秤连接服务,但是该版本已经屏蔽此功能");
                } catch (Exception e) {
                    QNLogUtils.logAndWrite(TAG, "connectDevice--乐福秤连接服务不存在");
                }
                checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            } else if (curDevice.getDeviceType() == 160) {
                HeightScaleBleService.start(appContext, bleScale, bleUser);
                QNLogUtils.logAndWrite(TAG, "connectDevice--开启身高一体机连接服务");
            } else {
                // Category 127 forces algorithm 7 on both the scale and the user and keeps the
                // device's own category.
                if (curDevice.getScaleCategory() == 127) {
                    bleScale.setAlgorithm(7);
                    bleUser.setAlgorithm(7);
                    bleScale.setScaleCategory(curDevice.getScaleCategory());
                }
                ScaleBleService.start(appContext, bleScale, bleUser);
                QNLogUtils.logAndWrite(TAG, "connectDevice--开启蓝牙体脂秤连接服务");
            }

            checkStatus = CheckStatus.OK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "connectDevice--蓝牙连接服务开启成功,开始连接");
        } else {
            QNLogUtils.logAndWrite(TAG, "connectDevice--device==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
    }

    /**
     * 启动蓝牙扫描 <br>
     * 设置扫描监听：{@link #setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener)}
     *
     * @param callback 结果回调
     */
    public void startBleDeviceDiscovery(QNResultCallback callback) {
        // A null callback is only logged. Scanning needs the discovery listener and its receiver,
        // both set through setBleDeviceDiscoveryListener. The enhanced advertisement, if
        // configured, starts just before the scan.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "startBleDeviceDiscovery--callback为null");
        } else if (!this.packageVerified) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogUtils.logAndWrite(TAG, "startBleDeviceDiscovery还未初始化就调用了此方法");
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        } else if (discoveryListener != null && discoveryReceiver != null) {
            if (!this.checkBluetooth(callback)) {
                QNLogUtils.logAndWrite(TAG, "startBleDeviceDiscovery--蓝牙检测未通过，未开启扫描");
                return;
            }

            boolean notCheckGPS = false;
            QNConfig qnConfig = ConfigManager.getInstance().getConfig();
            if (qnConfig != null) {
                notCheckGPS = qnConfig.isNotCheckGPS();
                if (qnConfig.isEnhanceBleBroadcast()) {
                    sendEnhancedBroadcast(qnConfig);
                }
            }

            // In Android 12 mode the GPS check is always turned off for the scan, whatever the
            // config says.
            if (BleUtils.isRunOnAndroid12Mode(appContext)) {
                notCheckGPS = true;
            }

            BleScanService.startScan(appContext, "qn-sdk-scan", notCheckGPS);
            QNLogUtils.log(TAG, "startBleDeviceDiscovery--开始蓝牙扫描");
            checkStatus = CheckStatus.OK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        } else {
            checkStatus = CheckStatus.ERROR_MISS_DISCOVERY_LISTENER;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.logAndWrite(TAG, "startBleDeviceDiscovery--但是没有设置扫描监听");
        }
    }

    /**
     * 停止蓝牙扫描
     * <p>
     * Stop ble device scan <br>
     * <p>
     * {@link #startBleDeviceDiscovery(QNResultCallback)}
     *
     * @param callback 结果回调
     */
    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        // No init check is made. The enhanced advertisement is stopped first when the config
        // enables it.
        QNLogUtils.logAndWrite(TAG, "进入stopBleDeviceDiscovery");
        QNConfig config = ConfigManager.getInstance().getConfig();
        if (config != null && config.isEnhanceBleBroadcast()) {
            stopAdvertise();
        }

        // While a device of type 124, 121, 120 or 123 is connected, the scan is left running and
        // only the listener gets onStopScan.
        if (this.connectedDevice != null && this.discoveryListener != null &&
                (this.connectedDevice.getDeviceType() == 124 || this.connectedDevice.getDeviceType() == 121 || this.connectedDevice.getDeviceType() == 120 || this.connectedDevice.getDeviceType() == 123)) {
            this.discoveryListener.onStopScan();
            if (callback != null) {
                // Nothing here checks initialisation.
                checkStatus = CheckStatus.OK;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
            QNLogUtils.logAndWrite(TAG, "是广播秤 return");
            return;
        }

        // In every other case the receiver stops the scan, and OK goes to the callback if there is
        // one.
        if (discoveryReceiver != null) {
            discoveryReceiver.stopScan();
            QNLogUtils.logAndWrite(TAG, "stopBleDeviceDiscovery--停止蓝牙扫描");
        }

        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "stopBleDeviceDiscovery--callback==null");
        } else {
            checkStatus = CheckStatus.OK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }

    }

    /**
     * 设置扫描时是否忽略广播
     *
     * @param isIgnore 是否忽略
     */
    public void setIgnoreAdvertise(boolean isIgnore) {
        // Forwards the flag straight to BleUtils without any init check.
        BleUtils.setIgnoreAdvertise(isIgnore);
    }
}
