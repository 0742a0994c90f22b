// Stand-in for Google Fit (play-services-fitness), which no registry here serves: one reading.
package com.google.android.gms.fitness.data;

public abstract class DataPoint {
    public abstract Value getValue(Field field);
}
