package jp.co.lanvonor.fincapp.domain.model

import com.lanvonor.domain.common.model.FincMeInfo
import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.common.model.UserSegment
import jp.co.lanvonor.fincapp.domain.model.common.FincAccountKind

/**
 * The signed-in user as the app keeps it between screens (see MeHandler): ids, plan, account kind
 * and the per-user links of the other-menu, read once from the user's info.
 */
class CacheMe(private val user: FincMeInfo) {
    val id: Int = user.id
    val fincUserId: Int = user.fincUserId
    val planId: Int = user.planId
    val displayName: String = user.displayName.orEmpty()
    val sex: Sex? = user.sex
    val isMale: Boolean = user.isMale
    val isFincrew: Boolean = user.isFincrew
    val isSBI: Boolean = user.isSbUser
    /** Throws when the user's timeline type names no known segment. */
    val userSegment: UserSegment
        get() = user.userSegment

    /** A user whose account status is missing counts as registered. */
    val accountKind: FincAccountKind =
        user.accountStatus?.let { FincAccountKind.from(it) } ?: FincAccountKind.Registered()

    val prePostUrl: String? = user.prePostUrl
    val externalServiceUrl: String? = user.externalServiceUrl
    val topBannerUrl: String? = user.topBannerUrl
    val fincrewPrivateSettingUrl: String? = user.fincrewPrivateSettingUrl
    val fincrewJobSettingUrl: String? = user.fincrewJobSettingUrl
    val fincrewManualUrl: String? = user.fincrewManualUrl
    val fincrewExaminationUrl: String? = user.fincrewExaminationUrl
    val fincrewJobApplyUrl: String? = user.fincrewJobApplyUrl
    val fincrewBasicInfoUrl: String? = user.fincrewBasicInfoUrl
    val fincrewPayslipUrl: String? = user.fincrewPayslipUrl
}
