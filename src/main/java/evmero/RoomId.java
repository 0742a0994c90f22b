/*
 * Member-free Serializable subtype that implementers use as a distinct type.
 */
package evmero;

import java.io.Serializable;

public interface RoomId extends Serializable {
}
