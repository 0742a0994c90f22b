// Stand-in for Google Fit (play-services-fitness), which no registry here serves: a history read.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    private final List<Object> aggregates;
    private final long bucketMillis;
    private final long startMillis;
    private final long endMillis;

    private DataReadRequest(Builder builder) {
        aggregates = builder.aggregates;
        bucketMillis = builder.bucketMillis;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public static class Builder {
        private final List<Object> aggregates = new ArrayList<>();
        private long bucketMillis;
        private long startMillis;
        private long endMillis;

        public Builder aggregate(DataSource source) {
            aggregates.add(source);
            return this;
        }

        public Builder aggregate(DataType type) {
            aggregates.add(type);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * Build checks nothing here, so a request with no time range is built with zeros. The
         * Google Fit builder rejects a request that has no valid time range.
         */
        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}
