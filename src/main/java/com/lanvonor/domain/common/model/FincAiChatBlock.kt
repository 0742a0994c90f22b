/*
 * Models one block of an AI chat conversation as read from JSON through Gson's @SerializedName
 * mapping: a block holds an id, an ordered list of content items and one action object that
 * describes the expected answer and the request to send. Raw type strings from the payload are
 * kept as plain String fields and turned into enums on every read, by scanning each enum's values
 * for an exact, case-sensitive match. Unknown strings therefore give null, or a NONE fallback in
 * two places, instead of failing during parsing. Every nested class implements
 * java.io.Serializable, as the outer class does. The asJsonForDebug properties form a tree: the
 * block's version calls each content's and the action object's, and those call into images,
 * graphs, options, styles and default values; the companion's isValidContent lets callers reject
 * unusable contents.
 */
package com.lanvonor.domain.common.model

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * AIチャットブロック
 */
class FincAiChatBlock(
        /**
         * ブロックID
         */
        @SerializedName("id")
        val id: Int,
        /**
         * コンテントリスト
         */
        @SerializedName("contents")
        val contents: List<FincAiChatContent>,
        /**
         * アクションオブジェクト
         */
        @SerializedName("action_object")
        val actionObject: FincAiChatActionObject
) : Serializable {

    /**
     * AIチャットコンテント
     */
    data class FincAiChatContent @JvmOverloads constructor(
            /**
             * コンテントID
             */
            @SerializedName("id")
            val id: Int,
            /**
             * メッセージ
             */
            @SerializedName("message")
            val message: String,
            /**
             * コンテントタイプ
             */
            @SerializedName("content_type")
            private val contentTypeValue: String,
            /**
             * 感情タイプ
             */
            @SerializedName("emotion_type")
            private val emotionTypeValue: String? = null,
            /**
             * 静的画像
             */
            @SerializedName("image")
            val image: FincAiChatImage? = null,
            /**
             * グラフ
             */
            @SerializedName("graph")
            val graph: FincAiChatGraph? = null,
            /**
             * URL
             */
            @SerializedName("url")
            val url: String? = null,
            /**
             * リンクURL
             */
            @SerializedName("link_url")
            val linkUrl: String? = null,
            /**
             * リンク付き画像のタイトル
             */
            @SerializedName("title")
            val imageWithUrlTitle: String? = null,
            /**
             * カルーセル
             */
            @SerializedName("carousel")
            val carousel: Carousel? = null,
            /**
             * リンクメッセージ
             */
            @SerializedName("messages")
            val linkMessages: List<FincLinkMessage>? = null,
            /**
             * finc + point animation
             */
            @SerializedName("finc_point_animation")
            val pointAnimation: FincPointAnimation? = null
    ) : Serializable {
        /**
         * コンテントタイプ
         */
        val contentType: FincAiChatContentType? get() {
            // Recomputed on each access by walking every FincAiChatContentType and comparing its
            // wire string with TextUtils.equals, which is case-sensitive and treats two nulls as
            // equal. No constant has a null type, so a missing or unrecognised content_type gives
            // null. Example: "AiChatImage" maps to AI_CHAT_IMAGE, while "aichatimage" maps to
            // null. isValidContent relies on this null to reject content.
            return FincAiChatContentType.values().firstOrNull {
                TextUtils.equals(it.type, contentTypeValue)
            }
        }

        /**
         * 更新ブロックタイプ
         * Update Block Type
         *
         */
        @Expose(deserialize = false, serialize = false)
        @SerializedName("refresh_type")
        private var refreshType: String? = null
        fun getRefreshType(): FincAiChatRefreshType {
            return FincAiChatRefreshType.values().firstOrNull {
                TextUtils.equals(it.type, refreshType)
            } ?: FincAiChatRefreshType.NONE
        }

        /**
         * 感情タイプ
         */
        val emotionType: FincAiChatEmotionType? get() {
            // Same exact-match lookup for emotion_type. The constructor defaults emotionTypeValue
            // to null and no emotion constant has a null type, so content without an emotion
            // yields null rather than a default emotion.
            return FincAiChatEmotionType.values().firstOrNull {
                TextUtils.equals(it.type, emotionTypeValue)
            }
        }

        /**
         * Builds a single-line, JSON-like string for logging. Newlines in message become ">" so
         * the whole entry stays on one line; other characters, quotes included, are appended
         * unchanged.
         */
        val asJsonForDebug: String
            get() {
                val sb = StringBuilder()
                sb.append("{ ")
                // id is an Int and is written unquoted, while the string fields below are wrapped
                // in quotes, so a null string shows up as "null" in quotes.
                sb.append("\"id\": ").append(id).append(", ")
                sb.append("\"message\": \"").append(message.replace(
                    "\n",
                    ">"
                )).append("\", ")
                // Enum values are appended through toString, so the constant name (for example
                // AI_CHAT_IMAGE) is printed rather than the wire string, and an unmatched type
                // prints as null inside quotes.
                sb.append("\"content_type\": \"").append(contentType).append("\", ")
                sb.append("\"emotion_type\": \"").append(emotionType).append("\", ")
                // When a nested object is missing, the safe call yields null, and StringBuilder
                // appends that as the bare text null, which reads like JSON null.
                sb.append("\"image\": ").append(image?.asJsonForDebug).append(", ")
                sb.append("\"graph\": ").append(graph?.asJsonForDebug).append(", ")
                sb.append("\"url\": \"").append(url).append("\", ")
                sb.append("\"link_url\": \"").append(linkUrl).append("\", ")
                sb.append("\"title\": \"").append(imageWithUrlTitle).append("\", ")
                sb.append("\"carousel\": ").append(carousel?.asJsonForDebug).append(", ")
                sb.append("\"messages\": [")
                // When linkMessages is null, the append writes the text null and the array prints
                // as "[null ]". When the list is empty, joinToString returns an empty string and
                // the array prints as "[ ]".
                sb.append(linkMessages?.joinToString(", ") { linkMessage ->
                    linkMessage.asJsonForDebug
                })
                sb.append(" ], ")
                sb.append("\"finc_point_animation\": ").append(pointAnimation?.asJsonForDebug)
                sb.append(" }")
                return sb.toString()
            }
    }

    /**
     * コンテントタイプ
     */
    enum class FincAiChatContentType(val type: String) {
        /**
         * メッセージ
         */
        AI_CHAT_MESSAGE("AiChatMessage"),
        /**
         * 静的画像
         * Static Image
         *
         */
        AI_CHAT_IMAGE("AiChatImage"),

        /**
         * グラフ
         */
        AI_CHAT_GRAPH("AiChatGraph"),
        /**
         * 動画
         * Movie
         *
         */
        AI_CHAT_MOVIE("AiChatMovie"),
        /**
         * リンク付き画像
         * Image with link
         *
         */
        AI_CHAT_IMAGE_WITH_LINK("AiChatImageWithLink"),
        /**
         * トライ画像
         * try image
         *
         */
        AI_CHAT_TRY("AiChatTry"),
        /**
         * パスワード確認
         * Confirm password
         *
         */
        AI_CHAT_CONFIRM_PASSWORD("AiChatConfirmPassword"),
        /**
         * finc+ポイント変化アニメーション
         * finc+ point change animation
         *
         */
        AI_CHAT_POINT_ANIMATION("AiChatPointAnimation"),
        /**
         * リンクに対応したメッセージ発言
         * Messages corresponding to the link
         *
         */
        AI_CHAT_LINK_MESSAGE("AiChatLinkMessage"),
    }

    /**
     * リンクに対応したメッセージ
     * Messages corresponding to the link
     *
     */
    data class FincLinkMessage(@SerializedName("type") private val type: String,
                      @SerializedName("message") val message: String,
                      @SerializedName("url") val url: String
    ) : Serializable {

        /**
         * Wire values of the private type field. Matching is exact, so "Link" or "LINK" would not
         * map to LINK.
         */
        enum class MessageType(val type: String) {
            NORMAL("normal"),
            LINK("link")
        }

        /**
         * Null when type matches neither "normal" nor "link", so callers have a third case to
         * handle besides the two constants.
         */
        val messageType: MessageType?
            get() {
                return MessageType.values().firstOrNull {
                    TextUtils.equals(it.type, type)
                }
            }

        val asJsonForDebug: String
            get() {
                val sb = StringBuilder()
                sb.append("{ ")
                // Prints the raw type string rather than messageType, so an unrecognised value is
                // still visible in the log.
                sb.append("\"type\": \"").append(type).append("\", ")
                // Newlines in the message become ">", the same as in the content dump, which keeps
                // the entry on one line.
                sb.append("\"message\": \"").append(message.replace("\n", ">")).append("\", ")
                sb.append("\"url\": \"").append(url).append("\"")
                sb.append(" }")
                return sb.toString()
            }
    }

    /**
     * 感情タイプ
     */
    enum class FincAiChatEmotionType(val type: String) {
        /**
         * 笑顔
         * smile
         *
         */
        HAPPY("happy"),
        /**
         * 笑顔で両腕を上げる
         * Raise both arms with a smile
         *
         */
        YEAH("yeah"),
        /**
         * SHINE through TOKUCHA carry no description here. As with the others, emotionType selects
         * them only when the lowercase string matches exactly.
         */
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
        TOKUCHA("tokucha"),
    }

    /**
     * カルーセル
     * carousel
     *
     */
    data class Carousel(
            @SerializedName("inner_contents")
            val innerContents: List<FincTryPreview>
    ) : Serializable {
        /**
         * Returns a fixed placeholder and never walks innerContents, so carousel items do not
         * appear in debug output however many there are.
         */
        val asJsonForDebug: String
            get() = "{ inner_contents: [...] }"
    }

    /**
     * 静的画像
     */
    data class FincAiChatImage(
            /**
             * 画像URL
             */
            val url: String,
            /**
             * 画像サムネ中
             */
            @SerializedName("thumb_url")
            val thumbUrl: String,
            /**
             * 画像小型サムネ
             */
            @SerializedName("thumb_small_url")
            val thumbSmallUrl: String,
            /**
             * オリジナルサイズ
             */
            @SerializedName("original")
            val original: Original
    ) : Serializable {
        /**
         * オリジナルサイズ
         */
        class Original(
                /**
                 * 画像URL
                 */
                @SerializedName("url")
                val url: String,
                /**
                 * 幅 px
                 */
                @SerializedName("width")
                val width: Int,
                /**
                 * 縦 px
                 */
                @SerializedName("height")
                val height: Int
        ) : Serializable {
            /**
             * Height divided by width, computed as a BigDecimal quotient to three decimal places
             * and rounded up (CEILING) before conversion to Double. Example: width 1920 and height
             * 1080 give 0.5625, which rounds up to 0.563; width 100 and height 100 give 1.0. A
             * zero width returns 0.0 directly, which avoids the ArithmeticException that
             * BigDecimal.divide throws for a zero divisor.
             */
            val aspectRatio: Double
                get() {
                    return if (width == 0) {
                        0.0
                    } else {
                        BigDecimal(height)
                                .divide(BigDecimal(width), 3, RoundingMode.CEILING)
                                .toDouble()
                    }
                }
            /**
             * Width and height are written as bare numbers; the url is quoted as received.
             */
            val asJsonForDebug: String
                get() = "{ \"url\": \"" + url + "\"" + ", \"width\": " + width + ", \"height\": " + height + " }"
        }

        /**
         * Embeds the debug string of original, so the original-size object appears nested inside
         * the image object.
         */
        val asJsonForDebug: String
            get() = "{ \"url\": \"" + url + "\"" + ", \"thumb_url\": \"" + thumbUrl + "\"" + ", \"thumb_small_url\": \"" + thumbSmallUrl + "\"" + ", \"original\": " + original.asJsonForDebug + " }"
    }

    /**
     * グラフ
     */
    data class FincAiChatGraph(
        /**
         * URL
         */
        @SerializedName("url")
        val url: String,
        /**
         * タイプ
         */
        @SerializedName("type")
        val type: String
    ) : Serializable {
        /**
         * グラフタイプ
         */
        fun getGraphType(): FincAiChatGraphType? {
            // Exact-match lookup of type against FincAiChatGraphType. Anything other than
            // "weight_2days" or "sleep_2days" returns null, while the raw type stays readable
            // through the type property.
            return FincAiChatGraphType.values().firstOrNull {
                TextUtils.equals(it.type, type)
            }
        }

        /**
         * Prints the raw type string, so an unsupported graph type still shows up in logs.
         */
        val asJsonForDebug: String
            get() = "{ \"url\": \"" + url + "\"" + ", \"type\": \"" + type + "\" }"
    }

    /**
     * グラフタイプ
     */
    enum class FincAiChatGraphType(val type: String) {
        /**
         * 体重 2日
         */
        WEIGHT_2DAYS("weight_2days"),
        /**
         * 睡眠2日
         * Sleep 2 days
         *
         */
        SLEEP_2DAYS("sleep_2days"),
    }

    /**
     * アクションオブジェクト
     */
    data class FincAiChatActionObject(

            /**
             * アンサータイプ
             */
            @SerializedName("answer_type")
            private val answerTypeValue: String,
            /**
             * ボタンタイトル
             */
            @SerializedName("button_title")
            val buttonTitle: String?,
            /**
             * 初期値（整数）
             */
            @SerializedName("default_integer")
            val defaultInteger: Int = 0,
            /**
             * 初期値（小数点）
             */
            @SerializedName("default_number")
            val defaultNumber: Float = 0F,
            /**
             * 初期値（テキスト）
             */
            @SerializedName("default_text")
            val defaultText: String?,
            /**
             * 最大値（整数）
             */
            @SerializedName("max_integer")
            val maxInteger: Int = 0,
            /**
             * 最大値（小数点）
             */
            @SerializedName("max_number")
            val maxNumber: Float = 0F,
            @SerializedName("max_text_size")
            val maxTextSize: Int = 0,
            /**
             * 最小値（整数）
             */
            @SerializedName("min_integer")
            val minInteger: Int = 0,
            /**
             * 最小値（小数点）
             */
            @SerializedName("min_number")
            val minNumber: Float = 0F,
            @SerializedName("min_text_size")
            val minTextSize: Int = 0,
            @SerializedName("height")
            val height: Float = 0F,
            @SerializedName("weight")
            val weight: Float = 0F,
            /**
             * 生年月日
             * Birthday
             *
             */
            @SerializedName("birthday")
            val birthday: String?,
            @SerializedName("sex_enum")
            val sexEnum: Sex = Sex.NONE_OF_THE_ABOVE,
            /**
             * リクエストタイプ
             */
            @SerializedName("request_type")
            private val requestTypeValue: String,
            /**
             * 選択オプションリスト
             * Option list
             *
             */
            @SerializedName("options")
            val options: List<FincAiChatOption>,
            /**
             * シナリオ名
             */
            @SerializedName("scenario_name")
            val scenarioName: String?,
            /**
             * デフォルトバリュー
             */
            @SerializedName("default_values")
            val defaultValues: FincAiChatDefaultValues?,
            /**
             * アンサーストックタイプ
             * ストレージへの書き込み・読み込みを行うかどうか
             * -used for behavior of saving answer value locally.
             */
            @SerializedName("answer_stock_type")
            private val answerStockType: String?,
            /**
             * スキーマ
             */
            @SerializedName("scheme")
            val scheme: String?,
            /**
             * スキップ可能
             */
            @SerializedName("is_skippable")
            val isSkippable: Boolean?,
            /**
             * 単位
             * Unit
             *
             */
            @SerializedName("unit")
            val unit: String?
    ) : Serializable {
        /**
         * アンサータイプ
         */
        val answerType: FincAiChatAnswerType? get() {
            // Answer type lookup by exact match. Unlike FincAiChatAnswerType.parse, this returns
            // null instead of NONE when the string is unknown, and the block-level answerType
            // passes that null through.
            return FincAiChatAnswerType.values().firstOrNull {
                TextUtils.equals(it.type, answerTypeValue)
            }
        }

        /**
         * リクエストタイプ
         */
        val requestType: FincAiChatRequestType? get() {
            // Request type lookup that returns null for an unrecognised request_type. A null
            // request type makes uniqueBlockType fall back to BLOCK_ID and takes away the
            // request-type route to true in isOnMemoryStockRequired.
            return FincAiChatRequestType.values().firstOrNull {
                TextUtils.equals(it.type, requestTypeValue)
            }
        }

        /**
         * シナリオタイプ取得
         */
        val scenarioType: FincAiChatScenarioType?
            get() = FincAiChatScenarioType.values().firstOrNull {
                // scenarioType and blockNameType both read scenarioName but check different enums,
                // and no current string appears in both. Example: "in_app_purchase" gives
                // blockNameType IN_APP_PURCHASE and scenarioType null, because the scenario
                // constant's string is "in_app_purchase_accepted"; "logout" gives the reverse.
                TextUtils.equals(it.type, scenarioName)
            }

        /**
         * アンサーストックタイプ
         */
        fun getAnswerStockType(): FincAiChatAnswerStockType? {
            // Maps answer_stock_type to FincAiChatAnswerStockType, returning null when the field
            // is absent or unknown. isOnMemoryStockRequired treats that null the same as a type
            // that does not stock.
            return FincAiChatAnswerStockType.values().firstOrNull {
                TextUtils.equals(it.type, answerStockType)
            }
        }

        val blockNameType : FincAiChatBlockNameType?
            get() {
                return FincAiChatBlockNameType.values().firstOrNull{
                    // Block-name lookup on scenarioName. Only "in_app_purchase" and
                    // "invitation_code" match; every other name, and a null one, gives null.
                    TextUtils.equals(it.type, scenarioName)
                }
            }

        /**
         * オンメモリストック要否
         * するかしないか
         */
        val isOnMemoryStockRequired: Boolean
            get() {
                // Because && binds tighter than ||, this reads as (stock type is STOCK_ON_MEMORY
                // or STOCK_ON_STORAGE) or (request type is either onboarding scene answer).
                // Example: answer_stock_type "none" with request_type
                // "post_onboarding_scene_answer" gives true, and "clear" with "post_answer" gives
                // false. A null stock type with "post_onboarding_scene_answer_with_block_name"
                // gives true.
                val answerStockType = getAnswerStockType()
                return answerStockType != null
                        && (answerStockType == FincAiChatAnswerStockType.STOCK_ON_MEMORY
                        || answerStockType == FincAiChatAnswerStockType.STOCK_ON_STORAGE)
                        || requestType == FincAiChatRequestType.POST_ONBOARDING_SCENE_ANSWER
                        || requestType == FincAiChatRequestType.POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME
            }

        /**
         * ブロックタイプの取得
         */
        val uniqueBlockType : UniqueBlockType
            get() {
                // Only POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME selects BLOCK_NAME. Every
                // other request type, and a null one, selects BLOCK_ID, so a new request type that
                // should give BLOCK_NAME must be added to this when.
                return when(requestType){
                    FincAiChatRequestType.POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME -> UniqueBlockType.BLOCK_NAME
                    else -> UniqueBlockType.BLOCK_ID
                }
            }

        // Result type of uniqueBlockType. BLOCK_NAME corresponds exactly to the request type
        // POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME, and BLOCK_ID covers every other case.
        enum class UniqueBlockType{
            BLOCK_ID,
            BLOCK_NAME
        }

        /**
         * asJsonForDebug
         */
        val asJsonForDebug: String
            get() {
                // Debug dump of every field in constructor order. Enum-backed values (answer_type,
                // request_type) print as constant names or null, while answer_stock_type,
                // scenario_name and scheme print their raw strings.
                val sb = StringBuilder()
                sb.append("{ ")
                sb.append("\"answer_type\": \"").append(answerType).append("\", ")
                sb.append("\"button_title\": \"").append(buttonTitle).append("\", ")
                sb.append("\"default_integer\": ").append(defaultInteger).append(", ")
                sb.append("\"default_number\": ").append(defaultNumber).append(", ")
                sb.append("\"default_text\": \"").append(defaultText).append("\", ")
                sb.append("\"max_integer\": ").append(maxInteger).append(", ")
                sb.append("\"max_number\": ").append(maxNumber).append(", ")
                sb.append("\"max_text_size\": ").append(maxTextSize).append(", ")
                sb.append("\"min_integer\": ").append(minInteger).append(", ")
                sb.append("\"min_number\": ").append(minNumber).append(", ")
                sb.append("\"min_text_size\": ").append(minTextSize).append(", ")
                sb.append("\"height\": ").append(height).append(", ")
                sb.append("\"weight\": ").append(weight).append(", ")
                sb.append("\"birthday\": \"").append(birthday).append("\", ")
                // sexEnum.name is read without a safe call, so this line relies on sexEnum being
                // non-null, as its Kotlin type declares.
                sb.append("\"sex_enum\": \"").append(sexEnum.name).append("\", ")
                sb.append("\"request_type\": \"").append(requestType).append("\", ")
                sb.append("\"options\": [ ")
                // Each option supplies its own debug string. An empty options list prints as "[
                // ]".
                sb.append(options.joinToString(", ") { option ->
                    option.asJsonForDebug
                })
                sb.append(" ], ")
                sb.append("\"scenario_name\": \"").append(scenarioName).append("\", ")
                // When defaultValues is missing, the value prints as a bare null, unquoted.
                sb.append("\"default_values\": ").append(defaultValues?.asJsonForDebug).append(", ")
                sb.append("\"answer_stock_type\": \"").append(answerStockType).append("\", ")
                sb.append("\"scheme\": \"").append(scheme).append("\", ")
                // isSkippable is nullable and prints as true, false or null without quotes. The
                // block-level isSkippable collapses null to false.
                sb.append("\"is_skippable\": ").append(isSkippable).append(", ")
                sb.append("\"unit\": \"").append(unit).append("\"")
                sb.append(" }")
                return sb.toString()
            }
    }

    /**
     * シナリオタイプ
     *
     */
    enum class FincAiChatScenarioType(val type: String) {
        /**
         * FacebookSignUp
         */
        FACEBOOK_SIGN_UP("facebook_signup"),
        /**
         * FacebookLogin
         */
        FACEBOOK_LOGIN("facebook_login"),
        /**
         * FacebookSignIn
         */
        FACEBOOK_SIGN_IN("facebook_signin"),

        SIGNUP("signup"),
        EMAIL_SIGNUP("email_signup"),
        /**
         * パスワード確認
         */
        PASSWORD_CONFIRM("password_confirm"),
        /**
         * グループ作成画面の表示指示
         */
        SHOW_CREATE_GROUP("show_create_group"),
        /**
         * 招待コードの入力
         */
        POST_INVITATION_CODE("post_invitation_code"),
        /**
         * 匿名登録
         */
        ANONYMOUS_SIGNUP("anonymous_signup"),
        /**
         * アプリ内課金への同意
         */
        IN_APP_PURCHASE_ACCEPTED("in_app_purchase_accepted"),

        /**
         * ログアウト
         */
        LOGOUT("logout")
    }

    /**
     * Block names that blockNameType matches against the action object's scenarioName. None of its
     * strings occurs in FincAiChatScenarioType.
     */
    enum class FincAiChatBlockNameType(val type: String) {
        /**
         * アプリ内課金
         */
        IN_APP_PURCHASE("in_app_purchase"),

        /**
         * 招待コード
         */
        INVITATION_CODE("invitation_code")
    }

    /**
     * ストレージへの書き込み・読み込みを行うかどうかのタイプ
     * アンサーストックタイプ
     * Whether to write or read to storage
     * - used for behavior of saving answer value locally.
     *
     */
    enum class FincAiChatAnswerStockType(val type: String) {
        /**
         * Use anyway (read data from storage if no data in block)
         * とりあえず使う(ブロックにデータがない場合はストレージからデータを取得して利用する)
         *
         */
        STOCK_ON_STORAGE("stock_on_storage"),
        /**
         * Use answer data if present and store it to storage
         * 回答データがあれば利用し、ストレージに保存する
         *
         */
        STOCK_ON_MEMORY("stock_on_memory"),
        /**
         * Clear storage other than scene block
         * シーンブロック以外のストレージをクリアにする
         *
         */
        CLEAR("clear"),
        /**
         * Do not do anything
         * 何もしない
         *
         */
        NONE("none"),
    }

    /**
     * アンサータイプ
     */
    enum class FincAiChatAnswerType(val type: String) {
        /**
         * 食事記録
         * meal record
         *
         */
        FOOD("food"),
        /**
         * 朝食記録
         * morning recording
         *
         */
        FOOD_MORNING("food_morning"),
        /**
         * 昼食記録
         * lunch recording
         *
         */
        FOOD_LUNCH("food_lunch"),
        /**
         * スナックの記録
         * snack recording
         *
         */
        FOOD_SNACK("food_snack"),
        /**
         * 夕食記録
         * dinner recording
         *
         */
        FOOD_DINNER("food_dinner"),
        /**
         * 体重の記録
         * weight record
         *
         */
        WEIGHT("weight"),
        /**
         * 睡眠記録
         * sleep record
         *
         */
        SLEEP("sleep"),
        /**
         * 目的の登録
         * purpose registration
         *
         */
        PURPOSE("purpose"),
        /**
         * レビュー
         * review
         *
         */
        REVIEW("review"),
        /**
         * プロフィール／プロフィール写真登録
         * profile/profile picture registration
         *
         */
        PROFILE_PHOTO("profile_photo"),
        /**
         * 招待コード
         * invitation code
         *
         */
        INVITATION("invitation"),
        /**
         * 名前なしプロフィール登録
         * profile registration without name
         *
         */
        PROFILE_WITHOUT_NAME("profile_without_name"),
        /**
         * 目標登録
         * goal registration
         *
         */
        GOALS("goals"),
        /**
         * 体重目標登録
         * goal weight registration
         *
         */
        GOAL_WEIGHT("goal_weight"),
        /**
         * 住んでいるところの登録
         * home registration
         *
         */
        RESIDENCE("residence"),
        /**
         * 歩数目標数の登録
         * goal step count registration
         *
         */
        GOAL_STEP_COUNTS("goal_step_counts"),
        /**
         * 単数回答
         * single selection
         *
         */
        SINGLE_SELECT("single_select"),
        /**
         * 選択肢から複数回答
         * multiple selection
         *
         */
        MULTIPLE_SELECT("multiple_select"),
        /**
         * 数字一つのみ
         * one number
         *
         */
        NUMBER("number"),
        /**
         * 日付
         * date
         *
         */
        DATE("date"),
        /**
         * 日付時間
         * datetime
         *
         */
        DATETIME("datetime"),
        /**
         * 画像
         * image
         *
         */
        IMAGE("image"),
        /**
         * テキスト
         * text
         *
         */
        TEXT("text"),
        /**
         * ネイティブの画面遷移
         * native screen transition
         *
         */
        NATIVE_NAVIGATION("native_navigation"),
        /**
         * ネイティブの画面遷移（継続）
         * native screen transition (continue)
         *
         */
        NATIVE_NAVIGATION_CONTINUE("native_navigation_continue"),
        /**
         * スルー
         * through
         */
        THROUGH("through"),
        /**
         * 閉じる
         * Close
         *
         */
        CLOSE("close"),
        /**
         * CoreMotion許可
         * CoreMotion permission
         *
         */
        COREMOTION_PERMISSION("coremotion_permission"),
        /**
         * GPS許可
         * GPS permission
         *
         */
        GPS_PERMISSION("gps_permission"),
        /**
         * CoreMotion・GPS許可
         * CoreMotion and GPS permission
         *
         */
        COREMOTION_GPS_PERMISSION("coremotion_gps_permission"),
        /**
         * 通知許可画面を表示
         *
         */
        NOTIFICATION_PERMISSION("notification_permission"),
        /**
         * セキュアパスワード
         * secure password
         *
         */
        SECURE_PASSWORD("secure_password"),
        /**
         * パスワード
         * password
         *
         */
        PASSWORD("password"),
        /**
         * 静的
         * static
         *
         */
        STATIC("static"),
        /**
         * 順序付き複数選択
         * ordered multiple selection
         *
         */
        ORDERED_MULTIPLE_SELECT("ordered_multiple_select"),
        /**
         * EMAIL入力
         * EMAIL input
         */
        EMAIL("email"),
        /**
         * Android用 活動認識許可
         * Android activity recognition permission
         */
        ANDROID_ACTIVITY_RECOGNITON_PERMISSION("android_activity_recognition_permission"),
        /**
         * 規約への同意
         *
         */
        AGREE_TERMS("agree_terms"),
        PRE_REGISTER("pre_register"),
        APP_CLOSE("app_close"),
        LOGIN("login"),
        /**
         * 該当なし（parseで一致しない場合の既定値）
         * none (fallback of parse)
         *
         */
        NONE("none");

        /**
         * parse is the non-null counterpart of the answerType getter: it compares with == and
         * returns NONE when nothing matches. NONE's own string is "none", so an explicit "none"
         * and an unknown value such as "Weight" both give NONE and cannot be told apart; "weight"
         * gives WEIGHT.
         */
        companion object {
            @JvmStatic
            fun parse(type: String): FincAiChatAnswerType {
                return FincAiChatAnswerType.values().firstOrNull {
                    it.type == type
                } ?: NONE
            }
        }
    }

    /**
     * リクエストタイプ
     */
    enum class FincAiChatRequestType(val type: String) {
        /**
         * 回答
         */
        POST_ANSWER("post_answer"),
        /**
         * 体重記録
         * weight record
         *
         */
        POST_WEIGHT("post_weight"),
        /**
         * 睡眠記録
         * Sleep Record
         *
         */
        POST_SLEEP("post_sleep"),
        /**
         * 検索
         * searching
         *
         */
        GET_SEARCH("get_search"),
        /**
         * オンボーディング用URL　回答結果POST用
         */
        POST_ONBOARDING_SCENE_ANSWER("post_onboarding_scene_answer"),
        /**
         * オンボーディング用URL　Get next block用
         */
        POST_ONBOARDING_NEXT("post_onboarding_next"),
        /**
         * オンボーディング用URL　ブロック名指定の回答結果POST用
         *
         */
        POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME("post_onboarding_scene_answer_with_block_name"),
        /**
         * 通信不要
         */
        NO_COMMUNICATION_REQUIRED("no_communication_required"),
        SECURE_PASSWORD("secure_password"),
        /**
         * Open Deeplink
         * - used for only behavior of opening deeplinks.
         */
        OPEN_DEEPLINK("open_deeplink"),
        /**
         * PartnerOptionCodeが有効か確認する
         * */
        LOAD_PARTNER_OPTION_CODE_ENABLED("load_partner_option_code_enabled"),
        /**
         * 入力したオプションコードを送信する
         * */
        POST_OPTION_CODE("post_option_code"),
        /**
         * OptionCodeを持っていないかどうか
         * */
        NOT_HAVE_OPTION_CODE("not_have_option_code"),
        /**
         * 規約を読み込む
         * */
        LOAD_AGREEMENT("load_agreement"),

        /**
         * Retry
         */
        RETRY("retry"),

        GET_STATIC_RESOURCE("get_static_resource"),
        /**
         * ナビゲーション
         * navigation
         */
        NAVIGATION("navigation")
    }

    /**
     * オプション
     */
    data class FincAiChatOption(
        val type: String,
        val id: String,
            /**
             * 選択状態
             *
             */
            @SerializedName("is_selected")
        val isSelected: Boolean,
        val title: String,
            /**
             * 次実行ブロックID
             */
            @SerializedName("next_block_id")
        val nextBlockId: Int,
            /**
             * シナリオ名
             */
            @SerializedName("scenario_name")
        val scenarioName: String,
            /**
             * 固定値 リクエスト内容に含める
             */
            @SerializedName("static_values")
        val staticValues: HashMap<String, Any>,
            /** 装飾
             */
            @SerializedName("style")
        val style: Style?
    ) : Serializable {
        /**
         * オプションタイプ
         */
        val optionType: FincAiChatOptionType?
            get() {
                // this.type is the option's raw type string, while it.type is the string of the
                // enum constant being tested. Unknown values give null.
                return FincAiChatOptionType.values().firstOrNull {
                    TextUtils.equals(it.type, this.type)
                }
            }

        /**
         * (静的)スタティックバリュー JSON of static value map
         *
         */
        private fun getAsJsonForDebug(map: HashMap<String, Any>): String {
            // Renders static_values for debugging in sorted key order, so the output is stable
            // whatever the HashMap iteration order. joinToString is used only to iterate: each
            // lambda call appends to sb as a side effect and returns an empty string, and the
            // joined result is discarded.
            val sb = StringBuilder()
            sb.append("{ ")
            map.keys.sorted().joinToString(", ") { key ->
                val value = map[key]
                // Before the first entry sb holds only "{ " (length 2), so the first pair gets no
                // separator and each later pair is preceded by ", ". Example: a map with b=1 and
                // a="x" becomes { "a": "x", "b": 1 }.
                if (sb.length > 2) sb.append(", ")
                // Strings are quoted, Int, Float and Double are written bare, and Arrays are
                // expanded element by element, with unsupported elements shown as "". Any other
                // value, such as a Long, a Boolean, a List or null, prints the key followed by
                // nothing, for example "flag": .
                when (value) {
                    is String -> sb.append("\"$key\": \"$value\"")
                    is Int, is Float, is Double -> sb.append("\"$key\": $value")
                    is Array<*> -> sb.append("\"$key\": [${value.joinToString(", ") { innerValue ->
                        when (innerValue) {
                            is String -> "\"$innerValue\""
                            is Int, is Float, is Double -> "$innerValue"
                            else -> "\"\""
                        }
                    }}]")
                    else -> sb.append("\"$key\": ").append("")
                }
                ""
            }
            // An empty map yields "{  }".
            sb.append(" }")
            return sb.toString()
        }

        /**
         * Option debug dump. Static values go through getAsJsonForDebug, and the style prints as
         * null when absent.
         */
        val asJsonForDebug: String
            get() {
                val sb = StringBuilder()
                sb.append("{ ")
                sb.append("\"type\": \"").append(type).append("\", ")
                sb.append("\"id\": \"").append(id).append("\", ")
                sb.append("\"is_selected\": ").append(isSelected).append(", ")
                sb.append("\"title\": \"").append(title).append("\", ")
                sb.append("\"next_block_id\": ").append(nextBlockId).append(", ")
                sb.append("\"scenario_name\": \"").append(scenarioName).append("\", ")
                sb.append("\"static_values\": ").append(getAsJsonForDebug(staticValues)).append(", ")
                sb.append("\"styled\": ").append(style?.asJsonForDebug)
                sb.append(" }")
                return sb.toString()
            }
    }

    /**
     * オプションタイプ
     *
     */
    enum class FincAiChatOptionType(val type: String) {
        /**
         * 機能なし
         * no function
         *
         */
        NO_FUNCTION("no_function"),
        /**
         * リクエスト
         * request
         *
         */
        REQUEST("request"),
        /**
         * ローカルリソース
         * local resource
         *
         */
        LOCAL_RESOURCE("local_resource"),
        /**
         * 次
         * next
         *
         */
        NEXT("next"),
        /**
         *  閉じる
         *　 - close
         */
        CLOSE("close")
    }

    /**
     * 装飾
     * decorated
     *
     */
    data class Style(
            @SerializedName("background_color")
        val backgroundColor: String,
            @SerializedName("border_color")
        val borderColor: String,
            @SerializedName("text_color")
        val textColor: String
    ) : Serializable {
        /**
         * Colour strings are printed exactly as received, with no check of their format.
         */
        val asJsonForDebug: String
            get() {
                val sb = StringBuilder()
                sb.append("{ ")
                sb.append("\"background_color\": \"").append(backgroundColor).append("\", ")
                sb.append("\"border_color\": \"").append(borderColor).append("\", ")
                sb.append("\"text_color\": \"").append(textColor).append("\"")
                sb.append(" }")
                return sb.toString()
            }
    }

    /**
     * デフォルトバリュー
     */
    class FincAiChatDefaultValues(
            @SerializedName("min")
        val min: Int,
            @SerializedName("max")
        val max: Int,
            @SerializedName("min_text_size")
        val minTextSize: Int,
            @SerializedName("max_text_size")
        val maxTextSize: Int,
            @SerializedName("min_integer")
        val minInteger: Int?,
            @SerializedName("max_integer")
        val maxInteger: Int?,

            @SerializedName("min_number")
        val minNumber: Float,
            @SerializedName("max_number")
        val maxNumber: Float,
            @SerializedName("default")
        val defaultValue: String?,
            @SerializedName("default_text")
        val defaultText: String,
            @SerializedName("default_integer")
        val defaultInteger: Int,
            @SerializedName("default_number")
        val defaultNumber: Float,
        height: Int,
        weight: Int,
            /**
             * 生年月日
             *
             */
            @SerializedName("birthday")
        val birthday: String,
            @SerializedName("sex_enum")
        val sex: Sex,
            /**
             * 間隔
             *
             */
            @SerializedName("interval")
        val interval: Int,
            /**
             * 表示小数点
             *
             */
            @SerializedName("decimal_place")
        val decimalPlace: Int,
            /**
             * 地域のオプションID
             *
             */
            @SerializedName("residence_option_id")
        val residenceOptionId: Int,
            /**
             * ヘッダーテキスト
             *
             */
            @SerializedName("header_text")
        val headerText: String,
            /**
             * プレイスホルダーテキスト
             * placeholder
             *
             */
            @SerializedName("placeholder_text")
        val placeHolderText: String,
            /**
             * 日付最小値
             *
             */
            @SerializedName("min_date")
        val minDate: String,
            /**
             * 日付最大値
             *
             */
            @SerializedName("max_date")
        val maxDate: String,
            /**
             * 日付デフォルト
             *
             */
            @SerializedName("default_date")
        val defaultDate: String
    ) : Serializable {

        /**
         * 身長目安
         * A height of stature
         *
         */
        @SerializedName("height")
        val height: Float = height.toFloat()

        /**
         * 体重目安
         * A body weight
         *
         */
        @SerializedName("weight")
        val weight: Float = weight.toFloat()

        // height and weight print as Float values converted from the Int constructor arguments, so
        // 170 appears as 170.0. The nullable minInteger and maxInteger print as a bare null when
        // missing.
        val asJsonForDebug: String
            get() {
                val sb = StringBuilder()
                sb.append("{ ")
                sb.append("\"min\": ").append(min).append(", ")
                sb.append("\"max\": ").append(max).append(", ")
                sb.append("\"min_text_size\": ").append(minTextSize).append(", ")
                sb.append("\"max_text_size\": ").append(maxTextSize).append(", ")
                sb.append("\"min_integer\": ").append(minInteger).append(", ")
                sb.append("\"max_integer\": ").append(maxInteger).append(", ")
                sb.append("\"min_number\": ").append(minNumber).append(", ")
                sb.append("\"max_number\": ").append(maxNumber).append(", ")
                sb.append("\"default\": \"").append(defaultValue).append("\", ")
                sb.append("\"default_text\": \"").append(defaultText).append("\", ")
                sb.append("\"default_integer\": ").append(defaultInteger).append(", ")
                sb.append("\"default_number\": ").append(defaultNumber).append(", ")
                sb.append("\"height\": ").append(height).append(", ")
                sb.append("\"weight\": ").append(weight).append(", ")
                sb.append("\"birthday\": \"").append(birthday).append("\", ")
                sb.append("\"sex_enum\": \"").append(sex.name).append("\", ")
                sb.append("\"interval\": ").append(interval).append(", ")
                sb.append("\"decimal_place\": ").append(decimalPlace).append(", ")
                sb.append("\"residence_option_id\": ").append(residenceOptionId).append(", ")
                sb.append("\"header_text\": \"").append(headerText).append("\", ")
                sb.append("\"placeholder_text\": \"").append(placeHolderText).append("\", ")
                sb.append("\"min_date\": \"").append(minDate).append("\", ")
                sb.append("\"max_date\": \"").append(maxDate).append("\", ")
                sb.append("\"default_date\": \"").append(defaultDate).append("\"")
                sb.append(" }")
                return sb.toString()
            }
    }

    /**
     * Shortcut to the action object's answer type, which keeps that lookup's null for unknown
     * strings.
     */
    val answerType: FincAiChatAnswerType?
        get() {
            return actionObject.answerType
        }

    val isSkippable: Boolean
        get() {
            // Only an explicit true counts; false and a missing is_skippable (null) both give
            // false.
            return actionObject.isSkippable == true
        }

    /**
     * ポイント変化アニメーション
     */
    data class FincPointAnimation(
            val from: Int,
            val to: Int
    ) : Serializable {

        /**
         * Prints from and to as bare integers. A decrease, such as from 120 to 100, is written the
         * same way as an increase.
         */
        val asJsonForDebug: String
            get() {
                val sb = StringBuilder()
                sb.append("{ ")
                sb.append("\"from\": ").append(from).append(", ")
                sb.append("\"to\": ").append(to)
                sb.append(" }")
                return sb.toString()
            }
    }



    /**
     * Top-level debug dump. Contents are joined in list order from each content's own string and
     * the action object's dump follows, so this one call prints the whole block tree. An empty
     * contents list prints as "[  ]".
     */
    val asJsonForDebug: String
        get() {
            val sb = StringBuilder()
            sb.append("{ ")
            sb.append("\"id\": ").append(id).append(", ")
            sb.append("\"contents\": [ ")
            sb.append(contents.joinToString(", ") { content ->
                content.asJsonForDebug
            })
            sb.append(" ], ")
            sb.append("\"action_object\": ").append(actionObject.asJsonForDebug)
            sb.append(" }")
            return sb.toString()
        }

    companion object {

        /**
         * コンテントタイプが有効で、メッセージの場合は本文が空でないかを判定する
         */
        @JvmStatic
        fun isValidContent(content : FincAiChatContent?): Boolean {
            // The safe call covers two cases in one check: a null content and a content whose
            // content_type matched no FincAiChatContentType both return false.
            return if(content?.contentType == null) {
                false
            } else {
                // Among recognised types, only AI_CHAT_MESSAGE needs text. TextUtils.isEmpty is
                // true for null or "", so a message content with message "" is rejected, while an
                // AI_CHAT_IMAGE with an empty message still passes. Example: type "AiChatMessage"
                // with message "Hi" returns true.
                if((content.contentType == FincAiChatContentType.AI_CHAT_MESSAGE) && (TextUtils.isEmpty(content.message))) {
                    false
                } else {
                    true
                }
            }
        }
    }
}
