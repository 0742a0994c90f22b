/*
 * Renders a full-size placeholder page with a bold title centred in it and, when given, smaller
 * body text beneath the title. The caller's modifier comes before fillMaxSize on the outer Box, so
 * callers can add padding or a background around the whole area.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.uistate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension

/**
 * [title]と[content]のみの画面
 */
@Composable
fun EmptyPageView(
    title: String,
    modifier: Modifier = Modifier,
    content: String? = null,
) {
    // The Box fills whatever space the caller allows and centres the column, while the column only
    // wraps its children, so short text stays in the middle.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = with(ColorsExtension) { MaterialTheme.colors.text60 },
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // When content is null, neither the spacer nor the second Text is emitted, leaving the
            // title alone at the centre.
            if (content != null) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = content,
                    modifier = Modifier,
                    color = with(ColorsExtension) { MaterialTheme.colors.text60 },
                    fontSize = 12.sp,
                )
            }
        }
    }
}
