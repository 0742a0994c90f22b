/*
 * Gson deserializes a JSON theme into these nested classes: a foreground theme string and three
 * colors, background, accent and on-accent.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class ThemeDTO(
    @SerializedName("foreground_theme")
    val foregroundTheme: String,
    @SerializedName("colors")
    val colors: ColorsDTO
) {
    data class ColorsDTO(
        @SerializedName("bg_color")
        val bgColor: ColorDTO,
        @SerializedName("accent_color")
        val accentColor: ColorDTO,
        @SerializedName("color_on_accent")
        val colorOnAccent: ColorDTO
    ) {
        /**
         * Each color keeps one string per appearance, dark and light, left unparsed.
         */
        data class ColorDTO(
            @SerializedName("dark")
            val dark: String,
            @SerializedName("light")
            val light: String
        )
    }
}
