/*
 * Names the six positions a popup menu balloon can take, plus a fallback, and picks one from three
 * position flags.
 */
package jp.co.lanvonor.fincapp.ui.newchat

enum class PopupMenuBalloonType {
    UpperRight,
    UpperLeft,
    LowerRight,
    LowerLeft,
    MiddleRight,
    MiddleLeft,
    Unknown,
    ;

    companion object {
        /**
         * A true isMiddle overrides isUpper: getType(true, true, true) gives MiddleRight. All
         * eight flag combinations map to a named case, so getType never returns Unknown.
         */
        fun getType(isUpper: Boolean, isRight: Boolean, isMiddle: Boolean): PopupMenuBalloonType {
            return if (isUpper && isRight && !isMiddle) {
                UpperRight
            } else if (!isUpper && isRight && !isMiddle) {
                LowerRight
            } else if (isUpper && !isRight && !isMiddle) {
                UpperLeft
            } else if (!isUpper && !isRight && !isMiddle) {
                LowerLeft
            } else if (isMiddle && isRight) {
                MiddleRight
            } else if (isMiddle && !isRight) {
                MiddleLeft
            } else {
                Unknown
            }
        }
    }
}
