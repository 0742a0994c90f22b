/*
 * Adapts one common-model weight data point to the v3 DataPoint interface, passing the date and
 * average weight through from the wrapped object.
 */
package jp.co.lanvonor.fincapp.domain.model.mydata;

import com.lanvonor.domain.common.model.v3.DataPoint;

public class FincWeightDataPoint implements DataPoint {

    com.lanvonor.domain.common.model.FincWeightDataPoint fincWeightDataPoint;

    public FincWeightDataPoint(com.lanvonor.domain.common.model.FincWeightDataPoint fincWeightDataPoint) {
        this.fincWeightDataPoint = fincWeightDataPoint;
    }

    @Override
    public Float getPointValue() {
        // Always 0. The wrapped point's weight is exposed only through getAverage().
        return 0f;
    }

    @Override
    public Float getAverage() {
        return fincWeightDataPoint.getAvgWeight();
    }

    @Override
    public String getDate() {
        return fincWeightDataPoint.getDate();
    }

}
