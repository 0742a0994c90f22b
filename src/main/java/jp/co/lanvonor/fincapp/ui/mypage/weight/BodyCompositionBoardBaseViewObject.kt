/*
 * Shared shape of usable and unusable boards: a header plus elements, and a filter that hides
 * elements whose detail action has no resolvable Type.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

sealed class BodyCompositionBoardBaseViewObject {
    abstract val bodyCompositionHeader: BodyCompositionHeaderViewObject
    abstract val bodyCompositionElements: List<BodyCompositionElementViewObject>

    fun bodyCompositionElementsFiltered() = bodyCompositionElements.filter {
        when (it.action) {
            is BodyCompositionActionViewObject.OpenDetailBodyComposition -> it.action.isValid
            else -> true
        }
    }
}
