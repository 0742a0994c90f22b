/*
 * Flattens a chat block into an Android Parcel and rebuilds it from one. writeToParcel writes the
 * id, the four strings, then the contents list. Creator.createFromParcel reads the values back in
 * exactly that order, so any field added to one side must be added at the same position on the
 * other. The static CREATOR field is the entry point Android uses for unparcelling.
 */
package com.lanvonor.domain.aichat.chatblocks

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatBlock.Content

data class NotificationPermissionAiChatBlock(override val id: Int,
                                             override val name: String,
                                             override val request: String,
                                             override val scenario: String,
                                             override val navigationUrl: String,
                                             override val contents: List<Content>) : AiChatBlock, Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NotificationPermissionAiChatBlock> = Creator()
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
    // The list is written as its size followed by each element, so the reader knows how many
    // readParcelable calls to make; for example, two contents become the int 2 and then two
    // parcelables.
    out.writeInt(contents.size)
    contents.forEach {
      out.writeParcelable(it, flags)
    }
  }

  class Creator : Parcelable.Creator<NotificationPermissionAiChatBlock> {
    override fun createFromParcel(parcel: Parcel): NotificationPermissionAiChatBlock {
      val id = parcel.readInt()
      // The !! makes reading fail with an exception if a null string comes back where the
      // constructor needs a non-null value.
      val name = parcel.readString()!!
      val request = parcel.readString()!!
      val scenario = parcel.readString()!!
      val navigationUrl = parcel.readString()!!
      val contentsSize = parcel.readInt()
      val contents = ArrayList<Content?>(contentsSize).apply {
        repeat(contentsSize) {
          // This class's loader is passed so that readParcelable can resolve the concrete Content
          // class recorded in the parcel.
          add(parcel.readParcelable<Content>(NotificationPermissionAiChatBlock::class.java.classLoader))
        }
      }

      // Generics are erased at runtime, so this cast does not check the elements.
      @Suppress("UNCHECKED_CAST")
      return NotificationPermissionAiChatBlock(
        id = id,
        name = name,
        request = request,
        scenario = scenario,
        navigationUrl = navigationUrl,
        contents = contents as List<Content>
      )
    }

    /**
     * Returns an array of the requested size with every slot null, as Parcelable.Creator expects.
     */
    override fun newArray(size: Int): Array<NotificationPermissionAiChatBlock?> {
      return arrayOfNulls(size)
    }
  }
}
