/*
 * Listens for scale Bluetooth broadcasts and reduces each one to a coarse status code in state,
 * logging most events along the way. Nothing is handled until addDevice has stored at least one
 * device, and state is reset to 0 before each action is examined. When the connection-state extra
 * reports connected, a task is posted to the main-looper handler. Two seconds later, that task
 * sends the stored Wi-Fi SSID and password through the double decoder adapter, if both that
 * adapter and wifiConfig exist at that moment.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.config.DecoderAdapterManager;
import com.qingniu.scale.config.DoubleDecoderAdapter;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNWiFiConfig;

import java.util.HashMap;
import java.util.Map;

public class BleEventReceiver extends BroadcastReceiver {
    /**
     * Main-looper handler, so the delayed Wi-Fi send always runs on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    private final long retryDelayMillis = 2 * 1000;

    /**
     * Written by onReceive: 1 on connected or device-ready, 2 on connecting or services
     * discovered, 3 on error, and 0 for every other event that gets past the early returns.
     */
    private int state;
    private QNWiFiConfig wifiConfig;
    /**
     * Bound devices keyed by MAC; onReceive only checks whether this map is empty.
     */
    private Map devices = new HashMap();

    public QNWiFiConfig getWifiConfig() {
        return wifiConfig;
    }

    /**
     * Null is skipped; a device whose MAC is already present replaces the earlier entry because
     * put overwrites the key.
     */
    public void addDevice(QNBleDevice device) {
        if (device != null) {
            devices.put(device.getMac(), device);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Without a bound device every event is dropped, and state keeps whatever value it had
        // before.
        if (devices.isEmpty()) {
            QNLogUtils.logAndWrite("BleEventReceiver", "当前绑定的设备为null");
            return;
        }
        state = 0;
        switch (intent.getAction()) {
            case "com.qingniu.ble.BROADCAST_SERVICES_DISCOVERED": {
                state = 2;
                String macAddress = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                QNLogUtils.log("BleEventReceiver", "启动扫描服务搜索完成");
                break;
            }
            case BluetoothAdapter.ACTION_STATE_CHANGED: {
                QNLogUtils.log("BleEventReceiver", "蓝牙开关状态发生变化");
                break;
            }
            case "com.qingniu.ble.BROADCAST_CONNECT_OUTTIME": {
                QNLogUtils.log("BleEventReceiver", "出现连接超时错误");
                String macAddress = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                break;
            }
            case "com.qingniu.ble.BROADCAST_CONNECTION_STATE": {
                // A missing extra reads as 0 and is handled as the disconnected case.
                int connectionState = intent.getIntExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", 0);
                String address = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                switch (connectionState) {
                    case -1:
                        state = 0;
                        break;
                    case 0:
                        QNLogUtils.log("BleEventReceiver", "蓝牙秤已断开连接");
                        break;
                    case 1: {
                        state = 1;
                        // 连接后延时把 WiFi 信息发给设备
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DoubleDecoderAdapter doubleDecoderAdapter = DecoderAdapterManager.getInstance().getDoubleDecoderAdapter();
                                // Both are checked when the task runs, not when it is posted, so
                                // whatever is present after the delay is what gets used.
                                if (doubleDecoderAdapter == null || wifiConfig == null) {
                                    return;
                                }
                                doubleDecoderAdapter.sendWIFIInfo(wifiConfig.getSsid(), wifiConfig.getPwd(), 3, 4);
                            }
                        }, retryDelayMillis);
                        QNLogUtils.log("BleEventReceiver", "蓝牙秤已连接");
                        break;
                    }
                    case 2:
                        state = 2;
                        QNLogUtils.log("BleEventReceiver", "蓝牙秤正在连接");
                        break;
                    case 3:
                        QNLogUtils.log("BleEventReceiver", "蓝牙秤正在断开连接");
                        break;
                }
                break;
            }
            case "com.qingniu.ble.BROADCAST_ON_START_INTERACTING": {
                String address = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                QNLogUtils.log("BleEventReceiver", "设备开始交互");
                break;
            }
            case "com.qingniu.ble.DEVICE_READY": {
                state = 1;
                break;
            }
            case "com.qingniu.ble.BROADCAST_ERROR": {
                state = 3;
                // The code defaults to 0 and the message may be null; both are only logged.
                int errorCode = intent.getIntExtra("com.qingniu.ble.EXTRA_ERROR_CODE", 0);
                String message = intent.getStringExtra("com.qingniu.ble.EXTRA_ERROR_MESSAGE");
                String macAddress = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                QNLogUtils.log("BleEventReceiver", "出现蓝牙错误: " + errorCode + ";msg:" + message);
                break;
            }
        }
    }
}
