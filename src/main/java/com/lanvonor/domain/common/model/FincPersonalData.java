/*
 * Holds personal data read from JSON: two URLs and a list of daily graphs, each graph carrying
 * summary strings and a list of Value series whose points are floats. Gson fills the fields by
 * their @SerializedName keys. All numbers other than the points arrive as strings, so arithmetic
 * on start, latest or total values needs parsing first.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincPersonalData {

    @SerializedName("summary_url")
    public final String summaryUrl;

    @SerializedName("report_url")
    public final String reportUrl;

    /**
     * dailyGraphs is the only non-final field, so it can be replaced after construction, unlike
     * the two URLs.
     */
    @SerializedName("daily_graphs")
    public List<Graph> dailyGraphs;

    public FincPersonalData(String summaryUrl, String reportUrl, List<Graph> dailyGraphs) {
        this.summaryUrl = summaryUrl;
        this.reportUrl = reportUrl;
        this.dailyGraphs = dailyGraphs;
    }

    public static class Graph {
        @SerializedName("name")
        public final String name;

        @SerializedName("values")
        public final List<Value> values;

        @SerializedName("type")
        public final String type;

        @SerializedName("unit")
        public final String unit;

        @SerializedName("start_value")
        public final String startValue;

        @SerializedName("latest_value")
        public final String latestValue;

        @SerializedName("total_point")
        public final String totalPoint;

        public Graph(
          String name,
          List<Value> values,
          String type,
          String unit,
          String startValue,
          String latestValue,
          String totalPoint
        ) {
            this.name = name;
            this.values = values;
            this.type = type;
            this.unit = unit;
            this.startValue = startValue;
            this.latestValue = latestValue;
            this.totalPoint = totalPoint;
        }


        /**
         * Value is an inner (non-static) class, so building one with its constructor needs an
         * enclosing Graph instance, as in graph.new Value(...).
         */
        public class Value {
            @SerializedName("points")
            public final List<Float> points;

            @SerializedName("legend")
            public final String legend;

            @SerializedName("type")
            public final String type;

            @SerializedName("unit")
            public final String unit;

            /**
             * The JSON key "from" is stored as beginningDate and kept as a string, not parsed into
             * a Date.
             */
            @SerializedName("from")
            public final String beginningDate;

            public Value(
              List<Float> points,
              String legend,
              String type,
              String unit,
              String beginningDate
            ) {
                this.points = points;
                this.legend = legend;
                this.type = type;
                this.unit = unit;
                this.beginningDate = beginningDate;
            }
        }
    }
}
