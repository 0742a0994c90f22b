/*
 * Shows menu items as a four-column grid in a bottom sheet dialog. The adapter exists from
 * construction, so items can be added before the dialog is set up. Taps go through onItemClick,
 * which the adapter reads at tap time, so setItemListener may be called at any point. Swiping the
 * sheet fully away dismisses the fragment.
 */
package com.lanvonor.socialgroup.common

import android.app.Dialog
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import jp.co.fincapp.R

class FincMenuFragment : BottomSheetDialogFragment() {

    private var menuList: RecyclerView? = null
    var onItemClick: ((FincMenuItem) -> Unit)? = null
        private set
    private val ITEMS_PER_ROW = 4

    private val adapter = MenuAdapter { item ->
        onItemClick?.invoke(item)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val rootLayout = View.inflate(context, R.layout.fragment_group_menu, null)
        dialog.setContentView(rootLayout)
        (rootLayout.parent as View).layoutParams
            .let { it as CoordinatorLayout.LayoutParams }
            .also {
                // The sheet container is the parent of the inflated root; the callback is attached
                // only when its behavior is a BottomSheetBehavior.
                it.behavior.let { behavior ->
                    if (behavior is BottomSheetBehavior<*>) {
                        behavior.setBottomSheetCallback(groupMenuCallback)
                    }
                }
            }
        menuList = rootLayout.findViewById(R.id.menuList)
        menuList?.layoutManager = GridLayoutManager(context, ITEMS_PER_ROW)
        menuList?.adapter = adapter
    }

    /**
     * Initialized with the fragment, before the framework calls setupDialog, so it is ready when
     * attached there.
     */
    private val groupMenuCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Not used
        }
    }

    fun addItems(items: List<FincMenuItem>) {
        adapter.addItems(items)
    }

    fun setItems(items: List<FincMenuItem>) {
        adapter.setItems(items)
    }

    fun replaceItem(item: FincMenuItem) {
        adapter.replaceItem(item)
    }

    fun isEmpty(): Boolean {
        return adapter.itemCount <= 0
    }

    fun setItemListener(listener: (FincMenuItem) -> Unit) {
        onItemClick = listener
    }
}
