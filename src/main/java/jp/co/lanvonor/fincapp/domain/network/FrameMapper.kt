/*
 * Converts server frame records into frames and drops any whose type string resolves to the
 * unknown frame type.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.snap.FincFrame
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.snap.Frame
import jp.co.lanvonor.fincapp.domain.model.snap.Frame.FrameType

class FrameMapper : Function<List<FincFrame>, List<Frame>> {

    override fun apply(fincFrameList: List<FincFrame>): List<Frame> {
        return fincFrameList.mapNotNull {
            val frameType = FrameType.getFrameType(it.frameType)
            // Because unknown types map to null and mapNotNull skips them, the output can be
            // shorter than the input, for example three records with one unknown type give two
            // frames.
            if (frameType == FrameType.UNKNOWN) { null } else { Frame(id = it.id, type = frameType, image = it.image, title = it.title) }
        }
    }
}
