/*
 * Maps a list position to the content type the given function returns for that position's item.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? =
        contentType.invoke(items[position])
}
