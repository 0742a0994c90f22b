/*
 * Enumerates four recording actions, each with a fixed lowercase string that getValue returns.
 * getEntries exposes the constants as a Kotlin EnumEntries list.
 */
package jp.co.lanvonor.fincapp.ui.popup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InformationViewTriggerAction {
    // 食事を記録した時
    MEAL_RECORDED("meal_recorded"),

    // 体重を記録した時
    WEIGHT_RECORDED("weight_recorded"),

    // 生理を記録した時
    MENSTRUATION_RECORDED("menstruation_recorded"),


    // 睡眠時を記録した時
    SLEEP_RECORDED("sleep_recorded");

    /**
     * Built once when the enum class initializes, so getEntries returns this same instance on
     * every call.
     */
    private static final EnumEntries<InformationViewTriggerAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    InformationViewTriggerAction(String value) {
        this.value = value;
    }

    public static EnumEntries<InformationViewTriggerAction> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
