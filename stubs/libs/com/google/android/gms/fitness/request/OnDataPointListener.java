// Stand-in for Google Fit (play-services-fitness), which no registry here serves: receives live readings.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(DataPoint dataPoint);
}
