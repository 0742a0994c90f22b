/*
 * Drives the last-updated label from a Resource carrying the step update time. While loading, the
 * label is hidden. On success it shows the formatted timestamp, and on failure it shows a
 * placeholder or is hidden, depending on the error kind. Any other Resource type leaves the label
 * unchanged.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.view.View
import android.widget.TextView
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.step.StepUpdatedAt
import com.lanvonor.domain.step.StepUpdatedAtException
import java.time.format.DateTimeFormatter
import jp.co.fincapp.R

class StepsUpdatedAtObserver(
    private val updatedAtText: TextView,
    private val fragment: StepsFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {

        if (resource is Resource.InProgress) {
            // Clearing the text as well as hiding the label keeps an old timestamp from showing if
            // the view is made visible elsewhere.
            updatedAtText.text = ""
            updatedAtText.visibility = View.GONE
        } else if (resource is Resource.Success<*>) {
            // Success data is cast to StepUpdatedAt, so any other payload throws. The HH pattern
            // counts hours 0 to 23, so midnight prints as 00.
            updatedAtText.text = fragment.getString(
                R.string.content_updated_at,
                (resource.data as StepUpdatedAt).updatedAt
                    .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"))
            )
            updatedAtText.visibility = View.VISIBLE
        } else if (resource is Resource.Failure) {
            // NoError leaves the label as it was. Parse and unknown errors both show the
            // placeholder, and an incompatible data source hides the label, just as loading does.
            when (resource.error) {
                is StepUpdatedAtException.NoError -> {
                }
                is StepUpdatedAtException.DateTimeParseException -> {
                    updatedAtText.text =
                        fragment.getString(R.string.content_updated_at, "--:--")
                    updatedAtText.visibility = View.VISIBLE
                }
                is StepUpdatedAtException.NotCompatibleDataSourceException -> {
                    updatedAtText.text = ""
                    updatedAtText.visibility = View.GONE
                }
                is StepUpdatedAtException.UnknownException -> {
                    updatedAtText.text =
                        fragment.getString(R.string.content_updated_at, "--:--")
                    updatedAtText.visibility = View.VISIBLE

                }
            }
        }
    }

}
