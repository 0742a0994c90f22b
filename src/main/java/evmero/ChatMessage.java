/*
 * Declares no members of its own and only narrows ChatLog to a subtype.
 */
package evmero;

public interface ChatMessage extends ChatLog {
}
