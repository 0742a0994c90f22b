/*
 * QRCodeItem holds no data, and createFrom returns one only when displayable is true, otherwise
 * null.
 */
package co.jp.lanvonor.domain.overflow

class QRCodeItem private constructor(): OtherMenuButton() {

    companion object {
        fun createFrom(displayable: Boolean): QRCodeItem? {
            if (!displayable) return null
            return QRCodeItem()
        }
    }
}
