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

class TutorialScrolledHomeFragment : DaggerFragment() {

    enum class Pattern : Parcelable {

        PATTERN1,

        PATTERN2,

        PATTERN3;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The constant's name is stored rather than its ordinal, so reordering constants is
         * harmless but renaming one is not.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Pattern> {
            override fun createFromParcel(parcel: Parcel): Pattern {
                // Throws if the string is null or matches no constant, so a saved name must still
                // exist when it is read back.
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

        // A missing argument, or one that is not a Pattern, becomes null here, and the screen then
        // falls back to PATTERN1.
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
         * newInstance writes this key and onCreateView reads it.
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
