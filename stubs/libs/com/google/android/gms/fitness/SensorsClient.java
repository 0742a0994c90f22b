// Stand-in for Google Fit (play-services-fitness), which no registry here serves: live sensor data. No sensor data source is found here.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SensorsClient {
    private final Set<OnDataPointListener> listeners = new CopyOnWriteArraySet<>();

    public Task<List<DataSource>> findDataSources(DataSourcesRequest request) {
        return Tasks.forResult(Collections.emptyList());
    }

    /**
     * The listener is only kept here and never gets a data point, unlike Google Fit, which sends
     * live readings to it.
     */
    public Task<Void> add(SensorRequest request, OnDataPointListener listener) {
        listeners.add(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> remove(OnDataPointListener listener) {
        return Tasks.forResult(listeners.remove(listener));
    }
}
