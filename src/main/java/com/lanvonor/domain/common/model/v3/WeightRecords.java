/*
 * Paged weight record contract: the records, a next-page token of type T, and whether more pages
 * exist.
 */
package com.lanvonor.domain.common.model.v3;

import java.util.ArrayList;

public interface WeightRecords<T> {

    boolean hasRecords();

    T getNextPage();

      boolean getHasNext();

    ArrayList<WeightRecordData> getRecords();
}
