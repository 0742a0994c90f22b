/*
 * Maps a concierge emotion type to its animation-list drawable; a return of 0 means no animation
 * is shown.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import androidx.annotation.DrawableRes;

import com.lanvonor.domain.aichat.AiChatBlock;

import jp.co.fincapp.R;

abstract class ConciergeWidgetUtils {

	@DrawableRes
	static int getEmotionAnimationList(final AiChatBlock.EmotionType type) {
		// A null type returns 0, as PLAIN does, instead of failing.
		if (type == null) return 0;
		switch(type) {
			case HAPPY:
				return R.drawable.ai_motion_happy_animation_list;
			case YEAH:
				return R.drawable.ai_motion_yeah_animation_list;
			case SHINE:
				return R.drawable.ai_motion_shine_animation_list;
			case SAD:
				return R.drawable.ai_motion_sad_animation_list;
			case ANGRY:
				return R.drawable.ai_motion_angry_animation_list;
			case CONGRATS:
				return R.drawable.ai_motion_congrats_animation_list;
			case PANIC:
				return R.drawable.ai_motion_panic_animation_list;
			case LOVE:
				return R.drawable.ai_motion_love_animation_list;
			case QUESTION:
				return R.drawable.ai_motion_question_animation_list;
			case THINKING:
				return R.drawable.ai_motion_thinking_animation_list;
			case GENIUS:
				return R.drawable.ai_motion_genius_animation_list;
			case MONEY:
				return R.drawable.ai_motion_money_animation_list;
			case TOKUCHA:
				return R.drawable.ai_motion_tokucha_animation_list;


			case PLAIN:
				return 0;
			default:
				// Any emotion type not listed above throws, so a new enum constant needs its own
				// case here.
				throw new AssertionError("Unsupported emotion type: " + type);
		}
	}


}
