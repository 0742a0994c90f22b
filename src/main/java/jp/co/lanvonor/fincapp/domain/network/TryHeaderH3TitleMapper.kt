/*
 * Copies only the title of a server H3 header into the display H3 model; nothing else is read from
 * the input.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryHeaderH3Data

import com.lanvonor.domain.common.model.newtrial.FincTryHeaderTitleH3Data

import io.reactivex.functions.Function

class TryHeaderH3TitleMapper :
  Function<FincTryHeaderTitleH3Data, TryHeaderH3Data> {

  override fun apply(t: FincTryHeaderTitleH3Data): TryHeaderH3Data =
    TryHeaderH3Data(title = t.title)
}
