/*
 * Turns scale broadcast intents into callbacks on a QNScaleDataListener for the devices it tracks.
 * Devices are registered by MAC through the constructor or addDevice. For each intent, onReceive
 * reads the device address extra, looks the device up, and calls the listener only when that
 * address belongs to a registered device. Success or failure of user registration, visit,
 * deletion, identify-weight update, user-info sync, scale config and Wi-Fi setup becomes one of
 * two integer codes passed to onScaleEventChange. Serial-number reads go to readSnComplete, and a
 * user must be set before any event is handled.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.wsp.model.recieve.UserDefinedDeleteResult;
import com.qingniu.scale.wsp.model.recieve.UserDeleteResult;
import com.qingniu.scale.wsp.model.recieve.UserRegisterResult;
import com.qingniu.scale.wsp.model.recieve.UserVisitResult;
import com.qn.device.listener.QNScaleDataListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 秤的一些事件广播
 */
public class ScaleEventReceiver extends BroadcastReceiver {

    /**
     * Registered devices keyed by the MAC from getMac(); every callback looks the device up here
     * by the intent's address extra, so events from unregistered addresses produce no callback.
     * Adding a device with the same MAC replaces the earlier entry.
     */
    private Map devices = new HashMap();
    /**
     * Only checked for null in onReceive, where a missing user makes every broadcast be dropped;
     * its fields are not read in this class.
     */
    private QNUser user;
    /**
     * May be null, in which case events are still logged where the branch logs them but no
     * callback is made.
     */
    private QNScaleDataListener listener;

    /**
     * A null device is skipped, which leaves the map empty, so onReceive ignores all broadcasts
     * until addDevice supplies one.
     */
    public ScaleEventReceiver(QNBleDevice bleDevice, QNUser user, QNScaleDataListener listener) {
        if (bleDevice != null) {
            devices.put(bleDevice.getMac(), bleDevice);
        }
        this.user = user;
        this.listener = listener;
    }

    /**
     * Lets one receiver serve several scales; null is ignored rather than stored under a null key.
     */
    public void addDevice(QNBleDevice bleDevice) {
        if (bleDevice != null) {
            devices.put(bleDevice.getMac(), bleDevice);
        }
    }

    /**
     * Replacing the user with null makes onReceive drop broadcasts again.
     */
    public void setUser(QNUser user) {
        this.user = user;
    }

    /**
     * Checks its preconditions in order (intent, at least one device, a user), logging and
     * returning on the last two, then dispatches on the action string; each branch reads the
     * address extra and its own result extra.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (devices.isEmpty()) {
            QNLogUtils.logAndWrite("ScaleEventReceiver", "当前绑定的设备为null");
            return;
        }
        if (user == null) {
            QNLogUtils.logAndWrite("ScaleEventReceiver", "当前绑定的用户为null");
            return;
        }
        String action = intent.getAction();
        switch (action) {
            // The two registration actions share one handler: a successful UserRegisterResult
            // gives code 4, otherwise 5.
            case "com.qingniu.scale.constant.BROADCAST_GET_USER_REGISTER_DATA":// 用户管理秤注册用户广播
            case "com.qingniu.scale.constant.BROADCAST_VA_USER_REGISTER_DATA": {
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                UserRegisterResult userRegisterResult = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_USER_REGISTER_DATA");
                // A missing result parcel ends handling here, so neither the callback nor the
                // result log runs.
                if (userRegisterResult == null) {
                    QNLogUtils.logAndWrite("ScaleEventReceiver", "用户管理秤注册用户结果: userRegisterResult对象为null");
                    return;
                }
                // Both checks are required: the device lookup guards against broadcasts for scales
                // this receiver was not given, and the cast below relies on the stored value being
                // a QNBleDevice.
                if (listener != null && devices.get(mac) != null) {
                    if (userRegisterResult.isSuccess()) {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 4);
                    } else {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 5);
                    }
                }
                QNLogUtils.log("ScaleEventReceiver", "用户管理秤注册用户结果: " + userRegisterResult.isSuccess());
                break;
            }
            // Visit results count as success only when getVisitResult() equals exactly 1 (code 6);
            // any other value, including other non-zero values, gives code 7.
            case "com.qingniu.scale.constant.BROADCAST_VA_USER_VISIT_DATA":
            case "com.qingniu.scale.constant.BROADCAST_GET_USER_VISIT_DATA": {// 用户管理秤访问用户广播
                UserVisitResult userVisitResult = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_USER_VISIT_DATA");
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (userVisitResult == null) {
                    QNLogUtils.logAndWrite("ScaleEventReceiver", "用户管理秤访问用户结果: userVisitResult 对象为null");
                    return;
                }
                if (listener != null && devices.get(mac) != null) {
                    if (userVisitResult.getVisitResult() == 1) {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 6);
                    } else {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 7);
                    }
                }
                QNLogUtils.logAndWrite("ScaleEventReceiver", "用户管理秤用户访问结果: " + userVisitResult.getVisitResult());
                break;
            }
            // The SN string goes straight to readSnComplete and may be null if the extra is
            // absent; it is not validated here.
            case "com.qingniu.scale.constant.BROADCAST_GET_SN": {// 公版蓝牙秤获取SN广播
                String hardWareSn = intent.getStringExtra("com.qingniu.scale.constant.EXTRA_GET_SN");
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    listener.readSnComplete((QNBleDevice) devices.get(mac), hardWareSn);
                }
                QNLogUtils.log("ScaleEventReceiver", "公版蓝牙秤获取SN结果: " + hardWareSn);
                break;
            }
            // This SN is read and logged only; the listener receives nothing for it.
            case "com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_SN": {// WSP秤获取SN广播
                String wspSn = intent.getStringExtra("com.qingniu.scale.constant.EXTRA_GET_WSP_BOW_SN");
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    // 此事件不回调
                }
                QNLogUtils.log("ScaleEventReceiver", "WSP秤获取SN结果: " + wspSn);
                break;
            }
            // A missing extra defaults to false, so an update result without the flag is reported
            // as failure (code 13) rather than success (12).
            case "com.qingniu.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT": {// 修改识别体重广播
                boolean updateIdentifyWeight = intent.getBooleanExtra("com.qingniu.scale.constant.EXTRA_UPDATE_IDENTIFY_WEIGHT", false);
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    if (updateIdentifyWeight) {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 12);
                    } else {
                        listener.onScaleEventChange((QNBleDevice)devices.get(mac), 13);
                    }
                }
                break;
            }
            // The reset result is read but neither forwarded nor logged.
            case "com.qingniu.scale.constant.BROADCAST_GET_WSP_RESET_RESULT": {// 获取WSP复位结果广播
                boolean result = intent.getBooleanExtra("com.qingniu.scale.constant.EXTRA_GET_WSP_RESET_RESULT", false);
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    // 此事件不回调
                }
                break;
            }
            // Same mapping as the visit case: a delete result of exactly 1 gives code 8, anything
            // else code 9.
            case "com.qingniu.scale.constant.BROADCAST_GET_USER_DELETE_DATA": {// 用户管理秤删除用户结果广播
                UserDeleteResult userDeleteResult = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_USER_DELETE_DATA");
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (userDeleteResult == null) {
                    QNLogUtils.logAndWrite("ScaleEventReceiver", "WSP秤删除用户结果: UserDeleteResult 对象为null");
                    return;
                }
                if (listener != null && devices.get(mac) != null) {
                    if (userDeleteResult.getDeleteResult() == 1) {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 8);
                    } else {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 9);
                    }
                }
                QNLogUtils.logAndWrite("ScaleEventReceiver", "WSP秤删除用户结果: " + userDeleteResult.getDeleteResult());
                break;
            }
            // These two actions report deletion through a boolean, but share codes 8 and 9 with
            // the plain delete case above, so the listener cannot tell which delete path produced
            // the event.
            case "com.qingniu.scale.constant.BROADCAST_VA_USER_DELETE_DATA":
            case "com.qingniu.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA": {// 用户管理秤自定义删除用户结果广播
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                UserDefinedDeleteResult userDefinedDeleteResult = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_USER_DEFINED_DELETE_DATA");
                if (userDefinedDeleteResult == null) {
                    QNLogUtils.logAndWrite("ScaleEventReceiver", "用户管理秤自定义删除用户结果: UserDefinedDeleteResult 对象为null");
                    return;
                }
                if (listener != null && devices.get(mac) != null) {
                    if (userDefinedDeleteResult.isDeleteSuccess()) {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 8);
                    } else {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 9);
                    }
                }
                QNLogUtils.logAndWrite("ScaleEventReceiver", "用户管理秤自定义删除用户结果: " + userDefinedDeleteResult.isDeleteSuccess());
                break;
            }
            // The location-sync result is logged only and produces no callback.
            case "com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION": {// WSP秤同步地理位置广播
                boolean location = intent.getBooleanExtra("com.qingniu.scale.constant.EXTRA_WSP_BOW_LOCATION", false);
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    // 此事件不回调
                }
                QNLogUtils.log("ScaleEventReceiver", "WSP秤同步地理位置结果: " + location);
                break;
            }
            // Sync success gives code 10, failure 11; as with other boolean extras, a missing flag
            // counts as failure.
            case "com.qingniu.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE": {// 同步用户信息广播
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // Unlike the parcel-based cases there is no null return, since getBooleanExtra
                // always yields a value.
                boolean success = intent.getBooleanExtra("com.qingniu.scale.constant.EXTRA_ON_SYNC_USER_RESULT", false);
                if (listener != null && devices.get(mac) != null) {
                    if (success) {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 10);
                    } else {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 11);
                    }
                }
                break;
            }
            // Config success gives code 14, failure 15, with no log line in either case.
            case "com.qingniu.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT": {// 设置用户秤配置结果广播
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                boolean success = intent.getBooleanExtra("com.qingniu.scale.constant.EXTRA_SET_USER_SCALE_CONFIG_RESULT", false);
                if (listener != null && devices.get(mac) != null) {
                    if (success) {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 14);
                    } else {
                        listener.onScaleEventChange((QNBleDevice) devices.get(mac), 15);
                    }
                }
                break;
            }
            // Only the Wi-Fi setup states of the connection broadcast are handled here; other
            // connection states fall through to the inner default and are ignored.
            case "com.qingniu.ble.BROADCAST_CONNECTION_STATE": {// 连接状态
                // The default of 0 matches none of the handled cases, so a broadcast without the
                // state extra does nothing.
                int status = intent.getIntExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", 0);
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // State 20 maps to code 1, 22 to code 2 and 21 to code 3; for example, a state of
                // 22 from a registered scale calls onScaleEventChange(device, 2) and logs the
                // Wi-Fi success message.
                switch (status) {
                    case 20: {// 正在设置WIFI
                        if (listener != null && devices.get(mac) != null) {
                            listener.onScaleEventChange((QNBleDevice) devices.get(mac), 1);
                        }
                        QNLogUtils.logAndWrite("ScaleEventReceiver", "蓝牙秤正在设置WIFI");
                        break;
                    }
                    case 22: {// 设置WIFI成功
                        if (listener != null && devices.get(mac) != null) {
                            listener.onScaleEventChange((QNBleDevice) devices.get(mac), 2);
                        }
                        QNLogUtils.logAndWrite("ScaleEventReceiver", "蓝牙秤设置WIFI成功");
                        break;
                    }
                    case 21: {// 设置WIFI失败
                        if (listener != null && devices.get(mac) != null) {
                            listener.onScaleEventChange((QNBleDevice) devices.get(mac), 3);
                        }
                        QNLogUtils.logAndWrite("ScaleEventReceiver", "蓝牙秤设置WIFI失败");
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            // Actions not listed above are ignored without logging.
            default:
                break;
        }
    }

}
