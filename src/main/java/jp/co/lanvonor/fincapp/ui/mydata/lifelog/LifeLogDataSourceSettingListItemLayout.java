/*
 * Row view for one data source. onFinishInflate finds the title, subtitle and button views,
 * bindView fills them from a DataLinkageStatusModel, and onChange, from the model's change
 * interface, switches the button label between connect and disconnect. Button taps are exposed as
 * an Observable that emits the bound model.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageStatusModel;
import jp.co.fincapp.R;

public class LifeLogDataSourceSettingListItemLayout extends LinearLayout implements DataLinkageStatusModel.OnChangeConnectedStatus {

    TextView targetTextView;
    Button linkTextButton;
    TextView subTitleView;

    /**
     * Replaced on every bindView, so a recycled row emits only its most recent item. It is null
     * until bindView has run once.
     */
    private Observable clickActionObservable;

    public LifeLogDataSourceSettingListItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifeLogDataSourceSettingListItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        this.targetTextView = findViewById(R.id.target_text);
        this.linkTextButton = findViewById(R.id.link_button);
        this.subTitleView = findViewById(R.id.sub_title);
    }

    public void bindView(final DataLinkageStatusModel item) {
        targetTextView.setText(item.targetLinkageText);
        // The model decides whether a subtitle is shown. The view is set back to VISIBLE when it
        // is, because a recycled row may have hidden it.
        if (item.hideSubTitle()) {
            subTitleView.setVisibility(GONE);
        } else {
            subTitleView.setVisibility(VISIBLE);
            subTitleView.setText(item.subTitleText);
        }
        setConnectedButtonText(item.isConnected());

        // The button listener is installed only when someone subscribes. Each new subscription
        // replaces the listener, so only the latest subscriber receives taps. The emitter never
        // completes.
        clickActionObservable = Observable.create(new ObservableOnSubscribe() {
            public void subscribe(final ObservableEmitter emitter) {
                linkTextButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        emitter.onNext(item);
                    }
                });
            }
        });
    }


    /**
     * A connected source shows the disconnect label; any other state shows the connect label.
     */
    private void setConnectedButtonText(boolean connected) {
        if (connected) {
            linkTextButton.setText(getResources().getString(R.string.data_connection_unconnect_button));
        } else {
            linkTextButton.setText(getResources().getString(R.string.data_connection_connect_button));
        }
    }

    /**
     * Called by the model when its connected state changes, so the button label follows the state
     * without a rebind.
     */
    public void onChange(boolean connected) {
        setConnectedButtonText(connected);
    }

    @NonNull
    public Observable<DataLinkageStatusModel> getClickActionObservable() {
        return clickActionObservable;
    }
}
