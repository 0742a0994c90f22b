/*
 * Places a Try content can be reached from, each with the string sent to the server.
 */
package jp.co.lanvonor.fincapp.domain.model.trial

import java.io.Serializable

sealed class ContentPlace(val serverString: String): Serializable {
    class TryList(category: String) : ContentPlace("try_list::$category")
    class TryPreview : ContentPlace("try_preview")
    class TrySearch : ContentPlace("try_search")
}
