/*
 * Sealed base for item identifiers, so its subclasses must be declared in this package.
 */
package jp.co.lanvonor.fincapp.ui.top

sealed class TopItemViewIdentifier {
}
