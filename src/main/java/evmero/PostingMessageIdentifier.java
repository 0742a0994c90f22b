/*
 * Adds nothing to Serializable; implementers are serializable types with their own members.
 */
package evmero;

import java.io.Serializable;

public interface PostingMessageIdentifier extends Serializable {
}
