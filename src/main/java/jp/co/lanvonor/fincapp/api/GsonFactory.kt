/*
 * Provides two lazily built Gson instances that share the same custom deserializers and snake_case
 * field mapping but differ in how they handle dates and nulls. menstruationGson writes nulls and
 * parses Date with a five-Z offset pattern. defaultGson uses a two-Z pattern and also decodes Joda
 * DateTime.
 */
package jp.co.lanvonor.fincapp.api

import android.annotation.SuppressLint
import com.lanvonor.data.converter.DateTimeDeserializer
import com.lanvonor.data.converter.FincInquiryDeserializer
import com.lanvonor.data.converter.FincSexDeserializer
import com.lanvonor.data.converter.FincTimelineFeedDeserializer
import com.lanvonor.data.converter.FincTimelineFeedDetailDeserializer
import com.lanvonor.data.converter.FincTryContentDeserializer
import com.lanvonor.domain.common.model.AiChatQuestionContentList
import com.lanvonor.domain.common.model.FincTimelineFeed
import com.lanvonor.domain.common.model.FincTimelineFeedDetail
import com.lanvonor.domain.common.model.FincTryContent
import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.common.model.mission.FincMissionDetailComponent
import com.lanvonor.domain.common.model.mission.FincMissionDetailComponentDeserializer
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.DateTime

/**
 * アプリ全体で共有するGsonインスタンスを遅延生成して保持する
 */
@SuppressLint("SimpleDateFormat")
object GsonFactory {

    /**
     * Each lazy block runs once, on first access, and Kotlin's default lazy is synchronized, so
     * concurrent first readers get the same instance.
     */
    val menstruationGson by lazy {
        val dateFormatter = GsonBuilder().also {
            // 月経の日付形式
            it.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
            // Unlike defaultGson, explicit nulls are written into serialized JSON instead of being
            // omitted.
            it.serializeNulls()
            // registerTypeAdapter matches the exact type only, not subclasses.
            it.registerTypeAdapter(Sex::class.java, FincSexDeserializer())
            it.registerTypeAdapter(FincTimelineFeed::class.java,
                FincTimelineFeedDeserializer())
            it.registerTypeAdapter(FincTimelineFeedDetail::class.java,
                FincTimelineFeedDetailDeserializer())
            it.registerTypeAdapter(FincTryContent::class.java,
                FincTryContentDeserializer())
            it.registerTypeAdapter(AiChatQuestionContentList::class.java,
                FincInquiryDeserializer())
            it.registerTypeAdapter(FincMissionDetailComponent::class.java,
                FincMissionDetailComponentDeserializer())
            // Maps a field such as postDate to the JSON key post_date, in both directions.
            it.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        }.create()
        dateFormatter
    }

    val defaultGson by lazy {
        val dateFormatter = GsonBuilder().also {
            // デフォルトの日付形式
            it.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            it.registerTypeAdapter(Sex::class.java, FincSexDeserializer())
            // Only this instance handles Joda DateTime, because menstruationGson registers no
            // adapter for it.
            it.registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
            it.registerTypeAdapter(FincTimelineFeed::class.java, FincTimelineFeedDeserializer())
            it.registerTypeAdapter(FincTimelineFeedDetail::class.java, FincTimelineFeedDetailDeserializer())
            it.registerTypeAdapter(FincTryContent::class.java, FincTryContentDeserializer())
            it.registerTypeAdapter(AiChatQuestionContentList::class.java, FincInquiryDeserializer())
            it.registerTypeAdapter(FincMissionDetailComponent::class.java, FincMissionDetailComponentDeserializer())
            it.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        }.create()
        dateFormatter
    }

}
