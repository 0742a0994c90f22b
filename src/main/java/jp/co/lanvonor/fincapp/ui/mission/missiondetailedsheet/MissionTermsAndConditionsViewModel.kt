/*
 * Row model that holds the terms and conditions text shown in one row.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

data class MissionTermsAndConditionsViewModel(val termsAndConditions: String) : MissionItemViewModel()
