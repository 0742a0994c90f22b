/*
 * Shows one letter and its replies in a list backed by LetterViewModel. onViewCreated wires up the
 * views and then observes the view model's load state, list items, end-of-pages flag, reply state
 * and like failures. Only after that does it call showLetter. Row events from the adapter either
 * open other screens or pass likes to the view model, and the comment footer sends replies. The
 * view model connects in onResume and disconnects in onPause, and pull-to-refresh calls refresh.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.data.R as DataR
import com.lanvonor.domain.common.Video
import com.lanvonor.domain.common.legacy.Resource
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.common.CommentFooterView
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.dietcoach.task.FincMoviePlayerActivity
import jp.co.lanvonor.fincapp.ui.legacy.timeline.ExpansionImageViewPagerActivity
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class LetterDetailFragment : Fragment(), Injectable, SwipeRefreshLayout.OnRefreshListener {
  companion object {
    /**
     * The UUID goes into the arguments so it survives recreation. onViewCreated reads it back
     * under the same key.
     */
    fun newInstance(messageUuid: String): LetterDetailFragment {
      val fragment = LetterDetailFragment()
      val arguments: Bundle = Bundle()
      arguments.putString("arg_message_uuid", messageUuid)
      fragment.arguments = arguments
      return fragment
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * This is lazy so the factory is first used after injection sets it. Reading viewModel before
   * injection would throw on the uninitialized lateinit.
   */
  private val viewModel: LetterViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)[LetterViewModel::class.java]
  }

  /**
   * The adapter is built with the fragment. Its callbacks start activities through this fragment,
   * and most of them skip the call when context is null. The like-count handler uses
   * requireContext, which throws while the fragment is detached.
   */
  private val adapter = LetterViewDataAdapter(object : LetterViewDataAdapter.LetterViewEventListener {
    override fun onCommentClicked(messageUuid: String) {
      context?.let {
        startActivity(CommentDetailActivity.createIntent(it, messageUuid))
      }
    }

    override fun onLikeCountClicked(messageUuid: String) {
      startActivity(LikeUserListActivity.createIntent(requireContext(), messageUuid))
    }

    override fun onLikeButtonClicked(messageUuid: String) {
      viewModel.onLikeButtonClicked(messageUuid)
    }

    override fun onImageClicked(imageUrl: String) {
      context?.let {
        startActivity(ExpansionImageViewPagerActivity.createIntent(it, imageUrl))
      }
    }

    override fun onProfileClicked(senderId: Long) {
      context?.let {
        startActivity(UserTimelineFeedActivity.createIntent(it, senderId.toInt()))
      }
    }


    // Only the normal-quality URL of the video is passed, and the other two string arguments are
    // left empty.
    override fun onVideoClicked(video: Video) {
      context?.let {
        startActivity(
          FincMoviePlayerActivity.createIntent(
            it,
            "",
            "",
            video.data.normal.url,
            Screen.Letter()
          )
        )
      }
    }
  })

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?, savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_letter_detail, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // The cast to String throws if the argument is missing, so the fragment has to be created
    // through newInstance.
    val messageUuid = arguments?.getSerializable("arg_message_uuid") as String

    val recyclerView = view.findViewById<RecyclerView>(DataR.id.recycler_view)

    val commentFooter = view.findViewById<CommentFooterView>(R.id.comment_footer)
    val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    val errorLayout = view.findViewById<RelativeLayout>(R.id.error_layout)
    val reloadButton = view.findViewById<Button>(R.id.reload_button)

    commentFooter.commentFooterListener = object : CommentFooterView.CommentFooterListener {
      override fun onTextSendClicked(text: String) {
        // Send is disabled at once so the same text can't be sent twice. The replyState observer
        // turns it back on when the state is no longer InProgress.
        commentFooter.sendButtonViewActive(false)
        viewModel.reply(text)
      }
    }

    val layoutManager = recyclerView?.layoutManager
    val endlessScrollListener =
      object : RecyclerViewEndlessScrollListener(layoutManager as? LinearLayoutManager) {
        // The page number from the listener is ignored. The view model is asked for the next page
        // without it.
        override fun onLoadMore(current_page: Int) {
          viewModel.fetchNextPage()
        }
      }

    recyclerView?.run {
      setHasFixedSize(true)
      adapter = this@LetterDetailFragment.adapter
      addOnScrollListener(endlessScrollListener)
    }

    // Reload repeats the first load for the same UUID after the error layout has been shown.
    reloadButton.setOnClickListener {
      viewModel.showLetter(messageUuid)
    }

    swipeRefreshLayout?.setOnRefreshListener(this)
    swipeRefreshLayout?.setColorSchemeResources(
      R.color.timeline_green,
      R.color.timeline_red,
      R.color.timeline_blue,
      R.color.timeline_yellow
    )

    // The spinner shows only while InProgress, and any non-Failure state hides the error layout.
    // Failure hides the list and the footer. Success shows them and sets the footer's text limit
    // and hint from the letter.
    viewModel.fetchLetterState.observeNonNull(viewLifecycleOwner) {
      swipeRefreshLayout.isRefreshing = it is Resource.InProgress
      val shouldDisplayError = it is Resource.Failure
      errorLayout.setVisible(shouldDisplayError)

      if (shouldDisplayError) {
        recyclerView.setVisible(false)
        commentFooter.setVisible(false)
      } else if (it is Resource.Success) {
        recyclerView.setVisible(true)
        commentFooter.setVisible(true)
        commentFooter.maxTextCount = it.data.maximumNumberOfReplyTexts
        commentFooter.hintText = it.data.getHintText(requireContext())
      }

    }

    viewModel.letterViewDataList.observeNonNull(viewLifecycleOwner) {
      adapter.setItems(it)
    }

    // Passes the view model's end-of-pages flag to the scroll listener.
    viewModel.endPage.observeNonNull(viewLifecycleOwner) {
      endlessScrollListener.setEndOfThePage(it)
    }

    viewModel.replyState.observeNonNull(viewLifecycleOwner) {
      val isSending = it is Resource.InProgress
      commentFooter.sendButtonViewActive(!isSending)
      if (it is Resource.Success) {
        commentFooter.clearComment()
        recyclerView.scrollToPosition(0)
      }
    }

      val likeFailedEvent: LiveData<String> = viewModel.likeFailed
      // Each failed like shows a short snackbar. The String payload is not used.
      likeFailedEvent.observe(viewLifecycleOwner, {
          Snackbar.make(view, R.string.letter_network_failed, Snackbar.LENGTH_SHORT).show()
      })


    // This runs every time the view is created, including after recreation, so the letter is
    // loaded again each time.
    viewModel.showLetter(messageUuid)
  }

  override fun onResume() {
    super.onResume()
    // The view model's connection is open only while the fragment is resumed. onPause closes it
    // again.
    viewModel.connect()
  }

  override fun onPause() {
    super.onPause()
    viewModel.disconnect()
  }

  override fun onRefresh() {
    viewModel.refresh()
  }
}
