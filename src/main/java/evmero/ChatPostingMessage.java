package evmero;

/**
 * Marker for a message still being sent; it still has a date.
 */
public interface ChatPostingMessage extends ChatMessage {
}
