/*
 * Try component for action buttons that passes its try detail's id up to TryComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryActionButtonsComponent(
    override val data: TryActionButtons,
    override val logIdentifier: String
) : TryComponent(data.tryDetailInfo.id), TryItemComponent<TryActionButtons>
