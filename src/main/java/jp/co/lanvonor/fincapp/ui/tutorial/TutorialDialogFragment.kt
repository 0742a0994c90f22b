/*
 * Shows one tutorial step as a card: newInstance stores a TutorialDialogViewObject in the
 * arguments, onCreate reads it back, and onViewCreated fills in the image, body text, title and
 * buttons and then moves the card according to its Position. The root view starts hidden in
 * onCreateView. It becomes visible when the image load ends, or straight away when there is no
 * image. Button clicks go to the host only if the host context implemented
 * OnTutorialDialogClickListener when onAttach ran; otherwise they do nothing.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import co.jp.lanvonor.data.network.MarkdownConverter
import co.jp.lanvonor.data.network.MarkdownConverter.ForegroundSpanCreator
import co.jp.lanvonor.data.network.MarkdownConverter.StyleSpanCreator
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber
import kotlin.math.min

class TutorialDialogFragment : Fragment() {

    /**
     * Callbacks the host activity implements to drive the tutorial flow; which of next or finish
     * fires depends on isLast.
     */
    interface OnTutorialDialogClickListener {
        // 閉じるボタンが押された際に呼ばれる
        fun onCloseButtonClicked()

        // 次へボタンが押された際に呼ばれる
        fun onNextButtonClicked()

        // 完了ボタンが押された際に呼ばれる
        fun onFinishButtonClicked()
    }

    companion object {
        /**
         * The only way the step data reaches the fragment is through arguments, so it is restored
         * along with the fragment's saved state.
         */
        fun newInstance(dialogData: TutorialDialogViewObject): TutorialDialogFragment {
            val f = TutorialDialogFragment()
            val args = Bundle()
            args.putSerializable(ARGUMENT_TUTORIAL_DIALOG_DATA, dialogData)
            f.arguments = args
            return f
        }

        private const val ARGUMENT_TUTORIAL_DIALOG_DATA = "tutorial_dialog_data"
    }

    /**
     * Set only in onAttach, and stays null if the host does not implement the interface, so each
     * click handler uses a safe call.
     */
    private var listener: OnTutorialDialogClickListener? = null
    private var dialogData: TutorialDialogViewObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is missing or of another type. In that case
        // onViewCreated fills nothing and the root view never becomes visible.
        dialogData =
            arguments?.getSerializable(ARGUMENT_TUTORIAL_DIALOG_DATA) as? TutorialDialogViewObject
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with an inflater built from the fragment's context rather than the one passed
        // in.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.fragment_tutorial_dialog, container, false)
        // 最初は非表示にしておいて、画像のロードが終わってから表示します
        view.setVisible(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root: ConstraintLayout = view.findViewById(R.id.constraint_layout)
        val card: CardView = root.findViewById(R.id.dialog_card)
        val closeButton: ImageView = root.findViewById(R.id.close_button)
        val nextButton: Button = root.findViewById(R.id.next_button)
        val topImage: ImageView = root.findViewById(R.id.top_image)
        val text: TextView = root.findViewById(R.id.markdown_text)
        val titleView: TextView = root.findViewById(R.id.title)
        dialogData?.let { data ->
            // 画像がある場合は表示。なければ非表示
            data.image?.let { image ->
                val imageWidth = topImage.context.dpToPx(image.width)
                // Screen width in pixels less 80dp. Example: a 1080px-wide screen at density 3
                // gives 1080 - 240 = 840.
                val maxWidth =
                    DisplayUtils.getDisplayMetrics(view.context).widthPixels -
                            view.context.dpToPx(80) // 左右の余白分減らしておきます
                // Height-to-width ratio taken from the dp sizes. Only the view height is set from
                // it, so the image keeps its aspect within the capped width.
                val ratio = image.height.toFloat() / image.width.toFloat()
                Timber.tag("tutorial").d("ratio: $ratio")
                // 画面幅に収まるようにします
                val width = min(imageWidth, maxWidth)
                Timber.tag("tutorial").d("width: $width")
                topImage.updateLayoutParams { height = (width * ratio).toInt() }
                topImage.setVisible(true)
                // 画像がロードされてから表示します
                topImage.loadImage(
                    uri = Uri.parse(image.url),
                    listener = object : CoilImageLoadListener {
                        override fun onSuccess() {
                            // When there is an image, the root is shown once its load finishes,
                            // here or in onError.
                            view.setVisible(true)
                        }

                        override fun onError() {
                            Timber.e("failed to load image")
                            view.setVisible(true)
                        }
                    }
                )
            } ?: run {
                // No image to wait for, so the root is shown at once and the image view is hidden.
                view.setVisible(true)
                topImage.setVisible(false)
            }
            // 本文をMarkdown形式からアプリ内向けに変換します
            text.text = MarkdownConverter.convert(
                text = data.text,
                markdownTypes = arrayOf(
                    MarkdownConverter.MarkdownType(
                        marker = "**",
                        spanCrators = listOf(
                            StyleSpanCreator(
                                style = Typeface.BOLD
                            ),
                            ForegroundSpanCreator(
                                color = ContextCompat.getColor(
                                    text.context,
                                    R.color.tutorial_bold
                                )
                            )
                        )
                    )
                )
            )
            // A null title hides the view and clears any old text.
            data.title?.let {
                titleView.text = it
                titleView.visibility = View.VISIBLE
            } ?: run {
                titleView.visibility = View.GONE
                titleView.text = ""
            }
            // 閉じるボタンの表示判定
            if (data.hasCloseOption) {
                closeButton.setVisible(true)
                closeButton.setOnClickListener { listener?.onCloseButtonClicked() }
            } else {
                closeButton.setVisible(false)
            }
            nextButton.text = data.nextButtonText
            // 完了ボタンかどうかで処理を変更
            if (data.isLast) {
                nextButton.setOnClickListener { listener?.onFinishButtonClicked() }
            } else {
                nextButton.setOnClickListener { listener?.onNextButtonClicked() }
            }
            // 次へボタンを表示するか否か
            if (!data.showNextButton) {
                nextButton.setOnClickListener(null)
                nextButton.setVisible(false)
            }
            // Each non-centre case clones the layout's current constraints, clears only the sides
            // it moves and applies the result. Uncleared sides keep their XML constraints, so
            // Bottom and Top keep the card's horizontal placement.
            when (data.position) {
                TutorialDialogViewObject.Position.Center -> {
                    // デフォルトの位置のまま何もしません
                }
                TutorialDialogViewObject.Position.Bottom -> {
                    with(ConstraintSet()) {
                        clone(root)
                        clear(card.id, TOP)
                        clear(card.id, BOTTOM)
                        // 画面下方に配置
                        connect(card.id, BOTTOM, PARENT_ID, BOTTOM, card.context.dpToPx(110))
                        applyTo(root)
                    }
                }
                // Clears END as well as START, so the card is pinned 32dp from the left edge and
                // not centred.
                TutorialDialogViewObject.Position.BottomLeft -> {
                    with(ConstraintSet()) {
                        clone(root)
                        clear(card.id, TOP)
                        clear(card.id, START)
                        clear(card.id, END)
                        clear(card.id, BOTTOM)
                        // 画面左下に配置
                        connect(card.id, START, PARENT_ID, START, card.context.dpToPx(32))
                        connect(card.id, BOTTOM, PARENT_ID, BOTTOM, card.context.dpToPx(110))
                        applyTo(root)
                    }
                }
                TutorialDialogViewObject.Position.Top -> {
                    with(ConstraintSet()) {
                        clone(root)
                        clear(card.id, TOP)
                        clear(card.id, BOTTOM)
                        // 画面上方に配置
                        connect(card.id, TOP, PARENT_ID, TOP, card.context.dpToPx(110))
                        applyTo(root)
                    }
                }
                is TutorialDialogViewObject.Position.VerticalAnchor -> {
                    // yPx is in pixels and is used as-is. Only the 5dp gap is converted.
                    with(ConstraintSet()) {
                        clone(root)
                        clear(card.id, TOP)
                        clear(card.id, BOTTOM)
                        // 指定したY座標の少し下に配置
                        connect(
                            card.id,
                            TOP,
                            PARENT_ID,
                            TOP,
                            data.position.yPx + requireContext().dpToPx(5)
                        )
                        applyTo(root)
                    }
                }
                is TutorialDialogViewObject.Position.VerticalAnchorWithOffsetFromBottom -> {
                    // The clears are only recorded in this ConstraintSet. Nothing is applied until
                    // the layout callback runs, so until then the card stays where the XML puts
                    // it.
                    with(ConstraintSet()) {
                        clone(root)
                        clear(card.id, TOP)
                        clear(card.id, BOTTOM)
                        // カードの高さが決まってから位置を決めます
                        card.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            // card.height is known only after layout. The top is yPx - height +
                            // offset, so the card's bottom edge sits offset pixels below yPx.
                            // Example: yPx 1200, height 400, offset 20 gives a top of 820.
                            override fun onGlobalLayout() {
                                // Removes the listener on its first call, so the constraint is
                                // applied once and applyTo's own relayout does not set it again.
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                connect(
                                    card.id,
                                    TOP,
                                    PARENT_ID,
                                    TOP,
                                    data.position.yPx - card.height + data.position.offset
                                )
                                applyTo(root)
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTutorialDialogClickListener) {
            listener = context
        }
    }
}
