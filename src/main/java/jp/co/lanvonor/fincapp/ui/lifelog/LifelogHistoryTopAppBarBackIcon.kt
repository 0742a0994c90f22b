/*
 * Composable back-arrow icon from a drawable resource, with a fixed "Back" content description,
 * for a lifelog history top app bar.
 */
package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jp.co.fincapp.R

internal val LifelogHistoryTopAppBarBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back_24dp_gray),
        contentDescription = "Back"
    )
}
