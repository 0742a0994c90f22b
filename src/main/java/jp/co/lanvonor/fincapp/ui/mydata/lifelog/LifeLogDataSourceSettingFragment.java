/*
 * Shows the external data sources (Fitbit, Google Fit and, in Japan builds, a smart scale) as a
 * list with a connect or disconnect button on each row, and passes every button tap to the host
 * activity as a link or unlink request. newInstance packs the starting connection states into the
 * arguments. onViewCreated reads them back, builds one DataLinkageStatusModel per source, gives
 * them to LifeLogDataSourceSettingAdapter and subscribes to its click subject. The host must
 * implement LinkageCallback, which onAttach checks, and it reports results back through the
 * package-private setters, which update the models kept here.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvonor.domain.common.model.FincFitbitAuthInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageStatusModel;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.lanvonor.fincapp.utils.config.BuildConfigWrapperKt;
import jp.co.fincapp.R;

import timber.log.Timber;

public class LifeLogDataSourceSettingFragment extends Fragment {

    /**
     * Found in onViewCreated; it gets the adapter only after the click subscription is in place.
     */
    ListView listView;

    /**
     * Implemented by the host activity. In each link/unlink pair, the connected flag of the
     * matching model picks the method: a tap on a connected row asks to unlink, and any other tap
     * asks to link.
     */
    interface LinkageCallback {
        void onLinkFitbit();

        void onUnlinkFitbit();

        void onLinkGoogleFit();

        void onUnlinkGoogleFit();

        void onLinkFincSmartScale();

        void onUnlinkFincSmartScale();
    }

    /**
     * The argument keys written here must match the ones onViewCreated reads. The Fitbit auth info
     * must not be null, because onViewCreated calls hasAllScopes on it without a check.
     */
    public static LifeLogDataSourceSettingFragment newInstance(FincFitbitAuthInfo fincFitbitAuthInfo, boolean isGoogleFitConnected, boolean isBodyCompositionConnected, boolean isPairingWithFincScale) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FITBIT_AUTH_INFO", fincFitbitAuthInfo);
        bundle.putBoolean("IS_CONNECTED_GOOGLE_FIT", isGoogleFitConnected);
        bundle.putBoolean("IS_PAIRED_WITH_FINC_SCALE", isPairingWithFincScale);
        bundle.putBoolean("IS_CONNECTED_BODY_COMPOSITION", isBodyCompositionConnected);

        LifeLogDataSourceSettingFragment fragment = new LifeLogDataSourceSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Taken from the host context in onAttach, so it is set before any view exists.
     */
    private LinkageCallback linkageCallback;
    /**
     * These three models stay null until onViewCreated runs. The setters below check for null for
     * that reason.
     */
    private DataLinkageStatusModel fitbitDataLinkageStatusModel;
    private DataLinkageStatusModel googleFitDataLinkageStatusModel;
    private DataLinkageStatusModel fincScale;

    /**
     * Set in onViewCreated and disposed in onDestroy, so taps stop reaching the host after the
     * fragment is destroyed.
     */
    private Disposable adapterSubscription;

    public LifeLogDataSourceSettingFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at once when the host does not implement the callback, rather than later on the
        // first tap.
        if (!(context instanceof LinkageCallback)) {
            throw new ClassCastException("no implementation LinkageCallback");
        }
        this.linkageCallback = (LinkageCallback) context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_linkage, container, false);
    }

    /**
     * Only changes the model's flag. A call made before onViewCreated does nothing, and that state
     * is not replayed later.
     */
    void setFitbitConnected(boolean isConnected) {
        if (fitbitDataLinkageStatusModel != null) fitbitDataLinkageStatusModel.setConnected(isConnected);
    }

    void setGoogleFitConnected(boolean isConnected) {
        if (googleFitDataLinkageStatusModel != null)
            googleFitDataLinkageStatusModel.setConnected(isConnected);
    }

    void setFincScalePairing(boolean isConnected) {
        if (fincScale != null) {
            fincScale.setConnected(isConnected);
        }
    }

    /**
     * Fixes the row order: Fitbit, then the scale in Japan builds only, then Google Fit. A Japan
     * build gets three rows and any other build gets two.
     */
    private List<DataLinkageStatusModel> createSyncData() {

        List<DataLinkageStatusModel> list = new ArrayList<>();
        list.add(fitbitDataLinkageStatusModel);

        if (BuildConfigWrapperKt.isJapan()) {
            list.add(fincScale);
        }

        list.add(googleFitDataLinkageStatusModel);

        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // The fragment must be created through newInstance, or there are no arguments to read.
        if (bundle == null) throw new IllegalArgumentException("bundle must be selected");
        FincFitbitAuthInfo fitbitInfo = (FincFitbitAuthInfo) bundle.getSerializable("FITBIT_AUTH_INFO");
        boolean isGoogleFitConnected = bundle.getBoolean("IS_CONNECTED_GOOGLE_FIT");
        boolean isPairingWithFincScale = bundle.getBoolean("IS_PAIRED_WITH_FINC_SCALE");

        listView = view.findViewById(R.id.list_view);
        // Linkage targets: 2 = Fitbit, 3 = Google Fit, 9 = FiNC smart scale
        fitbitDataLinkageStatusModel = new DataLinkageStatusModel(2, getString(R.string.data_source_selection_fitbit_authorization), fitbitInfo.hasAllScopes(), getString(R.string.data_source_selection_other_service));
        googleFitDataLinkageStatusModel = new DataLinkageStatusModel(3, getString(R.string.data_source_selection_google_fit_authorization), isGoogleFitConnected, getString(R.string.google));
        fincScale = new DataLinkageStatusModel(9, getString(R.string.content_finc_smart_scale), isPairingWithFincScale);
        LifeLogDataSourceSettingAdapter lifeLogDataLinkageAdapter = new LifeLogDataSourceSettingAdapter(getActivity(), R.layout.list_item_data_linkage, createSyncData());
        // Each emission is the model of the tapped row. The switch picks the source by
        // linkageTarget but reads the connected state from this fragment's own fields, which are
        // the same objects that were put into the list. Errors go to Timber.
        adapterSubscription = lifeLogDataLinkageAdapter.getPublishSubject().subscribe(
                DataLinkageStatusModel -> {
                    // Example: a tap on the Fitbit row (target 2) while its model is connected
                    // calls onUnlinkFitbit; while it is disconnected, the same tap calls
                    // onLinkFitbit.
                    switch (DataLinkageStatusModel.linkageTarget) {
                        case 9:
                            if (fincScale.isConnected()) {
                                linkageCallback.onUnlinkFincSmartScale();
                            } else {
                                linkageCallback.onLinkFincSmartScale();
                            }
                            break;
                        case 2:
                            if (fitbitDataLinkageStatusModel.isConnected()) {
                                linkageCallback.onUnlinkFitbit();
                            } else {
                                linkageCallback.onLinkFitbit();
                            }
                            break;
                        case 3:
                            if (googleFitDataLinkageStatusModel.isConnected()) {
                                linkageCallback.onUnlinkGoogleFit();
                            } else {
                                linkageCallback.onLinkGoogleFit();
                            }
                            break;
                        default:
                            // Any other target throws inside onNext. RxJava passes that to the
                            // error handler, which logs it and ends the subscription, so later
                            // taps are not forwarded.
                            throw new ArrayIndexOutOfBoundsException();
                    }
                }, Timber::e
        );
        listView.setAdapter(lifeLogDataLinkageAdapter);
    }

    @Override
    public void onDestroy() {
        // Registers this fragment with the leak watcher before teardown continues.
        FincLeakCanary.INSTANCE.watch(this);
        adapterSubscription.dispose();
        super.onDestroy();
    }
}
