/*
 * Carries one chat block that asks for free text, with length limits, header, default, placeholder
 * and keyboard type, and moves it across Android Parcels. writeToParcel writes the shared block
 * fields first, then the contents count and items, then the text settings. createFromParcel reads
 * them back in exactly that order, so any new field must go at the same position in both.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatBlock.Content
import com.lanvonor.domain.aichat.AiChatBlock.Text
import com.lanvonor.domain.aichat.AiChatBlock.Text.KeyboardType

data class TextAiChatBlock(
  override val id: Int,
  override val name: String,
  override val request: String,
  override val scenario: String,
  override val navigationUrl: String,
  override val contents: List<Content>,
  override val minTextSize: Int = 0,
  override val maxTextSize: Int = 255,
  override val headerText: String = "",
  override val defaultValue: String = "",
  override val placeHolderText: String = "",
  override val keyboardType: KeyboardType = KeyboardType.DEFAULT
) : AiChatBlock, Text {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(name)
    out.writeString(request)
    out.writeString(scenario)
    out.writeString(navigationUrl)
    out.writeInt(contents.size)
    contents.forEach {
      out.writeParcelable(it, flags)
    }
    out.writeInt(minTextSize)
    out.writeInt(maxTextSize)
    out.writeString(headerText)
    out.writeString(defaultValue)
    out.writeString(placeHolderText)
    // The keyboard type is written as its constant name. The reader maps it back with valueOf,
    // which throws IllegalArgumentException if the name matches no constant.
    out.writeString(keyboardType.name)
  }

  companion object CREATOR : Parcelable.Creator<TextAiChatBlock> {
    override fun createFromParcel(parcel: Parcel): TextAiChatBlock {
      val id = parcel.readInt()
      val name = parcel.readString()!!
      val request = parcel.readString()!!
      val scenario = parcel.readString()!!
      val navUrl = parcel.readString()!!
      val contentsSize = parcel.readInt()
      val contents = (0 until contentsSize).map {
        // Each item is read with this class's loader, and a null item throws through the !!.
        parcel.readParcelable<Content>(TextAiChatBlock::class.java.classLoader)!!
      }

      val minTextSize = parcel.readInt()
      val maxTextSize = parcel.readInt()
      val headerText = parcel.readString()!!
      val defaultValue = parcel.readString()!!
      val placeHolderText = parcel.readString()!!
      val keyboardType = KeyboardType.valueOf(parcel.readString()!!)
      return TextAiChatBlock(
        id, name, request, scenario, navUrl, contents,
        minTextSize, maxTextSize,
        headerText, defaultValue, placeHolderText, keyboardType
      )
    }

    override fun newArray(size: Int): Array<TextAiChatBlock?> {
      return arrayOfNulls(size)
    }
  }
}
