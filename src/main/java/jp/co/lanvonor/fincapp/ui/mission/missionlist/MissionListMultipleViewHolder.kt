/*
 * Shows a RecyclerView row that holds a ViewPager of mission cards, one page per mission. The
 * companion's create inflates the row, and bind gives the row's missions to the holder's single
 * Adapter. bind then reattaches the adapter and notifies it, so the pager rebuilds its pages. The
 * adapter builds each page in instantiateItem from the matching mission. The click callback is
 * kept on the adapter, so it lasts across binds and reaches every page.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import de.hdodenhof.circleimageview.CircleImageView

import jp.co.lanvonor.fincapp.domain.model.missions.Mission
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

class MissionListMultipleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * One adapter per holder, reused for every bind; only its missions list is replaced.
     */
    private val adapter = Adapter(emptyList())
    private val viewPager: ViewPager
        get() = itemView.findViewById(R.id.view_pager)

    fun setOnClickedListener(value: (Mission) -> Unit) {
        adapter.onClickedListener = value
    }

    /**
     * Call setOnClickedListener before or after bind; pages read the adapter's current listener at
     * click time.
     */
    fun bind(item: MissionListItemType.MultipleItem) {
        adapter.missions = item.missions
        viewPager.adapter = adapter
        // Because getItemPosition returns POSITION_NONE, this notify makes the pager drop and
        // recreate every page. A recycled row therefore never shows the previous item's missions.
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): MissionListMultipleViewHolder {
            val view = inflater.inflate(R.layout.mission_list_multi_item, parent, false)
            return MissionListMultipleViewHolder(view)
        }
    }

    class Adapter(
        var missions: List<Mission>,
        var onClickedListener: (Mission) -> Unit = {}
    ) : PagerAdapter() {
        // Each page's key object is its own root view, which instantiateItem returns and
        // destroyItem removes.
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }

        override fun getCount(): Int {
            return missions.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
            container.removeView(o as View)
        }

        override fun getItemPosition(o: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val mission = missions[position]
            val view = LayoutInflater.from(container.context).inflate(R.layout.mission_list_item, container, false)
            view.findViewById<TextView>(R.id.deadline_text).apply {
                // A null endAt shows the no-deadline text. Otherwise the date is formatted with
                // the pattern from resources and placed into the deadline format string.
                text = mission.endAt?.let { endAt ->
                    context.getString(
                        R.string.mission_deadline_local_date_format,
                        endAt.toString(context.getString(R.string.yyyyMMddHHmm))
                    )
                } ?: context.getString(R.string.mission_no_deadline)
            }
            view.findViewById<TextView>(R.id.text_content).text = mission.title
            view.findViewById<LinearLayout>(R.id.image_component)
                .run {
                    // Clears the container first so it holds exactly one icon per rewardIconImage
                    // entry; an empty list leaves it empty.
                    removeAllViews()
                    mission.rewardIconImage.forEach { fincImage ->
                        CircleImageView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Icons are 36dp square with an 8dp gap on the right of each.
                                rightMargin = context.dpToPx(8)
                            }
                            context.dpToPx(36).let { length ->
                                loadCircleImage(
                                    fincImage.originalUrl,
                                    size = Resize(length, length)
                                )
                            }
                        }.also(this::addView)
                    }
                }
            view.findViewById<TextView>(R.id.mission_status).apply {
                // The status label and its accent colour are the same for every mission.
                text = context.resources.getString(R.string.mission_start)
                setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.accent,
                        null
                    )
                )
            }
            view.findViewById<CardView>(R.id.mission_list_item).apply {
                setOnClickListener {
                    // Reads onClickedListener when tapped, not when the page is built, so a
                    // listener set later still applies.
                    onClickedListener(mission)
                }
            }

            view.findViewById<ImageView>(R.id.image_view).apply {
                // A mission whose banner has no originalUrl passes a null Uri to loadImage.
                loadImage(
                    mission.bannerImage.originalUrl?.let { Uri.parse(it) },
                    corner = CornerRadius(8.0f, true, true)
                )
            }

            // The same view is added and returned, matching how isViewFromObject and destroyItem
            // identify pages.
            container.addView(view)
            return view
        }
    }
}
