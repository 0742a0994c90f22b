// Stand-in for Google Fit (play-services-fitness), which no registry here serves: readings of one time bucket.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class Bucket {
    public abstract List<DataSet> getDataSets();

    public abstract long getStartTime(TimeUnit unit);
}
