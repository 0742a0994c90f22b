/*
 * Adapts a per-item content-type function to the index-based form lazy lists take.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

class ItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Throws if the index falls outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
