/*
 * Maps action type strings from the API to enum values. parse checks the values in declaration
 * order and returns UNKNOWN when no type string matches.
 */
package com.lanvonor.data.adviceengine

enum class ActionTypeDTO(val type: String) {
  EXTERNAL_BROWSER("external_browser"),
  INTERNAL_WEB("internal_web"),
  TRY_DETAIL("try_detail"),
  MISSION_START("mission_start"),
  TRANSITION_MISSION_PROGRAM_DETAIL("transition_mission_program_detail"),
  TRANSITION_FITSTATS_LP("transition_fitstats_lp"),
  UNKNOWN("");

  companion object {
    @JvmStatic
    fun parse(type: String): ActionTypeDTO {
      ActionTypeDTO.values().forEach {
        if (it.type == type) return it
      }
      return ActionTypeDTO.UNKNOWN
    }
  }
}
