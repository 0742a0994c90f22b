package co.jp.lanvonor.domain.trial

/**
 * The Try contents this device has read, by content type and id (ids are unique only within a
 * type). Stored as JSON by Gson, so it keeps plain collections.
 */
class TryReadContents {
    private val readContents: HashMap<String, HashSet<Int>> = HashMap()

    fun addReadTryContent(contentType: String, contentId: Int) {
        readContents.getOrPut(contentType) { HashSet() }.add(contentId)
    }

    fun contains(contentType: String, contentId: Int): Boolean =
        readContents[contentType]?.contains(contentId) == true
}
