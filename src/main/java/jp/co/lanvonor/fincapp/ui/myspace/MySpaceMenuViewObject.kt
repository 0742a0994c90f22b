/*
 * Holds one My Space menu row's title, image and tap action as a list item keyed by its title
 * resource.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MySpaceMenuViewObject(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    val action: Action
) : MySpaceViewObject() {

    /**
     * Two rows with the same title resource get equal identifiers.
     */
    override val identifier = "title_$titleRes"
    override val status: Status = Status.InProgress

    sealed class Action {
        object OpenRanking : Action()
        object OpenSocialGroup : Action()
        object OpenMission : Action()
    }

}
