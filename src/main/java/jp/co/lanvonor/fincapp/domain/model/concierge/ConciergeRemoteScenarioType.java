/*
 * Maps each concierge scenario constant to the snake_case name string it carries, read through
 * getScenarioName; EnumEntries offers the four constants in declaration order.
 */
package jp.co.lanvonor.fincapp.domain.model.concierge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConciergeRemoteScenarioType {
    /**
     * The stored string is not derived from the constant name: GROUP_TUTORIAL carries a longer
     * string than its own name.
     */
    GROUP_TUTORIAL("walking_group_tutorial"),
    ANONYMOUS_UPGRADE("anonymous_upgrade"),
    ANONYMOUS_LOGOUT("anonymous_logout"),
    PRESENT_BOX_TUTORIAL("present_box_tutorial"),

    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String scenarioName;

    ConciergeRemoteScenarioType(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getScenarioName() {
        return scenarioName;
    }
}
