/*
 * Pairs a section label with one of two section kinds, manufacturer or general.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

data class FoodSectionViewObject(val text: String, val sectionType: FoodSectionType) {
    enum class FoodSectionType {
        MANUFACTURER,
        GENERAL
    }
}
