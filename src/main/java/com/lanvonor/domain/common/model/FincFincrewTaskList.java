/*
 * Holds the list read from key fincrew_tasks as an ArrayList of FincrewTaskObject; a missing key
 * leaves it null.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FincFincrewTaskList {
    /* タスク一覧 */
    @SerializedName("fincrew_tasks")
    public final ArrayList<FincrewTaskObject> fincrewTasks;

    public FincFincrewTaskList(ArrayList<FincrewTaskObject> fincrewTasks) {
        this.fincrewTasks = fincrewTasks;
    }
}
