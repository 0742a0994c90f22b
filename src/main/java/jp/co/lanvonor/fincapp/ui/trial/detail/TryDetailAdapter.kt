/*
 * Extends the shared try-components adapter so the try detail screen can show its extra component
 * kinds, and passes anything it doesn't recognise to the superclass. A component's class picks a
 * layout resource id, that id comes back as the view type that picks which view holder to create,
 * and the holder's class then picks which cast and bind call to make. A new component kind
 * therefore needs a matching branch in all three methods, or it falls through to the superclass at
 * the stage that lacks one. When the adapter is detached from its RecyclerView, it also tears down
 * the ad loaders of the banner holders that are still laid out.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryActionButtonsComponent
import co.jp.lanvonor.domain.newtrial.TryAuthorComponent
import co.jp.lanvonor.domain.newtrial.TryCardComponent
import co.jp.lanvonor.domain.newtrial.TryCommentComponent
import co.jp.lanvonor.domain.newtrial.TryCommentFooterComponent
import co.jp.lanvonor.domain.newtrial.TryCommentHeaderComponent
import co.jp.lanvonor.domain.newtrial.TryComponent
import co.jp.lanvonor.domain.newtrial.TryConciergeTagsComponent
import co.jp.lanvonor.domain.newtrial.TryDetailAdBannerComponent
import co.jp.lanvonor.domain.newtrial.TryDetailDescriptionComponent
import co.jp.lanvonor.domain.newtrial.TryDetailThumbnailComponent
import co.jp.lanvonor.domain.newtrial.TryFitnessMetadataComponent
import co.jp.lanvonor.domain.newtrial.TryFitnessRepetitionComponent
import co.jp.lanvonor.domain.newtrial.TryRecipeMaterialsComponent
import co.jp.lanvonor.domain.newtrial.TryRecipeMetadataComponent
import co.jp.lanvonor.domain.newtrial.TryRecipePointComponent
import co.jp.lanvonor.domain.newtrial.TryRecipeServingsComponent
import co.jp.lanvonor.domain.newtrial.TrySeparatorComponent

import jp.co.lanvonor.fincapp.ui.trial.TryActionButtonsViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryAdBannerViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryAuthorViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryCardViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryCarouselInterface
import jp.co.lanvonor.fincapp.ui.trial.TryCommentFooterViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryCommentHeaderViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryCommentViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryComponentMovieViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryComponentsAdapter
import jp.co.lanvonor.fincapp.ui.trial.TryConciergeTagsViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryFitnessMetadataViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryFitnessRepetitionViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryMaterialsViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryRecipeMetadataViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryRecipePointViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryRecipeServingsViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TrySeparatorViewHolder
import jp.co.fincapp.R

/**
 * Four of the constructor arguments are forwarded to the base adapter; the rest are kept as
 * private fields and handed to the detail-only view holders when they are created, including the
 * nullable ones.
 */
class TryDetailAdapter(
    onItemClickListener: TryComponentsAdapter.OnItemClickListener,
    pickUpVideoPlayerListener: TryComponentMovieViewHolder.PickUpVideoPlayerListener,
    tci: TryCarouselInterface?,
    private val tryConciergeConciergeHashTagsListener: TryConciergeTagsViewHolder.ConciergeHashTagsClickListener?,
    private val tryActionButtonsClickListener: TryActionButtonsViewHolder.TryActionButtonsClickListener?,
    private val commentClickListener: TryCommentViewHolder.OnCommentClickListener,
    private val commentHeaderClickListener: TryCommentHeaderViewHolder.OnCommentClickListener,
    private val followAuthorClickListener: TryAuthorViewHolder.OnAuthorClickListener?,
    private val onClickHashTagListener: TryDetailDescriptionViewHolder.OnClickHashTagListener?,
    listener: TryComponentsAdapter.OnSnsShareButtonClickListener?,
) : TryComponentsAdapter(
    onItemClickListener,
    pickUpVideoPlayerListener,
    tci,
    listener,
) {

    /**
     * Layout ids double as view types, so onCreateViewHolder can switch on the same constants. The
     * first matching `is` branch wins, so branch order matters if one component class extends
     * another. Any item that is not a TryComponent throws ClassCastException here. The thumbnail
     * id has no branch in onCreateViewHolder, so the superclass creates that holder.
     */
    override fun getItemViewType(i: Int): Int = when (this.items[i] as TryComponent) {
        is TryDetailThumbnailComponent -> R.layout.view_try_detail_thumbnail
        is TryConciergeTagsComponent -> R.layout.list_item_try_detail_concierge_tags
        is TryActionButtonsComponent -> R.layout.list_item_try_detail_action_buttons
        is TryCommentHeaderComponent -> R.layout.list_item_try_detail_comment_header
        is TryCommentComponent -> R.layout.list_item_try_detail_comment
        is TryCommentFooterComponent -> R.layout.list_item_try_detail_comment_footer
        is TryRecipeMaterialsComponent -> R.layout.list_item_try_detail_recipe_materials
        is TryRecipeServingsComponent -> R.layout.list_item_try_detail_recipe_servings
        is TryRecipePointComponent -> R.layout.list_item_try_detail_recipe_point
        is TryAuthorComponent -> R.layout.list_item_try_detail_contributor
        is TryRecipeMetadataComponent -> R.layout.list_item_try_detail_recipe_metadata
        is TryFitnessMetadataComponent -> R.layout.list_item_try_detail_fitness_metadata
        is TryFitnessRepetitionComponent -> R.layout.list_item_try_detail_fitness_repetition
        is TryCardComponent -> R.layout.list_item_try_detail_card
        is TrySeparatorComponent -> R.layout.list_item_try_detail_separator
        is TryDetailAdBannerComponent -> R.layout.list_item_try_detail_ad_banner
        is TryDetailDescriptionComponent -> R.layout.list_item_try_detail_description
        else -> super.getItemViewType(i)
    }

    /**
     * Here i is the view type returned by getItemViewType (a layout id), not an adapter position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // One inflater from the parent's context serves whichever branch is taken.
        val inflater = LayoutInflater.from(parent.context)
        return when (i) {
            R.layout.list_item_try_detail_concierge_tags ->
                TryConciergeTagsViewHolder.create(inflater, parent, tryConciergeConciergeHashTagsListener)

            R.layout.list_item_try_detail_action_buttons ->
                TryActionButtonsViewHolder.create(inflater, parent, tryActionButtonsClickListener)

            R.layout.list_item_try_detail_contributor ->
                TryAuthorViewHolder.create(inflater, parent, followAuthorClickListener)

            R.layout.list_item_try_detail_comment_header ->
                TryCommentHeaderViewHolder.create(inflater, parent, commentHeaderClickListener)

            R.layout.list_item_try_detail_comment ->
                TryCommentViewHolder.create(inflater, parent, commentClickListener)

            // handleClick runs once, when the holder is created, rather than on every bind, so a
            // recycled footer holder keeps the setup from its creation.
            R.layout.list_item_try_detail_comment_footer -> {
                TryCommentFooterViewHolder.create(inflater, parent).apply {
                    handleClick()
                }
            }

            R.layout.list_item_try_detail_recipe_materials ->
                TryMaterialsViewHolder.create(inflater, parent)

            R.layout.list_item_try_detail_recipe_servings ->
                TryRecipeServingsViewHolder.create(inflater, parent)

            R.layout.list_item_try_detail_recipe_point ->
                TryRecipePointViewHolder.create(inflater, parent)

            R.layout.list_item_try_detail_recipe_metadata ->
                TryRecipeMetadataViewHolder.create(inflater, parent)

            R.layout.list_item_try_detail_fitness_metadata ->
                TryFitnessMetadataViewHolder.create(inflater, parent)

            R.layout.list_item_try_detail_fitness_repetition ->
                TryFitnessRepetitionViewHolder.create(inflater, parent)

            // Like the comment footer, the card holder gets handleClick once at creation time.
            R.layout.list_item_try_detail_card ->
                TryCardViewHolder.create(inflater, parent).apply {
                    handleClick()
                }

            R.layout.list_item_try_detail_separator ->
                TrySeparatorViewHolder.create(inflater, parent)

            R.layout.list_item_try_detail_ad_banner ->
                TryAdBannerViewHolder.create(inflater, parent)

            // The hash-tag listener is set as a property after creation instead of being passed to
            // create.
            R.layout.list_item_try_detail_description ->
                TryDetailDescriptionViewHolder.create(inflater, parent)
                    .apply {
                        this.onClickHashTagListener = onClickHashTagListener
                    }
            else -> {
                // Unknown view types, including the thumbnail layout, are created by the base
                // adapter.
                super.onCreateViewHolder(parent, i)
            }
        }
    }

    /**
     * Dispatches on the holder's class and casts the item at position i to the component type that
     * created that holder. A ClassCastException here means the getItemViewType and
     * onCreateViewHolder mappings have drifted apart. The comment header and separator holders get
     * no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is TryConciergeTagsViewHolder -> holder.bind(this.items[i] as TryConciergeTagsComponent)
            is TryActionButtonsViewHolder -> holder.bind(this.items[i] as TryActionButtonsComponent)
            is TryAuthorViewHolder -> holder.bind(this.items[i] as TryAuthorComponent)
            is TryCommentHeaderViewHolder -> Unit
            is TryCommentViewHolder -> holder.bind(this.items[i] as TryCommentComponent)
            is TryCommentFooterViewHolder -> holder.bind(this.items[i] as TryCommentFooterComponent)
            is TryMaterialsViewHolder -> holder.bind(this.items[i] as TryRecipeMaterialsComponent)
            is TryRecipeServingsViewHolder -> holder.bind(this.items[i] as TryRecipeServingsComponent)
            is TryRecipePointViewHolder -> holder.bind(this.items[i] as TryRecipePointComponent)
            is TryRecipeMetadataViewHolder -> holder.bind(this.items[i] as TryRecipeMetadataComponent)
            is TryFitnessMetadataViewHolder -> holder.bind(this.items[i] as TryFitnessMetadataComponent)
            is TryFitnessRepetitionViewHolder -> holder.bind(this.items[i] as TryFitnessRepetitionComponent)
            is TryCardViewHolder -> holder.bind(this.items[i] as TryCardComponent)
            is TrySeparatorViewHolder -> Unit
            is TryAdBannerViewHolder -> holder.bind(this.items[i] as TryDetailAdBannerComponent)
            is TryDetailDescriptionViewHolder -> holder.bind(this.items[i] as TryDetailDescriptionComponent)
            else -> super.onBindViewHolder(holder, i)
        }
    }

    /**
     * The base teardown runs first, and the ad loaders are then released while the RecyclerView
     * can still return its holders.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        destroyAdLoader(recyclerView)
    }

    /**
     * Walks every item position, but findViewHolderForAdapterPosition returns null for a position
     * with no holder currently laid out. Because of that, destroyAdLoader is only called on banner
     * holders that are present at detach time.
     */
    private fun destroyAdLoader(recyclerView: RecyclerView) {
        // The destructuring `(i)` takes just the index from each IndexedValue.
        for ((i) in this.items.withIndex()) {
            val component = this.items[i] as TryComponent
            val holder: RecyclerView.ViewHolder? =
                recyclerView.findViewHolderForAdapterPosition(i)
            // Only ad banner holders need teardown; every other holder, and a null holder, is
            // skipped.
            when (holder) {
                is TryAdBannerViewHolder -> holder.destroyAdLoader()
                else -> Unit
            }
        }
    }
}
