/*
 * Supplies extra app palette colors as extension properties on Material Colors, so code can read
 * them from a Colors value next to the built-in slots. Each color is held in a private
 * MutableState with structural equality, and each getter reads that state's value, so a read
 * during composition is tracked by the snapshot system. The Colors receiver is never consulted, so
 * any Colors instance, light or dark, yields the same color. Nothing here writes the states after
 * creation, so each getter returns its initial color.
 */
package jp.co.lanvonor.fincapp.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The properties are member extensions of this object, so a caller must bring them into scope,
 * either by importing them from ColorsExtension or by working inside with(ColorsExtension) { ...
 * }.
 */
object ColorsExtension {

    /**
     * Hex Color arguments are packed ARGB with alpha in the top byte, so 0xFF means fully opaque.
     * structuralEqualityPolicy treats two Colors with the same packed value as equal, so assigning
     * an equal color would not invalidate readers.
     */
    private val baseDarkState = mutableStateOf(
        value = Color(0xFF121212),
        policy = structuralEqualityPolicy(),
    )

    private val bgContent1State = mutableStateOf(
        value = Color(0xFFFFFFFF),
        policy = structuralEqualityPolicy(),
    )

    private val bgGrayState = mutableStateOf(
        value = Color(0xFFE9EAEC),
        policy = structuralEqualityPolicy(),
    )

    private val bgHomeTopState = mutableStateOf(
        value = Color(0xFFDBE1EF),
        policy = structuralEqualityPolicy(),
    )

    private val bgLightPinkState = mutableStateOf(
        value = Color(0xFFFEF6F9),
        policy = structuralEqualityPolicy(),
    )

    private val bgPinkState = mutableStateOf(
        value = Color(0xFFFCE4ED),
        policy = structuralEqualityPolicy(),
    )

    private val bgSecondaryState = mutableStateOf(
        value = Color(0xFFF4F5F7),
        policy = structuralEqualityPolicy(),
    )

    private val bgTogglePinkState = mutableStateOf(
        value = Color(0xFFFF7B8C),
        policy = structuralEqualityPolicy(),
    )

    /**
     * Same RGB as baseDark with alpha 0x99, which is 153 of 255 or about 60% opacity, so it tints
     * what lies beneath rather than covering it.
     */
    private val darkSub1State = mutableStateOf(
        value = Color(0x99121212),
        policy = structuralEqualityPolicy(),
    )

    /**
     * Alpha 0x66 is 102 of 255, about 40% opacity, so this is lighter than darkSub1 over the same
     * background.
     */
    private val darkSub2State = mutableStateOf(
        value = Color(0x66121212),
        policy = structuralEqualityPolicy(),
    )

    private val dividerState = mutableStateOf(
        value = Color(0xFFEAEAEA),
        policy = structuralEqualityPolicy(),
    )

    private val fincMainState = mutableStateOf(
        value = Color(0xFF0C0C0C),
        policy = structuralEqualityPolicy(),
    )

    private val fincSubState = mutableStateOf(
        value = Color(18, 18, 18, 425),
        policy = structuralEqualityPolicy(),
    )

    private val fincWhiteState = mutableStateOf(
        value = Color(0xFFF6F6F6),
        policy = structuralEqualityPolicy(),
    )

    private val functionalBudgeState = mutableStateOf(
        value = Color(0xFFEB4444),
        policy = structuralEqualityPolicy(),
    )

    private val functionalDangerState = mutableStateOf(
        value = Color(0xFFF24F4F),
        policy = structuralEqualityPolicy(),
    )

    private val gray20State = mutableStateOf(
        value = Color(0xFFE4E5E7),
        policy = structuralEqualityPolicy(),
    )

    private val gray40State = mutableStateOf(
        value = Color(0xFF4E5054),
        policy = structuralEqualityPolicy(),
    )

    private val imageStateBackgroundState = mutableStateOf(
        value = Color(0xFFB0B2B7),
        policy = structuralEqualityPolicy(),
    )

    private val paleSalmonState = mutableStateOf(
        value = Color(0xFFFFB99A),
        policy = structuralEqualityPolicy(),
    )

    private val primaryMain03State = mutableStateOf(
        value = Color(0xFFEE76A3),
        policy = structuralEqualityPolicy(),
    )

    /**
     * Pairs gray40's RGB with the same 0x66 alpha as darkSub2, giving a translucent form of
     * gray40.
     */
    private val sub1Gray40State = mutableStateOf(
        value = Color(0x664E5054),
        policy = structuralEqualityPolicy(),
    )

    private val text02State = mutableStateOf(
        value = Color(0xFFB0B0B8),
        policy = structuralEqualityPolicy(),
    )

    private val text40State = mutableStateOf(
        value = Color(0xFFA0A0A0),
        policy = structuralEqualityPolicy(),
    )

    private val text42State = mutableStateOf(
        value = Color(0xFF424242),
        policy = structuralEqualityPolicy(),
    )

    private val text60State = mutableStateOf(
        value = Color(0xFF717171),
        policy = structuralEqualityPolicy(),
    )

    /**
     * Holds the same value as baseDark and textMain, but as a separate state, so each of the three
     * can be edited on its own.
     */
    private val textBlackState = mutableStateOf(
        value = Color(0xFF121212),
        policy = structuralEqualityPolicy(),
    )

    private val textMainState = mutableStateOf(
        value = Color(0xFF121212),
        policy = structuralEqualityPolicy(),
    )

    private val textPinkState = mutableStateOf(
        value = Color(0xFFFF3282),
        policy = structuralEqualityPolicy(),
    )

    private val textPink2State = mutableStateOf(
        value = Color(0xFFE84985),
        policy = structuralEqualityPolicy(),
    )

    private val textPink3State = mutableStateOf(
        value = Color(0xFFEE3282),
        policy = structuralEqualityPolicy(),
    )

    /**
     * Shares 0xFF717171 with text60. The two are independent states, so editing one leaves the
     * other unchanged.
     */
    private val textSecondaryState = mutableStateOf(
        value = Color(0xFF717171),
        policy = structuralEqualityPolicy(),
    )

    /**
     * Each getter reads .value on every access instead of keeping a cached copy. A read inside a
     * composable therefore subscribes that scope to the state.
     */
    val Colors.baseDark: Color get() = baseDarkState.value

    val Colors.bgContent1: Color get() = bgContent1State.value

    val Colors.bgHomeTop: Color get() = bgHomeTopState.value

    val Colors.bgLightPink: Color get() = bgLightPinkState.value

    val Colors.bgPink: Color get() = bgPinkState.value

    val Colors.bgSecondary: Color get() = bgSecondaryState.value

    val Colors.bgTogglePink: Color get() = bgTogglePinkState.value

    val Colors.darkSub1: Color get() = darkSub1State.value

    val Colors.darkSub2: Color get() = darkSub2State.value

    val Colors.fincMain: Color get() = fincMainState.value

    val Colors.fincSub: Color get() = fincSubState.value

    val Colors.fincWhite: Color get() = fincWhiteState.value

    val Colors.functionalBudge: Color get() = functionalBudgeState.value

    val Colors.text02: Color get() = text02State.value

    val Colors.text40: Color get() = text40State.value

    val Colors.text42: Color get() = text42State.value

    val Colors.text60: Color get() = text60State.value

    val Colors.textSecondary: Color get() = textSecondaryState.value

    val Colors.paleSalmon: Color get() = paleSalmonState.value

    val Colors.textPink: Color get() = textPinkState.value

    val Colors.textPink2: Color get() = textPink2State.value

    /**
     * textBlack and textMain return equal colors, so swapping one for the other changes nothing on
     * screen until one of their initial values is edited.
     */
    val Colors.textBlack: Color get() = textBlackState.value

    val Colors.textMain: Color get() = textMainState.value

    val Colors.gray20: Color get() = gray20State.value

    val Colors.gray40: Color get() = gray40State.value

    /**
     * Returns the translucent counterpart of gray40. If gray40's RGB is changed, this one must be
     * changed to match, or the two will no longer agree.
     */
    val Colors.sub1Gray40: Color get() = sub1Gray40State.value

    val Colors.imageStateBackground: Color get() = imageStateBackgroundState.value

}
