/*
 * Renders one history group as a lazy-list item: a full-width header showing the group's title,
 * then a padded, rounded white card whose body comes from HistoryGroupDetail for the same group.
 * The caller passes the whole group list plus an index, and only the element at that index is
 * read.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

@Composable
internal fun LazyItemScope.HistoryGroupItem(
    items: List<MileHistoryViewModel.UiState.HistoryGroup>,
    i: Int,
) {
    // Direct indexing, so i must lie in 0 until items.size or this throws
    // IndexOutOfBoundsException.
    val item = items[i]

    Box(
        Modifier.fillMaxWidth()
    ) {
        Text(
            item.title,
            Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp),
            style = with(FiNCTypographyExtension) { MaterialTheme.typography.h6Medium },
            color = with(ColorsExtension) { MaterialTheme.colors.baseDark }
        )
    }
    // Clipping before the background makes the white fill follow the 16.dp rounded corners; zero
    // elevation leaves no shadow.
    Card(
        elevation = 0.dp,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(with(ColorsExtension) { MaterialTheme.colors.fincWhite }),
    ) {
        HistoryGroupDetail(item)
    }
}
