/*
 * Carries a numeric chat block, with a minimum, maximum, unit, default value and skippable flag,
 * across an Android Parcel. writeToParcel writes the shared header fields and the contents first,
 * then the numeric fields. Creator.createFromParcel consumes them in the same sequence. Because a
 * Parcel is read positionally, changing the order of any write or read shifts every later value.
 * The numeric fields sit after a list of variable length, so they can only be read once all the
 * content entries have been read.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatBlock.Content

data class NumberAiChatBlock(override val id: Int,
                             override val name: String,
                             override val request: String,
                             override val scenario: String,
                             override val navigationUrl: String,
                             override val contents: List<Content>,
                             override val min: Float,
                             override val max: Float,
                             override val unit: String,
                             override val defaultValue: Float,
                             override val isSkippable: Boolean = false) : AiChatBlock, AiChatBlock.Number, Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NumberAiChatBlock> = Creator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(name)
    out.writeString(request)
    out.writeString(scenario)
    out.writeString(navigationUrl)
    // The count comes before the elements so the reader can loop exactly that many times; a list
    // of three contents writes the int 3 and then three parcelables.
    out.writeInt(contents.size)
    contents.forEach {
      out.writeParcelable(it, flags)
    }
    // These writes come after the content list, so their position in the parcel depends on how
    // many contents precede them.
    out.writeFloat(min)
    out.writeFloat(max)
    out.writeString(unit)
    out.writeFloat(defaultValue)
    // Parcel has no Boolean write here, so the flag is stored as the int 1 for true or 0 for
    // false.
    out.writeInt(if (isSkippable) 1 else 0)
  }

  class Creator : Parcelable.Creator<NumberAiChatBlock> {
    override fun createFromParcel(parcel: Parcel): NumberAiChatBlock {
      val id = parcel.readInt()
      val name = parcel.readString()!!
      val request = parcel.readString()!!
      val scenario = parcel.readString()!!
      val navigationUrl = parcel.readString()!!
      val contentsSize = parcel.readInt()
      val contents = ArrayList<Content?>(contentsSize).apply {
        repeat(contentsSize) {
          // The class loader of this type is used to resolve the concrete Content class stored in
          // the parcel.
          add(parcel.readParcelable<Content>(NumberAiChatBlock::class.java.classLoader))
        }
      }
      // These reads mirror the writes in writeToParcel: min, max, unit, defaultValue, then the
      // flag.
      val min = parcel.readFloat()
      val max = parcel.readFloat()
      val unit = parcel.readString()!!
      val defaultValue = parcel.readFloat()
      // Any non-zero int is read as true; the writer only ever produces 1 or 0.
      val isSkippable = parcel.readInt() != 0

      // The cast to a non-null list is unchecked, because generic element types are erased at
      // runtime.
      @Suppress("UNCHECKED_CAST")
      return NumberAiChatBlock(
        id = id,
        name = name,
        request = request,
        scenario = scenario,
        navigationUrl = navigationUrl,
        contents = contents as List<Content>,
        min = min,
        max = max,
        unit = unit,
        defaultValue = defaultValue,
        isSkippable = isSkippable
      )
    }

    /**
     * Gives Android a null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<NumberAiChatBlock?> {
      return arrayOfNulls(size)
    }
  }
}
