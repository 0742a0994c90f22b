/*
 * Holds one day cell of the period calendar. The constructor takes the day's flags. Three private
 * flags are reduced to a single centre icon type, and that type is exposed as three visibility
 * booleans for the view to bind. At most one of those booleans is true for any cell.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.viewmodels

import org.joda.time.DateTime

/**
 * 生理日カレンダー用　セルのViewModel
 *
 * @property date 所属する日付
 * @property displayedMonth 表示している月
 * @property hasNotes 注釈があるか
 * @property isSexualIntercourseDay 性交日か
 * @property isNormalFertileDay 一般的な妊娠可能日か
 * @property isOptimalFertileDay より確率が高い妊娠可能日か
 */
data class PeriodCellViewModel(
  val date: DateTime,
  val displayedMonth: Int,
  val hasNotes: Boolean,
  val isSexualIntercourseDay: Boolean,
  private val isExpectedPeriodDay: Boolean,
  private val isRealPeriodDay: Boolean,
  val isNormalFertileDay: Boolean,
  private val isOvulationDay: Boolean,
  val isOptimalFertileDay: Boolean,
) {
  /**
   * Lazy, so each flag is worked out once per instance; the constructor values never change, so
   * the cached result stays correct.
   */
  val isMenstruationIconVisible: Boolean by lazy { centerIconType == CenterIcon.MENSTRUATION }
  val isExpectedMenstruationIconVisible: Boolean by lazy { centerIconType == CenterIcon.EXPECTED_MENSTRUATION }
  val isOvulationIconVisible: Boolean by lazy { centerIconType == CenterIcon.OVULATION }

  private enum class CenterIcon {
    /**
     * 生理中であることを示すアイコン
     */
    MENSTRUATION,

    /**
     * 生理期間予測中であることを示すアイコン
     */
    EXPECTED_MENSTRUATION,

    /**
     * 排卵日であることを示すアイコン
     */
    OVULATION,

    /**
     * 対応するアイコンは存在しない状態
     */
    NONE,
  }

  /** セルの中心アイコンのタイプ */
  private val centerIconType: CenterIcon
    get() = when {
      // Order sets priority: a recorded period beats a predicted one, and both beat ovulation. For
      // example, a day flagged both expected-period and ovulation shows only the
      // expected-menstruation icon.
      isRealPeriodDay -> CenterIcon.MENSTRUATION
      isExpectedPeriodDay -> CenterIcon.EXPECTED_MENSTRUATION
      isOvulationDay -> CenterIcon.OVULATION
      else -> CenterIcon.NONE
    }
}
