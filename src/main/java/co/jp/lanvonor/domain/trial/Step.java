/*
 * One Try step: required text plus an optional image, compared by both. getAspectRatio derives
 * height over width from the image.
 */
package co.jp.lanvonor.domain.trial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.domain.common.FincImage;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Tryの手順
 */
public class Step implements Serializable {

    @NonNull private final String text;
    @Nullable private final FincImage image;

    public Step(@NonNull String text, @Nullable FincImage image) {
        this.text = text;
        this.image = image;
    }

    public double getAspectRatio() {
        // No image and a zero width both give 0. This also keeps BigDecimal.divide from throwing
        // ArithmeticException on a zero divisor.
        if (image != null) {
            if (image.getWidth() == 0) {
                return 0;
            } else {
                // Divides to two decimal places, rounding up: height 100 and width 300 give
                // 0.3333..., returned as 0.34.
                return new BigDecimal(image.getHeight()).divide(new BigDecimal(image.getWidth()), 2, BigDecimal.ROUND_CEILING).doubleValue();
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Step step = (Step) o;

        if (!text.equals(step.text)) return false;
        // A null image equals only another null image.
        return image != null ? image.equals(step.image) : step.image == null;
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }

    @Nullable
    public FincImage getImage() {
        return image;
    }

    @NonNull
    public String getText() {
        return text;
    }
}
