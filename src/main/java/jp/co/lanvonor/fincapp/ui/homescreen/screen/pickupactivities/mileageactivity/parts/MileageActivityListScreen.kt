/*
 * Renders the mileage activity list in the home screen's pick-up activities area.
 * MileageActivityListScreen emits one card per activity. Each card puts an image-and-text block on
 * the left and an achievement status slot on the right, arranged with ConstraintLayout. The item's
 * achievement state sets both the card's colors and the status slot's content: a pill button for
 * NOT_YET, a done icon for DONE, and nothing for any other state. Every tap, on the card or on the
 * button, passes the item's action to the one onClickMileageActivity callback handed down from the
 * list.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.mileageactivity.parts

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import jp.co.lanvonor.fincapp.ui.homescreen.UiState.PickUpActivitiesViewData
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.darkSub1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.darkSub2
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textBlack
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textPink2
import jp.co.fincapp.R

@Composable
fun MileageActivityListScreen(
    mileageActivityData: PickUpActivitiesViewData.MileageActivitiesViewData,
    onClickMileageActivity: (
        mileageChallengeAction: PickUpActivitiesViewData.MileageActivitiesViewData.Action,
    ) -> Unit,
) {

    // Cards go straight into the caller's layout scope, with no Column or lazy list wrapped around
    // them, so the caller controls vertical arrangement and scrolling. An empty activity list
    // emits nothing.
    for (index in mileageActivityData.mileageActivities.indices) {

        MileageActivityCard(
            data = mileageActivityData.mileageActivities[index],
            onClickMileageActivity = onClickMileageActivity,
        )
    }
}

@Composable
private fun MileageActivityCard(
    data: PickUpActivitiesViewData.MileageActivitiesViewData.MileageActivityViewData,
    onClickMileageActivity: (
        mileageChallengeAction: PickUpActivitiesViewData.MileageActivitiesViewData.Action,
    ) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Only NOT_YET gets a white card with a bold black title. DONE and every other state fall into
    // the else branch and get the gray background, the darkSub2 title and normal weight, so any
    // new state value will look like a finished item here.
    val (containerColor, titleColor, titleFontWeight) = when (data.achievementState) {
        PickUpActivitiesViewData.AchievementState.NOT_YET -> Triple(
            Color.White,
            MaterialTheme.colors.textBlack,
            FontWeight.Bold,
        )
        else -> Triple(
            MaterialTheme.colors.gray20,
            MaterialTheme.colors.darkSub2,
            FontWeight.Normal,
        )
    }

    Card(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 12.dp)
            .clickable {
                // Tapping anywhere on the card sends the same action as the pill button, so a
                // NOT_YET item has two tap targets that do the same thing.
                onClickMileageActivity(data.action)
            },
        backgroundColor = containerColor,
        border = BorderStroke(1.dp, MaterialTheme.colors.gray20),
        elevation = 0.dp,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
        ) {

            // This layout reuses the card's modifier parameter instead of a fresh Modifier, so
            // whatever a caller passes to MileageActivityCard applies to both the Card and this
            // inner layout.
            ConstraintLayout(
                modifier.fillMaxWidth(),
            ) {

                // The two references are constrained to each other: the text block ends at the
                // status slot's start, and the slot starts at the text block's end. Together they
                // form a horizontal chain across the card's width.
                val (achievementStateImageRef, imageAndTextRef) = createRefs()

                MileageActivityListImageAndText(
                    imageUrl = data.imageUrl,
                    title = data.title,
                    rewardMileAmount = data.rewardMileAmount,
                    textColor = titleColor,
                    fontWeight = titleFontWeight,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .wrapContentHeight()
                        .constrainAs(imageAndTextRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(achievementStateImageRef.start)

                            // With fillToConstraints the text block takes all the width left once
                            // the status slot has measured its wrapped size, so a long title wraps
                            // rather than pushing the button off the card.
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        },
                )

                AchievementStatusImageScreen(
                    onClickMileageActivity = onClickMileageActivity,
                    data = data,
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(achievementStateImageRef) {
                            // Linking both top and bottom to the parent centers the status slot
                            // vertically. The end link keeps it pinned to the card's right edge.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(imageAndTextRef.end)
                        },
                )
            }
        }
    }
}

@Composable
private fun MileageActivityListButton(
    onClickMileageActivity: (
        mileageChallengeAction: PickUpActivitiesViewData.MileageActivitiesViewData.Action,
    ) -> Unit,
    action: PickUpActivitiesViewData.MileageActivitiesViewData.Action,
    buttonText: String,
    modifier: Modifier = Modifier,
) {

    // The 100.dp corner radius is far more than half the button's height, which is about a 12sp
    // line plus 6dp of vertical padding. The shape clamps the radius, giving the border fully
    // rounded pill ends.
    Box(modifier = modifier
        .clickable {
            onClickMileageActivity(action)
        }
        .wrapContentWidth()
        .wrapContentHeight()
        .border(1.dp, MaterialTheme.colors.textPink2, RoundedCornerShape(100.dp))
        .background(MaterialTheme.colors.bgContent1),
        contentAlignment = Alignment.Center) {

        Text(
            text = buttonText,
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 16.dp, vertical = 3.dp),
            color = MaterialTheme.colors.textPink2,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
private fun MileageActivityListImageAndText(
    imageUrl: Uri,
    title: String,
    rewardMileAmount: Int,
    textColor: Color,
    fontWeight: FontWeight,
    modifier: Modifier = Modifier,
) {

    // CenterVertically aligns the 50dp thumbnail with the middle of the two-line title-and-miles
    // column beside it.
    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {

        DefaultAsyncImageView(
            imageUrl = imageUrl,
            modifier = Modifier
                .height(50.dp)
                .width(50.dp)
                .clip(RoundedCornerShape(6.dp)),
        )

        Column(
            Modifier.padding(start = 8.dp),
            Arrangement.Top,
            Alignment.Start,
        ) {

            Text(text = title, color = textColor, fontSize = 16.sp, fontWeight = fontWeight)

            // The amount is shown as a plain integer with the マイル suffix, for example 500 becomes
            // "500マイル". This line always uses darkSub1 and bold, whatever the achievement state.
            Text(
                text = "${rewardMileAmount}マイル",
                Modifier.padding(top = 8.dp),
                color = MaterialTheme.colors.darkSub1,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
internal fun AchievementStatusImageScreen(
    onClickMileageActivity: (
        mileageChallengeAction: PickUpActivitiesViewData.MileageActivitiesViewData.Action,
    ) -> Unit,
    data: PickUpActivitiesViewData.MileageActivitiesViewData.MileageActivityViewData,
    modifier: Modifier = Modifier,
) {

    // The slot's content depends on the same state that set the card colors. The caller's modifier
    // is passed to whichever branch renders, so its constraints stay in effect.
    when (data.achievementState) {

        PickUpActivitiesViewData.AchievementState.NOT_YET -> {

            MileageActivityListButton(
                onClickMileageActivity = onClickMileageActivity,
                action = data.action,
                buttonText = data.actionTitle,
                modifier = modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
            )
        }

        // DONE shows a fixed icon with no click handler of its own. Taps there still reach the
        // card's clickable and send the action.
        PickUpActivitiesViewData.AchievementState.DONE -> {

            Image(
                painter = painterResource(R.drawable.ic_mile_challenge_action_done),
                contentDescription = "",
                modifier = modifier.wrapContentWidth(),
            )
        }

        else -> {}
    }
}
