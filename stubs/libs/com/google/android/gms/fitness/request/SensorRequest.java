// Stand-in for Google Fit (play-services-fitness), which no registry here serves: a live-reading registration.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public class SensorRequest {
    private SensorRequest() {
    }

    public static class Builder {
        private DataSource dataSource;
        private DataType dataType;
        private long samplingMillis;

        public Builder setDataSource(DataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit unit) {
            samplingMillis = unit.toMillis(interval);
            return this;
        }

        /**
         * Build drops every setting. The Google Fit builder requires a data source or a data type
         * to be set.
         */
        public SensorRequest build() {
            return new SensorRequest();
        }
    }
}
