/*
 * Models one onboarding AI-chat scene as a Parcelable value. Companion factories build it from
 * FincOnboardingScene, OnboardingSceneDTO or bare chat blocks, filling its blocks, a Destination
 * of Navigation entries and, for DTOs, the raw scene actions. The nested mapper classes wrap those
 * factories as RxJava Functions for stream mapping. Only createFromWithScene keeps the scene type
 * string, which the scene property parses into Scene on each read.
 */
package com.lanvonor.domain.aichat

import android.os.Parcelable

import com.lanvonor.domain.common.model.FincAiChatBlock
import com.lanvonor.domain.common.model.FincOnboardingScene
import com.lanvonor.domain.common.model.onboarding.OnboardingSceneDTO

import io.reactivex.functions.Function

import kotlinx.parcelize.Parcelize

import timber.log.Timber

@Parcelize
class AiChatScene(
    val isCompleted: Boolean,
    val blocks: List<AiChatBlock>,
    val destination: Destination,
    val storyId: Int = 0,
    val version: String = "",
    private val sceneType: String = "",
    val actions: List<String> = listOf(),
) : Parcelable {

    /**
     * False when the block list is empty or the scene is already completed.
     */
    val hasBlock: Boolean
        get() = blocks.isNotEmpty() && !isCompleted

    /**
     * Scenes from any factory except createFromWithScene keep the empty default sceneType, parse
     * to NONE and return false here.
     */
    fun isSceneFinish(): Boolean {
        return when (scene) { // TRY と MY_PAGE はシーンの終了として扱う
            Scene.TRY, Scene.MY_PAGE -> true
            else -> false
        }
    }

    val scene: Scene
        get() = Scene.parse(sceneType)

    /**
     * Keeps the DTO's scene type, unlike DTOMapper, whose scenes always parse to Scene.NONE.
     */
    class DTOMapperAnswer: Function<OnboardingSceneDTO, AiChatScene> {
        override fun apply(sceneDTO: OnboardingSceneDTO): AiChatScene {
            return createFromWithScene(sceneDTO)
        }
    }

    class DTOMapper : Function<OnboardingSceneDTO, AiChatScene> {
        override fun apply(sceneDTO: OnboardingSceneDTO): AiChatScene {
            return createFrom(sceneDTO)
        }
    }

    class SceneMapper : Function<FincOnboardingScene, AiChatScene> {
        override fun apply(scene: FincOnboardingScene): AiChatScene {
            return createFrom(scene)
        }
    }

    @Parcelize
    data class Navigation(val id: Int, val message: String, val contentTypeAsString: String, val navigationUrl: String) : Parcelable {
        /**
         * A null message, type or URL from the source becomes an empty string.
         */
        constructor(src: FincOnboardingScene.Contents.Navigation) : this(
                src.id,
                src.message ?: "",
                src.contentTypeAsString ?: "",
                src.navigationUrl ?: "")

        /**
         * Wraps a bare scene action with id 0, an empty message and URL, and the action as its
         * content type, so "MileTutorial" yields MILE_TUTORIAL and null yields UNKNOWN.
         */
        constructor(s: String?) : this(0, "", s ?: "", "")

        fun getContentType() = ContentType.getContentType(contentTypeAsString)

        fun asJsonForDebug(): String =
            """{ "id": $id, "message": "$message", "contentType": "$contentTypeAsString", "navigationUrl": "$navigationUrl" }"""


        enum class ContentType {
            STEP_COUNT_ANIMATION,
            NAVIGATION_TUTORIAL,
            LOSE_WEIGHT_TUTORIAL,
            NAVIGATION_PLUS_LP,
            NAVIGATION_MISSION_PROGRAM_LP,
            FIT_STATS_TUTORIAL,
            MILE_TUTORIAL,
            UNKNOWN;

            companion object {
                /**
                 * Exact, case-sensitive match: "FitstatsTutorial" maps to FIT_STATS_TUTORIAL, but
                 * "FitStatsTutorial" falls through to UNKNOWN.
                 */
                fun getContentType(type: String) = when (type) {
                    "StepCountAnimation" -> STEP_COUNT_ANIMATION
                    "NavigationTutorial" -> NAVIGATION_TUTORIAL
                    "LoseWeightTutorial" -> LOSE_WEIGHT_TUTORIAL
                    "FincPlusRebootLP" -> NAVIGATION_PLUS_LP
                    "MileTutorial" -> MILE_TUTORIAL
                    "FitstatsTutorial" -> FIT_STATS_TUTORIAL
                    "FincPlusRebootFeaturingMissionProgramLP" -> NAVIGATION_MISSION_PROGRAM_LP
                    else -> UNKNOWN
                }
            }
        }

    }


    /**
     * Every factory below gives this the same storyId as the scene itself.
     */
    @Parcelize
    data class Destination(val storyId: Int, val navigations: List<Navigation>) : Parcelable

    companion object {

        fun createFrom(block: FincAiChatBlock) =
            createFrom(listOf(block))

        /**
         * Scenes built from bare blocks are never completed and have story id 0 and no
         * navigations.
         */
        fun createFrom(blocks: List<FincAiChatBlock>) =
            AiChatScene(false, blocks.map { AiChatBlock.createFrom(it) }, Destination(0, listOf()))

        fun createFrom(block: AiChatBlock) =
            AiChatScene(false, listOf(block), Destination(0, listOf()), 0, "")

        /**
         * Missing blocks or navigations become empty lists, and the scene type stays empty.
         */
        fun createFrom(scene: FincOnboardingScene) =
            AiChatScene(
                scene.isCompleted,
                scene.contents.aiChatBlocks?.map { AiChatBlock.createFrom(it) } ?: listOf(),
                Destination(scene.storyId, scene.contents.navigations?.map {
                    Navigation(it)
                } ?: listOf()),
                scene.storyId,
                scene.version
            )

        /**
         * A DTO yields zero or one block, and each scene action becomes both a Navigation and an
         * entry in actions.
         */
        fun createFrom(sceneDTO: OnboardingSceneDTO): AiChatScene {
            return AiChatScene(
                sceneDTO.isCompleted,
                sceneDTO.aiChatBlockDTO?.let { listOf(AiChatBlock.createFrom(it)) } ?: emptyList(),
                Destination(sceneDTO.id, sceneDTO.sceneActions.map { Navigation(it) }),
                sceneDTO.id,
                sceneDTO.version,
                actions = sceneDTO.sceneActions.toList()
            )
        }

        /**
         * Works like createFrom(OnboardingSceneDTO) but also keeps the scene type, storing a null
         * or empty type as an empty string.
         */
        fun createFromWithScene(sceneDTO: OnboardingSceneDTO): AiChatScene {
            Timber.tag("tutorial").d("createFromWithScene() sceneType: ${sceneDTO.sceneType}")
            return AiChatScene(
                sceneDTO.isCompleted,
                sceneDTO.aiChatBlockDTO?.let { listOf(AiChatBlock.createFrom(it)) } ?: emptyList(),
                Destination(sceneDTO.id, sceneDTO.sceneActions.map { Navigation(it) }),
                sceneDTO.id,
                sceneDTO.version,
                sceneType = sceneDTO.sceneType?.takeIf { !it.isNullOrEmpty() }.orEmpty(),
                actions = sceneDTO.sceneActions.toList(),
            )
        }
    }

    enum class Scene(val type:String?) {
        SPLASH(null),
        LOGIN(null),
        AI_CHAT("ai_chat"),
        PROFILE("profile"),
        TRY_RECOMMENDATION("try_recommendation"),
        FOLLOW("follow"),
        COREMOTION_PERMISSION("coremotion_permission"),
        TRY("try"),
        TRY_CHAT("try_chat"),
        MY_PAGE("my_page"),
        MY_PAGE_TUTORIAL("my_page_tutorial"),
        MY_PAGE_CHAT("my_page_chat"),
        SIGN_UP_CHAT("signup_chat"),
        NONE(null);

        companion object {
            /**
             * Returns the first value whose type equals the string, so "signup_chat" gives
             * SIGN_UP_CHAT. SPLASH, LOGIN and NONE have null types and never match, and unmatched
             * strings, including the empty default, give NONE.
             */
            fun parse(type: String): Scene {
                return Scene.values().find { it.type == type } ?: NONE
            }
        }
    }
}
