/*
 * Renders the banner section of the mile top screen from a BannerContainerData state. NoBanner
 * draws nothing, SingleBanner draws one full-width banner, and DoubleBanner draws two equal-width
 * banners side by side. Each banner sits in a rounded, clipped box, with an optional count badge
 * drawn over its top-right corner. Every visible layout is wrapped by FrameAndHeader, which
 * provides the fixed-height white frame and the grey heading. Taps reach the caller through
 * onClick with the tapped banner's action, which may be null.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.lanvonor.domain.mile.NavigationItem.Action
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.fincWhite
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.functionalBudge
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.h7Medium
import timber.log.Timber

@Composable
fun BannerContainerPart(
    modifier: Modifier,
    banner: MileTopViewModel.UiState.BannerContainerData,
    onClick: (action: Action?) -> Unit,
) {
    // Logs the received state at debug level each time this function composes, so it can fire
    // repeatedly on recomposition.
    Timber.tag("navigation_item").d("banner: $banner")
    when (banner) {
        // Nothing is emitted here, so the frame and header are also absent and the section takes
        // no space.
        MileTopViewModel.UiState.BannerContainerData.NoBanner -> {
        }

        is MileTopViewModel.UiState.BannerContainerData.SingleBanner -> {
            // The outer box is clickable, and BannerItemPart also gets a callback. Both forward
            // the same banner.action.
            FrameAndHeader(modifier) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .fillMaxWidth()
                        .clickable {
                            onClick(banner.banner.action)
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The badge is a nullable count; null means no badge is drawn. zIndex(1f)
                    // keeps it above BannerItemPart, which is declared later and would otherwise
                    // draw on top. The offset moves it 3dp right and 5dp up, past the corner.
                    banner.banner.badge?.let {
                        TicketCountBudgeScreen(
                            badge = it,
                            modifier = Modifier
                                .zIndex(1f)
                                .align(Alignment.TopEnd)
                                .offset(x = 3.dp, y = (-5).dp),
                        )
                    }

                    BannerItemPart(modifier = Modifier, viewData = banner.banner) {
                        onClick(banner.banner.action)
                    }
                }
            }
        }

        is MileTopViewModel.UiState.BannerContainerData.DoubleBanner -> {
            FrameAndHeader(modifier) {
                // The row's 16dp horizontal padding gives the outer margins, so each inner box
                // only pads the side facing its neighbour.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    // The left and right boxes both use weight(0.5f), so they split the row's
                    // remaining width equally. The left box's 8dp end padding plus the right box's
                    // 8dp start padding makes a 16dp gap between them.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                            .weight(0.5f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        banner.left.badge?.let {
                            TicketCountBudgeScreen(
                                badge = it,
                                modifier = Modifier
                                    .zIndex(1f)
                                    .align(Alignment.TopEnd)
                                    .offset(x = 3.dp, y = (-5).dp),
                            )
                        }

                        BannerItemPart(modifier = Modifier, viewData = banner.left) {
                            onClick(banner.left.action)
                        }
                    }

                    // This box repeats the left box's badge-and-item layout, but it reads
                    // banner.right. Its end padding is 3dp instead of 0.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .padding(start = 8.dp, top = 8.dp, end = 3.dp, bottom = 8.dp)
                            .weight(0.5f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        banner.right.badge?.let {
                            TicketCountBudgeScreen(
                                badge = it,
                                modifier = Modifier
                                    .zIndex(1f)
                                    .align(Alignment.TopEnd)
                                    .offset(x = 3.dp, y = (-5).dp),
                            )
                        }
                        BannerItemPart(modifier = Modifier, viewData = banner.right) {
                            onClick(banner.right.action)
                        }
                    }
                }
            }
        }
    }
}

/**
 * RoundedCornerShape(50) sets each corner to 50 percent, so one digit gives a near-circle and more
 * digits stretch into a pill. The 5dp horizontal padding sets the minimum side spacing.
 */
@Composable
private fun TicketCountBudgeScreen(badge: Int, modifier: Modifier = Modifier) {
    Box(
        modifier =
        modifier
            .background(MaterialTheme.colors.functionalBudge, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = badge.toString(),
            modifier = Modifier.padding(horizontal = 5.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

@Composable
private fun FrameAndHeader(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The height is fixed at 156dp whatever the content, so the header and the banners share that
    // space. The caller's modifier is applied before this height and background.
    Column(
        modifier = modifier
            .height(156.dp)
            .background(MaterialTheme.colors.fincWhite),
    ) {
        Text(
            "マイルをもっと貯めよう！",
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp),
            color = Color(0xFFA0A0A0),
            style = MaterialTheme.typography.h7Medium,
        )
        // The caller's banner layout is placed directly below the header text inside the same
        // column.
        content()
    }
}
