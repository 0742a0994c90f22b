/*
 * Backs a single-choice picker of data sources for one health category. A factory builds the
 * option list and seeds the current choice from a DataLinkageDataSourceSelectionStatus, and the UI
 * reads getIndex. setDataSourceSelectionData changes the choice and passes the new position to an
 * optional OnChangeState listener. The status object is not written back, so callers must record
 * changes themselves.
 */
package jp.co.lanvonor.fincapp.domain.model.datalinkage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.lanvonor.fincapp.utils.config.BuildConfigWrapperKt;
import jp.co.fincapp.R;

public class DataLinkageSourceSelectionViewModel {
    /*
    データソースの選択肢のViewModel
    選択できるデータソースは一つだけ
    */
    public final String title; // 入力対象のデータの種類
    public final List<DataSourceSelectionData> sourceTypes; // 選択肢のデータソースのリスト
    public final String sourceName; // データの種類のキー
    private OnChangeState onChangeState;
    private DataSourceSelectionData currentSelectedSource;

    private DataLinkageSourceSelectionViewModel(String title, String dataSourceKey, List sourceType, DataSourceSelectionData dataSource) {
        this.title = title;
        this.sourceName = dataSourceKey;
        this.sourceTypes = sourceType;
        this.currentSelectedSource = dataSource;
    }

    public static DataLinkageSourceSelectionViewModel createWeightSelectionViewModel(Context context, DataLinkageDataSourceSelectionStatus dataSourceSelectionStatus) {
        return new DataLinkageSourceSelectionViewModel(context.getString(R.string.dashboard_weight_title),
                "weights",
                createSyncData(),
                dataSourceSelectionStatus.getCurrentSelected("weights"));
    }

    /**
     * Weight options are codes 1 and 2, plus 9 only when BuildConfigWrapperKt.isJapan() is true,
     * so the list holds two or three entries.
     */
    private static List createSyncData() {
        List list = new ArrayList();
        list.add(DataSourceSelectionDataMap.get(1));
        list.add(DataSourceSelectionDataMap.get(2));
        if (BuildConfigWrapperKt.isJapan()) {
            list.add(DataSourceSelectionDataMap.get(9));
        }
        return list;
    }

    public static DataLinkageSourceSelectionViewModel createStepsSelectionViewModel(Context context, DataLinkageDataSourceSelectionStatus dataSourceSelectionStatus) {
        // Step options are fixed as codes 6, 3 and 2 in that order, and Arrays.asList makes the
        // list fixed-size.
        return new DataLinkageSourceSelectionViewModel(context.getString(R.string.my_profile_steps_title),
                "steps",
                Arrays.asList(DataSourceSelectionDataMap.get(6),
                        DataSourceSelectionDataMap.get(3),
                        DataSourceSelectionDataMap.get(2)),
                dataSourceSelectionStatus.getCurrentSelected("steps"));
    }

    /**
     * 現在選択しているsourceTypesのインデックスを返す
     *
     * @return 選択しているデータソースのインデックス
     */
    public int getIndex() {
        // Matches by reference, not by equals; a selection that is missing from the list, or null,
        // yields 0, the same as the first option.
        int index = 0;
        for(DataSourceSelectionData d : sourceTypes) {
            if (d == currentSelectedSource) {
                return index;
            }
            index++;
        }
        return 0;
    }

    /**
     * データソースの選択状態を外部から変更した際の状態を変更する
     *
     * @param dataSourceSelectionData 変更したいデータソースの選択状態
     */
    public void setDataSourceSelectionData(DataSourceSelectionData dataSourceSelectionData) {
        // Setting the same object again does nothing and fires no callback.
        if (currentSelectedSource == dataSourceSelectionData) {
            return;
        }
        currentSelectedSource = dataSourceSelectionData;

        if (onChangeState != null) {
            // indexOf uses equals and returns -1 when the new source is not in sourceTypes.
            int index = sourceTypes.indexOf(dataSourceSelectionData);
            onChangeState.onChangeCurrentSelected(index);
        }
    }

    /**
     * データソースの連携を解除する場合は、0番目のインデックスの連携先に変更されます。
     * その情報は呼び出し元で記録してください。
     */
    public void setDataSourceSelectionDataToDefault() {
        // Goes through the setter, so the listener fires unless option 0 is already selected.
        setDataSourceSelectionData(sourceTypes.get(0));
    }

    /**
     * 現在選択しているデータソースの状態を返す
     *
     * @return 現在選択しているデータソースの状態
     */
    public DataSourceSelectionData getCurrentSelectedSource() {
        return currentSelectedSource;
    }

    public OnChangeState getOnChangeState() {
        return onChangeState;
    }

    public void setOnChangeState(OnChangeState overrideMethod) {
        this.onChangeState = overrideMethod;
    }

    public interface OnChangeState {
        void onChangeCurrentSelected(int index);
    }
}
