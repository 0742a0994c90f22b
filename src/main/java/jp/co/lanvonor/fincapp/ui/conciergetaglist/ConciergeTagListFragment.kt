/*
 * Shows the tags stored in its arguments as a divided list and opens TryHashTagResultActivity for
 * the tapped tag. It must be created through newInstance, because onViewCreated reads the tag list
 * from the arguments bundle that newInstance fills and throws AssertionError if the list is
 * absent. The layout is inflated in onCreateView, and the list is wired in onViewCreated once the
 * RecyclerView exists.
 */
package jp.co.lanvonor.fincapp.ui.conciergetaglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.common.HashTag
import com.lanvonor.data.R
import jp.co.lanvonor.fincapp.ui.common.DividerItemDecoration
import jp.co.lanvonor.fincapp.ui.trial.TryHashTagResultActivity
import jp.co.lanvonor.fincapp.utils.findView

class ConciergeTagListFragment : Fragment() {

    /**
     * Looked up again on each access through findView and safe-cast, so a missing or
     * non-RecyclerView result yields null and the calls below are skipped.
     */
    val recyclerView: RecyclerView?
        get() = findView(R.id.recycler_view) as? RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(jp.co.fincapp.R.layout.recycler_view_without_progress, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val tags: ArrayList<HashTag> = arguments?.getSerializable(ARGS_TAGS) as? ArrayList<HashTag>
                ?: throw AssertionError("concierge tag must not be null")
        val adapter = ConciergeTagAdapter(tags, onConciergeTagClick = {
            @Suppress("UnnecessaryVariable")
            val hashTag = it
            context?.let { context ->
                startActivity(TryHashTagResultActivity.createIntent(context, hashTag.toString(), hashTag.id))
            }
        })
        recyclerView?.addItemDecoration(DividerItemDecoration(context))
        recyclerView?.adapter = adapter
    }

    companion object {
        fun newInstance(hashTags: ArrayList<HashTag>): ConciergeTagListFragment {
            val fragment = ConciergeTagListFragment()
            val args = Bundle()
            args.putSerializable(ARGS_TAGS, hashTags)
            fragment.arguments = args
            return fragment
        }

        private val ARGS_TAGS = ConciergeTagListFragment::class.java.simpleName + ".extra.hashtags"
    }
}
