/*
 * Draws the left navigation arrow from the drawable resources as an icon, labelled "Back" for
 * accessibility services.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking.screen

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import jp.co.fincapp.R

@Composable
fun StepRankingBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_navigation_left_16),
        contentDescription = "Back"
    )
}
