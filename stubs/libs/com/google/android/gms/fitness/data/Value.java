// Stand-in for Google Fit (play-services-fitness), which no registry here serves: the value of a field.
package com.google.android.gms.fitness.data;

public abstract class Value {
    public abstract int asInt();
}
