/*
 * Spinner adapter that shows each DataSourceSelectionData as its string resource. getView uses
 * layoutId for the closed spinner, and getDropDownView uses dropDownLayoutId for the open list;
 * both go through createItemView. Rows are looked up by position in items, the same list handed to
 * ArrayAdapter.
 */
package jp.co.lanvonor.fincapp.ui.mypage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionData
import jp.co.fincapp.R

/**
 * データリンク設定に利用するスピナービューとスピナードロップダウンビュー用のカスタムアダプター
 * スピナービューとスピナードロップダウンで別々のレイアウトを使うことができる
 *
 * @param context このAdapterを利用するコンテキスト
 * @param layoutId たたまれた状態のリストビューのレイアウトのリソースID
 * @param dropDownLayoutId ドロップダウンのリストビューのレイアウトのリソースID
 * @param items このAdapterに保持させるデータソースリスト
 */
class LifelogDataSourceAdapter(
    context: Context,
    private val layoutId: Int,
    private val dropDownLayoutId: Int,
    private val items: List<DataSourceSelectionData>
) : ArrayAdapter<DataSourceSelectionData>(context, layoutId, 0, items) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(convertView, parent, position, layoutId)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return createItemView(convertView, parent, position, dropDownLayoutId)
    }

    private fun createItemView(convertView: View?, parent: ViewGroup?, position: Int, layoutRes: Int): View {
        // A recycled convertView is reused without checking which layout it came from. Inflating
        // with attachToRoot false leaves attaching the view to the spinner.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)
        // The result is null when the layout has no data_source_text view; the ?. below then skips
        // setting text and the row is returned unchanged.
        val dataSourceTextView = view.findViewById<TextView>(R.id.data_source_text)

        items[position].let {
            dataSourceTextView?.text = context.resources.getString(it.displayedStringResId)
        }

        return view
    }

}
