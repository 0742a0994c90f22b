/*
 * Shows a fixed, vertically scrolling mock of the home screen, built from three stacked drawables,
 * with translucent black overlays that leave only certain areas undimmed. The layout of those
 * overlays depends on which Pattern the fragment was given. newInstance stores that Pattern in the
 * arguments bundle, and onCreateView reads it back and passes it to PseudoScreen. A missing or
 * unreadable argument falls back to PATTERN1.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import dagger.android.support.DaggerFragment
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.mileuse.MileUseCommonTopAppBar
import jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialScrolledHomeFragment.Pattern
import jp.co.fincapp.R

/**
 * Create it through newInstance so that the arguments carry a Pattern; without one the screen
 * renders as PATTERN1.
 */
class TutorialScrolledHomeFragment : DaggerFragment() {

    enum class Pattern : Parcelable {

        PATTERN1,

        PATTERN2,

        PATTERN3;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant's name is written, so createFromParcel can restore it with valueOf;
         * renaming a constant breaks restoring a bundle written under the old name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        /**
         * Naming the companion CREATOR gives the enum the static CREATOR field that Parcel looks
         * up to rebuild it.
         */
        companion object CREATOR : Parcelable.Creator<Pattern> {
            override fun createFromParcel(parcel: Parcel): Pattern {
                // A null string throws at !!, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Pattern?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The safe cast turns absent arguments, a missing key or a non-Pattern value into null,
        // which then becomes PATTERN1.
        val pattern: Pattern? = arguments?.getParcelable<Parcelable>(PATTERN_KEY) as? Pattern
        return ComposeView(requireContext()).apply {
            setContent {
                FiNCAndroidTheme {
                    Box(modifier = Modifier.fillMaxSize()) {
                        PseudoScreen(
                            Modifier,
                            pattern ?: Pattern.PATTERN1
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and for reading in onCreateView.
         */
        private const val PATTERN_KEY: String = "pattern"
        fun newInstance(pattern: Pattern): TutorialScrolledHomeFragment {
            return TutorialScrolledHomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PATTERN_KEY, pattern)
                }
            }
        }

    }
}

/**
 * Shared by every dimming overlay; each one is black at 40% opacity.
 */
private val grayAlpha = 0.4f

/**
 * Children of a Box draw in order, so each overlay declared after an image is painted on top of
 * it.
 */
@Composable
private fun PseudoScreen(modifier: Modifier, pattern: Pattern) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.TopCenter) {
            // The 56dp box declared next covers the top 56dp of this app bar.
            MileUseCommonTopAppBar {}

            Box(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = grayAlpha)) // 半透明の黒
            )
        }
        // The tint is a background, so it is painted beneath the centred 378dp image and shows
        // only where the image doesn't cover the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = grayAlpha)),
            contentAlignment = Alignment.TopCenter
        ) {
            // background
            Image(
                painter = painterResource(id = R.drawable.tutorial_renewal_home_scrolled_background_1),
                contentDescription = null,
                modifier = Modifier
                    .width(378.dp),
                contentScale = ContentScale.FillWidth
            )
        }
        Box(contentAlignment = Alignment.TopCenter) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(contentAlignment = Alignment.TopCenter) {
                    // background
                    Image(
                        painter = painterResource(id = R.drawable.tutorial_renewal_home_scrolled_background_2),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )

                    // Only PATTERN2 and PATTERN3 get the 75dp strip over the top of the second
                    // image; PATTERN1 leaves it undimmed.
                    if (pattern != Pattern.PATTERN1 && (pattern == Pattern.PATTERN2 || pattern == Pattern.PATTERN3)) {
                        Box(
                            modifier = Modifier
                                .height(75.dp)
                                .fillMaxWidth()
                                .background(Color.Black.copy(alpha = grayAlpha)) // 半透明の黒
                        )
                    }
                }

                // Inside the vertical scroll the height is unbounded, so fillMaxSize can't stretch
                // it vertically; the Box takes the height of its tallest child, and a 1000dp
                // overlay can make the scroll content longer than the image.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // background
                    Image(
                        painter = painterResource(id = R.drawable.tutorial_renewal_home_scrolled_background_3),
                        contentDescription = null,
                        modifier = Modifier
                            .width(374.dp),
                        contentScale = ContentScale.FillWidth
                    )

                    // The when covers all three constants, so no else branch is needed.
                    when (pattern) {
                        Pattern.PATTERN1 -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Leaves the top 240dp of the third image undimmed; with the
                                // 1000dp box below, this column is 1240dp tall.
                                Spacer(modifier = Modifier.height(240.dp))
                                Box(
                                    modifier = Modifier
                                        .height(1000.dp)
                                        .fillMaxWidth()
                                        .background(Color.Black.copy(alpha = grayAlpha)) // 半透明の黒
                                )
                            }
                        }
                        Pattern.PATTERN2 -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Dims the top 40dp of the third image.
                                Box(
                                    modifier = Modifier
                                        .height(40.dp)
                                        .fillMaxWidth()
                                        .background(Color.Black.copy(alpha = grayAlpha)) // 半透明の黒
                                )

                                // Leaves the band from 40dp to 92dp uncovered, and the dimming
                                // resumes at 92dp, so the column is 40 + 52 + 1000 = 1092dp tall.
                                Spacer(modifier = Modifier.height(52.dp))
                                Box(
                                    modifier = Modifier
                                        .height(1000.dp)
                                        .fillMaxWidth()
                                        .background(Color.Black.copy(alpha = grayAlpha)) // 半透明の黒
                                )
                            }
                        }
                        Pattern.PATTERN3 -> {
                            // Dims the third image from its top edge, so nothing in this section
                            // stays highlighted.
                            Box(
                                modifier = Modifier
                                    .height(1000.dp)
                                    .fillMaxWidth()
                                    .background(Color.Black.copy(alpha = grayAlpha)) // 半透明の黒
                            )
                        }
                    }
                }
            }
        }
    }
}
