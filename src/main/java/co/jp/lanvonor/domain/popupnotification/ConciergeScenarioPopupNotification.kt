/*
 * Represents a concierge scenario popup, identified by the scenario name after a
 * ConciergeScenario_ prefix.
 */
package co.jp.lanvonor.domain.popupnotification

class ConciergeScenarioPopupNotification(
    val scenarioName: String
) : PopupNotification {
    override val id: String = "ConciergeScenario_$scenarioName"
    override val type = PopupNotification.Type.CONCIERGE_SCENARIO
}
