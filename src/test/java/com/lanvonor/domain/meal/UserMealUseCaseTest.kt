/*
 * Checks that removing a meal course while a later photo is still uploading leaves that upload's
 * result on the right course. Each upload returns a new SingleSubject, kept in order, so the test
 * decides when each one finishes. Two photos are added, the first course is removed, and only then
 * does the second upload succeed. The one remaining course must carry its image key.
 */
package com.lanvonor.domain.meal

import android.net.Uri
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.settings.MealSettings
import com.lanvonor.domain.util.InPlaceSchedulers
import io.reactivex.subjects.SingleSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Editing a meal: the user adds two photos, and removes the first while the second still uploads. */
@RunWith(RobolectricTestRunner::class)
class UserMealUseCaseTest {

    @Test
    fun aPhotoUploadedAfterAnEarlierCourseIsRemovedLandsOnItsOwnCourse() {
        val uploads = mutableListOf<SingleSubject<List<String>>>()
        // Every call creates a subject and appends it to uploads, so uploads[1] is the second
        // photo's upload.
        val pictures = UserMealPictureRepository { SingleSubject.create<List<String>>().also { uploads += it } }
        // This path reads no meals.
        val meals = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserMealRepository::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as UserMealRepository
        val useCase = UserMealUseCase(meals, pictures, InPlaceSchedulers)
        val edits = useCase.editUserMealObserver.test()
        val context = RuntimeEnvironment.getApplication()
        val manual = Resource.success(MealSettings.create(false))

        useCase.addUploadUri(Uri.parse("file:///first.jpg"), "first", context, manual)
        useCase.addUploadUri(Uri.parse("file:///second.jpg"), "second", context, manual)
        val first = (edits.values().last() as Resource.Success<UserMeal>).data.userMealCourses[0]
        useCase.removeUserMealCourse(first)
        // The first upload never completes. The second completes only now, after the course added
        // before it has been removed.
        uploads[1].onSuccess(listOf("second-key"))

        val courses = (edits.values().last() as Resource.Success<UserMeal>).data.userMealCourses
        // Expects exactly one course carrying second-key. A leftover course, or the key landing on
        // another course, would fail this check.
        assertEquals(listOf("second-key"), courses.map { it.userMealCourseImage?.imageKey })
    }
}
