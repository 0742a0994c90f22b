/*
 * Renders the body composition panel: a header, a grid of measured values placed three per row,
 * and a blur overlay for boards that cannot be used. displayPanelBlur is the entry point. For an
 * unusable board it fills and shows the overlay and then calls addViewData; for any other board it
 * hides both the overlay and the data view. addViewData rebuilds the grid on every call, inflating
 * one row layout per group of three elements and one item layout into each filled slot. Taps on
 * items, on the all-data button and on the overlay button are forwarded to the listener passed in.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

/**
 * The only constructor takes a non-null AttributeSet, so from Kotlin the view cannot be built with
 * a null attrs argument.
 */
class BodyCompositionPanelView (
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {
    /**
     * Inflates the panel layout into this view, and every findViewById call below depends on the
     * ids it adds.
     */
    init {
        inflate(context, R.layout.view_body_composition_panel, this)
    }
    /**
     * イベントリスナー
     */
    interface BodyCompositionPanelItemClickListener {
        /**
         * Receives the action of a tapped value item, or CheckAllData from the all-data button.
         */
        fun onClick(action: BodyCompositionActionViewObject)
        /**
         * Receives the overlay button's action; only ShowPopup actions reach it.
         */
        fun onUnusableItemClick(action: BodyCompositionContentActionViewObject)
    }

    companion object

    /**
     * Writes the element's name, value and unit into the item view. The icon is loaded only for a
     * non-empty URL, so an empty URL leaves the layout's own image.
     */
    private fun inputData(v: ConstraintLayout , element : BodyCompositionElementViewObject) {
        (v.getViewById(R.id.body_composition_item_name) as TextView).text =
            element.bodyCompositionName
        v.getViewById(R.id.body_composition_item_icon)
        (v.getViewById(R.id.body_composition_item_value) as TextView).text =
            element.value
        (v.getViewById(R.id.body_composition_item_unit) as TextView).text =
            element.unit

        if(element.iconImageUrl.isNotEmpty()) {
            (v.getViewById(R.id.body_composition_item_icon) as ImageView)
                .loadImage(
                    Uri.parse(element.iconImageUrl)
                )
        }
    }

    /**
     * Only BodyCompositionUnusableBoardViewObject shows the overlay; any other board hides both
     * the overlay and the data view instead of rendering its elements.
     */
    fun displayPanelBlur(
        bodyCompositionBoard: BodyCompositionBoardBaseViewObject,
        listener: BodyCompositionPanelItemClickListener)
    {
        when (bodyCompositionBoard) {
            is BodyCompositionUnusableBoardViewObject -> {
                findViewById<FrameLayout>(R.id.panel_blur_layout)
                    .visibility = VISIBLE
                val blurImage = findViewById<ImageView>(R.id.body_composition_panel_blur_lock_image)
                val blurText = findViewById<TextView>(R.id.body_composition_panel_blur_text)
                val content = bodyCompositionBoard.bodyCompositionContent
                // The sealed content class has a single subtype here, so the overlay is filled
                // whenever the board is unusable.
                when(content) {
                    is BodyCompositionContentViewObject.BodyCompositionUnusableContentViewObject -> {
                        blurImage.loadImage(
                            Uri.parse(
                                content.iconImageUrl
                            ))
                        blurText.text = content.body_text
                        // The action is read when the button is tapped. ShowPopup goes to the
                        // listener, and Unknown falls into an empty branch, so the tap has no
                        // effect.
                        findViewById<Button>(R.id.click_blur_panel_view).setOnClickListener {
                            when(val action = (bodyCompositionBoard.bodyCompositionContent
                                    as BodyCompositionContentViewObject.BodyCompositionUnusableContentViewObject).action) {
                                is BodyCompositionContentActionViewObject.ShowPopup -> {
                                    listener.onUnusableItemClick (
                                        action
                                    )
                                }
                                is BodyCompositionContentActionViewObject.Unknown -> {

                                }
                            }
                        }
                    }
                }

                // Unusable boards still get their grid built, after the overlay has been set up.
                addViewData(bodyCompositionBoard, listener)
            }
            else -> {
                hidePanelBlurer()
                hideViewData()
            }
        }
    }

    /**
     * Sets the view with id body_composition_panel_view to GONE; addViewData sets it back to
     * VISIBLE.
     */
    fun hideViewData() {
        findViewById<BodyCompositionPanelView>(R.id.body_composition_panel_view)
            .visibility = GONE
    }

    fun hidePanelBlurer(){
        findViewById<FrameLayout>(R.id.panel_blur_layout)
            .visibility = GONE
    }

    fun addViewData(
        bodyCompositionBoard: BodyCompositionBoardBaseViewObject,
        listener: BodyCompositionPanelItemClickListener
    ){
        val bodyCompositionItems = findViewById<LinearLayout>(R.id.body_composition_items)
        // Clears the rows from an earlier call so that repeated calls do not stack duplicate rows.
        bodyCompositionItems.removeAllViews()

        findViewById<BodyCompositionPanelView>(R.id.body_composition_panel_view)
            .visibility = VISIBLE

        // groupBy keeps keys in the order they first appear. For indexes 0 to 4 this gives two
        // rows, [0,1,2] and [3,4].
        val verticalsList: Collection<List<BodyCompositionElementViewObject>> =
            bodyCompositionBoard.bodyCompositionElementsFiltered().groupBy {
            it.index / 3
        }.values

        findViewById<TextView>(R.id.all_data_text)
            .text = bodyCompositionBoard.bodyCompositionHeader.header
        // The date is formatted into the weight_latest_sync_date string resource.
        findViewById<TextView>(R.id.latest_sync_date)
            .text =
            context.getString(
                R.string.weight_latest_sync_date,
                bodyCompositionBoard.bodyCompositionHeader.date
            )
        findViewById<MaterialButton>(R.id.check_all_data_text)
            .setOnClickListener {
                listener.onClick (
                    BodyCompositionActionViewObject.CheckAllData
                )
                }
        // Each row is inflated without a parent and added to the list only after its slots are
        // filled.
        verticalsList.forEach { verticals ->
            val v = LayoutInflater.from(context)
                .inflate(
                    R.layout.view_body_composition_panel_horizonal_item,
                    null) as ConstraintLayout

            verticals.forEach { element ->
                val index = element.index % 3
                val positionedItem = getPositionedItemView(v,index)

                // With a non-null root, inflate attaches the item to the slot and returns the slot
                // itself. itemView and the click target are therefore the slot layout.
                val itemView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_body_composition_panel_item,
                        positionedItem
                    ) as ConstraintLayout
                inputData(itemView, element)
                itemView.setOnClickListener {
                    listener.onClick(element.action)
                }

                // A divider shows after every element except the row's last; in a row [3,4], only
                // the divider after index 3 becomes visible.
                if(verticals.lastIndexOf(element) != verticals.lastIndex)
                {
                    getItemDivider(v,index)
                        .visibility = VISIBLE
                }
            }

            // Empty slots in a short row are set INVISIBLE, which keeps their space: a row of 2
            // hides the right slot, and a row of 1 hides the center and right slots.
            if(verticals.size < 3){
                makeItemInvisible(v, verticals.size)
            }

            bodyCompositionItems.addView(v)
            // A divider goes between rows but not after the last one, so two rows get one divider.
            if(verticalsList.lastIndexOf(verticals) != verticalsList.size - 1) {
                val divider =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.view_body_composition_panel_horizonal_divider,
                            null)
                bodyCompositionItems.addView(divider)
            }
        }
    }

    /**
     * Maps slot index 0, 1 or 2 to the left, center or right container; any other value returns
     * the dummy view.
     */
    private fun getPositionedItemView(v : ConstraintLayout , index : Int): ConstraintLayout =
        when (index) {
            0 -> {
                v.findViewById<ConstraintLayout>(R.id.body_composition_item_left)
            }
            1 -> {
                v.findViewById<ConstraintLayout>(R.id.body_composition_item_center)
            }
            2 -> {
                v.findViewById<ConstraintLayout>(R.id.body_composition_item_right)
            }
            else -> {
                v.findViewById<ConstraintLayout>(R.id.body_composition_item_dummy)
            }
        }

    /**
     * Only the left and center slots have dividers after them, so index 2 and above map to the
     * dummy view.
     */
    private fun getItemDivider(v : ConstraintLayout , index : Int): View =
        when (index) {
            0 -> {
                v.findViewById<View>(R.id.body_composition_item_divider_left)
            }
            1 -> {
                v.findViewById<View>(R.id.body_composition_item_divider_right)
            }
            else -> {
                v.findViewById<View>(R.id.body_composition_item_dummy)
            }
        }

    /**
     * Takes the row's item count rather than a slot index. With 1, the center and right slots
     * become INVISIBLE; with any other value, only the right slot is hidden.
     */
    private fun makeItemInvisible(v: ConstraintLayout, index: Int) {
        when (index) {
            1 -> {
                v.findViewById<ConstraintLayout>(R.id.body_composition_item_center)
                    .visibility = INVISIBLE
            }
        }
        v.findViewById<ConstraintLayout>(R.id.body_composition_item_right)
            .visibility = INVISIBLE
    }
}
