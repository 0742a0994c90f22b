/*
 * Describes one onboarding step that Gson reads from JSON through the @SerializedName keys: a
 * scene key, a story id, a completion flag and a Contents payload with welcome text, AI chat
 * blocks and navigation entries. Callers read the raw scene string through getScene(), which turns
 * it into the Scene enum. They read each Navigation's raw content type through getContentType(),
 * which turns it into ContentType. The two lookups differ on unknown strings: an unlisted scene
 * throws, while an unlisted content type falls back to UNKNOWN.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FincOnboardingScene implements Serializable {
    /**
     * SPLASH, SIGN_UP, LOGIN and NONE have no matching key in getScene(String), so they only come
     * from code that uses the constants directly. NONE is also what the instance getScene()
     * returns for a null scene.
     */
    public enum Scene {
        SPLASH,
        SIGN_UP,
        LOGIN,
        AI_CHAT,
        PROFILE,
        TRY_RECOMMENDATION,
        FOLLOW,
        COREMOTION_PERMISSION,
        TRY,
        TRY_CHAT,
        MY_PAGE_TUTORIAL,
        MY_PAGE_CHAT,
        SIGN_UP_CHAT,
        NONE;

        /**
         * Maps a lowercase snake_case key to a constant; both "my_page" and "my_page_tutorial"
         * yield MY_PAGE_TUTORIAL. A null argument throws NullPointerException from the String
         * switch, so callers must pass a known non-null key.
         */
        public static Scene getScene(@NonNull String scene) {
            switch (scene) {
                case "ai_chat":
                    return AI_CHAT;
                case "profile":
                    return PROFILE;
                case "try_recommendation":
                    return TRY_RECOMMENDATION;
                case "follow":
                    return FOLLOW;
                case "coremotion_permission":
                    return COREMOTION_PERMISSION;
                case "try":
                    return TRY;
                case "try_chat":
                    return TRY_CHAT;
                case "my_page":
                case "my_page_tutorial":
                    return MY_PAGE_TUTORIAL;
                case "my_page_chat":
                    return MY_PAGE_CHAT;
                case "signup_chat":
                    return SIGN_UP_CHAT;
                // Unknown keys throw instead of mapping to NONE, so a new scene string in the JSON
                // makes getScene() throw until a case is added here.
                default:
                    throw new IllegalArgumentException("scene:" + scene + " is not acceptable");
            }
        }
    }

    @SerializedName("version") private final String version;
    /**
     * The scene stays a raw string and is converted on each getScene() call, so an invalid value
     * is not caught when the object is built, only when getScene() runs.
     */
    @SerializedName("scene") public final String scene;
    @SerializedName("story_id") private final int storyId;
    @SerializedName("is_completed") private final boolean isCompleted;
    @SerializedName("contents") private final Contents contents;

    public FincOnboardingScene(String version, String scene, int storyId, boolean isCompleted, Contents contents) {
        this.version = version;
        this.scene = scene;
        this.storyId = storyId;
        this.isCompleted = isCompleted;
        this.contents = contents;
    }

    /**
     *  シーンを取得します
     * @return Scene    シーン。sceneがnullの場合は{@code Scene.NONE}が返却されます
     */
    public Scene getScene() {
        // The null check must come first because the String switch in Scene.getScene would throw
        // NullPointerException. A missing "scene" key therefore yields NONE, while a present but
        // unknown key still throws.
        return scene == null ? Scene.NONE : Scene.getScene(scene);
    }

    public Contents getContents() {
        return contents;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * 各画面のオンボーディングの表示に必要な情報です
     */
    public static class Contents implements Serializable {


        /**
         * getAiChatBlocks() returns this same list instance typed as List, so changes made through
         * the returned list reach this object.
         */
        @Nullable         @SerializedName("ai_chat_blocks") private final ArrayList<FincAiChatBlock> aiChatBlocks;
        @Nullable         private final Welcome welcome;
        @SerializedName("navigations") private final List<Navigation> navigations;
        @Nullable         @SerializedName("task_message") private final String taskMessageTitle;
        @SerializedName("is_forced") private final boolean isForced;

        /**
         * Arguments come in a different order from the fields, with welcome first and isForced
         * last; each value is stored as given, with no copying or null checks.
         */
        public Contents(
            @Nullable  Welcome welcome,
            @Nullable  ArrayList<FincAiChatBlock> aiChatBlocks,
            @Nullable  String taskMessageTitle,
            @Nullable  List<Navigation> navigations,
            boolean isForced
        ) {
            this.welcome = welcome;
            this.aiChatBlocks = aiChatBlocks;
            this.taskMessageTitle = taskMessageTitle;
            this.navigations = navigations;
            this.isForced = isForced;
        }

        @Nullable
        public List<FincAiChatBlock> getAiChatBlocks() {
            return aiChatBlocks;
        }

        public List<Navigation> getNavigations() {
            return navigations;
        }

        public static class Welcome implements Serializable {
            @Nullable @SerializedName("messages") private final ArrayList<Message> messages;
            @Nullable @SerializedName("name") private final String name;
            @Nullable @SerializedName("background_image") private final String backgroundImage;
            @Nullable @SerializedName("plan_name") private final String planName;

            public Welcome(ArrayList<Message> messages, String name, String backgroundImage, String planName) {
                this.messages = messages;
                this.name = name;
                this.backgroundImage = backgroundImage;
                this.planName = planName;

            }

            @Nullable
            public ArrayList<Message> getMessages() {
                return messages;
            }

            @Nullable
            public String getName() {
                return name;
            }

        }

        public static class Message implements Serializable {

            @SerializedName("message") private final String message;
            @SerializedName("icon") private final String iconType;

            public Message(String message, String iconType) {
              this.message = message;
              this.iconType = iconType;
            }

            public String getMessage() {
                return message;
            }

        }

        public static class Navigation implements Serializable {
            private final int     id;
            @SerializedName("message") private final String  message;

            @SerializedName("content_type") private final String  contentType;

            @SerializedName("navigation_url") private final String navigationUrl;

            public Navigation(int id, String message, String contentType, String navigationUrl) {
              this.id = id;
              this.message = message;
              this.contentType = contentType;
              this.navigationUrl = navigationUrl;
            }

            public enum ContentType {
                AI_CHAT_MESSAGE,
                TRY_EXPLANATION,
                STEP_COUNT_ANIMATION,
                NAVIGATION_TUTORIAL,
                NAVIGATION_PLAY_TUTORIAL,
                NAVIGATION_PLAY_LP,
                UNKNOWN;

                /**
                 * Unlike Scene.getScene, unlisted values map to UNKNOWN instead of throwing. The
                 * keys are CamelCase: "FincPlayNavigationTutorial" gives NAVIGATION_PLAY_TUTORIAL
                 * and "PlayLP" gives NAVIGATION_PLAY_LP. A null argument still throws
                 * NullPointerException from the String switch.
                 */
                public static ContentType getContentType(String contentType) {
                    switch (contentType) {
                        case "AiChatMessage":
                            return AI_CHAT_MESSAGE;
                        case "TryExplanation":
                            return TRY_EXPLANATION;
                        case "StepCountAnimation":
                            return STEP_COUNT_ANIMATION;
                        case "NavigationTutorial":
                            return NAVIGATION_TUTORIAL;
                        case "FincPlayNavigationTutorial":
                            return NAVIGATION_PLAY_TUTORIAL;
                        case "PlayLP":
                            return NAVIGATION_PLAY_LP;
                        default:
                            return UNKNOWN;
                    }
                }
            }

            /**
             * Converts on every call, so a null content_type makes this throw;
             * getContentTypeAsString() returns the raw value without that step.
             */
            public ContentType getContentType() {
                return ContentType.getContentType(contentType);
            }

            /**
             * Joins the values by plain concatenation, inserting each as is without escaping. For
             * id 3, message Hi, contentType AiChatMessage and a null url it gives { "id": 3,
             * "message": "Hi", "contentType": "AiChatMessage", "navigationUrl": "null" }, so a
             * null becomes the quoted text null.
             */
            public String asJsonForDebug() {
                return "{ \"id\": " + id + ", \"message\": \"" + message +
                        "\", \"contentType\": \"" + contentType + "\", \"navigationUrl\": \"" + navigationUrl + "\" }";
            }

            public String getContentTypeAsString() {
                return this.contentType;
            }

            public int getId() {
                return id;
            }

            public String getMessage() {
                return message;
            }

            public String getNavigationUrl() {
                return navigationUrl;
            }

        }

    }

}
