/*
 * Empty interface extending Serializable; implementers bring their own members and identity.
 */
package evmero;

import java.io.Serializable;

public interface MessageId extends Serializable {
}
