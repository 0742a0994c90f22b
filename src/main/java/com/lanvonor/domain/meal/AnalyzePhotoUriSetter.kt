/*
 * Returns a copy of a course carrying the constructor's uri; a null uri clears it.
 */
package com.lanvonor.domain.meal

import android.net.Uri

internal class AnalyzePhotoUriSetter(
    private val uri: Uri?
) : (UserMealCourse) -> UserMealCourse {
    override fun invoke(it: UserMealCourse): UserMealCourse = it.copy(uri = uri)
}
