/*
 * Six item kinds of the my-food registration form, in a fixed order; getEntries returns them as a
 * Kotlin EnumEntries list built once from values() when the class loads.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MyFoodRegistrationItemViewType {
    FOOD_NAME,
    UNIT_NAME,
    QUANTITY,
    CALORIE,
    FOOD_SECTION,
    MANUFACTURE_NAME;

    private static final EnumEntries<MyFoodRegistrationItemViewType> $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<MyFoodRegistrationItemViewType> getEntries() {
        return $ENTRIES;
    }
}
