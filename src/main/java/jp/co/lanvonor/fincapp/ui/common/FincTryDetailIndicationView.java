/*
 * Renders one trial indication as a label with a kind-specific icon, plus a separate text holding
 * the value and its unit. setData maps the kind to an icon, a label and a unit through the private
 * helpers. It also turns LEVEL values into localized level names, then styles the value part of
 * the text with a shared span.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import co.jp.lanvonor.domain.trial.Indication;
import co.jp.lanvonor.domain.trial.IndicationKind;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import jp.co.lanvonor.fincapp.utils.FincTextUtils;
import jp.co.fincapp.R;

public class FincTryDetailIndicationView extends RelativeLayout {

	public FincTryDetailIndicationView(Context context) {
		this(context, null);
	}

	public FincTryDetailIndicationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates view_indication into this layout, which must provide the name and value_with_unit
	 * views that setData writes to.
	 */
	public FincTryDetailIndicationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_indication, this, true);
		nameView = findViewById(R.id.name);
		valueWithUnitView = findViewById(R.id.value_with_unit);
	}

	TextView nameView;
	TextView valueWithUnitView;

	/**
	 * Cleared on every setData call, so only the current value's pattern is paired with the style.
	 */
	private final Map characterStyleMap = new HashMap();
	/**
	 * Draws its span in black at indication_text_size, reading both resources at draw time.
	 */
	private final CharacterStyle characterStyle = new CharacterStyle() {
		@Override
		public void updateDrawState(TextPaint tp) {
			tp.setColor(ContextCompat.getColor(getContext(), android.R.color.black));
			tp.setTextSize(getResources().getDimensionPixelSize(R.dimen.indication_text_size));
		}
	};

	public void setData(@NonNull Indication indication) {
		nameView.setText(getName(indication.getKind()));
		Drawable kindDrawable = getKindDrawable(indication.getKind());

		// setCompoundDrawables uses the drawable's own bounds, so a fixed 60 by 60 pixel size is
		// set here; it is not scaled by screen density.
		kindDrawable.setBounds(0, 0, 60 /*px*/, 60 /*px*/);
		nameView.setCompoundDrawables(kindDrawable, null, null, null);

		String value;
		// A null value shows as a dash, e.g. a null CALORIE value gives "-", a space and the
		// calorie unit.
		if (indication.getValue() == null) {
			value = "-";
		}
		else if (indication.getKind() == IndicationKind.LEVEL) {
			value = getFitnessLevel(indication.getValue());
		}
		else {
			value = indication.getValue();
		}
		characterStyleMap.clear();
		// LITERAL makes a dot in a value such as "1.5" match only a dot rather than any character.
		characterStyleMap.put(Pattern.compile(value, Pattern.LITERAL), characterStyle);
		// E.g. "30" for TIME becomes "30 " plus the time unit string; LEVEL has an empty unit, so
		// only the space follows its name.
		SpannableString string =
				FincTextUtils.INSTANCE.applyStyle(
						new SpannableString(
								value + " " + getUnit(
										indication.getKind())), characterStyleMap);
		valueWithUnitView.setText(string);
	}

	private Drawable getKindDrawable(IndicationKind kind) {
		switch (kind) {
			case TIME:
				return ContextCompat.getDrawable(getContext(), R.drawable.ic_time_needed_24dp);
			case LEVEL:
				return ContextCompat.getDrawable(getContext(), R.drawable.ic_level_24dp);
			case SALT:
				return ContextCompat.getDrawable(getContext(), R.drawable.ic_salt_24dp);
			case CALORIE:
			default:
				return ContextCompat.getDrawable(getContext(), R.drawable.ic_calories_burnt_24dp);
		}
	}

	private String getName(IndicationKind kind) {
		int name;
		switch (kind) {
			case TIME:
				name = R.string.try_indication_time;
				break;
			case LEVEL:
				name = R.string.try_indication_level;
				break;
			case CALORIE:
				name = R.string.try_indication_calorie;
				break;
			case SALT:
			default:
				name = R.string.try_indication_salt;
				break;
		}
		return getContext().getString(name);
	}

	private String getUnit(IndicationKind kind) {
		int unit;
		switch (kind) {
			case TIME:
				unit = R.string.try_indication_time_unit;
				break;
			case LEVEL:
				return "";
			case CALORIE:
				unit = R.string.try_indication_calorie_unit;
				break;
			case SALT:
			default:
				unit = R.string.try_indication_salt_unit;
				break;
		}
		return getContext().getString(unit);
	}

	/**
	 * Maps the three known level words to string resources and any other word to an empty string;
	 * setData only calls it with a non-null value.
	 */
	private String getFitnessLevel(String value) {
		int name;

		switch (value) {
			case "beginner":
				name = R.string.try_fitness_indication_beginner;
				break;
			case "intermediate":
				name = R.string.try_fitness_indication_intermediate;
				break;
			case "advanced":
				name = R.string.try_fitness_indication_advanced;
				break;
			default:
				return "";
		}
		return getContext().getString(name);
	}
}
