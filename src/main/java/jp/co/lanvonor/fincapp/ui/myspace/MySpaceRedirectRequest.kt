/*
 * Maps a link's domain or pathname to a redirect request, which only "chats" produces.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import java.io.Serializable

sealed class MySpaceRedirectRequest : Serializable {

    companion object {

        fun create(
            domain: String?,
            pathname: String?,
            queries: Map<String, String>
        ): ChatRedirectRequest? {
            // Either field equal to "chats" is enough; queries pass through and anything else
            // gives null.
            return if (domain == "chats" || pathname == "chats") {
                ChatRedirectRequest(queries)
            } else {
                null
            }
        }
    }
}
