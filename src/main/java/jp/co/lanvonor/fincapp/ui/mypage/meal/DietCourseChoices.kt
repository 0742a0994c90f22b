package jp.co.lanvonor.fincapp.ui.mypage.meal

import com.lanvonor.domain.meal.DietCourseChoice

/**
 * ダイエットのペースの選択肢。ペース編集ダイアログのページ順に並ぶ。
 */
typealias DietCourseChoices = List<DietCourseChoice>
