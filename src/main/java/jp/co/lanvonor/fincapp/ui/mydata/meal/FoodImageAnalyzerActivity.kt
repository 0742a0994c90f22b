/*
 * Shows a meal photo and places a numbered label over the centre of each food's bounding box. The
 * meal course and the first label number arrive as extras built by createIntent. The image is
 * loaded asynchronously through Coil. After the bitmap is set, positioning waits for a pre-draw
 * pass so that the parent's measured size can be used to map box coordinates onto the screen.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OneShotPreDrawListener
import coil.request.ImageRequest
import coil.target.Target
import com.lanvonor.domain.meal.UserMealCourse
import jp.co.lanvonor.fincapp.ui.common.coil.CoilFactory
import jp.co.fincapp.R

class FoodImageAnalyzerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_image_analyzer)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_gray)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val extras = intent.extras
        val userMealCourse: UserMealCourse? = extras?.getParcelable(EXTRA_USER_MEAL_COURSE)

        // If the course extra is missing, the activity finishes without showing anything.
        if (extras == null || userMealCourse == null) {
            finish()
            return
        }

        val courseImageUrl = userMealCourse.userMealCourseImage?.image?.originalUrl ?: ""
        // The original image URL is preferred. If it is empty or null, the course's uri is used
        // instead, and it may itself be null.
        val imageUrl: String? = if (!TextUtils.isEmpty(courseImageUrl)) {
            courseImageUrl
        } else {
            userMealCourse.uri?.toString()
        }

        val firstNumber = extras.getInt(EXTRA_FIRST_NUMBER)

        val binding = findViewById<ImageView>(R.id.image)
        val parent = findViewById<ViewGroup>(R.id.parent)

        val request = ImageRequest.Builder(this)
            .data(imageUrl)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    // This assumes the image loader delivers a BitmapDrawable.
                    val bitmap = (result as BitmapDrawable).bitmap
                    binding.setImageBitmap(bitmap)

                    // Running just before the next draw, after layout, ensures that parent.width
                    // and parent.height hold measured sizes.
                    OneShotPreDrawListener.add(binding, object : Runnable {
                        override fun run() {
                            // The image is scaled to the parent's width and vertically centered
                            val ratio = parent.width.toFloat() / bitmap.width.toFloat()
                            val widthScaled = bitmap.width * ratio
                            val heightScaled = bitmap.height * ratio
                            val heightSpace = parent.height - heightScaled
                            val heightOffset = heightSpace.toFloat() / 2.0f
                            // Example: a 1080x1920 parent and a 540x720 bitmap give ratio 2, a
                            // scaled size of 1080x1440, an offset of 240 and top 1680. That value
                            // is the y position of the image's bottom edge.
                            val top = heightScaled + heightOffset

                            for (i in 0 until userMealCourse.userMealCourseToFoods.size) {
                                val course =  userMealCourse.userMealCourseToFoods[i]
                                // Foods without a bounding box are skipped, but i still advances,
                                // so a label's number matches its food's list position.
                                val boundingBox = course.userMealBoundingBox ?: continue

                                val numberIcon = LayoutInflater.from(this@FoodImageAnalyzerActivity)
                                    .inflate(R.layout.view_analyze_food_number_icon, parent, false) as TextView

                                // Labels are numbered from firstNumber, so the first food shows
                                // firstNumber itself.
                                numberIcon.text = (firstNumber + i).toString()

                                parent.addView(numberIcon)

                                val halfTextSize = resources.getDimension(R.dimen.analyze_food_number_text_half_size)

                                // Box coordinates are treated as fractions of the image size: x is
                                // measured from the left edge and y upward from the bottom edge.
                                val x1 = widthScaled * boundingBox.x1.toFloat()
                                val y1 = heightScaled * boundingBox.y1.toFloat()
                                val x2 = widthScaled * boundingBox.x2.toFloat()
                                val y2 = heightScaled * boundingBox.y2.toFloat()

                                // This places the icon at the box centre, measured from the
                                // parent's top-left, and subtracts the half-size dimension to
                                // centre the icon on that point.
                                numberIcon.translationX = x1 + ((x2 - x1) / 2f) - halfTextSize
                                // Example: y1 0.5 and y2 0.75 on a 1440-pixel image give 720 and
                                // 1080, so the centre lies at 1680 − 720 − 180 = 780 before the
                                // half size is subtracted.
                                numberIcon.translationY = top - y1 - ((y2 - y1) / 2f) - halfTextSize
                            }
                        }
                    })
                }

                // When loading fails, no image and no labels are shown.
                override fun onError(error: Drawable?) {

                }

                override fun onStart(placeholder: Drawable?) {

                }
            })
            .build()

        // The request is enqueued, so onSuccess runs later, after onCreate has returned.
        CoilFactory.getImageLoader(this).enqueue(request)
    }

    companion object {

        private const val EXTRA_USER_MEAL_COURSE = "USER_MEAL_COURSE"
        private const val EXTRA_FIRST_NUMBER = "FIRST_NUMBER"

        fun createIntent(context: Context, course: UserMealCourse, firstNumber: Int): Intent =
            Intent(context, FoodImageAnalyzerActivity::class.java)
                .putExtras(Bundle().apply {
                    putParcelable(FoodImageAnalyzerActivity.EXTRA_USER_MEAL_COURSE, course)
                    putInt(FoodImageAnalyzerActivity.EXTRA_FIRST_NUMBER, firstNumber)
                })
    }
}
