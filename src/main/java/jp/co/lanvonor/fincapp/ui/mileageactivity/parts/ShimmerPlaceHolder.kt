/*
 * Draws a loading skeleton that paints every block with one brush, moved by an infinitely
 * repeating float animation. The heading bar and the three cards share that brush, so the
 * highlight lines up across them as it travels.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity.parts

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20

/**
 * Placeholder of the activity list while the categories load: a heading bar and three item-sized
 * cards, with a highlight sweeping across them from left to right.
 */
@Composable
internal fun shimmerPlaceHolder() {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // x runs linearly from 0 to 1200 px every 1200 ms, then jumps back to 0. It is in pixels, not
    // dp, so on a screen wider than 1200 px the band never reaches the far side.
    val x by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
        label = "shimmerOffset",
    )
    val base = MaterialTheme.colors.gray20
    // The gradient spans the 300 px ending at x and is lightest in its middle; outside that span
    // it clamps to base. At x = 0 the band lies at -300..0, so each sweep starts off-screen.
    val brush = Brush.linearGradient(
        colors = listOf(base, base.copy(alpha = 0.3f), base),
        start = Offset(x - 300f, 0f),
        end = Offset(x, 0f),
    )
    Column(Modifier.fillMaxWidth()) {
        Box(
            Modifier.padding(vertical = 16.dp).height(20.dp).fillMaxWidth(0.5f)
                .clip(RoundedCornerShape(4.dp)).background(brush),
        )
        // Only the first card has no top gap, so the three stack at 104dp each with 12dp between
        // them.
        repeat(3) { index ->
            // Same size and spacing as MileageActivityTopListViewItem: 80dp image plus 12dp padding.
            Box(
                Modifier.padding(top = if (index == 0) 0.dp else 12.dp).height(104.dp).fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp)).background(brush),
            )
        }
    }
}
