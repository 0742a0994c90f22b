/*
 * Extension functions turn domain mission-program models into view data for the program top
 * screen. Nested parts such as summaries, tags, reward and term status are mapped by calling their
 * own toViewData, so a joined or not-joined program becomes a tree of view data.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import com.lanvonor.domain.program.JoinedMissionProgram
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.NotJoinedMissionProgram
import com.lanvonor.domain.program.ProgramSummary
import com.lanvonor.domain.program.RecommendedMissionProgram
import java.net.URL
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.toViewData

/**
 * URL throws MalformedURLException for an invalid banner string, and the exception propagates out
 * of the mapping.
 */
fun RecommendedMissionProgram.toViewData(): RecommendProgramViewData = RecommendProgramViewData(
    title,
    heading,
    URL(bannerImage.url),
    description,
    textStyle = textStyle.toViewData(),
    summary.toViewData()
)

/**
 * LIGHT and DARK map one to one, and the else branch returns Light for anything else.
 */
fun RecommendedMissionProgram.TextStyle.toViewData(): RecommendProgramViewData.TextStyle =
    when (this) {
        RecommendedMissionProgram.TextStyle.LIGHT -> RecommendProgramViewData.TextStyle.Light
        RecommendedMissionProgram.TextStyle.DARK -> RecommendProgramViewData.TextStyle.Dark
        else -> RecommendProgramViewData.TextStyle.Light
    }

fun NotJoinedMissionProgram.toViewData(): NotJoinedProgramsViewData = NotJoinedProgramsViewData(
    programSummaries = summaries.map { it.toViewData() }
)

fun JoinedMissionProgram.toViewData(): JoinedProgramsViewData = JoinedProgramsViewData(
    title,
    subtitle,
    summaries.map { it.toViewData() },
)

/**
 * The thumbnail becomes a java.net.URL, and the view holder later turns it back into a string for
 * Uri.parse. A malformed url throws here.
 */
fun ProgramSummary.toViewData(): ProgramSummaryViewData = ProgramSummaryViewData(
    id = id,
    title = title,
    reward = reward.toViewData(),
    imageUrl = URL(thumbnailImage.url),
    termDescription = termDescription,
    tags = tags.map { it.toViewData() },
    isJoinable = isJoinable,
    termStatus = termStatus.toViewData(),
    isJoined = isJoined,
)

fun MissionProgram.Tag.toViewData(): MissionProgramViewData.Tag = MissionProgramViewData.Tag(
    name = name,
    code = code
)
