package jp.co.lanvonor.fincapp.ui.program.common.viewdata

data class MissionProgramViewData(
    val id: Identifier,
    val title: String,
    val tags: List<Tag>,
    val termDescription: String,
    val missionTotalCount: Int,
    val isJoined: Boolean,
    val termStatus: TermStatus,
    val isJoinable: Boolean,
    val mainImageUrl: String,
    val totalRewardMile: Int?,
    val missions: List<Any>,
    val primaryButtonTitle: Int,
    val primaryButtonBackground: Int,
    val primaryButtonTextColor: Int,
    val programUniqueKey: String?,
) {

    /**
     * True only for joined programs in IN_TERM or AFTER_TERM, never before the term begins.
     */
    val isVisibleSeparator: Boolean
        get() = isJoined && termStatus != TermStatus.BEFORE_TERM

    data class Identifier(val value: Long)

    enum class TermStatus {
        BEFORE_TERM,
        IN_TERM,
        AFTER_TERM,
    }

    data class Tag(
        val name: String,
        val code: String,
    )

    /**
     * Only FincMile with a nonzero value produces toast text. Undefined leaves the text unchanged.
     */
    sealed class Reward {

        data class FincMile(
            val value: Int
        ) : Reward()

        object Undefined : Reward()
    }
}
