/*
 * Wraps a plan status; isValid is true only for ACTIVE or APPLIED.
 */
package co.jp.lanvonor.domain.subscription

data class UserPlan(private val userPlanStatus: UserPlanStatus) {
    val isValid: Boolean = this.userPlanStatus == UserPlanStatus.ACTIVE || this.userPlanStatus == UserPlanStatus.APPLIED
}
