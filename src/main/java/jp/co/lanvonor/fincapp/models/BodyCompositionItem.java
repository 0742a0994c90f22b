/*
 * Represents one row of a body composition list. The first constructor builds a data row (viewType
 * 0) from a measured point. It copies the point's id, date and value, and picks a unit string
 * resource and a UnitViewInterface by measurement type. The second constructor builds a date
 * header row (viewType 1) that holds only the formatted date. getTime(Context) parses the
 * formatted date text back rather than reading the time field.
 */
package jp.co.lanvonor.fincapp.models;

import android.content.Context;

import com.lanvonor.domain.common.model.v3.RecordsDataPoint;
import com.lanvonor.domain.mydata.Type;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import jp.co.lanvonor.fincapp.ui.common.unit.BiologicalAgeViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.BmiViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.BmrViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.BodyFatViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.BoneMassViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.FincSmartScaleVisceralFatViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.ProteinViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.SkeletalMuscleViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.SubFatViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.TotalBodyWaterViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface;
import jp.co.lanvonor.fincapp.ui.common.unit.VisceralFatViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

import org.joda.time.LocalDate;

import timber.log.Timber;

public class BodyCompositionItem implements Serializable {

    public int viewType;
    /**
     * Stays -1 on header rows, because only the data constructor sets it.
     */
    public int bodyCompositionDataSetId = -1;
    public Type type;
    public String date;
    public float value;
    public int unitResourceId;
    private UnitViewInterface unitViewInterface;
    public Date time;

    public BodyCompositionItem(Type type, RecordsDataPoint point, Context context) {
        this.bodyCompositionDataSetId = point.getId();
        this.viewType = 0;
        this.type = type;
        this.date = FincDateUtilsKt.format(point.getMeasuredDate(), context, Format.YYYYMMDD);
        this.time = point.getMeasuredDate();
        this.value = point.getValue();
        // Zero means no unit label. BMI, both visceral fat types, skeletal muscle, bone mass and
        // any unlisted type keep it at 0.
        this.unitResourceId = 0;
        switch (this.type) {
            case WEIGHT:
                this.unitResourceId = R.string.kilogram;
                this.unitViewInterface = new WeightViewModel(context, this.value);
                break;
            case BODY_FAT:
            case FINC_SMART_SCALE_BODY_FAT:
                this.unitResourceId = R.string.percent;
                this.unitViewInterface = new BodyFatViewModel(this.value);
                break;
            case SUB_FAT:
                this.unitResourceId = R.string.percent;
                this.unitViewInterface = new SubFatViewModel(this.value);
                break;
            case BMR:
                this.unitResourceId = R.string.kcal;
                this.unitViewInterface = new BmrViewModel(this.value);
                break;
            case BODY_AGE:
                this.unitResourceId = R.string.age;
                this.unitViewInterface = new BiologicalAgeViewModel(this.value);
                break;
            case WATER:
                this.unitResourceId = R.string.percent;
                this.unitViewInterface = new TotalBodyWaterViewModel(this.value);
                break;
            case PROTEIN:
                this.unitResourceId = R.string.percent;
                this.unitViewInterface = new ProteinViewModel(this.value);
                break;
            case BMI:
                this.unitViewInterface = new BmiViewModel(this.value);
                break;
            case VISCERAL_FAT:
                this.unitViewInterface = new VisceralFatViewModel(this.value);
                break;
            case FINC_SMART_SCALE_VISCERAL_FAT:
                this.unitViewInterface = new FincSmartScaleVisceralFatViewModel(this.value);
                break;
            case SKELETAL_MUSCLE:
                this.unitViewInterface = new SkeletalMuscleViewModel(this.value);
                break;
            case BONE_MASS:
                this.unitViewInterface = new BoneMassViewModel(this.value);
                break;
            // Types without a case leave unitViewInterface null, so getUnitViewInterface can
            // return null even for data rows.
            default:
                break;
        }
    }

    public BodyCompositionItem(LocalDate date, Context context) {
        // Header rows leave type, value, time and unitViewInterface at their defaults, so code
        // reading them must check viewType first.
        viewType = 1;
        this.date = FincDateUtilsKt.format(date.toDate(), context, Format.YYYYMMDD);
    }

    public UnitViewInterface getUnitViewInterface(){
        return unitViewInterface;
    }

    /**
     * The result comes from the formatted text, not from the time field, so it keeps only what
     * that format keeps. It returns null after logging if parsing fails, or if date text of
     * another format is stored.
     */
    public Date getTime(Context context) {
        try {
            return FincDateUtilsKt.parse(this.date, context, Format.YYYYMMDD);
        } catch (ParseException e) {
            Timber.e(e);
            return null;
        }
    }

}
