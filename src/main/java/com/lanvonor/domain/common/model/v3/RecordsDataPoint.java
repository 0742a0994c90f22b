/*
 * Common read view of a stored measurement: optional value, measured time and id.
 */
package com.lanvonor.domain.common.model.v3;

import java.util.Date;

public interface RecordsDataPoint {
    Float getValue();

    Date getMeasuredDate();

    int getId();
}
