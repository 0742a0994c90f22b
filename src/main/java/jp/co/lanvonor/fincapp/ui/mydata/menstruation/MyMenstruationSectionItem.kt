/*
 * Section header item holding a year; title formats it through the year_section string on each
 * read.
 */
package jp.co.lanvonor.fincapp.ui.mydata.menstruation

import android.content.Context
import jp.co.fincapp.R

class MyMenstruationSectionItem(
    private val context: Context,
    val year: Int
) : MyMenstruationDataUIItem {

    val title: String
        get() = context.resources.getString(R.string.year_section, year)
}
