/*
 * Minimal read view of one plotted point: date, point value and average.
 */
package com.lanvonor.domain.common.model.v3;

public interface DataPoint {
    Float getAverage();

    String getDate();

    Float getPointValue();
}
