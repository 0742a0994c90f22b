/*
 * Adapts a FincWeight to the v3 WeightGraph interface. The summary values (bounds, current, start
 * and loss) are read from the wrapped object on each call. Its weight list is converted once, in
 * the constructor, into FincWeightDataPoint adapters.
 */
package jp.co.lanvonor.fincapp.domain.model.mydata;

import com.lanvonor.domain.common.model.FincWeight;
import com.lanvonor.domain.common.model.v3.WeightGraph;

import java.util.ArrayList;

public class FincWeightGraph implements WeightGraph {
    private final FincWeight fincWeight;
    private final ArrayList dataPoints = new ArrayList();

    public FincWeightGraph(FincWeight fincWeight) {
        this.fincWeight = fincWeight;
        // A null from getWeights() throws NullPointerException here, and an empty list gives an
        // empty graph. Later additions to the source list are not reflected in dataPoints.
        for (com.lanvonor.domain.common.model.FincWeightDataPoint item : fincWeight.getWeights()) {
            dataPoints.add(new FincWeightDataPoint(item));
        }
    }

    @Override
    public Float getUpside() {
        return fincWeight.getUpside();
    }

    @Override
    public Float getDownside() {
        return fincWeight.getDownside();
    }

    @Override
    public Float getCurrentValue() {
        return fincWeight.getCurrentWeight();
    }

    @Override
    public Float getStartValue() {
        return fincWeight.getStartWeight();
    }

    @Override
    public Float getWeightLoss() {
        return fincWeight.getWeightLoss();
    }

    @Override
    public ArrayList getDataPoints() {
        // Returns the internal list itself, so a caller that modifies it changes what every later
        // call sees.
        return dataPoints;
    }
}
