/*
 * Flag-gated menu entry: createFrom returns an instance only when passed true.
 */
package co.jp.lanvonor.domain.overflow

class FincShop private constructor() : OtherMenuButton() {
    companion object {
        fun createFrom(isFincShop: Boolean): FincShop? = if (isFincShop) FincShop() else null
    }
}
