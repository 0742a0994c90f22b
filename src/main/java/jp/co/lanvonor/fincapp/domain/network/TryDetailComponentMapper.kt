/*
 * Converts each server-side try component into its matching display component for the try detail
 * screen. It switches on the component's type tag and runs the mapper for that type over the
 * component's data payload. Each result is wrapped in a MappedComponent, and every display
 * component except the separator also carries the logIdentifier passed in. The TryDetailInfo given
 * at construction is read only by the action-button branch. Any type not handled here is passed on
 * to the TryComponentMapper base class.
 */
package jp.co.lanvonor.fincapp.domain.network

import android.content.Context

import co.jp.lanvonor.data.network.MarkdownConverter
import co.jp.lanvonor.data.trial.TryComponentMapper
import co.jp.lanvonor.data.trial.TryConciergeTagsComponentMapper
import co.jp.lanvonor.domain.newtrial.TryActionButtonsComponent
import co.jp.lanvonor.domain.newtrial.TryAuthorComponent
import co.jp.lanvonor.domain.newtrial.TryCardComponent
import co.jp.lanvonor.domain.newtrial.TryCommentComponent
import co.jp.lanvonor.domain.newtrial.TryCommentFooterComponent
import co.jp.lanvonor.domain.newtrial.TryCommentHeader
import co.jp.lanvonor.domain.newtrial.TryCommentHeaderComponent
import co.jp.lanvonor.domain.newtrial.TryConciergeTagsComponent
import co.jp.lanvonor.domain.newtrial.TryDetailAd
import co.jp.lanvonor.domain.newtrial.TryDetailAdBannerComponent
import co.jp.lanvonor.domain.newtrial.TryDetailDescriptionComponent
import co.jp.lanvonor.domain.newtrial.TryDetailInfo
import co.jp.lanvonor.domain.newtrial.TryHeaderH2Component
import co.jp.lanvonor.domain.newtrial.TryHeaderH3Component
import co.jp.lanvonor.domain.newtrial.TryHeaderTitleComponent
import co.jp.lanvonor.domain.newtrial.TryLineMarkdown
import co.jp.lanvonor.domain.newtrial.TryRecipeMaterialsComponent
import co.jp.lanvonor.domain.newtrial.TryRecipePointComponent
import co.jp.lanvonor.domain.newtrial.TryRecipeServingsComponent
import co.jp.lanvonor.domain.newtrial.TrySeparatorComponent
import co.jp.lanvonor.domain.newtrial.TrySeparatorType
import co.jp.lanvonor.domain.newtrial.TrySnsShareButtonsComponent

import com.lanvonor.domain.common.model.FincUserPublic
import com.lanvonor.domain.common.model.newtrial.FincLineMarkdownData
import com.lanvonor.domain.common.model.newtrial.FincTryActionButtons
import com.lanvonor.domain.common.model.newtrial.FincTryAdBanner
import com.lanvonor.domain.common.model.newtrial.FincTryCard
import com.lanvonor.domain.common.model.newtrial.FincTryComponent
import com.lanvonor.domain.common.model.newtrial.FincTryComponentType
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTags
import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleData
import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleH2Data
import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleH3Data
import com.lanvonor.domain.common.model.newtrial.FincTryRecipeMaterials
import com.lanvonor.domain.common.model.newtrial.FincTryRecipePoint
import com.lanvonor.domain.common.model.newtrial.FincTryRecipeServings
import com.lanvonor.domain.common.model.newtrial.FincTrySnsShareButtonsData
import com.lanvonor.domain.common.model.trycontent.FincComment
import com.lanvonor.domain.common.model.trycontent.FincTryCommentFooter

import jp.co.lanvonor.fincapp.domain.network.trial.TryAuthorMapper

/**
 * Takes the already-built TryDetailInfo so the action buttons are mapped against the same detail
 * as the rest of the page; the Context goes only to the base class constructor.
 */
class TryDetailComponentMapper(
  application: Context,
  private val tryDetailInfo: TryDetailInfo
) : TryComponentMapper(application) {

  /**
   * Precondition: the component's data must be the model class expected for its type, because each
   * branch casts it with as, which throws ClassCastException on a mismatch. separatorType is used
   * only when the call falls through to the base class.
   */
  override fun getMappedComponent(
    fincTryComponent: FincTryComponent,
    logIdentifier: String,
    separatorType: TrySeparatorType
  ): MappedComponent {
    return when (fincTryComponent.type) {
      // A new mapper is constructed for each component handled; the H1 mapper copies only the
      // title and description into the display data.
      FincTryComponentType.FINC_TRY_HEADER_TITLE -> MappedComponent(
        TryHeaderTitleComponent(
          TryHeaderH1TitleMapper().apply(fincTryComponent.data as FincTryHeaderTitleData),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_SNS_SHARE_BUTTONS -> MappedComponent(TrySnsShareButtonsComponent(TrySnsShareButtonsDataMapper().apply(fincTryComponent.data as FincTrySnsShareButtonsData), logIdentifier))
      FincTryComponentType.FINC_TRY_HEADER_TITLE_H2 -> MappedComponent(
        TryHeaderH2Component(
          TryHeaderH2TitleMapper().apply(fincTryComponent.data as FincTryHeaderTitleH2Data),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_HEADER_TITLE_H3 -> MappedComponent(
        TryHeaderH3Component(
          TryHeaderH3TitleMapper().apply(fincTryComponent.data as FincTryHeaderTitleH3Data),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_CONCIERGE_TAGS -> MappedComponent(
        TryConciergeTagsComponent(
          TryConciergeTagsComponentMapper().apply(fincTryComponent.data as FincTryConciergeTags),
          logIdentifier
        )
      )
      // This is the only branch that hands state to its mapper: the action buttons are built with
      // the detail info shared by the whole page.
      FincTryComponentType.FINC_TRY_ACTION_BUTTONS -> MappedComponent(
        TryActionButtonsComponent(
          TryActionButtonsMapper(
            tryDetailInfo = tryDetailInfo
          ).apply(fincTryComponent.data as FincTryActionButtons),
          logIdentifier
        )
      )
      // The comment header ignores the component's data and always uses an empty TryCommentHeader,
      // so no cast is made in this branch.
      FincTryComponentType.FINC_TRY_COMMENT_HEADER -> MappedComponent(
        TryCommentHeaderComponent(
          TryCommentHeader(),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_USER_COMMENT -> MappedComponent(
        TryCommentComponent(
          TryCommentComponentMapper().apply(fincTryComponent.data as FincComment),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_COMMENT_FOOTER -> MappedComponent(
        TryCommentFooterComponent(
          TryCommentFooterComponentMapper().apply(fincTryComponent.data as FincTryCommentFooter),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_RECIPE_SERVINGS -> MappedComponent(
        TryRecipeServingsComponent(
          TryRecipeServingsComponentMapper().apply(fincTryComponent.data as FincTryRecipeServings),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_RECIPE_MATERIALS -> MappedComponent(
        TryRecipeMaterialsComponent(
          TryRecipeMaterialsComponentMapper().apply(fincTryComponent.data as FincTryRecipeMaterials),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_RECIPE_POINT -> MappedComponent(
        TryRecipePointComponent(
          TryRecipePointMapper().apply(fincTryComponent.data as FincTryRecipePoint),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_AUTHOR_PROFILE -> MappedComponent(
        TryAuthorComponent(
          TryAuthorMapper().apply(fincTryComponent.data as FincUserPublic),
          logIdentifier
        )
      )
      FincTryComponentType.FINC_TRY_CARD -> MappedComponent(
        TryCardComponent(
          TryCardComponentMapper().apply(fincTryComponent.data as FincTryCard),
          logIdentifier
        )
      )
      // Separators are built with no data and no logIdentifier, and this branch does not pass
      // separatorType on.
      FincTryComponentType.FINC_TRY_SEPARATOR -> MappedComponent(
        TrySeparatorComponent()
      )
      FincTryComponentType.FINC_TRY_ADVERTISING_BANNER -> {
        // Only the unit name is taken from the banner data; the second TryDetailAd argument is
        // left null when the component is created.
        val unitName = (fincTryComponent.data as FincTryAdBanner).unitName
        MappedComponent(
          TryDetailAdBannerComponent(
            TryDetailAd(unitName, null),
            logIdentifier
          )
        )
      }
      FincTryComponentType.FINC_LINE_MARKDOWN_STANDARD -> {
        // The raw markdown is run through MarkdownConverter before it is stored, so
        // TryLineMarkdown holds the converted text rather than the server string.
        val markdown = (fincTryComponent.data as FincLineMarkdownData).markdownText
        MappedComponent(
          TryDetailDescriptionComponent(
            TryLineMarkdown(
              markdownText = MarkdownConverter.convert(markdown)
            ),
            logIdentifier
          )
        )
      }
      else -> {
        // Any type not listed above goes to the base class with all three arguments unchanged.
        super.getMappedComponent(fincTryComponent, logIdentifier, separatorType)
      }
    }
  }
}
