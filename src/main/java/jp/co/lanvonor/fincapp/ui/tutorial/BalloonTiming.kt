/*
 * Separates a position given directly from one that still needs calculating; the calculation type
 * is serializable and is either an upper mask with an integer offset or a lower mask.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import java.io.Serializable

internal sealed class BalloonTiming {
    data class Immediate(val position: TutorialDialogViewObject.Position) : BalloonTiming()

    data class RequireCalculation(val type: Type) : BalloonTiming() {

        sealed class Type: Serializable {
            data class UpperMask(val offset: Int) : Type() {
                companion object
            }

            data object LowerMask : Type()
        }
    }
}
