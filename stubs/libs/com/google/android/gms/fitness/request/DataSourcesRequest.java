// Stand-in for Google Fit (play-services-fitness), which no registry here serves: a search for data sources.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

public class DataSourcesRequest {
    private DataSourcesRequest() {
    }

    public static class Builder {
        private DataType[] dataTypes = new DataType[0];
        private int[] dataSourceTypes = new int[0];

        public Builder setDataTypes(DataType... dataTypes) {
            this.dataTypes = dataTypes;
            return this;
        }

        public Builder setDataSourceTypes(int... dataSourceTypes) {
            this.dataSourceTypes = dataSourceTypes;
            return this;
        }

        public DataSourcesRequest build() {
            return new DataSourcesRequest();
        }
    }
}
