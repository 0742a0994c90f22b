/*
 * Draws a static mock of a gacha card on the home screen, shown in a fragment, with dark 40%
 * overlays around a white ticket card and a rotated pointing image below it. newInstance stores
 * the click callback in onClickTopCard. onCreateView builds a ComposeView whose content reads that
 * property and hands it to GachaTopPseudoView, which wires it only to the card's clickable
 * modifier. The ticket count is fixed text, and the expiry line uses the device's current date.
 * The private Button draws either a filled or an outlined pill and has no click handling of its
 * own.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import dagger.android.support.DaggerFragment
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jp.co.lanvonor.fincapp.ui.mileuse.MileUseCommonTopAppBar
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.text40
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textPink2
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level2W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level3W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W3
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W6
import jp.co.fincapp.R

/**
 * ホーム画面のガチャカード状態のPseudo View
 */
class TutorialGachaTopFragment : DaggerFragment() {
    /**
     * Assigned only by newInstance; onCreateView reads it, and while unassigned (for example after
     * the system recreates the fragment) it is a no-op.
     */
    var onClickTopCard: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The property is a plain var, not Compose state, so the lambda read here at composition
        // is kept, and reassigning onClickTopCard after the content is composed does not
        // recompose.
        return ComposeView(requireContext()).apply {
            setContent {
                FiNCAndroidTheme {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        GachaTopPseudoView(Modifier, onClickTopCard = onClickTopCard)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The callback is set on the new instance before it is attached, so it is in place when
         * onCreateView first composes.
         */
        fun newInstance(onClickTopCard: () -> Unit) =
            TutorialGachaTopFragment().apply {
                this.onClickTopCard = onClickTopCard
            }
    }
}

/**
 * The outer Column holds two children: a stacked Box with the background, overlay and card, then a
 * dim Box below it. Inside the stacked Box, children are drawn in declaration order, so the 430dp
 * overlay covers the app bar and background images, while the card column declared after it is
 * drawn above the overlay and stays undimmed.
 */
@Composable
fun GachaTopPseudoView(
    modifier: Modifier,
    onClickTopCard: () -> Unit
) {
    // Theme colours are read once here so the nested content lambdas reuse the same values.
    val textPink2 = MaterialTheme.colors.textPink2
    val text40 = MaterialTheme.colors.text40
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // onFinish is an empty lambda, so the app bar's finish action has no effect in
                // this mock.
                MileUseCommonTopAppBar(
                    onFinish = {}
                )
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopCenter
                ) {
                    // FillBounds stretches the image to exactly 370dp high and the full width,
                    // ignoring its aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.tutorial_renewal_webview1_back_1_1),
                        contentDescription = null,
                        modifier = Modifier
                            .height(370.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )
                    // Declared second, this image is drawn over the stretched one at its intrinsic
                    // size, centred at the top.
                    Image(
                        painter = painterResource(id = R.drawable.tutorial_renewal_webview1_back_1_3),
                        contentDescription = null
                    )
                }
            }
            Box(
                modifier = Modifier
                    .height(430.dp)
                    .fillMaxWidth()
                    .background(color = Color.Black.copy(alpha = 0.4f))
            )
            // The 220dp top padding pushes the card down from the top of the stacked Box so that
            // it sits over the dimmed area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 220.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes before background and clickable, so the white fill and the touch
                // ripple both follow the 16dp rounded corners. The card has a fixed size of
                // 343×146dp whatever the screen width.
                Column(
                    modifier = Modifier
                        .height(146.dp)
                        .width(343.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White)
                        .clickable { onClickTopCard() },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_tutorial_gacha_top_ticket),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(width = 28.dp, height = 28.dp)
                        )
                        Text(
                            text = "保有チケット",
                            color = Color.Black,
                            style = MaterialTheme.typography.level3W6
                        )
                        // The ticket count is the constant "1" and is not read from any data.
                        Text(
                            text = "1",
                            modifier = Modifier.padding(horizontal = 6.dp),
                            color = textPink2,
                            style = MaterialTheme.typography.level2W6
                        )
                        Text(
                            text = "枚",
                            modifier = Modifier.padding(top = 6.dp),
                            color = text40,
                            style = MaterialTheme.typography.level4W6
                        )
                    }

                    Row(
                        modifier = Modifier.padding(top = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Neither Button has a clickable modifier, so a tap on either one is
                        // handled by the card's clickable and calls onClickTopCard.
                        Button(
                            text = "１回引く",
                            isFilled = false
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Button(
                            text = "まとめて引く",
                            isFilled = true
                        )
                    }
                    // now() is evaluated on each composition using the default time zone. The
                    // pattern gives a four-digit year, then a zero-padded month and day, separated
                    // by slashes, and the fixed suffix is appended after it.
                    Text(
                        text = LocalDateTime.now()
                            .format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))+ " で消失 １枚",
                        modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
                        color = Color.Red,
                        style = MaterialTheme.typography.level4W3
                    )
                }
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The image is aligned to the end with 40dp of end padding and rotated 180°
                    // about its centre, so it points the opposite way to the drawable.
                    Image(
                        painter = painterResource(id = R.drawable.img_tutorial_finger),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 40.dp)
                            .graphicsLayer(rotationZ = 180f)
                    )
                }
            }
        }
        // This Box follows the card stack in the Column, and its fillMaxSize child extends the
        // same 40% black dim over whatever space the Column gives it below.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.4f))
            )
        }
    }
}

/**
 * Both variants are 44×148dp. The 22dp corner radius is half of the 44dp height, so the ends are
 * fully rounded. The size is chained after the caller's modifier. isFilled chooses between a pink
 * fill with white text and a white background with a 1dp pink rounded border and pink text.
 */
@Composable
private fun Button(
    modifier: Modifier = Modifier,
    text: String,
    isFilled: Boolean,
) {
    val textPink2 = MaterialTheme.colors.textPink2
    Box(
        modifier = if (isFilled) {
            modifier
                .height(44.dp)
                .width(148.dp)
                .background(
                    color = textPink2,
                    shape = RoundedCornerShape(22.dp)
                )
        } else {
            modifier
                .height(44.dp)
                .width(148.dp)
                .background(
                    color = Color.White
                )
                .border(
                    width = 1.dp,
                    color = textPink2,
                    shape = RoundedCornerShape(22.dp)
                )
        },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (isFilled) Color.White else textPink2,
            style = MaterialTheme.typography.level4W6
        )
    }
}
