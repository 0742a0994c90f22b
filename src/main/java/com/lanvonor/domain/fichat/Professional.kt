package com.lanvonor.domain.fichat

/**
 * The professionals section of the chat list, or none when the user has no professional rooms.
 */
sealed class Professional {

    data class ProfessionalSection(
        val sectionTitle: String,
        val navigationTitle: String,
        val rooms: List<ProfessionalChatRoom>
    ) : Professional() {
        companion object {
            /** The page listing the professionals one can consult. */
            const val navUrl = "https://play.app.example/play/services/professional?with_auth=true"
        }
    }

    object NoProfessional : Professional()
}
