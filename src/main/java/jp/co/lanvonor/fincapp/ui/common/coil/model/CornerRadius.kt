/*
 * The Int constructor only converts the radius to Float and keeps both corner flags.
 */
package jp.co.lanvonor.fincapp.ui.common.coil.model

/**
 * 角丸の半径（px）と、上側・下側のどちらの角を丸めるか
 */
data class CornerRadius(val radius: Float, val topCorners: Boolean, val bottomCorners: Boolean) {
    constructor(radius: Int, topCorners: Boolean, bottomCorners: Boolean) :
        this(radius.toFloat(), topCorners, bottomCorners)
}
