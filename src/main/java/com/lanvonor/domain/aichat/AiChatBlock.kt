/*
 * Models one chat step as a Parcelable AiChatBlock holding an id, a name, raw request and scenario
 * strings, a navigation URL and an ordered list of display contents, and converts three server
 * shapes into concrete block classes. The companion's createFrom overloads choose a private mapper
 * by argument type: ForLegacyAiChat for the legacy block, ForAiChat for the V1 block and
 * ForOnboarding for the onboarding DTO. Each mapper switches on the source answer type to pick a
 * block class and runs its own copyContents to turn source contents into Content objects. The V1
 * mapper keeps one entry per source content and puts DummyContent where it cannot convert; the
 * other two drop such entries. Derived properties like requestType and scenarioType parse the
 * stored strings again on every read.
 */
package com.lanvonor.domain.aichat

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.lanvonor.domain.aichat.AiChatBlock.Content.DummyContent
import com.lanvonor.domain.aichat.chatblocks.AgreeTermsAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.AndroidActivityRecognitionPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.AppCloseAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CloseAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CoremotionGpsPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CoremotionPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.DateAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.DateTimeAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.EmailAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodDinnerAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodLunchAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodMorningAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodSnackAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GoalStepCountsAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GoalWeightAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GoalsAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GpsPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ImageAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.InvitationAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.LoginAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.MultipleSelectAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NativeNavigationAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NativeNavigationContinueAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NoneAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NotificationPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NumberAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.OrderedMultipleSelectAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PasswordAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PreRegisterAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ProfilePhotoAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ProfileWithoutNameAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PurposeAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ResidenceAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ReviewAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SecurePasswordAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SingleSelectAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SleepAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.StaticAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.TextAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ThroughAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.WeightAiChatBlock
import com.lanvonor.domain.aichat.chatcontents.AiChatCardContent
import com.lanvonor.domain.aichat.chatcontents.AiChatChartContent
import com.lanvonor.domain.aichat.chatcontents.ConfirmPasswordAiChatContent
import com.lanvonor.domain.aichat.chatcontents.GraphAiChatContent
import com.lanvonor.domain.aichat.chatcontents.ImageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.ImageWithLinkAiChatContent
import com.lanvonor.domain.aichat.chatcontents.LinkMessageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.MessageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.MovieAiChatContent
import com.lanvonor.domain.aichat.chatcontents.PointAnimationAiChatContent
import com.lanvonor.domain.aichat.chatcontents.ThinkingAiChatContent
import com.lanvonor.domain.aichat.chatcontents.TryAiChatContent
import com.lanvonor.domain.aichat.chatcontents.UserImageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.UserMessageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.toCard
import com.lanvonor.domain.aichat.chatcontents.toChart
import com.lanvonor.domain.common.model.FincAiChatBlock
import com.lanvonor.domain.common.model.FincAiChatBlockV1
import com.lanvonor.domain.common.model.onboarding.AiChatBlockDTO
import com.lanvonor.domain.common.model.onboarding.AiChatContentEntity
import java.io.Serializable
import java.time.LocalDate

/**
 * Common shape of every chat block. Because it extends Parcelable, each implementation writes and
 * reads its own fields in one fixed order, as Minimal does, and every Content it holds must be
 * Parcelable too.
 */
interface AiChatBlock : Parcelable {

    /**
     * Block id copied straight from the source by all three mappers; uniqueBlockType reports
     * BLOCK_ID for every request except the block-name scene answer.
     */
    val id: Int
    /**
     * Only the V1 mapper fills this, and not for ordered multiple select; the legacy and
     * onboarding mappers always pass an empty string.
     */
    val name: String
    /**
     * Raw request string. Unknown values are kept here verbatim and only collapse to NONE when
     * read through requestType.
     */
    val request: String
    /**
     * The V1 and onboarding mappers copy the request string into this field, so only the legacy
     * mapper stores a separate scenario name here.
     */
    val scenario: String
    /**
     * The legacy mapper copies the source scheme and the V1 mapper the navigation URL, each
     * falling back to empty; the onboarding mapper always builds it with getSchemeUrl, whatever
     * the answer type.
     */
    val navigationUrl: String
    /**
     * Ordered display contents. An unconvertible source content becomes DummyContent in the V1
     * mapper and is dropped in the other two, so positions can differ from the source list.
     */
    val contents: List<Content>

    /**
     * Built on each access by plain string interpolation. For id 5, name "a", other strings "x"
     * and no contents it yields { "id": 5, "name": "a", "request": "x", "scenario": "x",
     * "navigationUrl": "x", "contents": [  ] }.
     */
    val asJsonForDebug: String
        get() {
            val i = "\"id\": $id, "
            val n = "\"name\": \"$name\", "
            val r = "\"request\": \"$request\", "
            val s = "\"scenario\": \"$scenario\", "
            val u = "\"navigationUrl\": \"$navigationUrl\", "
            // Each content contributes its own asJsonForDebug, joined with a comma and space; an
            // empty list leaves two spaces between the brackets.
            val c = "\"contents\": [ ${contents.joinToString(", ") { it.asJsonForDebug }} ]"
            return "{ $i$n$r$s$u$c }"
        }

    /**
     * Known request strings. requestType maps a block's raw request to one of these by exact,
     * case-sensitive comparison with type, and NONE is also the fallback for text that matches
     * nothing.
     */
    enum class RequestType(val type: String) {
        POST_AI_CHAT_ANSWER("post_ai_chat_answer"),
        POST_ANSWER("post_answer"),
        POST_WEIGHT("post_weight"),
        POST_SLEEP("post_sleep"),
        POST_ONBOARDING_SCENE_ANSWER("post_onboarding_scene_answer"),
        POST_ONBOARDING_NEXT("post_onboarding_next"),
        POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME("post_onboarding_scene_answer_with_block_name"),
        ANONYMOUS_SIGNUP("anonymous_signup"),
        IN_APP_PURCHASE_ACCEPTED("in_app_purchase_accepted"),
        NO_COMMUNICATION_REQUIRED("no_communication_required"),
        SECURE_PASSWORD("secure_password"),
        OPEN_DEEPLINK("open_deeplink"),
        POST_OPTION_CODE("post_option_code"),
        LOAD_AGREEMENT("load_agreement"),
        RETRY("retry"),
        GET_STATIC_RESOURCE("get_static_resource"),
        NAVIGATION("navigation"),
        STEP_NOTIFICATION_PERMITTED("step_notification_permitted"),
        REQUEST_UPGRADE_WITH_LINE("requested_upgrade_with_line"),
        LOGOUT("logout"),
        NONE("none");
    }

    /**
     * Known block-name strings, each held in type for comparison with raw names.
     */
    enum class BlockNameType(val type: String) {
        IN_APP_PURCHASE("in_app_purchase"),
        INVITATION_CODE("invitation_code")
    }

    /**
     * Scans values() in declaration order on every access. Request "post_weight" gives
     * POST_WEIGHT, while "POST_WEIGHT" or any unknown text gives NONE.
     */
    val requestType: RequestType
        get() = RequestType.values().firstOrNull { it.type == this.request } ?: RequestType.NONE

    /**
     * Known scenario strings. ANONYMOUS_SIGNUP, IN_APP_PURCHASE_ACCEPTED, LOGOUT and
     * REQUEST_UPGRADE_WITH_LINE share their type strings with RequestType constants, which matters
     * because the V1 and onboarding mappers store the request string as the scenario.
     */
    enum class ScenarioType(val type: String) {
        FACEBOOK_LOGIN("facebook_login"),
        FACEBOOK_SIGN_IN("facebook_signin"),
        SIGNUP("signup"),
        EMAIL_SIGNUP("email_signup"),
        PASSWORD_CONFIRM("password_confirm"),
        SHOW_CREATE_GROUP("show_create_group"),
        POST_INVITATION_CODE("post_invitation_code"),
        ANONYMOUS_SIGNUP("anonymous_signup"),
        IN_APP_PURCHASE_ACCEPTED("in_app_purchase_accepted"),
        LOGOUT("logout"),
        REQUEST_UPGRADE_WITH_LINE("requested_upgrade_with_line"),
        NONE("none")
    }

    /**
     * Same lookup as requestType, over ScenarioType. For a V1 block whose request is "logout" the
     * copied scenario is also "logout", giving LOGOUT; a request like "post_weight" has no
     * scenario match and gives NONE.
     */
    val scenarioType: ScenarioType
        get() = ScenarioType.values().firstOrNull { it.type == this.scenario } ?: ScenarioType.NONE

    /**
     * Answer stock modes keyed by type string. Unlike OptionType and ContentType, it declares no
     * parse helper.
     */
    enum class AnswerStockType(val type: String) {
        STOCK_ON_STORAGE("stock_on_storage"),
        STOCK_ON_MEMORY("stock_on_memory"),
        CLEAR("clear"),
        NONE("none");
    }

    /**
     * Option behaviours named by type string. The legacy mapper parses each option's type; the V1
     * and onboarding mappers set optionType to null instead.
     */
    enum class OptionType(val type: String) {
        NO_FUNCTION("no_function"),
        REQUEST("request"),
        LOCAL_RESOURCR("local_resource"),
        NEXT("next"),
        CLOSE("close");

        companion object {
            /**
             * Returns null, not a default constant, when nothing matches, so an option built by
             * the legacy mapper can end up with a null optionType for an unknown type string.
             */
            @JvmStatic
            fun parse(type: String) = values().firstOrNull { it.type == type }
        }
    }

    /**
     * Content type names used by the V1 and onboarding copyContents functions. The legacy mapper
     * switches on its source model's own content-type enum instead.
     */
    enum class ContentType(val type: String) {
        AI_CHAT_CONFIRM_PASSWORD("AiChatConfirmPassword"),
        AI_CHAT_GRAPH("AiChatGraph"),
        AI_CHAT_IMAGE("AiChatImage"),
        AI_CHAT_IMAGE_WITH_LINK("AiChatImageWithLink"),
        AI_CHAT_LINK_MESSAGE("AiChatLinkMessage"),
        AI_CHAT_MESSAGE("AiChatMessage"),
        AI_CHAT_MOVIE("AiChatMovie"),
        AI_CHAT_POINT_ANIMATION("AiChatPointAnimation"),
        AI_CHAT_THINKING("AiChatThinking"),
        AI_CHAT_TRY("AiChatTry"),
        AI_CHAT_CHART("AiChatChart"),
        AI_CHAT_CARD("AiChatCard"),
        /**
         * These two constants share one type string, and parse returns the first match in
         * declaration order, so parse never yields AI_CHAT_USER_IMAGE. The companion's
         * createUserMessageContent and createUserImageContent build user contents without parsing.
         */
        AI_CHAT_USER_MESSAGE(""),
        AI_CHAT_USER_IMAGE(""),
        NONE("none");

        companion object {
            /**
             * Unknown strings map to NONE rather than null, which lets both copyContents functions
             * switch over the result exhaustively without a null branch.
             */
            @JvmStatic
            fun parse(type: String) = values().firstOrNull { it.type == type } ?: NONE
        }
    }

    /**
     * Emotion tags on contents, resolved from strings by emotionTypeOf with PLAIN as fallback.
     * DummyContent's parcel code stores the constant's name, not its type, so renaming a constant
     * changes that parcel format.
     */
    enum class EmotionType(val type: String) {
        PLAIN("plain"),
        HAPPY("happy"),
        YEAH("yeah"),
        SHINE("shine"),
        SAD("sad"),
        ANGRY("angry"),
        CONGRATS("congrats"),
        PANIC("panic"),
        LOVE("love"),
        QUESTION("question"),
        THINKING("thinking"),
        GENIUS("genius"),
        MONEY("money"),
        TOKUCHA("tokucha");
    }

    /**
     * Compares the raw request directly with the block-name scene answer string. Only that exact
     * request gives BLOCK_NAME; anything else, including empty or unknown requests, gives
     * BLOCK_ID.
     */
    val uniqueBlockType
        get() = if (request == RequestType.POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME.type) BlockType.BLOCK_NAME else BlockType.BLOCK_ID

    /**
     * True only for the two onboarding scene answer requests, with and without block name. Every
     * other request, including NONE from unknown text, gives false.
     */
    val isOnMemoryStockRequired: Boolean
        get() {
            return when (requestType) {
                RequestType.POST_ONBOARDING_SCENE_ANSWER,
                RequestType.POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME -> true
                else -> false
            }
        }

    /**
     * The two possible results of uniqueBlockType.
     */
    enum class BlockType {
        BLOCK_ID,
        BLOCK_NAME
    }

    /**
     * Text-entry settings. The legacy mapper fills them with an empty placeholder and DEFAULT
     * keyboard, the V1 mapper reads them from its text component, and the onboarding mapper passes
     * only default and placeholder text for plain text blocks.
     */
    interface Text : Serializable {
        val minTextSize: Int
        val maxTextSize: Int
        val headerText: String
        val defaultValue: String
        val placeHolderText: String
        val keyboardType: KeyboardType

        /**
         * The V1 mapper accepts exactly these two type strings and throws for any other keyboard
         * type.
         */
        enum class KeyboardType(val type: String) {
            DEFAULT("default"),
            EMAIL("email")
        }
    }

    /**
     * Numeric-entry settings. When values are missing, the V1 mapper sets min and defaultValue to
     * 0f and max to Float.MAX_VALUE, leaving the upper end open.
     */
    interface Number {
        val min: Float
        val max: Float
        val unit: String
        val defaultValue: Float

        /**
         * The legacy mapper reads this from the block itself and the V1 mapper from the number
         * component.
         */
        val isSkippable: Boolean
    }

    /**
     * One displayable item in a block. Implementations must be Parcelable because Minimal writes
     * each content with writeParcelable and reads it back with readParcelable.
     */
    interface Content : Parcelable {
        /**
         * Source content id; contents made by the companion helpers, and DummyContent by default,
         * use 0.
         */
        val id: Int
        /**
         * Nullable in the contract, though every mapper resolves a value through emotionTypeOf;
         * only DummyContent defaults it to null.
         */
        val emotionType: EmotionType?
        val isValid: Boolean

        /**
         * Placeholder content whose isValid is always false. The V1 copyContents returns it for
         * each content it cannot convert, so its result keeps the source's count.
         */
        class DummyContent(
            override val id: Int = 0,
            override val emotionType: EmotionType? = null
        ) : Content {
            override val isValid: Boolean
                get() = false

            /**
             * Zero, as no file descriptors are written.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Parcel layout: the id, then an int flag of 0 for a null emotion or 1 followed by the
             * constant name. CREATOR reads the same steps in this order, so both must change
             * together.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                if (emotionType == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Writes the enum name, such as "HAPPY", not the type "happy", because the
                    // reader resolves it with EmotionType.valueOf.
                    parcel.writeString(emotionType.name)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<DummyContent> {
                    override fun createFromParcel(parcel: Parcel): DummyContent {
                        // Reads the id first, then the flag. A 0 flag gives null and skips the
                        // string read; any other value reads the name and passes it to valueOf,
                        // which throws if the name no longer matches a constant.
                        return DummyContent(
                            id = parcel.readInt(),
                            emotionType = if (parcel.readInt() == 0) null else EmotionType.valueOf(parcel.readString()!!)
                        )
                    }

                    override fun newArray(size: Int): Array<DummyContent?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Built on each access. For id 2 and HAPPY it reads { "DummyContent" : {"id": 2,
             * "emotionType": "happy", "isValid": false,  } }, using the type string rather than
             * the enum name.
             */
            override val asJsonForDebug: String
                get() {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("{ ")
                    stringBuilder.append("\"DummyContent\" : {")
                    stringBuilder.append("\"id\": $id, ")
                    stringBuilder.append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
                    stringBuilder.append("\"isValid\": $isValid, ")
                    stringBuilder.append(" }")
                    stringBuilder.append(" }")
                    return stringBuilder.toString()
                }
        }

        /**
         * Each content supplies its own debug text; AiChatBlock.asJsonForDebug joins these inside
         * its contents array.
         */
        val asJsonForDebug: String
    }

    /**
     * Fallback block with only the common fields and defaults for all of them. The legacy mapper
     * returns it for any answer type without a branch and the V1 mapper for NONE.
     */
    class Minimal(
        override val id: Int = 0,
        override val name: String = "",
        override val request: String = "",
        override val scenario: String = "",
        override val navigationUrl: String = "",
        override val contents: List<Content> = listOf(),
    ) : AiChatBlock {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel layout: id, name, request, scenario, navigationUrl, content count, then each
         * content as a parcelable. CREATOR must read these in exactly this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeString(request)
            out.writeString(scenario)
            out.writeString(navigationUrl)
            // The count comes first so the reader knows how many readParcelable calls to make.
            out.writeInt(contents.size)
            // writeParcelable records each content's class name with its data, so a list mixing
            // Content types is read back as the same classes.
            contents.forEach { out.writeParcelable(it, flags) }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Minimal> =
                object : Parcelable.Creator<Minimal> {
                    // Named arguments are evaluated in source order, which matches the write
                    // order. readString()!! throws if a string was written as null, and the count
                    // is read once to bound the range before any content is read.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(parcel: Parcel) = Minimal(
                        id = parcel.readInt(),
                        name = parcel.readString()!!,
                        request = parcel.readString()!!,
                        scenario = parcel.readString()!!,
                        navigationUrl = parcel.readString()!!,
                        contents = (0 until parcel.readInt()).map {
                            // Uses Minimal's class loader to resolve the content class names
                            // written by writeParcelable; the result list is cast to List<Content>
                            // without a check, hence the suppression.
                            parcel.readParcelable<Content>(Minimal::class.java.classLoader)
                        } as List<Content>
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Minimal>(size)
                }
        }
    }

    /**
     * Entry points: three createFrom overloads chosen at compile time by the source type, plus
     * helpers that build local contents and resolve emotion strings.
     */
    companion object {
        /**
         * Converts a V1 block through ForAiChat; this can throw when the V1 data lacks a component
         * the chosen answer type requires.
         */
        fun createFrom(block: FincAiChatBlockV1): AiChatBlock {
            return ForAiChat.createFrom(block)
        }

        /**
         * Converts a legacy block through ForLegacyAiChat, which falls back to Minimal for answer
         * types it has no branch for.
         */
        fun createFrom(block: FincAiChatBlock): AiChatBlock {
            return ForLegacyAiChat.createFrom(block)
        }

        /**
         * Converts an onboarding DTO through ForOnboarding, which builds navigationUrl with
         * getSchemeUrl for every block.
         */
        fun createFrom(block: AiChatBlockDTO): AiChatBlock {
            return ForOnboarding.createFrom(block)
        }

        /**
         * Builds a user-entered message content with a fixed id of 0 and HAPPY emotion; unlike
         * server contents it never passes through ContentType.parse.
         */
        fun createUserMessageContent(message: String): UserMessageAiChatContent {
            return UserMessageAiChatContent(
                id = 0,
                emotionType = AiChatBlock.EmotionType.HAPPY,
                message = message,
            )
        }

        /**
         * Same fixed id and emotion, carrying a local Bitmap instead of image URLs.
         */
        fun createUserImageContent(bitmap: Bitmap): UserImageAiChatContent {
            return UserImageAiChatContent(
                id = 0,
                emotionType = AiChatBlock.EmotionType.HAPPY,
                localBitmap = bitmap,
            )
        }

        /**
         * Thinking indicator with the same fixed id and emotion; the onboarding mapper also builds
         * this type from server data.
         */
        fun createThinkingContent(): ThinkingAiChatContent {
            return ThinkingAiChatContent(
                id = 0,
                emotionType = AiChatBlock.EmotionType.HAPPY,
            )
        }

        /**
         * Exact, case-sensitive match on type. Null or unknown input, such as "Happy", gives
         * PLAIN, so an emotion is always resolved.
         */
        fun emotionTypeOf(type: String?) = AiChatBlock.EmotionType.values()
            .find { it.type == type } ?: AiChatBlock.EmotionType.PLAIN
    }

    /**
     * Maps the legacy block model. Every branch sets name to empty and takes request from the
     * action's request type string, scenario from its scenario name and navigationUrl from its
     * scheme, each defaulting to empty.
     */
    private object ForLegacyAiChat {
        fun createFrom(block: FincAiChatBlock): AiChatBlock {
            // Any answer type without a branch here, such as the food or weight types that
            // ForOnboarding handles, falls through to else and becomes Minimal, keeping common
            // fields and contents but no type-specific data.
            return when (block.actionObject.answerType) {
                FincAiChatBlock.FincAiChatAnswerType.SINGLE_SELECT -> {
                    // This is the only mapper whose single-select options keep the option type,
                    // scenario and next-block id from the source; the other two set them to null,
                    // null and -1.
                    SingleSelectAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.actionObject.requestType?.type ?: "",
                        scenario = block.actionObject.scenarioName ?: "",
                        navigationUrl = block.actionObject.scheme ?: "",
                        contents = copyContents(block),
                        options = block.actionObject.options.map {
                            // Style goes through ?. so it is null when the source option has none,
                            // and OptionType.parse gives null for an unknown type string.
                            SingleSelectAiChatBlock.Option(
                                code = it.id,
                                name = it.title,
                                style = it.style?.getConverted(),
                                optionType = OptionType.parse(it.type),
                                scenario = it.scenarioName,
                                nextBlockId = it.nextBlockId
                            )
                        }
                    )
                }

                FincAiChatBlock.FincAiChatAnswerType.MULTIPLE_SELECT -> {
                    // Multiple select copies the integer bounds and each option's preselected flag
                    // directly.
                    MultipleSelectAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.actionObject.requestType?.type ?: "",
                        scenario = block.actionObject.scenarioName ?: "",
                        navigationUrl = block.actionObject.scheme ?: "",
                        contents = copyContents(block),
                        min = block.actionObject.minInteger,
                        max = block.actionObject.maxInteger,
                        options = block.actionObject.options.map {
                            MultipleSelectAiChatBlock.Option(
                                code = it.id,
                                name = it.title,
                                isSelected = it.isSelected,
                            )
                        }
                    )
                }

                FincAiChatBlock.FincAiChatAnswerType.ORDERED_MULTIPLE_SELECT -> {
                    // Ordered multiple select uses the same bounds and option fields as multiple
                    // select, with a different block class.
                    OrderedMultipleSelectAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.actionObject.requestType?.type ?: "",
                        scenario = block.actionObject.scenarioName ?: "",
                        navigationUrl = block.actionObject.scheme ?: "",
                        contents = copyContents(block),
                        min = block.actionObject.minInteger,
                        max = block.actionObject.maxInteger,
                        options = block.actionObject.options.map {
                            OrderedMultipleSelectAiChatBlock.Option(
                                code = it.id,
                                name = it.title,
                                isSelected = it.isSelected,
                            )
                        }
                    )
                }

                FincAiChatBlock.FincAiChatAnswerType.TEXT -> {
                    // Text uses the action's button title as headerText and its default text as
                    // defaultValue; the placeholder is always empty and the keyboard always
                    // DEFAULT.
                    TextAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.actionObject.requestType?.type ?: "",
                        scenario = block.actionObject.scenarioName ?: "",
                        navigationUrl = block.actionObject.scheme ?: "",
                        contents = copyContents(block),
                        minTextSize = block.actionObject.minTextSize,
                        maxTextSize = block.actionObject.maxTextSize,
                        headerText = block.actionObject.buttonTitle ?: "",
                        defaultValue = block.actionObject.defaultText ?: "",
                        placeHolderText = "",
                        keyboardType = AiChatBlock.Text.KeyboardType.DEFAULT,
                    )
                }

                FincAiChatBlock.FincAiChatAnswerType.PASSWORD -> {
                    // Password uses exactly the same field mapping as text; only the block class
                    // differs.
                    PasswordAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.actionObject.requestType?.type ?: "",
                        scenario = block.actionObject.scenarioName ?: "",
                        navigationUrl = block.actionObject.scheme ?: "",
                        contents = copyContents(block),
                        minTextSize = block.actionObject.minTextSize,
                        maxTextSize = block.actionObject.maxTextSize,
                        headerText = block.actionObject.buttonTitle ?: "",
                        defaultValue = block.actionObject.defaultText ?: "",
                        placeHolderText = "",
                        keyboardType = AiChatBlock.Text.KeyboardType.DEFAULT,
                    )
                }

                FincAiChatBlock.FincAiChatAnswerType.DATE -> {
                    // Captured once per call from the system clock and default time zone, in ISO
                    // year-month-day form.
                    val date = LocalDate.now().toString()
                    // Each date field falls back on its own: a missing min or max takes the fixed
                    // outer bound in the code and a missing default takes today, so a source
                    // giving only minDate keeps it and defaults the other two.
                    DateAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.actionObject.requestType?.type ?: "",
                        scenario = block.actionObject.scenarioName ?: "",
                        navigationUrl = block.actionObject.scheme ?: "",
                        contents = copyContents(block),
                        minDate = block.actionObject.defaultValues?.minDate ?: "1800-01-01",
                        maxDate = block.actionObject.defaultValues?.maxDate ?: "2200-12-31",
                        defaultDate = block.actionObject.defaultValues?.defaultDate ?: date,
                        isSkippable = block.isSkippable,
                    )
                }

                FincAiChatBlock.FincAiChatAnswerType.NUMBER -> {
                    // Number copies min, max and default from the action, sets an empty unit and
                    // takes isSkippable from the block, not the action.
                    NumberAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.actionObject.requestType?.type ?: "",
                        scenario = block.actionObject.scenarioName ?: "",
                        navigationUrl = block.actionObject.scheme ?: "",
                        contents = copyContents(block),
                        min = block.actionObject.minNumber,
                        max = block.actionObject.maxNumber,
                        unit = "",
                        defaultValue = block.actionObject.defaultNumber,
                        isSkippable = block.isSkippable,
                    )
                }

                // Sleep, permission, through, close and app-close blocks carry only the common
                // fields, so these branches differ only in the class built.
                FincAiChatBlock.FincAiChatAnswerType.SLEEP -> SleepAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.actionObject.requestType?.type ?: "",
                    scenario = block.actionObject.scenarioName ?: "",
                    navigationUrl = block.actionObject.scheme ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.COREMOTION_PERMISSION -> CoremotionPermissionAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.actionObject.requestType?.type ?: "",
                    scenario = block.actionObject.scenarioName ?: "",
                    navigationUrl = block.actionObject.scheme ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.GPS_PERMISSION -> GpsPermissionAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.actionObject.requestType?.type ?: "",
                    scenario = block.actionObject.scenarioName ?: "",
                    navigationUrl = block.actionObject.scheme ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.NOTIFICATION_PERMISSION -> NotificationPermissionAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.actionObject.requestType?.type ?: "",
                    scenario = block.actionObject.scenarioName ?: "",
                    navigationUrl = block.actionObject.scheme ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.THROUGH -> ThroughAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.actionObject.requestType?.type ?: "",
                    scenario = block.actionObject.scenarioName ?: "",
                    navigationUrl = block.actionObject.scheme ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.CLOSE -> CloseAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.actionObject.requestType?.type ?: "",
                    scenario = block.actionObject.scenarioName ?: "",
                    navigationUrl = block.actionObject.scheme ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.APP_CLOSE -> AppCloseAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.actionObject.requestType?.type ?: "",
                    scenario = block.actionObject.scenarioName ?: "",
                    navigationUrl = block.actionObject.scheme ?: "",
                    contents = copyContents(block),
                )

                else -> {
                    Minimal(
                        id = block.id,
                        name = "",
                        request = block.actionObject.requestType?.type ?: "",
                        scenario = block.actionObject.scenarioName ?: "",
                        navigationUrl = block.actionObject.scheme ?: "",
                        contents = copyContents(block),
                    )
                }
            }
        }

        /**
         * Expands one legacy image into original, medium and small details. All three reuse the
         * original's width and height as Float while medium and small take the thumb and
         * small-thumb URLs, so an 800 by 600 original gives 800f by 600f in every detail.
         */
        private fun imageToImages(image: FincAiChatBlock.FincAiChatImage?): ImageAiChatContent.Images {
            return if (image != null) {
                ImageAiChatContent.Images(
                    original = ImageAiChatContent.ImageDetail(
                        url = image.original.url,
                        width = image.original.width.toFloat(),
                        height = image.original.height.toFloat(),
                    ),
                    medium = ImageAiChatContent.ImageDetail(
                        url = image.thumbUrl,
                        width = image.original.width.toFloat(),
                        height = image.original.height.toFloat(),
                    ),
                    small = ImageAiChatContent.ImageDetail(
                        url = image.thumbSmallUrl,
                        width = image.original.width.toFloat(),
                        height = image.original.height.toFloat(),
                    )
                )
            } else {
                // A missing image still yields a full Images object with empty URLs and zero
                // sizes, so the image content is kept rather than dropped.
                ImageAiChatContent.Images(
                    original = ImageAiChatContent.ImageDetail("", 0f, 0f),
                    medium = ImageAiChatContent.ImageDetail("", 0f, 0f),
                    small = ImageAiChatContent.ImageDetail("", 0f, 0f),
                )
            }
        }

        /**
         * Converts each legacy content through mapNotNull. Contents with no type, and movie or
         * image-with-link contents without an image, are dropped, so the result can be shorter
         * than the source.
         */
        private fun copyContents(block: FincAiChatBlock): List<Content> {
            return block.contents.mapNotNull {
                // This when is an expression with no else that lists every content type plus null,
                // so adding a constant to the legacy content-type enum will not compile until a
                // branch is added here.
                when (it.contentType) {
                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_MESSAGE -> {
                        MessageAiChatContent(
                            id = it.id,
                            emotionType = emotionTypeOf(it.emotionType?.type),
                            message = it.message,
                        )
                    }

                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_IMAGE -> {
                        // Always produces an image content, because imageToImages supplies empty
                        // details when the image is missing.
                        ImageAiChatContent(
                            id = it.id,
                            emotionType = emotionTypeOf(it.emotionType?.type),
                            images = imageToImages(it.image),
                        )
                    }

                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_GRAPH -> {
                        GraphAiChatContent(
                            id = it.id,
                            emotionType = emotionTypeOf(it.emotionType?.type),
                        )
                    }

                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_MOVIE -> {
                        // Returns null when the image is missing, which mapNotNull then drops. The
                        // URL comes from the original size and the title defaults to empty.
                        it.image?.let { image ->
                            MovieAiChatContent(
                                id = it.id,
                                emotionType = emotionTypeOf(it.emotionType?.type),
                                imageWithLinkUrl = image.original.url,
                                imageWithUrlTitle = it.imageWithUrlTitle ?: ""
                            )
                        }
                    }

                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_IMAGE_WITH_LINK -> {
                        // Same rule as the movie branch: dropped without an image, original URL,
                        // title defaulting to empty.
                        it.image?.let { image ->
                            ImageWithLinkAiChatContent(
                                id = it.id,
                                emotionType = emotionTypeOf(it.emotionType?.type),
                                imageWithLinkUrl = image.original.url,
                                imageWithUrlTitle = it.imageWithUrlTitle ?: ""
                            )
                        }
                    }

                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_TRY -> {
                        // Builds the preview list in place with apply. An absent carousel or
                        // inner-content list leaves it empty instead of dropping the content.
                        TryAiChatContent(
                            id = it.id,
                            emotionType = emotionTypeOf(it.emotionType?.type),
                            fincTryPreviewList = mutableListOf<TryAiChatContent.TryPreview>().apply {
                                // Both nullable levels are checked before the !! reads, so the
                                // loop runs only over a present list. Nested author, image and
                                // movie fields are then copied field by field with no null checks.
                                if (it.carousel != null && it.carousel!!.innerContents != null) {
                                    for (i in it.carousel!!.innerContents!!) {
                                        add(TryAiChatContent.TryPreview(
                                            id = i.id,
                                            type = i.type,
                                            endpoint = i.endpoint,
                                            deepLink = i.deepLink,
                                            categoryType = i.categoryType,
                                            contentId = i.contentId,
                                            description = i.description,
                                            details = i.details,
                                            isMyTryTodo = i.isMyTryTodo,
                                            title = i.title,
                                            author = TryAiChatContent.TryPreview.Author(
                                                fincUserId = i.author.fincUserId,
                                                lastName = i.author.lastName,
                                                firstName = i.author.firstName,
                                                isFollowedByMe = i.author.isFollowedByMe,
                                                nickName = i.author.nickName,
                                                displayName = i.author.displayName,
                                                image = TryAiChatContent.TryPreview.ImageUrl(
                                                    url = i.author.image.url,
                                                    thumbUrl = i.author.image.thumbUrl,
                                                    thumbSmallUrl = i.author.image.thumbSmallUrl,
                                                    width = i.author.image.width,
                                                    height = i.author.image.height
                                                )
                                            ),
                                            image = TryAiChatContent.TryPreview.ImageUrl(
                                                url = i.image.url,
                                                thumbUrl = i.image.thumbUrl,
                                                thumbSmallUrl = i.image.thumbSmallUrl,
                                                width = i.image.width,
                                                height = i.image.height
                                            ),
                                            movie = TryAiChatContent.TryPreview.Movie(
                                                url = i.movie.url,
                                                thumb = TryAiChatContent.TryPreview.Movie.Thumb(
                                                    url = i.movie.thumb.url
                                                ),
                                                width = i.movie.width,
                                                height = i.movie.height
                                            ),
                                            permalinkHash = i.permalinkHash,
                                            contentType = i.contentType
                                        ))
                                    }
                                }
                            },
                        )
                    }

                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_CONFIRM_PASSWORD -> {
                        ConfirmPasswordAiChatContent(
                            id = it.id,
                            emotionType = emotionTypeOf(it.emotionType?.type),
                        )
                    }

                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_POINT_ANIMATION -> {
                        // Missing animation data gives a from and to of 0, so the animation object
                        // is always present.
                        PointAnimationAiChatContent(
                            id = it.id,
                            emotionType = emotionTypeOf(it.emotionType?.type),
                            pointAnimation = PointAnimationAiChatContent.PointAnimation(
                                from = it.pointAnimation?.from ?: 0,
                                to = it.pointAnimation?.to ?: 0,
                            ),
                        )
                    }

                    FincAiChatBlock.FincAiChatContentType.AI_CHAT_LINK_MESSAGE -> {
                        // Each link message keeps its text and URL and gets an empty type string
                        // when its message type is missing; a null list gives an empty list.
                        LinkMessageAiChatContent(
                            id = it.id,
                            emotionType = emotionTypeOf(it.emotionType?.type),
                            linkMessages = mutableListOf<LinkMessageAiChatContent.LinkMessage>().apply {
                                it.linkMessages?.forEach { message ->
                                    add(
                                        LinkMessageAiChatContent.LinkMessage(
                                            type = message.messageType?.type ?: "",
                                            message = message.message,
                                            url = message.url,
                                        )
                                    )
                                }
                            },
                        )
                    }

                    // A null content type yields null, which mapNotNull removes.
                    null -> null
                }
            }
        }

        /**
         * Copies the three color strings unchanged into the single-select option style.
         */
        private fun FincAiChatBlock.Style.getConverted(): SingleSelectAiChatBlock.Option.Style {
            return SingleSelectAiChatBlock.Option.Style(
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                textColor = textColor,
            )
        }
    }

    /**
     * Maps the V1 block model. Every branch copies the request type string into both request and
     * scenario and uses the navigation URL or empty, and several branches throw when a component
     * their answer type needs is missing.
     */
    private object ForAiChat {
        fun createFrom(block: FincAiChatBlockV1): AiChatBlock {
            // The answer type string is parsed first. The when has no else, so a new AnswerType
            // constant needs its own branch here before this compiles.
            return when (FincAiChatBlockV1.Action.AnswerType.parse(block.action.answerType)) {
                FincAiChatBlockV1.Action.AnswerType.SINGLE_SELECT -> {
                    // Name is copied from the V1 block here, as in every V1 branch except ordered
                    // multiple select.
                    SingleSelectAiChatBlock(
                        id = block.id,
                        name = block.name,
                        request = block.action.requestType,
                        scenario = block.action.requestType,
                        navigationUrl = block.action.navigationUrl ?: "",
                        contents = copyContents(block),
                        options = block.action.singleSelectComponent?.options?.map {
                            // Each missing style string gets its own default hex color,
                            // independently per color; option type and scenario are null and
                            // nextBlockId is -1. The trailing !! throws when the component or its
                            // options list is missing.
                            SingleSelectAiChatBlock.Option(
                                code = it.code,
                                name = it.name,
                                style = SingleSelectAiChatBlock.Option.Style(
                                    backgroundColor = it.style.backgroundColorString ?: "E84985",
                                    borderColor = it.style.borderColorString ?: "E84985",
                                    textColor = it.style.textColorString ?: "FFFFFF",
                                ),
                                optionType = null,
                                scenario = null,
                                nextBlockId = -1,
                            )
                        }!!
                    )
                }

                // The multiple-select component is required: min, max and options are read through
                // !!, so a missing component throws a NullPointerException.
                FincAiChatBlockV1.Action.AnswerType.MULTIPLE_SELECT -> {
                    MultipleSelectAiChatBlock(
                        id = block.id,
                        name = block.name,
                        request = block.action.requestType,
                        scenario = block.action.requestType,
                        navigationUrl = block.action.navigationUrl ?: "",
                        contents = copyContents(block),
                        min = block.action.multipleSelectComponent!!.min,
                        max = block.action.multipleSelectComponent!!.max,
                        options = block.action.multipleSelectComponent?.options?.map {
                            MultipleSelectAiChatBlock.Option(
                                code = it.code,
                                name = it.name,
                                isSelected = it.isSelected,
                            )
                        }!!
                    )
                }

                // Ordered multiple select tolerates a missing component, giving bounds of 0 and an
                // empty option list; a null isSelected becomes false. Unlike the other V1 branches
                // it sets name to empty.
                FincAiChatBlockV1.Action.AnswerType.ORDERED_MULTIPLE_SELECT -> {
                    OrderedMultipleSelectAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.action.requestType,
                        scenario = block.action.requestType,
                        navigationUrl = block.action.navigationUrl ?: "",
                        contents = copyContents(block),
                        min = block.action.orderedMultipleSelectComponent?.min ?: 0,
                        max = block.action.orderedMultipleSelectComponent?.max ?: 0,
                        options = mutableListOf<OrderedMultipleSelectAiChatBlock.Option>().apply {
                            block.action.orderedMultipleSelectComponent?.answerOptions?.forEach {
                                add(OrderedMultipleSelectAiChatBlock.Option(
                                    code = it.code,
                                    name = it.name,
                                    isSelected = it.isSelected ?: false,
                                ))
                            }
                        }
                    )
                }

                FincAiChatBlockV1.Action.AnswerType.TEXT -> {
                    // The text component is required; !! throws when it is missing.
                    val textComponent = block.action.textComponent!!
                    // Only the exact strings "default" and "email" are accepted. Anything else,
                    // such as "Email", throws InvalidResponseError and aborts the whole block
                    // conversion.
                    val keyboardType = when (textComponent.keyboardType) {
                        "default" -> AiChatBlock.Text.KeyboardType.DEFAULT
                        "email" -> AiChatBlock.Text.KeyboardType.EMAIL
                        else -> throw FincAiChatBlockV1.InvalidResponseError("Unlknown keyboard type: ${textComponent.keyboardType}")
                    }
                    TextAiChatBlock(
                        id = block.id,
                        name = block.name,
                        request = block.action.requestType,
                        scenario = block.action.requestType,
                        navigationUrl = block.action.navigationUrl ?: "",
                        contents = copyContents(block),
                        minTextSize = textComponent.min,
                        maxTextSize = textComponent.max,
                        headerText = textComponent.headerText,
                        defaultValue = textComponent.defaultValue ?: "",
                        placeHolderText = textComponent.placeholderText ?: "",
                        keyboardType = keyboardType,
                    )
                }

                // Each field falls back on its own, also when the whole date component is missing:
                // the fixed outer bounds for min and max, today's ISO date for the default, and
                // false for isSkippable.
                FincAiChatBlockV1.Action.AnswerType.DATE -> {
                    val date = LocalDate.now().toString()
                    DateAiChatBlock(
                        id = block.id,
                        name = block.name,
                        request = block.action.requestType,
                        scenario = block.action.requestType,
                        navigationUrl = block.action.navigationUrl ?: "",
                        contents = copyContents(block),
                        minDate = block.action.dateComponent?.min ?: "1800-01-01",
                        maxDate = block.action.dateComponent?.max ?: "2200-12-31",
                        defaultDate = block.action.dateComponent?.defaultValue ?: date,
                        isSkippable = block.action.dateComponent?.isSkippable ?: false,
                    )
                }

                // The number component is required through !!. A missing min becomes 0f, a missing
                // max Float.MAX_VALUE and a missing default 0f, while isSkippable is copied
                // directly.
                FincAiChatBlockV1.Action.AnswerType.NUMBER -> {
                    NumberAiChatBlock(
                        id = block.id,
                        name = block.name,
                        request = block.action.requestType,
                        scenario = block.action.requestType,
                        navigationUrl = block.action.navigationUrl ?: "",
                        contents = copyContents(block),
                        min = block.action.numberComponent!!.min ?: 0f,
                        max = block.action.numberComponent!!.max ?: Float.MAX_VALUE,
                        unit = "",
                        defaultValue = block.action.numberComponent!!.defaultValue ?: 0f,
                        isSkippable = block.action.numberComponent!!.isSkippable,
                    )
                }

                // Blocks with no answer-specific data; these branches differ only in the class
                // built.
                FincAiChatBlockV1.Action.AnswerType.SLEEP -> SleepAiChatBlock(
                    id = block.id,
                    name = block.name,
                    request = block.action.requestType,
                    scenario = block.action.requestType,
                    navigationUrl = block.action.navigationUrl ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlockV1.Action.AnswerType.COREMOTION_PERMISSION -> CoremotionPermissionAiChatBlock(
                    id = block.id,
                    name = block.name,
                    request = block.action.requestType,
                    scenario = block.action.requestType,
                    navigationUrl = block.action.navigationUrl ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlockV1.Action.AnswerType.GPS_PERMISSION -> GpsPermissionAiChatBlock(
                    id = block.id,
                    name = block.name,
                    request = block.action.requestType,
                    scenario = block.action.requestType,
                    navigationUrl = block.action.navigationUrl ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlockV1.Action.AnswerType.NOTIFICATION_PERMISSION -> NotificationPermissionAiChatBlock(
                    id = block.id,
                    name = block.name,
                    request = block.action.requestType,
                    scenario = block.action.requestType,
                    navigationUrl = block.action.navigationUrl ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlockV1.Action.AnswerType.THROUGH -> ThroughAiChatBlock(
                    id = block.id,
                    name = block.name,
                    request = block.action.requestType,
                    scenario = block.action.requestType,
                    navigationUrl = block.action.navigationUrl ?: "",
                    contents = copyContents(block),
                )

                FincAiChatBlockV1.Action.AnswerType.CLOSE -> CloseAiChatBlock(
                    id = block.id,
                    name = block.name,
                    request = block.action.requestType,
                    scenario = block.action.requestType,
                    navigationUrl = block.action.navigationUrl ?: "",
                    contents = copyContents(block),
                )

                // NONE maps to Minimal, which holds just the common fields and contents.
                FincAiChatBlockV1.Action.AnswerType.NONE -> Minimal(
                    id = block.id,
                    name = block.name,
                    request = block.action.requestType,
                    scenario = block.action.requestType,
                    navigationUrl = block.action.navigationUrl ?: "",
                    contents = copyContents(block),
                )
            }
        }

        /**
         * Returns null when the V1 content has no image. Otherwise every size is optional, leaving
         * a null URL and 0f width and height for any missing size.
         */
        private fun copyImages(v: FincAiChatBlockV1.Content): ImageAiChatContent.Images? {
            return v.image?.let {
                ImageAiChatContent.Images(
                    original = ImageAiChatContent.ImageDetail(
                        url = it.original?.url,
                        width = it.original?.width ?: 0f,
                        height = it.original?.height ?: 0f,
                    ),
                    medium = ImageAiChatContent.ImageDetail(
                        url = it.medium?.url,
                        width = it.medium?.width ?: 0f,
                        height = it.medium?.height ?: 0f,
                    ),
                    small = ImageAiChatContent.ImageDetail(
                        url = it.small?.url,
                        width = it.small?.width ?: 0f,
                        height = it.small?.height ?: 0f,
                    ),
                )
            }
        }

        /**
         * Uses map, not mapNotNull, so the result has exactly one entry per source content; types
         * this mapper does not build become DummyContent.
         */
        private fun copyContents(v: FincAiChatBlockV1): List<Content> {
            return v.contents.map { content ->
                val emotionType = emotionTypeOf(content.emotionType)
                // ContentType.parse maps unknown strings to NONE, so the when covers every case
                // without null handling.
                when (ContentType.parse(content.contentType)) {
                    ContentType.AI_CHAT_MESSAGE -> {
                        MessageAiChatContent(
                            id = content.id,
                            emotionType = emotionType,
                            message = content.message ?: "",
                        )
                    }

                    // A missing image, where copyImages returns null, and an Images whose
                    // isNotEmpty is false both reach the elvis and become DummyContent, keeping
                    // the slot.
                    ContentType.AI_CHAT_IMAGE -> {
                        copyImages(content)?.let {
                            if (it.isNotEmpty()) {
                                ImageAiChatContent(
                                    id = content.id,
                                    emotionType = emotionType,
                                    images = it
                                )
                            } else {
                                null
                            }
                        } ?: DummyContent()
                    }

                    // Builds an image-with-link content with empty URL and title; no link fields
                    // are read from the V1 content.
                    ContentType.AI_CHAT_IMAGE_WITH_LINK -> {
                        ImageWithLinkAiChatContent(
                            id = content.id,
                            emotionType = emotionType,
                            imageWithLinkUrl = "",
                            imageWithUrlTitle = "",
                        )
                    }

                    // Built with a null animation; no from or to values are read from the V1
                    // content.
                    ContentType.AI_CHAT_POINT_ANIMATION -> {
                        PointAnimationAiChatContent(
                            id = content.id,
                            emotionType = emotionType,
                            pointAnimation = null
                        )
                    }

                    // A chart content without chart data throws IllegalArgumentException, which
                    // propagates out of createFrom.
                    ContentType.AI_CHAT_CHART -> {
                        AiChatChartContent(
                            id = content.id,
                            emotionType = emotionType,
                            chart = content.chart?.toChart() ?: throw IllegalArgumentException("chart mustn't be null.")
                        )
                    }

                    // A null cards list throws IllegalArgumentException, and a null element inside
                    // the list throws IllegalStateException from checkNotNull.
                    ContentType.AI_CHAT_CARD -> {
                        AiChatCardContent(
                            id = content.id,
                            emotionType = emotionType,
                            cards = content.cards?.map { checkNotNull(it).toCard() } ?: throw IllegalArgumentException("cards mustn't be null."),
                        )
                    }

                    // These types get DummyContent here even though the onboarding mapper converts
                    // several of them, such as graph, movie and thinking.
                    ContentType.AI_CHAT_GRAPH -> DummyContent()
                    ContentType.AI_CHAT_MOVIE -> DummyContent()
                    ContentType.AI_CHAT_LINK_MESSAGE -> DummyContent()
                    ContentType.AI_CHAT_TRY -> DummyContent()
                    ContentType.AI_CHAT_CONFIRM_PASSWORD -> DummyContent()
                    ContentType.AI_CHAT_THINKING -> DummyContent()
                    ContentType.AI_CHAT_USER_MESSAGE -> DummyContent()
                    ContentType.AI_CHAT_USER_IMAGE -> DummyContent()
                    ContentType.NONE -> DummyContent()
                }
            }
        }
    }

    /**
     * Maps the onboarding DTO. Every branch sets name to empty, copies the request type string
     * into both request and scenario and builds navigationUrl with getSchemeUrl.
     */
    private object ForOnboarding {
        fun createFrom(block: AiChatBlockDTO): AiChatBlock {
            // The answer type string is parsed with the legacy answer-type enum. This when has no
            // else, so every constant of that enum needs a branch here, unlike the legacy mapper,
            // which falls back to Minimal.
            return when (FincAiChatBlock.FincAiChatAnswerType.parse(block.aiChatActionDTO.answerType)) {
                // Food blocks, one per meal slot plus a general one, carry only the common fields.
                FincAiChatBlock.FincAiChatAnswerType.FOOD -> FoodAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.FOOD_MORNING -> FoodMorningAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.FOOD_LUNCH -> FoodLunchAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.FOOD_SNACK -> FoodSnackAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.FOOD_DINNER -> FoodDinnerAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                // Weight copies the numeric bounds and default from the action and uses an empty
                // unit when none is given.
                FincAiChatBlock.FincAiChatAnswerType.WEIGHT -> WeightAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                    min = block.aiChatActionDTO.minNumber,
                    max = block.aiChatActionDTO.maxNumber,
                    unit = block.aiChatActionDTO.unit ?: "",
                    defaultValue = block.aiChatActionDTO.defaultNumber,
                )

                FincAiChatBlock.FincAiChatAnswerType.SLEEP -> SleepAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.PURPOSE -> PurposeAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.REVIEW -> ReviewAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.PROFILE_PHOTO -> ProfilePhotoAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.INVITATION -> InvitationAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.PROFILE_WITHOUT_NAME -> ProfileWithoutNameAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                    0,
                )

                FincAiChatBlock.FincAiChatAnswerType.GOALS -> GoalsAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.GOAL_WEIGHT -> GoalWeightAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.RESIDENCE -> ResidenceAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                    0,
                )

                FincAiChatBlock.FincAiChatAnswerType.GOAL_STEP_COUNTS -> GoalStepCountsAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                // A missing single-select component or answer list gives an empty option list
                // rather than an exception.
                FincAiChatBlock.FincAiChatAnswerType.SINGLE_SELECT -> {
                    SingleSelectAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.aiChatActionDTO.requestType,
                        scenario = block.aiChatActionDTO.requestType,
                        navigationUrl = getSchemeUrl(block),
                        contents = copyContents(block),
                        // The style is kept only when all three colors are given
                        options = block.aiChatActionDTO.singleSelectComponent?.answerOptions?.map {
                            // Each return@map leaves only this option's lambda and yields an
                            // option with null style, so an option whose style has background and
                            // border colors but no text color still appears, unstyled.
                            SingleSelectAiChatBlock.Option(
                                code = it.code,
                                name = it.name,
                                style = SingleSelectAiChatBlock.Option.Style(
                                    backgroundColor = it.style?.backgroundColor ?: return@map SingleSelectAiChatBlock.Option(
                                        code = it.code,
                                        name = it.name,
                                        style = null,
                                        optionType = null,
                                        scenario = null,
                                        nextBlockId = -1,
                                    ),
                                    borderColor = it.style?.borderColor ?: return@map SingleSelectAiChatBlock.Option(
                                        code = it.code,
                                        name = it.name,
                                        style = null,
                                        optionType = null,
                                        scenario = null,
                                        nextBlockId = -1,
                                    ),
                                    textColor = it.style?.textColor ?: return@map SingleSelectAiChatBlock.Option(
                                        code = it.code,
                                        name = it.name,
                                        style = null,
                                        optionType = null,
                                        scenario = null,
                                        nextBlockId = -1,
                                    )
                                ),
                                optionType = null,
                                scenario = null,
                                nextBlockId = -1,
                            )
                        } ?: listOf(),
                    )
                }

                // The multiple-select component is required through !!; each null isSelected
                // becomes false.
                FincAiChatBlock.FincAiChatAnswerType.MULTIPLE_SELECT -> {
                    MultipleSelectAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.aiChatActionDTO.requestType,
                        scenario = block.aiChatActionDTO.requestType,
                        navigationUrl = getSchemeUrl(block),
                        contents = copyContents(block),
                        min = block.aiChatActionDTO.multipleSelectComponent!!.min,
                        max = block.aiChatActionDTO.multipleSelectComponent!!.max,
                        options = block.aiChatActionDTO.multipleSelectComponent!!.answerOptions.map {
                            MultipleSelectAiChatBlock.Option(
                                code = it.code,
                                name = it.name,
                                isSelected = it.isSelected ?: false,
                            )
                        }
                    )
                }

                // The ordered component follows the same rules: required through !!, with a null
                // isSelected read as false.
                FincAiChatBlock.FincAiChatAnswerType.ORDERED_MULTIPLE_SELECT -> {
                    OrderedMultipleSelectAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.aiChatActionDTO.requestType,
                        scenario = block.aiChatActionDTO.requestType,
                        navigationUrl = getSchemeUrl(block),
                        contents = copyContents(block),
                        min = block.aiChatActionDTO.orderedMultipleSelectComponent!!.min,
                        max = block.aiChatActionDTO.orderedMultipleSelectComponent!!.max,
                        options = block.aiChatActionDTO.orderedMultipleSelectComponent!!.answerOptions.map {
                            OrderedMultipleSelectAiChatBlock.Option(
                                code = it.code,
                                name = it.name,
                                isSelected = it.isSelected ?: false,
                            )
                        }
                    )
                }

                // Copies min, max and default as given and uses an empty unit when none is set; no
                // isSkippable is passed, so NumberAiChatBlock's default applies.
                FincAiChatBlock.FincAiChatAnswerType.NUMBER -> {
                    NumberAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.aiChatActionDTO.requestType,
                        scenario = block.aiChatActionDTO.requestType,
                        navigationUrl = getSchemeUrl(block),
                        contents = copyContents(block),
                        min = block.aiChatActionDTO.minNumber,
                        max = block.aiChatActionDTO.maxNumber,
                        unit = block.aiChatActionDTO.unit ?: "",
                        defaultValue = block.aiChatActionDTO.defaultNumber,
                    )
                }

                // Same per-field date fallbacks as the V1 mapper, reading the component's default
                // field.
                FincAiChatBlock.FincAiChatAnswerType.DATE -> {
                    val date = LocalDate.now().toString()
                    DateAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.aiChatActionDTO.requestType,
                        scenario = block.aiChatActionDTO.requestType,
                        navigationUrl = getSchemeUrl(block),
                        contents = copyContents(block),
                        minDate = block.aiChatActionDTO.dateComponent?.min ?: "1800-01-01",
                        maxDate = block.aiChatActionDTO.dateComponent?.max ?: "2200-12-31",
                        defaultDate = block.aiChatActionDTO.dateComponent?.default ?: date,
                        isSkippable = block.aiChatActionDTO.dateComponent?.isSkippable ?: false,
                    )
                }

                FincAiChatBlock.FincAiChatAnswerType.DATETIME -> DateTimeAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.IMAGE -> ImageAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                // Only default text and placeholder are passed; the size limits, header text and
                // keyboard type take TextAiChatBlock's own defaults.
                FincAiChatBlock.FincAiChatAnswerType.TEXT -> {
                    TextAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.aiChatActionDTO.requestType,
                        scenario = block.aiChatActionDTO.requestType,
                        navigationUrl = getSchemeUrl(block),
                        contents = copyContents(block),
                        defaultValue = block.aiChatActionDTO.defaultText,
                        placeHolderText = block.aiChatActionDTO.placeholderText ?: "",
                    )
                }

                // Password passes no text settings at all and relies on PasswordAiChatBlock's
                // defaults.
                FincAiChatBlock.FincAiChatAnswerType.PASSWORD -> PasswordAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.EMAIL -> EmailAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.ANDROID_ACTIVITY_RECOGNITON_PERMISSION -> AndroidActivityRecognitionPermissionAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.NATIVE_NAVIGATION -> NativeNavigationAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.NATIVE_NAVIGATION_CONTINUE -> NativeNavigationContinueAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.THROUGH -> ThroughAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.CLOSE -> CloseAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.COREMOTION_PERMISSION -> CoremotionPermissionAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.GPS_PERMISSION -> GpsPermissionAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.COREMOTION_GPS_PERMISSION -> CoremotionGpsPermissionAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.NOTIFICATION_PERMISSION -> NotificationPermissionAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                // Secure password, unlike text and password here, copies the text size limits and
                // header text from the action, with header and placeholder defaulting to empty.
                FincAiChatBlock.FincAiChatAnswerType.SECURE_PASSWORD -> {
                    SecurePasswordAiChatBlock(
                        id = block.id,
                        name = "",
                        request = block.aiChatActionDTO.requestType,
                        scenario = block.aiChatActionDTO.requestType,
                        navigationUrl = getSchemeUrl(block),
                        contents = copyContents(block),
                        minTextSize = block.aiChatActionDTO.minTextSize,
                        maxTextSize = block.aiChatActionDTO.maxTextSize,
                        headerText = block.aiChatActionDTO.headerText ?: "",
                        defaultValue = block.aiChatActionDTO.defaultText,
                        placeHolderText = block.aiChatActionDTO.placeholderText ?: "",
                    )
                }

                // Map.toList gives key-value pairs in the map's iteration order, so {a=1, b=2}
                // becomes [(a, 1), (b, 2)]; no options or a null map give an empty list.
                FincAiChatBlock.FincAiChatAnswerType.STATIC -> StaticAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                    staticValueList = getStaticValues(block)?.toList() ?: listOf(),
                )

                FincAiChatBlock.FincAiChatAnswerType.AGREE_TERMS -> AgreeTermsAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.PRE_REGISTER -> PreRegisterAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.APP_CLOSE -> AppCloseAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                FincAiChatBlock.FincAiChatAnswerType.LOGIN -> LoginAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )

                // NONE builds a NoneAiChatBlock here, not Minimal.
                FincAiChatBlock.FincAiChatAnswerType.NONE -> NoneAiChatBlock(
                    id = block.id,
                    name = "",
                    request = block.aiChatActionDTO.requestType,
                    scenario = block.aiChatActionDTO.requestType,
                    navigationUrl = getSchemeUrl(block),
                    contents = copyContents(block),
                )
            }
        }

        /**
         * Fills a fixed billing payment template with the request parameter's string value as
         * product_id, leaving that value empty when it is null; value p1 gives a URL ending in
         * product_id=p1. Used for every onboarding block, whatever its answer type.
         */
        private fun getSchemeUrl(block: AiChatBlockDTO): String {
            return "finc://billing/payment?product_id=${block.aiChatActionDTO.requestParameter?.stringValue ?: ""}"
        }

        /**
         * Null when the entity has no image. The original size is required and its width and
         * height are converted to Float; medium and small are optional, giving a null URL and 0f
         * sizes when absent.
         */
        private fun copyImages(entity: AiChatContentEntity): ImageAiChatContent.Images? {
            return entity.image?.let { image ->
                ImageAiChatContent.Images(
                    original = ImageAiChatContent.ImageDetail(
                        url = image.originalImage.url,
                        width = image.originalImage.width.toFloat(),
                        height = image.originalImage.height.toFloat()
                    ),
                    medium = ImageAiChatContent.ImageDetail(
                        url = image.mediumImage?.url,
                        width = image.mediumImage?.width?.toFloat() ?: 0f,
                        height = image.mediumImage?.height?.toFloat() ?: 0f,
                    ),
                    small = ImageAiChatContent.ImageDetail(
                        url = image.smallImage?.url,
                        width = image.smallImage?.width?.toFloat() ?: 0f,
                        height = image.smallImage?.height?.toFloat() ?: 0f,
                    ),
                )
            }
        }

        /**
         * Converts contents through mapNotNull, so unsupported types and incomplete image contents
         * disappear and the result can be shorter than the source list.
         */
        private fun copyContents(dto: AiChatBlockDTO): List<Content> {
            return dto.aiChatContentEntities.mapNotNull { entity ->
                val emotionType = emotionTypeOf(entity.emotionType)
                when (ContentType.parse(entity.contentType)) {
                    ContentType.AI_CHAT_MESSAGE -> {
                        MessageAiChatContent(
                            id = entity.id,
                            emotionType = emotionType,
                            message = entity.message ?: "",
                        )
                    }

                    // Unlike the V1 mapper, a missing or empty image drops the content instead of
                    // inserting DummyContent.
                    ContentType.AI_CHAT_IMAGE -> {
                        copyImages(entity)?.let {
                            if (it.isNotEmpty()) {
                                ImageAiChatContent(id = entity.id, emotionType = emotionType, images = it)
                            } else {
                                null
                            }
                        }
                    }

                    ContentType.AI_CHAT_THINKING -> {
                        ThinkingAiChatContent(
                            id = entity.id,
                            emotionType = emotionType,
                        )
                    }

                    ContentType.AI_CHAT_GRAPH -> {
                        GraphAiChatContent(
                            id = entity.id,
                            emotionType = emotionType,
                        )
                    }

                    // Movie and image-with-link take their title from the entity's message,
                    // defaulting to empty, and are dropped without an image.
                    ContentType.AI_CHAT_MOVIE -> {
                        entity.image?.let { image ->
                            MovieAiChatContent(
                                id = entity.id,
                                emotionType = emotionType,
                                imageWithLinkUrl = image.originalImage.url,
                                imageWithUrlTitle = entity.message ?: "",
                            )
                        }
                    }

                    ContentType.AI_CHAT_IMAGE_WITH_LINK -> {
                        entity.image?.let { image ->
                            ImageWithLinkAiChatContent(
                                id = entity.id,
                                emotionType = emotionType,
                                imageWithLinkUrl = image.originalImage.url,
                                imageWithUrlTitle = entity.message ?: "",
                            )
                        }
                    }

                    // Try content always starts with an empty preview list; no previews are read
                    // from the entity.
                    ContentType.AI_CHAT_TRY -> TryAiChatContent(id = entity.id, emotionType = emotionType, fincTryPreviewList = mutableListOf())
                    ContentType.AI_CHAT_CONFIRM_PASSWORD -> ConfirmPasswordAiChatContent(id = entity.id, emotionType = emotionType)
                    // Reads from and to directly from the entity's point animation, with no
                    // fallback values.
                    ContentType.AI_CHAT_POINT_ANIMATION -> PointAnimationAiChatContent(
                        id = entity.id,
                        emotionType = emotionType,
                        pointAnimation = PointAnimationAiChatContent.PointAnimation(
                            from = entity.pointAnimation.from,
                            to = entity.pointAnimation.to
                        )
                    )

                    // Each link message keeps its type and text, and a missing URL becomes empty.
                    ContentType.AI_CHAT_LINK_MESSAGE -> {
                        LinkMessageAiChatContent(
                            id = entity.id,
                            emotionType = emotionType,
                            linkMessages = entity.linkMessages.map { message ->
                                LinkMessageAiChatContent.LinkMessage(
                                    type = message.type,
                                    message = message.message,
                                    url = message.url ?: "",
                                )
                            },
                        )
                    }
                    // Chart, card, user and unknown types return null and are dropped by
                    // mapNotNull.
                    ContentType.AI_CHAT_CHART -> null
                    ContentType.AI_CHAT_CARD -> null
                    ContentType.AI_CHAT_USER_MESSAGE -> null
                    ContentType.AI_CHAT_USER_IMAGE -> null
                    ContentType.NONE -> null
                }
            }
        }

        /**
         * Takes the static values of the first answer option only; later options are ignored, and
         * an empty option list gives null.
         */
        private fun getStaticValues(dto: AiChatBlockDTO): Map<String, Any>? {
            return dto.aiChatActionDTO.answerOptions.firstOrNull()?.staticValues
        }
    }
}
