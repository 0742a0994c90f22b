/*
 * Pairs the user's segment with an optional sex for navigation.
 */
package jp.co.lanvonor.fincapp.domain.model.main

import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.common.model.UserSegment

data class GlobalNavigationInfo(val userSegment: UserSegment, val sex: Sex?)
