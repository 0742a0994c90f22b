/*
 * Turns the scale service's broadcasts into QNScaleDataListener callbacks for a set of registered
 * devices. Devices are kept in a map keyed by MAC, filled by the constructor and addDevice, and
 * each intent's address extra selects the device to report on. The user given to the constructor
 * or setUser is needed for every action, because onReceive drops all broadcasts while no device or
 * no user is set. The actions handled are real-time measurements, unsteady weight, battery level,
 * connection-state changes, stored records and height-measurement failure; broadcasts whose
 * address is not in the map never reach the listener.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.model.BleScaleData;
import com.qingniu.scale.model.BleUser;
import com.qingniu.scale.model.ScaleMeasuredBean;
import com.qn.device.listener.QNScaleDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广播接收器
 */
public class DataEventReceiver extends BroadcastReceiver {

    /**
     * Keyed by getMac(), so adding a second device with the same MAC replaces the first entry
     * rather than keeping both.
     */
    private Map<String ,QNBleDevice> devices = new HashMap<>();
    private QNUser user;
    private QNScaleDataListener listener;

    /**
     * A null device leaves the map empty, so onReceive ignores every broadcast until addDevice
     * registers one.
     */
    public DataEventReceiver(QNBleDevice device, QNUser user, QNScaleDataListener listener) {
        if(device != null) {
            this.devices.put(device.getMac(), device);
        }
        this.user = user;
        this.listener = listener;
    }

    public void addDevice(QNBleDevice device) {
        if(device != null) {
            this.devices.put(device.getMac(), device);
        }
    }

    public void setUser(QNUser user) {
        this.user = user;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // These two guards apply to every action, including weight and battery messages that never
        // use the user, so setUser must have been called before any callback can fire.
        if(devices.isEmpty()){
            QNLogUtils.logAndWrite("DataEventReceiver", "当前绑定的设备为null");
            return;
        }

        if(user == null){
            QNLogUtils.logAndWrite("DataEventReceiver", "当前绑定的用户为null");
            return;
        }

        String action = intent.getAction();
        // Actions not listed below fall through the switch with no effect and no log.
        switch (action) {
            // 实时数据
            case "com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA": {
                // Conversion needs both a measured bean with non-null data and a device address;
                // if either is missing the broadcast is dropped without a log.
                ScaleMeasuredBean scaleMeasuredBean = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_MEASURED_DATA");
                BleScaleData data = null;
                if (scaleMeasuredBean != null) {
                    data = scaleMeasuredBean.getData();
                }
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (data != null && mac != null) {
                    if(devices.get(mac) == null){
                        QNLogUtils.logAndWrite("DataEventReceiver", "获取数据的当前设备和传递绑定的设备不同:"+mac+";mCurDevice:" + devices.get(mac));
                        return;
                    }
                    // The result is built from the registered device, the raw scale data and the
                    // current user, then tagged with the bean's protocol type before it is handed
                    // on.
                    QNScaleData qnScaleData = new QNScaleData().convertData(devices.get(mac), data, user);
                    qnScaleData.a(scaleMeasuredBean.getScaleProtocolType());
                    QNLogUtils.logAndWrite("DataEventReceiver", "获取到实时数据");

                    QNBleDevice device = devices.get(mac);
                    if (listener != null) {
                        // The extra call to qnScaleData.a with the context runs only when
                        // device.e() is true, the data reports eight-electrode readings, and the
                        // bean's user index is exactly 170; in all other cases the data goes to
                        // the listener as converted.
                        if (device != null && device.e()) {
                            if (data.isEightData()) {
                                if (scaleMeasuredBean.getUser().getUserIndex() == 170) {
                                    qnScaleData.a(context, "", scaleMeasuredBean, device.a());
                                } else {
                                    scaleMeasuredBean.getUser().getUserIndex();
                                }
                            }

                        }
                        QNLogUtils.logAndWrite("DataEventReceiver", "准备发送数据 mac: " + mac);
                        listener.onGetScaleData(device, qnScaleData);
                    }

                    // Items are logged whether or not a listener is set.
                    for (QNScaleItemData item : qnScaleData.getAllItem()) {
                        QNLogUtils.logAndWrite("DataEventReceiver", "获取到测量完成数据 " + item.getName() + "  " + item.getValue());
                    }
                }
            }
            break;
            // 实时重量
            case "com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT":
                // A missing weight extra yields 0, which is still forwarded unchanged to
                // onGetUnsteadyWeight.
                double weight_g = intent.getDoubleExtra("com.qingniu.scale.constant.EXTRA_WEIGHT", 0);
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");

                if (listener != null && devices.get(mac) != null) {
                    listener.onGetUnsteadyWeight(devices.get(mac), weight_g);
                }
                QNLogUtils.log("DataEventReceiver", "获取到实际体重：" + weight_g);
                break;
            // 电量
            case "com.qingniu.scale.constant.BROADCAST_GET_BATTERY_DATA":
                int battery = intent.getIntExtra("com.qingniu.scale.constant.EXTRA_BATTERY_DATA", 0);
                String mac1 = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // A battery value of 0, which is also what a missing extra gives, is neither
                // forwarded nor logged.
                if (battery != 0) {
                    if (listener != null && devices.get(mac1) != null) {
                        listener.onGetElectric(devices.get(mac1), battery);
                    }
                    QNLogUtils.log("DataEventReceiver", "获取到电量：" + battery);
                }
                break;
            // 连接状态
            case "com.qingniu.ble.BROADCAST_CONNECTION_STATE": {
                int connectionState = intent.getIntExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", 0);
                final String mac2 = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // Service codes 5, 9, 7, 6 and 8 are passed through unchanged, while 20 becomes
                // 10, 22 and 34 become 11, and 35 and 21 become 12; any other code, including the
                // default 0, is ignored without a log.
                switch (connectionState) {
                    case 5:
                        if (listener != null && devices.get(mac2) != null) {
                            listener.onScaleStateChange(devices.get(mac2), 5);
                        }
                        QNLogUtils.log("DataEventReceiver", "蓝牙秤开始测量数据");
                        break;
                    case 9:
                        if (listener != null && devices.get(mac2) != null) {
                            listener.onScaleStateChange(devices.get(mac2), 9);
                        }
                        QNLogUtils.log("DataEventReceiver", "蓝牙秤测量完成");
                        break;
                    case 7:
                        if (listener != null && devices.get(mac2) != null) {
                            listener.onScaleStateChange(devices.get(mac2), 7);
                        }
                        QNLogUtils.log("DataEventReceiver", "蓝牙秤正在测试生物阻抗");
                        break;
                    case 6:
                        if (listener != null && devices.get(mac2) != null) {
                            listener.onScaleStateChange(devices.get(mac2), 6);
                        }
                        QNLogUtils.log("DataEventReceiver", "蓝牙秤正在测试实时体重");
                        break;
                    case 8:
                        if (listener != null && devices.get(mac2) != null) {
                            listener.onScaleStateChange(devices.get(mac2), 8);
                        }
                        QNLogUtils.log("DataEventReceiver", "蓝牙秤正在测试心率");
                        break;
                    case 20:
                        if (listener != null && devices.get(mac2) != null) {
                            listener.onScaleStateChange(devices.get(mac2), 10);
                        }
                        QNLogUtils.log("DataEventReceiver", "蓝牙秤正在设置WIFI");
                        break;
                    case 22:
                    case 34:
                        if (listener != null && devices.get(mac2) != null) {
                            listener.onScaleStateChange(devices.get(mac2), 11);
                        }
                        QNLogUtils.log("DataEventReceiver", "蓝牙秤设置WIFI成功");
                        break;
                    case 35:
                    case 21:
                        if (listener != null && devices.get(mac2) != null) {
                            listener.onScaleStateChange(devices.get(mac2), 12);
                        }
                        QNLogUtils.log("DataEventReceiver", "蓝牙秤设置WIFI失败");
                        break;
                }
            }
            break;

            // 获取存储数据
            case "com.qingniu.scale.constant.BROADCAST_GET_STORE_DATA":
                ArrayList<ScaleMeasuredBean> storeScaleMeasuredBean = intent.getParcelableArrayListExtra("com.qingniu.scale.constant.EXTRA_STORE_DATAS");
                String address = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // An address that is not registered ends processing before any record is looked
                // at.
                if(devices.get(address) == null){
                    QNLogUtils.logAndWrite("DataEventReceiver", "获取存储数据的当前设备和传递绑定的设备不同:"+address+";mCurDevice:" + devices.get(address));
                    return;
                }
                // A null or empty record list produces no callback and no log.
                if (storeScaleMeasuredBean != null && !storeScaleMeasuredBean.isEmpty()) {
                    try {
                        String productID = devices.get(address).getModeId();
                        // The protocol version is read only from the first record and is taken to
                        // hold for the whole list.
                        int protocolType = storeScaleMeasuredBean.get(0).getBleScaleVersion();
                        List<String> oldBleSPList = new ArrayList<String>() {
                            {
                                add("04E4");
                                add("04B9");
                                add("0509");
                            }
                        };
                        List<Integer> oldBleProtocolTypeList = new ArrayList<Integer>() {
                            {
                                add(12);
                                add(13);
                                add(30);
                            }
                        };
                        // The filtering below runs only when the device's mode ID is one of the
                        // three listed strings and that version is 12, 13 or 30.
                        if (oldBleSPList.contains(productID) && oldBleProtocolTypeList.contains(protocolType)) {
                            boolean isNewVersion = true;
                            // The times must fall strictly from one record to the next: 300, 200,
                            // 100 passes, but 300, 300 fails at i = 1 and onReceive returns, so
                            // the listener gets nothing for that broadcast; a single record always
                            // passes.
                            for (int i = 0; i < storeScaleMeasuredBean.size(); i++) {
                                if (i - 1 >= 0) {
                                    //前面的记录时间不大于后一个记录时，isNewVersion为false
                                    isNewVersion = storeScaleMeasuredBean.get(i - 1).getData().getMeasureTime().getTime() >
                                            storeScaleMeasuredBean.get(i).getData().getMeasureTime().getTime();
                                }
                                if (!isNewVersion) {
                                    return;
                                }
                            }
                            if (isNewVersion) {
                                Long now = System.currentTimeMillis();
                                // The iterator removes old records from the received list itself,
                                // so the conversion below only sees the records that remain.
                                Iterator<ScaleMeasuredBean> it = storeScaleMeasuredBean.iterator();
                                while (it.hasNext()) {
                                    Long time = it.next().getData().getMeasureTime().getTime();
                                    if (now - time > 1728000000L) {
                                        //如果当前时间大于记录时间20天，则把该数据从存储数据里移除
                                        it.remove();
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        // Any exception in the filtering, such as a record with null data or a
                        // null time, is only logged. Delivery then goes on with the list as it
                        // stood, which may already be partly filtered.
                        QNLogUtils.logAndWrite("DataEventReceiver", "兼容处理出错: " + e);
                    }

                    // Conversion works on a copy, and the results are collected in a separate
                    // list.
                    List<ScaleMeasuredBean> mStoreDatas = new CopyOnWriteArrayList<>();
                    mStoreDatas.addAll(storeScaleMeasuredBean);

                    List<QNScaleStoreData> storeDatas = new CopyOnWriteArrayList<>();
                    for (ScaleMeasuredBean scaleMeasuredBean : mStoreDatas) {
                        // Null beans and beans without data are skipped rather than failing the
                        // whole batch.
                        if (scaleMeasuredBean != null && scaleMeasuredBean.getData() != null) {
                            QNScaleStoreData qnScaleStoreData = new QNScaleStoreData();
                            // A user is attached only for protocol types 1 and 2. The index must
                            // be above 0 and differ from that type's group value, which is 0xf0
                            // for type 2 and 0xff for type 1. For example, type 2 with index 240
                            // attaches no user, while index 3 attaches one and marks the record
                            // through a(true).
                            if (scaleMeasuredBean.getScaleProtocolType() == 1 || scaleMeasuredBean.getScaleProtocolType() == 2) {
                                int tempGroupId = scaleMeasuredBean.getScaleProtocolType() == 2 ? 0xf0 : 0xff;
                                BleUser tempUser = scaleMeasuredBean.getUser();
                                if (tempUser.getUserIndex() > 0 && tempUser.getUserIndex() != tempGroupId) {
                                    qnScaleStoreData.setUser(new QNUser().a(tempUser));
                                    qnScaleStoreData.a(true);
                                }
                            }
                            BleScaleData scaleData = scaleMeasuredBean.getData();
                            // The object returned by a(...) is the one that gets tagged with the
                            // protocol type and added, so the reassignment must stay.
                            qnScaleStoreData = qnScaleStoreData.a(scaleData, devices.get(address));
                            qnScaleStoreData.b(scaleMeasuredBean.getScaleProtocolType());
                            storeDatas.add(qnScaleStoreData);
                        }
                    }
                    // The listener is still called when every record was skipped or filtered out,
                    // in which case it receives an empty list.
                    if (listener != null) {
                        listener.onGetStoredScale(devices.get(address), storeDatas);
                    }
                    QNLogUtils.log("DataEventReceiver", "获取到存储数据");
                }
                break;

            case "com.qingniu.heightscale.ACTION_MEASURE_HEIGHT_FAIL": {
                // Only the address is read here, but the device and user guards at the top still
                // have to pass first; the failure is reported as state 14.
                String mac2 = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac2) != null) {
                    listener.onScaleStateChange(devices.get(mac2), 14);
                }
                QNLogUtils.log("DataEventReceiver", "身高一体机测量失败");
                break;
            }
        }
    }

}
