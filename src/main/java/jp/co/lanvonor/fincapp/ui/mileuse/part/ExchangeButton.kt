/*
 * Draws a 32dp-tall pill with a fixed white bold label. Its fill colour and its clickability both
 * follow isLocked.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.part

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The exchange button of a product row. A locked product shows it greyed out and not clickable.
 */
@Composable
fun ExchangeButton(
    modifier: Modifier,
    isLocked: Boolean,
    onClick: () -> Unit,
) {
    // Clip comes before background, so the fill stays rounded and the ripple stays inside the
    // pill. Padding comes after clickable, so the whole pill, not just the text, takes touches.
    // When isLocked is true the click is disabled, not removed, so onClick is not called.
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (isLocked) Color.LightGray else MaterialTheme.colors.primary)
            .clickable(enabled = !isLocked, onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "交換する",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
