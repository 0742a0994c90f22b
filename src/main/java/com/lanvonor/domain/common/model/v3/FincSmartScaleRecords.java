/*
 * One page of Gson-mapped scale records with a paging cursor and an end flag, served through two
 * paging interfaces. The WeightRecords methods forward to the BodyCompositionRecords ones.
 */
package com.lanvonor.domain.common.model.v3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FincSmartScaleRecords implements BodyCompositionRecords<String, FincSmartScaleRecordsPoint>,
        WeightRecords<String> {


    @SerializedName("cursor")
    private final String cursor;

    @SerializedName("data")
    private final List<FincSmartScaleRecordsPoint> values;

    /**
     * True marks the last page, and hasNext returns its negation.
     */
    @SerializedName("end_flag")
    private final boolean endFlag;


    public FincSmartScaleRecords(List<FincSmartScaleRecordsPoint> values, String cursor, boolean endFlag) {
        this.values = values;
        this.cursor = cursor;
        this.endFlag = endFlag;
    }

    @Override
    public boolean hasRecords() {
        // Requires a non-null list; an empty page reports no records.
        return !this.values.isEmpty();
    }

    @Override
    public String getNextPage() {
        return getNextCursor();
    }

    @Override
    public boolean getHasNext() {
        return this.hasNext();
    }

    @Override
    public ArrayList<WeightRecordData> getRecords() {
        List<FincSmartScaleRecordsPoint> points = this.getRecordList();
        // Copied into a new ArrayList because a List<FincSmartScaleRecordsPoint> cannot be
        // assigned to an ArrayList<WeightRecordData>. The copy is detached from values.
        ArrayList<WeightRecordData> list = new ArrayList<>();
        list.addAll(points);
        return list;
    }


    @Override
    public String getNextCursor() {
        return this.cursor;
    }

    @Override
    public List<FincSmartScaleRecordsPoint> getRecordList() {
        return this.values;
    }

    @Override
    public boolean hasNext() {
        return !this.endFlag;
    }
}
