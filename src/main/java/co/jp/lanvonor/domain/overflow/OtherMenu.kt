/*
 * Ordered menu entries, delivered inside a Resource by LoadMenuUseCase.menuProcessor.
 */
package co.jp.lanvonor.domain.overflow

data class OtherMenu(
    val menus: List<OtherItem>
)
