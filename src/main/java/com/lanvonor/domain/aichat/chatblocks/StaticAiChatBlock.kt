/*
 * Carries one chat block whose answer is a fixed list of key/value pairs, and moves it across
 * Android Parcels. writeToParcel writes the fields in a set order, with a count before each list.
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatBlock.Content

data class StaticAiChatBlock(
  override val id: Int,
  override val name: String,
  override val request: String,
  override val scenario: String,
  override val navigationUrl: String,
  override val contents: List<Content>,
  val staticValueList: List<Pair<String, Any>>,
) : AiChatBlock {
  /**
   * Rebuilt from staticValueList on every read, so each access makes a new map. A duplicate key
   * keeps the value of its last entry, e.g. [(a,1),(a,2)] gives {a=2}.
   */
  val staticValues: Map<String, Any>
    get() {
      val map: MutableMap<String, Any> = HashMap()
      staticValueList.forEach { (first, second) ->
        map[first] = second
      }
      return map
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
    out.writeInt(contents.size)
    contents.forEach {
      out.writeParcelable(it, flags)
    }
    out.writeInt(staticValueList.size)
    // Each Pair goes through Java serialization, so its second value must be serializable at
    // runtime or writing throws.
    staticValueList.forEach {
      out.writeSerializable(it)
    }
  }

  companion object CREATOR : Parcelable.Creator<StaticAiChatBlock> {
    override fun createFromParcel(parcel: Parcel): StaticAiChatBlock {
      val id = parcel.readInt()
      // The !! makes a null string in the parcel throw instead of building a block.
      val name = parcel.readString()!!
      val request = parcel.readString()!!
      val scenario = parcel.readString()!!
      val nav = parcel.readString()!!
      val contentsLth = parcel.readInt()
      val contents = (0 until contentsLth).map {
        parcel.readParcelable<Content>(StaticAiChatBlock::class.java.classLoader)!!
      }
      val staticValuesLth = parcel.readInt()
      val staticValueList = (0 until staticValuesLth).map {
        @Suppress("UNCHECKED_CAST")
        parcel.readSerializable() as Pair<String, Any>
      }

      return StaticAiChatBlock(id, name, request, scenario, nav, contents, staticValueList)
    }

    override fun newArray(size: Int): Array<StaticAiChatBlock?> {
      return arrayOfNulls(size)
    }
  }
}
