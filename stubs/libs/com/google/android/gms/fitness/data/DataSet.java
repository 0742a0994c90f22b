// Stand-in for Google Fit (play-services-fitness), which no registry here serves: readings of one source.
package com.google.android.gms.fitness.data;

import java.util.List;

public abstract class DataSet {
    public abstract List<DataPoint> getDataPoints();
}
