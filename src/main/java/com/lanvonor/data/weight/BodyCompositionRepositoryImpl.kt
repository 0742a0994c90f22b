/*
 * Turns the raw body composition response into a domain board. When the response carries no
 * unusable content, the result is a usable board; otherwise it is an unusable board that also
 * holds that content. Both branches build the header from the title and the latest measurement
 * time. Both also map each element and drop any element whose action maps to UNKNOWN. The
 * usability check and the conversions come from the extension functions in this package.
 */
package com.lanvonor.data.weight

import com.lanvonor.domain.weight.BodyCompositionAction
import com.lanvonor.domain.weight.BodyCompositionActionType
import com.lanvonor.domain.weight.BodyCompositionBoard
import com.lanvonor.domain.weight.BodyCompositionBoardBase
import com.lanvonor.domain.weight.BodyCompositionElement
import com.lanvonor.domain.weight.BodyCompositionHeader
import com.lanvonor.domain.weight.BodyCompositionRepository
import com.lanvonor.domain.weight.BodyCompositionUnusableBoard

import io.reactivex.Single

class BodyCompositionRepositoryImpl(
    private val bodyCompositionRemoteDataStore: BodyCompositionRemoteDataStore
) : BodyCompositionRepository {

    /**
     * The mapping runs inside the Single, so an error from the data store passes through unchanged
     * and no board is built.
     */
    override fun fetch(): Single<BodyCompositionBoardBase> {
        return bodyCompositionRemoteDataStore.fetch().map {
            if (it.isUsableContent()) {
                // The filter casts each element's action to OpenBodyCompositionDetail, which
                // convert() always returns. An element whose proto action type is not one of the
                // ten known detail types, for example an unrecognized value, is therefore left out
                // of the list.
                BodyCompositionBoard(
                    BodyCompositionHeader(
                        it.data.bodyCompositionHeader.title,
                        it.data.latestMeasuredAt
                    ),
                    it.data.bodyCompositionList.map { element ->
                        BodyCompositionElement(
                            element.name,
                            element.value,
                            element.unit,
                            element.image.original.url,
                            element.action.convert()
                        )
                    }.filter { element ->
                        (element.actionType as BodyCompositionAction.OpenBodyCompositionDetail).actionType != BodyCompositionActionType.UNKNOWN
                    }
                )
            } else {
                // The unusable branch repeats the same header and element mapping, then adds the
                // unusable content built by createUnusableContentData.
                BodyCompositionUnusableBoard(
                    BodyCompositionHeader(
                        it.data.bodyCompositionHeader.title,
                        it.data.latestMeasuredAt
                    ),
                    it.data.bodyCompositionList.map { element ->
                        BodyCompositionElement(
                            element.name,
                            element.value,
                            element.unit,
                            element.image.original.url,
                            element.action.convert()
                        )
                    }.filter { element ->
                        (element.actionType as BodyCompositionAction.OpenBodyCompositionDetail).actionType != BodyCompositionActionType.UNKNOWN
                    },
                    it.data.bodyCompositionUnusableContent.createUnusableContentData()
                )
            }
        }
    }
}
