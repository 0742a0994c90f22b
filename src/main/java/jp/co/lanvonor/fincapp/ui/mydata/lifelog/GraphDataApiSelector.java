/*
 * Chooses which diet-coach API call serves the weight and step screens, based on the data source
 * currently selected in the status object. For weight, codes 9 and 2 route to the smart-scale and
 * Fitbit endpoints; for steps, codes 3 and 2 route to their own endpoints; any other code uses the
 * default call. Weight methods return Observables directly. Step methods return Functions that
 * ignore their argument and make the request only when applied. The status is read on each call,
 * so every call follows the current selection.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.content.Context;

import com.lanvonor.domain.mydata.Type;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.domain.model.mydata.FincWeightGraph;
import jp.co.lanvonor.fincapp.domain.model.mydata.FincWeightRecords;
import jp.co.lanvonor.fincapp.ui.mydata.BodyCompositionRequestPathConverterKt;
import jp.co.lanvonor.fincapp.ui.mydata.weight.WeightCursor;
import jp.co.lanvonor.fincapp.utils.OldFincDateUtils;

public class GraphDataApiSelector {

    private final Context context;
    private final DataLinkageDataSourceSelectionStatus status;

    /**
     * Keeps a reference to the status rather than a snapshot, so changing the selected source
     * elsewhere changes which call the next method makes.
     */
    public GraphDataApiSelector(Context context, DataLinkageDataSourceSelectionStatus status) {
        this.status = status;
        this.context = context;
    }

    /**
     * amount is passed on as the number of days for the graph request.
     */
    public Observable getWeightGraphFunc(int amount) {
        switch (status.getWeight().getDataSource()) {
            case 9:
                return getFincSmartScaleWeightGraph(amount);
            case 2:
                return getFitbitWeightGraph(amount);
            default:
                return getWeightGraph(amount);
        }
    }

    /**
     * The cursor supplies an int for the default and Fitbit endpoints, but a string for the
     * smart-scale records endpoint.
     */
    public Observable getWeightsFunc(WeightCursor cursor) {
        switch (status.getWeight().getDataSource()) {
            case 9:
                return getFincSmartScaleWeights(cursor);
            case 2:
                return getFitbitWeights(cursor);
            default:
                return getWeights(cursor);
        }
    }

    /**
     * Only the device-default fallback uses page; only codes 3 and 2 use amount.
     */
    public Function getStepsFunc(int amount, String page) {
        switch (status.getStep().getDataSource()) {
            case 3:
                return getSteps(amount);
            case 2:
                return getFitbitSteps(amount);
            default:
                return getDeviceDefaultSteps(page);
        }
    }

    public Function getStepsCountGraphFunc(int days) {
        switch (status.getStep().getDataSource()) {
            case 3:
                return getStepsGraphFunc(days);
            case 2:
                return getFitbitStepsGraphFunc(days);
            default:
                return getDailyStepsGraph(days);
        }
    }

    /**
     * The default and Fitbit responses are wrapped in FincWeightGraph, but the smart-scale result
     * is returned unwrapped, so subscribers receive different element types depending on the
     * source.
     */
    private Observable getWeightGraph(int days) {
        return FincServiceFactory.getInstance(context).createDietCoachService().getWeightGraph(days)
                .map(weight -> new FincWeightGraph(weight));
    }

    private Observable getFitbitWeightGraph(int days) {
        return FincServiceFactory.getInstance(context).createDietCoachService().getFitbitWeightGraph(days)
                .map(weight -> new FincWeightGraph(weight));
    }

    private Observable getFincSmartScaleWeightGraph(int days) {
        String requestPath = BodyCompositionRequestPathConverterKt.toGraphRequest(true, Type.WEIGHT);
        return FincServiceFactory.getInstance(context).createDietCoachService().getScaleBodyCompositionGraphData(requestPath, days);
    }

    /**
     * Records follow the same pattern: the default and Fitbit results are wrapped in
     * FincWeightRecords, and the smart-scale records are not.
     */
    private Observable getWeights(WeightCursor cursor) {
        return FincServiceFactory.getInstance(context).createDietCoachService().getWeights(cursor.getIntValue())
                .map(weightTimeline -> new FincWeightRecords(weightTimeline));
    }

    private Observable getFitbitWeights(WeightCursor cursor) {
        return FincServiceFactory.getInstance(context).createDietCoachService().getFitbitWeights(cursor.getIntValue())
                .map(weightTimeline -> new FincWeightRecords(weightTimeline));
    }

    private Observable getFincSmartScaleWeights(WeightCursor cursor) {
        String requestPath = BodyCompositionRequestPathConverterKt.toRecordsRequest(true, Type.WEIGHT);
        return FincServiceFactory.getInstance(context).createDietCoachService().getBodyCompositionRecords(requestPath, cursor.getStringValue());
    }

    private Function getSteps(int amount) {
        // The argument is ignored; the amount is captured when the function is built, and each
        // application makes a new service call.
        return (unused) -> {
            return FincServiceFactory.getInstance(context).createDietCoachService().getStepsCounts(amount);
        };
    }

    private Function getFitbitSteps(int amount) {
        return (unused) -> {
            return FincServiceFactory.getInstance(context).createDietCoachService().getFitbitStepsCounts(amount);
        };
    }

    private Function getDeviceDefaultSteps(String page) {
        return (unused) -> {
            // Sends the fixed source name "device_default" with the caller's page token.
            return FincServiceFactory.getInstance(context).createDietCoachService().getDailyStepsPaging("device_default", page);
        };
    }

    private Function getStepsGraphFunc(int days) {
        return (unused) -> {
            return FincServiceFactory.getInstance(context).createDietCoachService().getStepsCountData(days);
        };
    }

    private Function getFitbitStepsGraphFunc(int days) {
        return (unused) -> {
            return FincServiceFactory.getInstance(context).createDietCoachService().getFitbitStepsCountData(days);
        };
    }

    /**
     * The start date is computed once, when the function is built, by moving the calendar back by
     * days. For example, days 7 on the 10th gives the 3rd, formatted with the utility's
     * year-month-date pattern in the US locale.
     */
    private Function getDailyStepsGraph(int days) {
        Calendar calendar = OldFincDateUtils.INSTANCE.getCalendar();
        calendar.add(Calendar.DATE, -days);

        SimpleDateFormat sdf = new SimpleDateFormat(OldFincDateUtils.INSTANCE.getYEAR_MONTH_DATE(), Locale.US);

        // The captured calendar and formatter are reused each time the function is applied, so
        // repeated calls send the same start date.
        return (unused) -> {
            String date = sdf.format(calendar.getTime());
            return FincServiceFactory.getInstance(context).createDietCoachService().getDailyStepsGraph("device_default", date);
        };
    }
}
