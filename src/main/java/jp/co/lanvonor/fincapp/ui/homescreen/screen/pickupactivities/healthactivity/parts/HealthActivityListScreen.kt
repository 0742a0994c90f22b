/*
 * Renders a list of health activity cards from UiState view data, or an empty-state message when
 * that list has no entries. HealthActivityListScreen picks between the two paths and emits one
 * HealthActivityCard per item. Each card chooses colors and title weight from the item's
 * achievementState and places its parts with ConstraintLayout. Its status slot is filled by
 * AchievementStatusImageScreen, which shows a pill button for NOT_YET or a done image for DONE.
 * Every tap is sent through the one onClickHealthActivity callback with the item's action, and the
 * only state kept is a remembered click lambda in the button.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity.parts

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import jp.co.lanvonor.fincapp.ui.common.compose.uistate.DefaultAsyncImageView
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.darkSub2
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.text60
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textBlack
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textPink2
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.emptyUiState
import jp.co.fincapp.R

/**
 * The cards are emitted straight into the caller's layout scope with no container of their own, so
 * the caller's layout (for example a Column) decides how they stack. The same modifier goes to
 * every card, or to EmptyList when there are no items.
 */
@Composable
fun HealthActivityListScreen(
    onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
    healthActivityData: UiState.PickUpActivitiesViewData.HealthActivitiesViewData,
    modifier: Modifier = Modifier
) {
    if (healthActivityData.healthActivities.isEmpty()) {
        EmptyList(modifier = modifier)
    } else {
        // Cards are emitted in list order, and each one gets the shared callback and modifier
        // unchanged.
        healthActivityData.healthActivities.forEach { data ->
            HealthActivityCard(
                onClickHealthActivity = onClickHealthActivity,
                data = data,
                modifier = modifier
            )
        }
    }
}

/**
 * Builds one card: it resolves a style from the achievement state, then lays out date, medal, icon
 * and title, description, status control and an optional next-screen icon.
 */
@Composable
private fun HealthActivityCard(
    onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
    data: UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData,
    modifier: Modifier = Modifier,
) {
    // Card colors and title weight for an achievement state
    data class ListItemStyleData(
        val backgroundColor: Color,
        val primaryTextColor: Color,
        val fontWeight: FontWeight,
    )

    // This is a when expression over the enum, so it must be exhaustive and a new AchievementState
    // value will not compile until it gets a style. For example, DONE gives a gray20 background, a
    // darkSub2 title and normal weight, while NOT_YET gives white, black and bold.
    val cardData = when (data.achievementState) {
        UiState.PickUpActivitiesViewData.AchievementState.NOT_YET -> {
            ListItemStyleData(
                backgroundColor = Color.White,
                primaryTextColor = Color.Black,
                fontWeight = FontWeight.Bold,
            )
        }

        UiState.PickUpActivitiesViewData.AchievementState.DONE -> {
            ListItemStyleData(
                backgroundColor = MaterialTheme.colors.gray20,
                primaryTextColor = MaterialTheme.colors.darkSub2,
                fontWeight = FontWeight.Normal,
            )
        }
    }
    // The 12dp top padding is inside the card's modifier, so it spaces each card from the one
    // above. The border uses gray20, the same color as the DONE background, so finished cards show
    // no visible outline.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 12.dp),
        backgroundColor = cardData.backgroundColor,
        border = BorderStroke(1.dp, MaterialTheme.colors.gray20),
        elevation = 0.dp,
    ) {
        // The whole card area is clickable and sends data.action. The pill button inside sends the
        // same action, so both tap targets lead to the same handler.
        Box(
            modifier = Modifier
                .clickable { onClickHealthActivity(data.action) }
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // These six references tie each child below to its constraints, and children refer
                // to each other by them, such as the medal to the title's end.
                val (
                    dateTitleView,
                    medalsView,
                    titleView,
                    descriptionView,
                    achievementStatusImageView,
                    nextScreenIconView
                ) = createRefs()

                // 開催期間テキスト表示
                Text(
                    modifier = Modifier
                        .constrainAs(dateTitleView) {
                            // The date is the top anchor: the title hangs 14dp below it, and the
                            // description hangs below the title.
                            top.linkTo(parent.top, margin = 12.dp)
                            start.linkTo(parent.start)
                        },
                    text = data.dateText,
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.darkSub2,
                )
                // メダル表示
                Image(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(18.dp)
                        .constrainAs(medalsView) {
                            // The medal begins 8dp after the title block's end. Its 12dp vertical
                            // offset comes from padding placed before constrainAs, not from a link
                            // margin.
                            top.linkTo(parent.top)
                            start.linkTo(titleView.end, 8.dp)
                        },
                    painter = painterResource(id = data.medalResId),
                    contentDescription = null,
                )
                // チャンレンジタイトル表示
                HealthActivityListImageAndText(
                    imageUrl = data.imageUrl,
                    title = data.title,
                    textColor = cardData.primaryTextColor,
                    fontWeight = cardData.fontWeight,
                    dummyIconImage = data.dummyIconImage,
                    modifier = Modifier
                        .constrainAs(titleView) {
                            // The title block is limited to 60% of the width, with 12dp end
                            // padding, so the medal and the right-side controls keep room on the
                            // same row.
                            top.linkTo(dateTitleView.bottom, 14.dp)
                            start.linkTo(parent.start)
                        }
                        .fillMaxWidth(0.6f)
                        .padding(end = 12.dp),
                )
                // チャンレンジ内容表示
                val descriptionStr = data.description
                // The description shares the title's 60% width and is cut to three lines with an
                // ellipsis, so a long text cannot push the card past that height.
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp, end = 5.dp)
                        .constrainAs(descriptionView) {
                            top.linkTo(titleView.bottom)
                            start.linkTo(parent.start)
                        }
                        .fillMaxWidth(0.6f),
                    text = descriptionStr,
                    color = MaterialTheme.colors.textBlack,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
                // もしクリア済みだったら達成感イメージを表示
                Box(
                    modifier = Modifier
                        .constrainAs(achievementStatusImageView) {
                            // Linking both top and bottom centers the 32dp-high slot vertically.
                            // The 16dp bottom margin moves it up, and it sits 8dp to the left of
                            // the next-screen icon.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                            end.linkTo(nextScreenIconView.start, 8.dp)
                            height = Dimension.value(32.dp)
                        }
                ) {
                    AchievementStatusImageScreen(
                        onClickHealthActivity = onClickHealthActivity,
                        data = data,
                        modifier = Modifier
                    )
                }
                // Does a linear search over the AchievementButtonTitle entries for the one whose
                // value equals the item's buttonTitle string. If none matches, no next-screen icon
                // is drawn; if several match, the first one in declaration order is used.
                UiState.PickUpActivitiesViewData.AchievementButtonTitle.values()
                    .find { it.value == data.buttonTitle }?.let {
                    // 次らののスクリーンへ行くためのアイコン表示
                    Image(
                        modifier = Modifier
                            .height(32.dp)
                            .clip(shape = CircleShape)
                            .constrainAs(nextScreenIconView) {
                                // It uses the same top and bottom links and 16dp bottom margin as
                                // the status slot, so the two line up vertically; the 12dp end
                                // margin keeps it off the card edge.
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom, 16.dp)
                                end.linkTo(parent.end, margin = 12.dp)
                            },
                        painter = painterResource(id = it.getNextButtonId()),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * Chooses what goes in the status slot from the achievement state; the given modifier is passed on
 * to whichever branch is drawn.
 */
@Composable
private fun AchievementStatusImageScreen(
    onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
    data: UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData,
    modifier: Modifier = Modifier
) {
    when (data.achievementState) {
        UiState.PickUpActivitiesViewData.AchievementState.NOT_YET -> {
            // A NOT_YET item gets a tappable pill labelled with its buttonTitle, which sends the
            // item's action.
            HealthActivityListButton(
                modifier = modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                buttonText = data.buttonTitle,
                actionType = data.action,
                onClickHealthActivity = onClickHealthActivity
            )
        }

        UiState.PickUpActivitiesViewData.AchievementState.DONE -> {
            // A DONE item gets a fixed drawable and no button, so the only tap target left is the
            // card itself.
            Image(
                modifier = modifier
                    .wrapContentWidth(),
                painter = painterResource(id = R.drawable.ic_challenge_done),
                contentDescription = "",
            )
        }
    }
}

@Composable
private fun HealthActivityListButton(
    buttonText: String,
    actionType: UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action,
    onClickHealthActivity: (UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on both the callback and the action, so the same lambda instance is kept across
    // recompositions and is rebuilt only when either of them changes.
    val onButtonClick = remember(onClickHealthActivity, actionType) {
        { onClickHealthActivity(actionType) }
    }
    // The 100dp corner radius is larger than the short text box is tall, so the border's ends are
    // fully round and it reads as a pill.
    Box(
        modifier = modifier
            .clickable(onClick = onButtonClick)
            .wrapContentWidth()
            .wrapContentHeight()
            .border(width = 1.dp, color = MaterialTheme.colors.textPink2, shape = RoundedCornerShape(100.dp))
            .background(color = MaterialTheme.colors.bgContent1)
        ,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 16.dp, vertical = 3.dp),
            text = buttonText,
            fontSize = 12.sp,
            color = MaterialTheme.colors.textPink2,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Draws a 50dp square icon beside the title, using the text color and weight chosen from the
 * card's achievement state.
 */
@Composable
private fun HealthActivityListImageAndText(
    imageUrl: Uri,
    title: String,
    textColor: Color,
    fontWeight: FontWeight,
    dummyIconImage: UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData.DummyIconImage?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null dummyIconImage means the remote imageUrl is loaded. Any non-null value uses a
        // bundled drawable instead, and imageUrl is ignored.
        if (dummyIconImage == null) {
            DefaultAsyncImageView(
                imageUrl = imageUrl,
                modifier = Modifier
                    .height(50.dp)
                    .width(50.dp)
                    .clip(shape = RoundedCornerShape(6.dp))
            )
        } else {
            // Every branch uses the same 50dp size and 6dp rounded clip, so the title starts at
            // the same spot whatever the icon source.
            when (dummyIconImage) {
                UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData.DummyIconImage.MEAL -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_tutorial_home_meal_record),
                        contentDescription = null,
                        modifier = Modifier
                            .height(50.dp)
                            .width(50.dp)
                            .clip(shape = RoundedCornerShape(6.dp))
                    )
                }

                UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData.DummyIconImage.UNDO -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_tutorial_home_undo_record),
                        contentDescription = null,
                        modifier = Modifier
                            .height(50.dp)
                            .width(50.dp)
                            .clip(shape = RoundedCornerShape(6.dp))
                    )
                }
            }
        }
        // The title has no line limit, so a long title wraps inside the 60% block, and the card
        // grows taller to fit.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = title,
            fontSize = 16.sp,
            color = textColor,
            fontWeight = fontWeight
        )
    }
}

/**
 * Shown in place of the cards when the list is empty, using the caller's modifier.
 */
@Composable
private fun EmptyList(modifier: Modifier = Modifier) {
    // The 40dp top and 56dp bottom padding give the empty state a fixed vertical space. The Box's
    // TopStart alignment is overridden for the text by its own align(Center).
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(Modifier.padding(top = 40.dp, bottom = 56.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = "\u73fe\u5728\u958b\u50ac\u4e2d\u306e\u30c1\u30e3\u30ec\u30f3\u30b8\u306f\u3042\u308a\u307e\u305b\u3093",
            color = MaterialTheme.colors.text60,
            style = MaterialTheme.typography.emptyUiState,
        )
    }
}
