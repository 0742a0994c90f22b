package jp.co.lanvonor.fincapp.ui.present

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.common.model.present.FincPresent
import com.lanvonor.domain.common.model.v4.FincPagingResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import timber.log.Timber

/**
 * The present box: lists the user's presents page by page (by the cursor each page returns) and
 * receives one present when its button is tapped, or every unreceived one in one call from the
 * receive-all button (enabled while some present is unreceived). The host hears about the pages
 * to open and about the received count.
 */
class PresentListFragment : Fragment() {

    interface PresentListFragmentListener {
        fun onClickToCouponPage()
        fun onClickToPointDetailPage()
        fun onClickToLinkedPage(present: FincPresent?)
        fun onReceiveAll(count: Int)
    }

    private var listener: PresentListFragmentListener? = null
    private val subscriptions = CompositeDisposable()

    /**
     * Cursor of the next page; null once the last page has been read.
     */
    private var nextCursor: String? = null
    private var isLoading = false

    private val adapter = PresentListAdapter(
        onClickReceiveButtonListener = { present -> receive(present) },
        presentListStatusChange = { unreceived -> view?.findViewById<View>(R.id.receive_all_button)?.isEnabled = unreceived },
        onClickToLinkedPageListener = { present -> listener?.onClickToLinkedPage(present) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PresentListFragmentListener
        (context as? PresentListAdapter.PresentReceivedCount)?.let { adapter.setPresentReceivedCount(it) }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_present_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.receive_all_button).apply {
            isEnabled = false
            setOnClickListener { receiveAll() }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view).apply {
            this.layoutManager = layoutManager
            adapter = this@PresentListFragment.adapter
            addOnScrollListener(object : RecyclerViewEndlessScrollListener(layoutManager) {
                override fun onLoadMore(page: Int) {
                    nextCursor?.let { load(it) }
                }
            })
        }
        adapter.reset()
        load(null)
    }

    override fun onDestroyView() {
        subscriptions.clear()
        isLoading = false
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(cursor: String?) {
        if (isLoading) return
        isLoading = true
        showProgress(true)
        subscriptions.add(
            DomainRegistry.networkRepository().fetchPresents(PAGE_SIZE, cursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Any? ->
                        val page = result as FincPagingResult<FincPresent, String>
                        nextCursor = page.cursor
                        adapter.addAll(page.data)
                        isLoading = false
                        showProgress(false)
                    },
                    { e: Any? ->
                        Timber.e(e as? Throwable)
                        isLoading = false
                        showProgress(false)
                    }
                )
        )
    }

    /**
     * Asks the server to hand over one present; the row turns received once the server answers
     * with it.
     */
    private fun receive(present: FincPresent?) {
        val target = present?.takeIf { !it.received } ?: return
        receive(listOf(target)) { received ->
            if (received.any { it.id == target.id }) {
                adapter.updateToReceive(target)
            }
        }
    }

    /**
     * Asks the server to hand over every unreceived present shown, in one call; the host then
     * shows how many it received.
     */
    private fun receiveAll() {
        val targets = adapter.unreceived()
        receive(targets) { received ->
            val ids = received.map { it.id }.toSet()
            if (targets.all { it.id in ids }) {
                adapter.receiveAll()
            } else {
                targets.filter { it.id in ids }.forEach { adapter.updateToReceive(it) }
            }
            listener?.onReceiveAll(received.size)
        }
    }

    /** Asks the server to hand over the presents, in one call; [onReceived] gets those it handed over. */
    @Suppress("UNCHECKED_CAST")
    private fun receive(presents: List<FincPresent>, onReceived: (List<FincPresent>) -> Unit) {
        subscriptions.add(
            DomainRegistry.networkRepository().receivePresents(mapOf<String, Any>("ids" to presents.map { it.id }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Any? -> onReceived(result as List<FincPresent>) },
                    { e: Any? -> Timber.e(e as? Throwable) }
                )
        )
    }

    private fun showProgress(visible: Boolean) {
        view?.findViewById<ProgressBar>(com.lanvonor.data.R.id.progress)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun newInstance(): PresentListFragment = PresentListFragment()
    }
}
