package jp.co.lanvonor.fincapp.utils

import android.content.Context
import java.util.UUID

class FincGuid {

    fun createId(context: Context): String {
        val uuid = UUID.randomUUID().toString()
        // The id lives in the companion, so every instance shares it. It is also written to
        // "finc_random_id".
        guid = uuid
        FileUtils.writeText(context, "finc_random_id", guid)
        return uuid
    }

    fun getId(context: Context): String {
        // The first call in each process reads the id back from the file; only without it is a
        // new UUID made.
        val file = context.getFileStreamPath("finc_random_id")
        if (guid == null && file.exists()) {
            guid = file.readText()
        }
        return guid ?: createId(context)
    }

    companion object {
        private var guid: String? = null
        private val instance = FincGuid()

        @JvmStatic
        fun getInstance(): FincGuid {
            return instance
        }
    }
}
