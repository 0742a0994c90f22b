/*
 * Copies only the title of a server H2 header into the display H2 model; nothing else is read from
 * the input.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryHeaderH2Data

import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleH2Data

import io.reactivex.functions.Function

class TryHeaderH2TitleMapper :
  Function<FincTryHeaderTitleH2Data, TryHeaderH2Data> {

  override fun apply(t: FincTryHeaderTitleH2Data): TryHeaderH2Data =
    TryHeaderH2Data(title = t.title)
}
