/*
 * Gives a TryComponent an identity for matching list items: two identifiers are equal when their
 * ids and concrete classes match, or by hash code when either id is -1.
 */
package jp.co.lanvonor.fincapp.ui.top

import co.jp.lanvonor.domain.newtrial.TryComponent

class OldTryComponentViewIdentifier(
    private val tryComponent: TryComponent
) : TopItemViewIdentifier() {
    // Components without an id (-1) are compared by hash code instead of id and type.
    override fun equals(other: Any?): Boolean {
        val identifier = other as? OldTryComponentViewIdentifier
        return if (identifier == null) {
            false
        } else if (identifier.tryComponent.id == -1 || this.tryComponent.id == -1) {
            // identifier.hashCode() delegates to its own component's hashCode, so this compares
            // the two components' hash codes.
            identifier.hashCode() == this.tryComponent.hashCode()
        } else {
            identifier.tryComponent.id == this.tryComponent.id &&
                identifier.tryComponent.javaClass == this.tryComponent.javaClass
        }
    }

    override fun hashCode(): Int {
        return tryComponent.hashCode()
    }
}
