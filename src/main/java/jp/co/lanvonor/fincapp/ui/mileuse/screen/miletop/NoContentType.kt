/*
 * Content-type function that returns null for every item, giving no type.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
