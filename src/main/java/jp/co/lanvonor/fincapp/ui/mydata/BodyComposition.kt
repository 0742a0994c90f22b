/*
 * Base for one body-composition metric: subclasses supply type, title and graph summaries, reading
 * strings through the shared context.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type

abstract class BodyComposition(
    val context: Context,
) {
    abstract val type: Type
    abstract val title: String
    abstract val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary>
    open val descriptionDrawableId: Int? = null
}
