package jp.co.lanvonor.fincapp.ui.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 構築したStringに対して連続でSpanを差し込みたい場合に使用する。
 *
 * <p>
 * e.g
 * <pre>{@code
 * // AppCompatTextView
 * #setText(new FincSpannableStringBuilder(getString(R.string.user_registration_terms))
 *                 .findAndSpan("期限", () -> new ForegroundColorSpan(ContextCompat.getColor(this, color.fincAppLink)))
 *                 .findAndSpan("ポリシー", () -> new ForegroundColorSpan(ContextCompat.getColor(this, color.fincAppLink)))
 *                 .findAndSpan("特定商取引法に基づく表記", () -> new ForegroundColorSpan(ContextCompat.getColor(this, color.fincAppLink)))
 *                 .findAndSpan("質問事項", () -> new ForegroundColorSpan(ContextCompat.getColor(this, color.fincAppLink)))
 *                 .findAndSpan("退会", () -> new ForegroundColorSpan(ContextCompat.getColor(this, color.fincAppLink)))
 *                 .findAndSpan("監修内容", () -> new ForegroundColorSpan(ContextCompat.getColor(this, color.fincAppLink)))
 *                 .findAndSpan("指針及び関連法規、ガイドライン", () -> new ForegroundColorSpan(ContextCompat.getColor(this, color.fincAppLink))));
 * }</pre>
 */
public class FincSpannableStringBuilder extends SpannableStringBuilder {

    /**
     * SPANの挿入ルール。{@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE}
     */
    private int flag;

    public FincSpannableStringBuilder() {
        super("");

        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of a span is not
        // covered by it.
        flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public FincSpannableStringBuilder(CharSequence charSequence) {
        super(charSequence);

        flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    /**
     * {@link SpannableStringBuilder#append(CharSequence)}を連続して使いやすくする。
     */
    public FincSpannableStringBuilder append(CharSequence charSequence, Object... spans) {
        // The spans cover only the text just appended: if the length is 10 after appending 4
        // characters, the range is 6..10. Empty text appends nothing and leaves an empty range.
        append(charSequence);

        for (Object span : spans) {
            setSpan(span, length() - charSequence.length(), length());
        }

        return this;
    }

    /**
     * {@link SpannableStringBuilder#append(CharSequence)}を連続して使いやすくする。
     */
    public FincSpannableStringBuilder append(CharSequence charSequence, Object span) {
        // A single span selects this overload rather than the varargs one, and the range rule is
        // the same.
        append(charSequence);

        setSpan(span, length() - charSequence.length(), length());

        return this;
    }

    /**
     * {@link SpannableStringBuilder#append(CharSequence)}のラップ<br>
     *
     * Span使わず文字列を連続して追加したい場合に使う。
     */
    @Override
    public FincSpannableStringBuilder append(CharSequence charSequence) {

        // Null or empty input is ignored, and the builder is returned unchanged.
        if (TextUtils.isEmpty(charSequence)) {
            return this;
        }

        super.append(charSequence);

        return this;
    }

    /**
     * {@link SpannableStringBuilder#setSpan(Object, int, int, int)}の簡易版。<br>
     * 基本幅がある場合はフラグを弄らない。
     *
     * @param what should be not primitive type
     */
    public void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, flag);
    }

    /**
     * 一致するテキストを見つけ通常のSpannerを挿入。
     *
     * @param text 一致テキスト
     * @param getSpan 任意のSpanを渡す
     * @return Builder主に連続して使う場合に
     */
    public FincSpannableStringBuilder findAndSpan(CharSequence text, GetSpan getSpan) {

        // Without this guard, indexOf of an empty string matches at every index and fromIndex
        // never advances, so the loop never ends.
        if (text.length() == 0) {
            return this;
        }

        int fromIndex = 0;

        do {
            fromIndex = toString().indexOf(text.toString(), fromIndex);
            if (fromIndex != -1) {
                // A fresh span is made per match, since setting the same span object again moves
                // it instead of adding another.
                setSpan(getSpan.getSpan(), fromIndex, fromIndex + text.length());
                // The search resumes after the match, so overlapping matches are skipped: "aa" in
                // "aaa" is spanned once, at 0..2.
                fromIndex += text.length();
            }
        } while (fromIndex != -1);

        return this;
    }

    public interface GetSpan {
        Object getSpan();
    }
}
