/*
 * Content-type function that returns null for every item, whatever it is.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

object NullContentType: Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
