/*
 * Search field that restyles the support SearchView from XML attributes and publishes what the
 * user types as an RxJava stream of Query values. observe() lazily builds one shared, debounced
 * stream; its single upstream subscription registers an emitter here and installs the text
 * listeners. From then on, each text change emits an incremental query and the keyboard search
 * action emits a final one, until release() drops the emitters and detaches both listeners.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.appsflyer.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.co.lanvonor.fincapp.R.styleable;

public class FincSearchView extends SearchView implements ObservableOnSubscribe {

    /**
     * Built once under the observe lock, and volatile so the published reference is seen across
     * threads.
     */
    private volatile Observable queryObservable;

    /**
     * Emitters are keyed by hash code, and the text listeners fan each query out to every entry.
     */
    private Map<Integer, ObservableEmitter> subscribers = new HashMap<>();

    public FincSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // default view id
        final AutoCompleteTextView textView =
                (AutoCompleteTextView) findViewById(R.id.search_src_text);
        final ImageView iconView =
                (ImageView) findViewById(R.id.search_mag_icon);
        final LinearLayout searchPlate =
                (LinearLayout) findViewById(R.id.search_plate);
        final LinearLayout editFrame =
                (LinearLayout) findViewById(R.id.search_edit_frame);

        TypedArray array = context.obtainStyledAttributes(attrs, styleable.FincSearchView);
        // The font size is an integer in sp, and defaults to 12 when the attribute is missing.
        int fontSize = array.getInt(styleable.FincSearchView_searchViewFontSize, 12);
        Drawable searchIcon = array.getDrawable(styleable.FincSearchView_searchViewIcon);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textView.setPadding(0, 0, 0, 0);

        // A missing icon attribute yields null, which clears the magnifier image.
        iconView.setImageDrawable(searchIcon);
        iconView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                )
        );

        editFrame.setGravity(Gravity.CENTER_VERTICAL);

        // The transparent plate lets the background drawable set on this view below show through.
        searchPlate.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.transparent));

        // Keeps the field expanded instead of collapsing it to an icon.
        setIconifiedByDefault(false);
        setBackgroundResource(jp.co.fincapp.R.drawable.search_view_background);

        array.recycle();
    }

    public FincSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public synchronized Observable<Query> observe() {
        if (queryObservable == null) {
            queryObservable =
                    Observable.create(this)
                            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .publish()
                            .autoConnect();
        }

        return queryObservable;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {

        // An emitter already stored under the same hash code is kept, not replaced.
        if (subscribers.get(emitter.hashCode()) == null) {
            subscribers.put(emitter.hashCode(), emitter);
        }

        if (subscribers == null) {
            setOnQueryTextListener(null);
            EditText editText = (EditText) findViewById(R.id.search_src_text);
            editText.setOnEditorActionListener(null);
            return;
        }

        // onQueryTextSubmit returns false, which leaves submit to SearchView's default action;
        // text changes are consumed after the fan-out.
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                for (Map.Entry<Integer, ObservableEmitter> emitter :
                        subscribers.entrySet()) {
                    emitter.getValue().onNext(new Query(true, newText));
                }

                return true;
            }
        });

        EditText editText = (EditText) findViewById(R.id.search_src_text);
        // Replaces the field's editor-action listener. Only IME_ACTION_SEARCH emits a
        // non-incremental Query with the current text and is consumed; other actions return false.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    for (Map.Entry<Integer, ObservableEmitter> emitter :
                            subscribers.entrySet()) {
                        emitter.getValue().onNext(new Query(false, v.getText().toString()));
                    }

                    return true;
                }

                return false;
            }
        });
    }

    public void release() {
        // Emitters are dropped without onComplete, so observers get no terminal event and simply
        // stop receiving queries.
        subscribers.clear();
        setOnQueryTextListener(null);
        EditText editText = (EditText) findViewById(R.id.search_src_text);
        editText.setOnEditorActionListener(null);
    }

    public static class Query {
        private final boolean isIncremental;
        private final String query;

        Query(boolean isIncremental, String query) {
            this.isIncremental = isIncremental;
            this.query = query;
        }

        public String getQuery() {
            return query;
        }

        public boolean isIncremental() {
            return isIncremental;
        }
    }
}
