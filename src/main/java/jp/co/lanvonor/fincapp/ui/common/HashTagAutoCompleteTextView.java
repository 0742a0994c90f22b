/*
 * An autocomplete text view that inserts a picked hashtag in place of only the partial tag being
 * typed, instead of replacing all of the text. convertSelectionToString turns the chosen HashTag
 * into "#" plus its tag. replaceText asks the adapter's filter for the range it last matched and
 * splices the new text into that range.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.appsflyer.R;

import jp.co.lanvonor.fincapp.domain.model.HashTag;
import jp.co.lanvonor.fincapp.utils.HashTagSuggestAdapter;

public class HashTagAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public HashTagAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.autoCompleteTextViewStyle);
    }

    public HashTagAutoCompleteTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Items offered by the adapter must be HashTag; for example a tag "run" becomes "#run".
        HashTag hashTag = (HashTag)selectedItem;
        return "#" + hashTag.tag;
    }

    @Override
    protected void replaceText(CharSequence text) {
        // The IME's composing region is cleared first so it does not overlap the range being
        // replaced.
        clearComposingText();

        // The adapter must be a HashTagSuggestAdapter whose filter is a HashTagFilter, or these
        // casts throw; start and end come from that filter's most recent match.
        HashTagSuggestAdapter adapter = (HashTagSuggestAdapter)getAdapter();
        HashTagSuggestAdapter.HashTagFilter filter = (HashTagSuggestAdapter.HashTagFilter)adapter.getFilter();
        getText().replace(filter.getStart(), filter.getEnd(), text);

    }
}
