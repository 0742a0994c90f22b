/*
 * Builds a fixed meal-advice response in memory, with the same Single<MealAdviceResponse> result
 * type as the remote data store, and makes no network call. fetchAdvices walks the requested range
 * from the end date back to the begin date, one day at a time, and asks createMockDataOfTheDay for
 * each day's record. That method branches on whether the day of the month is even. Even days get a
 * summary, six sections from the getMock helpers and a feedback block; odd days get only an id, a
 * date and a notification. The horizontal-images section pulls in the three image builders, and no
 * state is kept between calls.
 */
package com.lanvonor.data.meal.mealAdvice

import io.reactivex.Single
import java.time.Duration
import java.time.LocalDate
import jp.co.lanvonor.proto.Image
import jp.co.lanvonor.proto.ImageDetail
import jp.co.lanvonor.proto.YearMonthDay
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdvice
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceData
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceFeedback
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceFeedbackOption
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceFeedbackOptionAction
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceHorizontalScrollImage
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceHorizontalScrollImageAction
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceHorizontalScrollImages
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceMessage
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceMessageType
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceNotification
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceResponse
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceSection
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceSummary

/**
 * Has no fields, so every call rebuilds its protobuf messages from scratch.
 */
class MealAdviceMockDataStore {
    /**
     * 食事のアドバイスを取得する
     */
    fun fetchAdvices(beginDate: LocalDate, endDate: LocalDate): Single<MealAdviceResponse> {
        // Whole days from beginDate to endDate: zero when they are equal, negative when beginDate
        // is later.
        val duration = duration(beginDate, endDate)
        val mockList: MutableList<MealAdvice> = ArrayList()
        // The inclusive range gives duration + 1 entries. With beginDate three days before
        // endDate, duration is 3 and i runs 0..3; a negative duration makes the range empty, so
        // the response carries no advices.
        for (i in 0..duration) {
            // Counting back from endDate orders the list newest first, so the example yields
            // endDate, endDate-1, endDate-2 and beginDate.
            val d = endDate.minusDays(i.toLong())
            mockList.add(createMockDataOfTheDay(d))
        }
        // Single.just wraps a response that is already built, so the work happens when
        // fetchAdvices is called, not on subscription.
        return Single.just(
            MealAdviceResponse.newBuilder()
                .setData(MealAdviceData.newBuilder().addAllAdvices(mockList).build())
                .build()
        )
    }

    /**
     * 指定の日付のモックデータを作成する
     * @param localDate 日付
     */
    private fun createMockDataOfTheDay(localDate: LocalDate): MealAdvice {
        // The id set below is the epoch day, so each date maps to exactly one id and gets the same
        // id on every call.
        val mealAdviceBuilder = MealAdvice.newBuilder()

        // id
        mealAdviceBuilder.id = localDate.toEpochDay()

        // notification
        mealAdviceBuilder.setNotification(
            if (localDate.dayOfMonth % 2 == 0) {
                // An even day of month picks this text; the same parity test further down decides
                // whether summary, sections and feedback are added, so the notification and the
                // content stay in step.
                MealAdviceNotification.newBuilder().setText("アドバイスを届けたよ！ここをタップして見てね")
            } else {
                // Odd days get this text and leave summary, sections and feedback unset, so the
                // 15th stays minimal while the 14th is full; consecutive days such as the 31st and
                // the 1st are both odd.
                MealAdviceNotification.newBuilder().setText("記録をすると、ここからアドバイスが見れるよ")
            }.build()
        )

        // date
        mealAdviceBuilder.setDate(
            YearMonthDay.newBuilder()
                .setYear(localDate.year)
                .setMonth(localDate.monthValue)
                .setDay(localDate.dayOfMonth)
                .build()
        )

        // summary & sections
        if (localDate.dayOfMonth % 2 == 0) {
            // Only even days reach this block, so summary, sections and feedback appear together
            // or not at all.
            mealAdviceBuilder.setSummary(
                MealAdviceSummary.newBuilder()
                    .setText("たろうさんのカロリーコントロールはバッチリだね！次は食塩に気をつけてみよう！")
                    .build()
            )
            // The repeated field keeps this order: one untitled message section, four identical
            // titled sections, then the image carousel section last.
            mealAdviceBuilder.addAllSections(
                listOf(
                    getMockOnlyMessageSection(),
                    getMockTextMessageWithTitleSection(),
                    getMockTextMessageWithTitleSection(),
                    getMockTextMessageWithTitleSection(),
                    getMockTextMessageWithTitleSection(),
                    getMockHorizontalImagesSection()
                )
            )
            // Both options carry the same action type and block name, so only their text tells
            // them apart.
            val feedback = MealAdviceFeedback.newBuilder()
                .setIconImage(
                    Image.newBuilder().setOriginal(
                        ImageDetail.newBuilder().setUrl("https://cdn.example/images/sample_w.jpg")
                            .build()
                    ).build()
                )
                .setTitle("この食事のアドバイスはどうでしたか？")
                .setPositiveFeedbackOption(
                    MealAdviceFeedbackOption.newBuilder()
                        .setText("参考になった")
                        .setAction(
                            MealAdviceFeedbackOptionAction.newBuilder()
                                .setType(MealAdviceFeedbackOptionAction.Type.AI_CHAT)
                                .setBlockName("1")
                                .build()
                        )
                        .build()
                )
                .setNegativeFeedbackOption(
                    MealAdviceFeedbackOption.newBuilder()
                        .setText("参考にならなかった")
                        .setAction(
                            MealAdviceFeedbackOptionAction.newBuilder()
                                .setType(MealAdviceFeedbackOptionAction.Type.AI_CHAT)
                                .setBlockName("1")
                                .build()
                        )
                        .build()
                )

            mealAdviceBuilder.setFeedback(feedback.build())
        }

        return mealAdviceBuilder.build()
    }

    /**
     * Untitled section with no icon, holding a single TEXT message whose text spans several lines.
     */
    private fun getMockOnlyMessageSection(): MealAdviceSection {
        val sectionBuilder = MealAdviceSection.newBuilder()
        val firstMessage = MealAdviceMessage.newBuilder()
            .setType(MealAdviceMessageType.TEXT)
            .setText("おはようございます。\n今日も食事記録をして素晴らしいですね！\n1週間も記録が続いていますね！\nグラフを見てみてもたんぱく質、脂質、炭水化物のバランスもとても良いようです！\n")
            .build()

        sectionBuilder.addAllMessages(listOf(firstMessage))
        return sectionBuilder.build()
    }

    /**
     * Each call builds a new section with equal content, so the four entries in an even day's list
     * are identical.
     */
    private fun getMockTextMessageWithTitleSection(): MealAdviceSection {
        val sectionBuilder = MealAdviceSection.newBuilder()
        sectionBuilder.iconImage = Image.newBuilder()
            .setOriginal(ImageDetail.newBuilder().setUrl("https://cdn.example/images/sample_w.jpg").build()).build()
        sectionBuilder.title = "カロリーのバランスについて"
        val firstMessage = MealAdviceMessage.newBuilder()
            .setType(MealAdviceMessageType.TEXT)
            .setText("目標カロリー以内に収められましたね！\n運動をした分、うまく範囲内に収めることができました。今後も継続しましょう。\n")
            .build()

        sectionBuilder.addAllMessages(listOf(firstMessage))
        return sectionBuilder.build()
    }

    /**
     * Mixes message types in one section: a TEXT message comes first, followed by a
     * HORIZONTAL_SCROLL_IMAGES message.
     */
    private fun getMockHorizontalImagesSection(): MealAdviceSection {
        val sectionBuilder = MealAdviceSection.newBuilder()
        sectionBuilder.iconImage = Image.newBuilder()
            .setOriginal(ImageDetail.newBuilder().setUrl("https://cdn.example/images/sample_w.jpg").build()).build()
        sectionBuilder.title = "次の食事で気をつけてみよう"
        val message1 = MealAdviceMessage.newBuilder()
            .setType(MealAdviceMessageType.TEXT)
            .setText("・朝食で食べた漬物は少量に減らして見ましょう。\n・ほうれん草や小松菜などを一緒にとりましょう。食塩による血圧上昇を抑える働きがあります。\n")
            .build()
        // Carousel entries keep list order: external web link, try detail, then mall product.
        val message2 = MealAdviceMessage.newBuilder()
            .setType(MealAdviceMessageType.HORIZONTAL_SCROLL_IMAGES)
            .setHorizontalScrollImages(
                MealAdviceHorizontalScrollImages.newBuilder()
                    .addAllData(listOf(getOpenExternalWebImage(), getOpenTryImage(), getOpenMallImage()))
                    .build()
            )
            .build()
        sectionBuilder.addAllMessages(listOf(message1, message2))
        return sectionBuilder.build()
    }

    /**
     * Each image builder sets only the action field that matches its type; here it is the external
     * web URL, opened without auth.
     */
    private fun getOpenExternalWebImage(): MealAdviceHorizontalScrollImage {
        return MealAdviceHorizontalScrollImage.newBuilder()
            .setImage(
                Image.newBuilder()
                    .setOriginal(ImageDetail.newBuilder().setUrl("https://cdn.example/images/sample_w.jpg").build())
                    .build()
            )
            .setTitle("レモン")
            .setAction(
                MealAdviceHorizontalScrollImageAction.newBuilder()
                    .setType(MealAdviceHorizontalScrollImageAction.Type.OPEN_EXTERNAL_WEB)
                    .setExternalWebUrl("https://google.com")
                    .setExternalWebWithAuth(false)
                    .build()
            )
            .build()
    }

    /**
     * OPEN_TRY_DETAIL actions carry a permalink hash instead of a URL.
     */
    private fun getOpenTryImage(): MealAdviceHorizontalScrollImage {
        return MealAdviceHorizontalScrollImage.newBuilder()
            .setImage(
                Image.newBuilder()
                    .setOriginal(ImageDetail.newBuilder().setUrl("https://cdn.example/images/sample_w.jpg").build())
                    .build()
            )
            .setTitle("パプリカ")
            .setAction(
                MealAdviceHorizontalScrollImageAction.newBuilder()
                    .setType(MealAdviceHorizontalScrollImageAction.Type.OPEN_TRY_DETAIL)
                    .setTryDetailPermalinkHash("561e940ee559f2a5f08aba6b1e96e96a")
                    .build()
            )
            .build()
    }

    /**
     * This action type names its target by a numeric product id, not by a URL or hash.
     */
    private fun getOpenMallImage(): MealAdviceHorizontalScrollImage {
        return MealAdviceHorizontalScrollImage.newBuilder()
            .setImage(
                Image.newBuilder()
                    .setOriginal(ImageDetail.newBuilder().setUrl("https://cdn.example/images/sample_w.jpg").build())
                    .build()
            )
            .setTitle("パプリカ")
            .setAction(
                MealAdviceHorizontalScrollImageAction.newBuilder()
                    .setType(MealAdviceHorizontalScrollImageAction.Type.OPEN_FINC_MALL_PRODUCT)
                    .setFincMallProductId(655L)
                    .build()
            )
            .build()
    }

    /**
     * Both dates are set to midnight, so the Duration is an exact multiple of 24 hours and toDays
     * gives the plain day difference. LocalDateTime has no time zone, so daylight saving shifts
     * cannot skew the count.
     */
    private fun duration(startDate: LocalDate, endDate: LocalDate): Int {
        val s = startDate.atTime(0, 0)
        val e = endDate.atTime(0, 0)
        // The result is negative when startDate is after endDate, which leaves the caller's loop
        // empty.
        return Duration.between(s, e).toDays().toInt()
    }

}
