/*
 * Renders the health-activity challenge section: a fixed title, then content chosen from a
 * HealthActivitiesState, which is nothing, a loading view, an empty message, a retry view, or a
 * list of cards. Each card takes its colors and font weight from the item's achievement state. It
 * shows an image and a title, and on the right either an action button or a done icon. Tapping the
 * card or the button passes the same item's action to onClickHealthActivity, and
 * onClickRetryHealthActivities is reached only from the error view. No state is held here, so
 * everything shown is derived from the arguments on each recomposition.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity.screen.activity

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.DefaultAsyncImageView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyPageView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.healthactivity.UiState.HealthActivitiesState
import jp.co.lanvonor.fincapp.ui.healthactivity.UiState.HealthActivitiesViewData
import jp.co.lanvonor.fincapp.ui.healthactivity.UiState.HealthActivitiesViewData.HealthActivityViewData
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.darkSub2
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textBlack
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textPink2
import jp.co.fincapp.R

/**
 * Top-level entry for the section. state defaults to Initialized, which renders only the title, so
 * a caller that omits state gets no list content.
 */
@Composable
fun HealthActivityListScreen(
    onClickHealthActivity: (HealthActivitiesViewData.Action) -> Unit,
    onClickRetryHealthActivities: () -> Unit,
    state: HealthActivitiesState = HealthActivitiesState.Initialized
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        HealthActivityTitleScreen()
        // Loading and error views share a fixed 300dp height, and the empty message is pushed 50dp
        // below the title.
        when (state) {
            is HealthActivitiesState.Initialized -> {}
            is HealthActivitiesState.InProgress -> InProgressView(Modifier.height(300.dp))
            is HealthActivitiesState.Success -> SuccessScreen(state.viewData, onClickHealthActivity)
            is HealthActivitiesState.Empty -> EmptyPageView("現在開催中のチャレンジがありません", Modifier.padding(top = 50.dp))
            is HealthActivitiesState.Error -> EmptyRetryView(Modifier.height(300.dp), onClickRetryHealthActivities)
        }
    }
}

/**
 * Section heading with 24dp top padding, shown above every state including Initialized.
 */
@Composable
private fun HealthActivityTitleScreen(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.padding(top = 24.dp),
        text = "健康行動チャレンジ",
        color = MaterialTheme.colors.textBlack,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Draws one card per item in list order.
 */
@Composable
private fun SuccessScreen(data: HealthActivitiesViewData?, onClickHealthActivity: (HealthActivitiesViewData.Action) -> Unit) {
    // A null viewData or a null list skips the run block entirely and draws nothing, just like an
    // empty list does.
    data?.healthActivities?.run {
        // Cards are emitted straight into the parent Column rather than a lazy list, so every item
        // is composed at once however long the list is.
        for (i in 0 until size) {
            HealthActivityCard(onClickHealthActivity, get(i))
        }
    }
}

/**
 * Builds one clickable card. Its style is picked from the achievement state, and its content is
 * laid out as image-and-title beside the status element.
 */
@Composable
private fun HealthActivityCard(onClickHealthActivity: (HealthActivitiesViewData.Action) -> Unit, data: HealthActivityViewData, modifier: Modifier = Modifier) {
    val backGroundColor: Color
    val textColor: Color
    val fontWeight: FontWeight
    // Only NOT_YET gets a white background with black bold text. DONE and any other state fall to
    // the else branch and get the muted gray20 background with normal-weight darkSub2 text.
    when (data.achievementState) {
        HealthActivitiesViewData.AchievementState.NOT_YET -> {
            backGroundColor = Color.White
            textColor = MaterialTheme.colors.textBlack
            fontWeight = FontWeight.Bold
        }
        else -> {
            backGroundColor = MaterialTheme.colors.gray20
            textColor = MaterialTheme.colors.darkSub2
            fontWeight = FontWeight.Normal
        }
    }
    // The whole card sends data.action on tap, which is the same action the NOT_YET button sends.
    Card(
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClickHealthActivity(data.action) }, shape = RoundedCornerShape(8.dp),
        backgroundColor = backGroundColor,
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.gray20),
        elevation = 0.dp
    ) {
        // The card's modifier parameter is applied here as well, so anything a caller passes in
        // affects both the card and its inner layout.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            val (imageAndTextRef, statusRef) = createRefs()
            // Image and title on the left, achievement status on the right
            HealthActivityListImageAndText(
                imageUrl = data.imageUrl,
                title = data.title,
                textColor = textColor,
                fontWeight = fontWeight,
                modifier = Modifier.constrainAs(imageAndTextRef) {
                    // The left block spans from the parent's start to the status element's start,
                    // and fillToConstraints makes its width exactly that gap. A long title is
                    // therefore bounded by the status element instead of running under it.
                    start.linkTo(parent.start)
                    end.linkTo(statusRef.start)
                    centerVerticallyTo(parent)
                    width = Dimension.fillToConstraints
                }
            )
            AchievementStatusImageScreen(
                onClickHealthActivity = onClickHealthActivity,
                data = data,
                modifier = Modifier.constrainAs(statusRef) {
                    // The status element is pinned to the right edge at its own wrapped width, and
                    // the left block's width is whatever remains.
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
            )
        }
    }
}

@Composable
private fun HealthActivityListImageAndText(
    imageUrl: Uri,
    title: String,
    textColor: Color,
    fontWeight: FontWeight,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The image is fixed at 50 by 50dp with 6dp rounded corners and has no content
        // description.
        DefaultAsyncImageView(
            imageUrl = imageUrl,
            contentDescription = null,
            modifier = modifier
                .height(50.dp)
                .width(50.dp)
                .clip(RoundedCornerShape(6.dp))
        )
        // The title starts 8dp after the image and uses the color and weight chosen from the
        // achievement state.
        Text(modifier = modifier.padding(start = 8.dp), text = title, color = textColor, fontWeight = fontWeight, fontSize = 16.sp)
    }
}

/**
 * Chooses the right-hand element for a card from its achievement state.
 */
@Composable
internal fun AchievementStatusImageScreen(onClickHealthActivity: (HealthActivitiesViewData.Action) -> Unit, data: HealthActivityViewData, modifier: Modifier = Modifier) {
    // NOT_YET shows the action button and DONE shows the done icon. Any other state takes the
    // early return below, emits nothing, and leaves the right side empty.
    when (data.achievementState) {
        HealthActivitiesViewData.AchievementState.NOT_YET -> HealthActivityListButton(
            buttonText = data.buttonTitle,
            onClickHealthActivity = onClickHealthActivity,
            actionType = data.action,
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight()
        )
        // The empty contentDescription string means the icon carries no spoken label.
        HealthActivitiesViewData.AchievementState.DONE -> Image(
            painter = painterResource(R.drawable.ic_challenge_done),
            contentDescription = "",
            modifier = modifier.wrapContentWidth()
        )
        else -> {
            return
        }
    }
}

/**
 * Pill-shaped button that reports actionType when tapped.
 */
@Composable
private fun HealthActivityListButton(
    buttonText: String,
    actionType: HealthActivitiesViewData.Action,
    onClickHealthActivity: (HealthActivitiesViewData.Action) -> Unit,
    modifier: Modifier = Modifier
) {
    // This clickable sits inside the clickable card, and a tap on it is handled here rather than
    // by the card. Both handlers send the same action.
    Box(
        modifier = modifier
            .clickable { onClickHealthActivity(actionType) }
            .wrapContentWidth()
            .wrapContentHeight()
            .border(width = 1.dp, color = MaterialTheme.colors.textPink2, shape = RoundedCornerShape(100.dp))
            .background(color = MaterialTheme.colors.bgContent1),
        contentAlignment = Alignment.Center
    ) {
        // The 12sp text with 3dp vertical padding stays far shorter than 200dp. The 100dp corner
        // radius therefore always rounds the ends fully into a pill.
        Text(
            modifier = modifier
                .wrapContentWidth()
                .padding(horizontal = 16.dp, vertical = 3.dp),
            text = buttonText,
            color = MaterialTheme.colors.textPink2,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
