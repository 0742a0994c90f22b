/*
 * Carries a titled list of group statuses as a try component, and overrides the log identifier
 * with the value passed in.
 */
package co.jp.lanvonor.domain.newtrial

import com.lanvonor.domain.grouper.GrouperGroupStatus

data class FeaturedGroupSectionComponent(
    val title: String,
    val groupStatuses: List<GrouperGroupStatus>,
    override val logIdentifier: String
) : TryComponent()
