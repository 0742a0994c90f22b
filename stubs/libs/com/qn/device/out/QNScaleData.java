// Stand-in for the Qingniu scale SDK, which no registry here serves: a measurement handed to the app.
package com.qn.device.out;

import android.content.Context;

import com.qingniu.scale.model.BleScaleData;
import com.qingniu.scale.model.ScaleMeasuredBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QNScaleData {
    private final List<QNScaleItemData> items = new ArrayList<>();
    private double weight;
    private QNUser user;
    private int protocolType;
    private String eightElectrodeModel;

    public QNScaleData convertData(QNBleDevice device, BleScaleData data, QNUser user) {
        this.weight = data.getWeight();
        this.user = user;
        items.clear();
        for (Map.Entry<Integer, Double> e : data.getValues().entrySet()) {
            items.add(new QNScaleItemData(e.getKey(), e.getValue()));
        }
        return this;
    }

    /** Sets the scale protocol the measurement came with. */
    public void a(int protocolType) {
        this.protocolType = protocolType;
    }

    /** Marks the measurement as eight-electrode data of a visitor on the given model. */
    public void a(Context context, String extra, ScaleMeasuredBean bean, String model) {
        this.eightElectrodeModel = model;
    }

    public double getWeight() {
        return weight;
    }

    public List<QNScaleItemData> getAllItem() {
        return items;
    }

    /** The value of the given type; a value of 0 when the scale did not measure it. */
    public QNScaleItemData getItem(int type) {
        for (QNScaleItemData item : items) {
            if (item.getType() == type) {
                return item;
            }
        }
        return new QNScaleItemData(type, 0);
    }
}
