/*
 * Maps separator type strings to enum constants, each holding a TryComponent. That component is
 * built once when the enum starts, so every use of a constant shares that one object.
 */
package co.jp.lanvonor.domain.newtrial

import java.io.Serializable

enum class TrySeparatorType(private val type: String, val tryComponent: TryComponent?) : Serializable {
    NO_RETURN("no_return", TryNoReturnComponent()),
    NO_SPACE("no_space", TryNoSpaceComponent()),
    SMALL_RETURN("small_return", TrySmallReturnComponent()),
    LARGE_RETURN("large_return", TryLargeReturnComponent()),
    HORIZONTAL_LINE("horizontal_line", TryHorizontalLineComponent()),
    HORIZONTAL_LINE_FOR_SECTION("horizontal_line_for_section", TryHorizontalLineForSectionComponent()),
    HORIZONTAL_LINE_FOR_ITEM_DEPENDING_THUMBNAIL("horizontal_line_for_item_depending_thumbnail", TryHorizontalLineForItemDependingThumbnail()),
    HORIZONTAL_LINE_FOR_ITEM_DEPENDING_THUMBNAIL_WITH_LEFT_OPTION("horizontal_line_for_item_depending_thumbnail_with_left_option", TryHorizontalLineForItemDependingThumbnailWithLeftOption()),
    /**
     * UNKNOWN has no component, so callers must handle a null tryComponent.
     */
    UNKNOWN("", null);

    companion object {
        /**
         * Returns the first exact, case-sensitive match in declaration order, e.g. "small_return"
         * gives SMALL_RETURN; "Small_Return" or any unlisted string gives UNKNOWN.
         */
        fun parse(type: String): TrySeparatorType = values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
