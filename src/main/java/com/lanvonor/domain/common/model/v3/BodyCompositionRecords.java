/*
 * Paged record batch contract, where T is the cursor type and R is the record type.
 */
package com.lanvonor.domain.common.model.v3;

import java.util.List;

public interface BodyCompositionRecords<T, R> {

    boolean hasRecords();

     boolean hasNext();

    T getNextCursor();

    List<R> getRecordList();
}
