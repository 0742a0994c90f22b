package jp.co.lanvonor.fincapp.ui.newchat

/**
 * A chat log line whose body says whether the standard answer options stay hidden after it
 * ([Body.never] true shows them, as ChatDefaultHandler reads it).
 */
interface LineContent {
    val body: Body

    interface Body {
        val never: Boolean
    }
}
