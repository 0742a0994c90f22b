/*
 * Copies the title and description of a server H1 header into the display header model, field for
 * field, with no other change.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryHeaderTitleData

import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleData

import io.reactivex.functions.Function

class TryHeaderH1TitleMapper :
  Function<FincTryHeaderTitleData, TryHeaderTitleData> {

  override fun apply(t: FincTryHeaderTitleData): TryHeaderTitleData = TryHeaderTitleData(
    title = t.title,
    description = t.description
  )
}
