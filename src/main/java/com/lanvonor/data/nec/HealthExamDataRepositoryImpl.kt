/*
 * Turns the raw responses of the health exam data post and put calls into
 * NecPostHealthExamDataResult, both through toResult below, so HTTP error statuses become typed
 * results rather than Single errors.
 */
package com.lanvonor.data.nec

import com.lanvonor.domain.nec.HealthExamDataRepository
import com.lanvonor.domain.nec.NecPostHealthExamDataResult
import com.google.gson.JsonParser
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class HealthExamDataRepositoryImpl(
    private val remoteDataStore: HealthExamDataRemoteDataStore
) : HealthExamDataRepository {
    /**
     * startDate is passed on as the exam data string itself.
     */
    override fun postHealthExamData(startDate: String): Single<NecPostHealthExamDataResult> =
        remoteDataStore.postHealthExamData(startDate).map { it.toResult() }

    override fun putHealthExamData(startDate: String): Single<NecPostHealthExamDataResult> =
        remoteDataStore.putHealthExamData(startDate).map { it.toResult() }
}

/**
 * A 2xx response is Success. Otherwise the error body's "code" names the failure; a body that is
 * not JSON or a code not listed here gives Failure.Unknown.
 */
internal fun Response<ResponseBody>.toResult(): NecPostHealthExamDataResult {
    if (isSuccessful) return NecPostHealthExamDataResult.Success
    // string() reads the error body once. Any problem reading or parsing it, such as a missing
    // body, non-JSON text, a JSON array, or a code that is an object or array, yields null here.
    // For example, an HTML error page gives Unknown, while {"code":"out_of_term"} gives OutOfTerm.
    val code = try {
        errorBody()?.string()?.let { JsonParser.parseString(it).asJsonObject["code"]?.asString }
    } catch (e: Exception) {
        null
    }
    return when (code) {
        "out_of_term" -> NecPostHealthExamDataResult.Failure.OutOfTerm
        "already_used_qr_code" -> NecPostHealthExamDataResult.Failure.AlreadyUsedQRCode
        "already_used_qr_code_by_others" -> NecPostHealthExamDataResult.Failure.AlreadyUsedQRCodeByOthers
        "over_writing_data" -> NecPostHealthExamDataResult.Failure.OverWritingData
        "invalid_data" -> NecPostHealthExamDataResult.Failure.InvalidData
        "already_linked_in_other_government" -> NecPostHealthExamDataResult.Failure.AlreadyLinkedInOtherGovernment
        else -> NecPostHealthExamDataResult.Failure.Unknown
    }
}
