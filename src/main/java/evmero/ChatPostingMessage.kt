package evmero

/**
 * Marker for a message still being sent; it still has a date and carries what is being posted.
 */
interface ChatPostingMessage : ChatMessage {
    val postData: ChatMessagePostData
}
