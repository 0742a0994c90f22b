/*
 * Keeps the chosen data source for the weights, sleeps and steps categories in memory, backed by
 * integer entries in per-user shared preferences. The constructor loads all three from
 * preferences. Callers change choices with add, read them with getCurrentSelected or its wrappers,
 * and write them back with storeLocalStorage. storeServerData writes server settings straight to
 * preferences without touching any instance, so an existing instance sees them only after
 * loadLocalStorageData runs again. getParameters turns the in-memory choices into API resource
 * names.
 */
package jp.co.lanvonor.fincapp.domain.model.datalinkage;

import android.content.Context;

import com.annimon.stream.Objects;
import com.lanvonor.domain.common.model.FincDataSources;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jp.co.lanvonor.fincapp.utils.FincSharedPrefHelper;
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper;

/**
 * 健康データの各タイプ毎の、データソースの選択状態を保持するモデルクラス
 * - 選択状態はSharedPreferencesから読み込み、オンメモリで保持する
 *
 */
public class DataLinkageDataSourceSelectionStatus {
    /**
     * Maps a category name to its DataSourceSelectionData; the map is raw-typed, so add accepts
     * any key.
     */
    private HashMap parameters = new HashMap();
    private UserFincSharedPrefHelper userSharedPrefHelper;

    public DataLinkageDataSourceSelectionStatus(Context context) {
        this.userSharedPrefHelper = new UserFincSharedPrefHelper(context);
        loadLocalStorageData();
    }

    /**
     * サーバーから取得した、データソース設定のデータを永続化層に記憶する
     * - 既存の永続化データは上書きされる
     *
     * @param context プレファレンスにアクセスするコンテキスト
     * @param dataSources サーバーAPI経由で更新されたデータソース設定
     */
    public static void storeServerData(Context context, FincDataSources dataSources) {
        FincSharedPrefHelper sharedPrefHelper = new UserFincSharedPrefHelper(context);
        // Each server state is resolved through DataSourceSelectionDataMap, and its dataSource
        // integer then overwrites the matching category key.
        DataSourceSelectionData weight = DataSourceSelectionDataMap.get(dataSources.dataSources.weightsState);
        DataSourceSelectionData step = DataSourceSelectionDataMap.get(dataSources.dataSources.stepsState);
        DataSourceSelectionData sleep = DataSourceSelectionDataMap.get(dataSources.dataSources.sleepsState);
        sharedPrefHelper.commitInt(getSharedPreferenceKey("weights"), weight.dataSource);
        sharedPrefHelper.commitInt(getSharedPreferenceKey("sleeps"), sleep.dataSource);
        sharedPrefHelper.commitInt(getSharedPreferenceKey("steps"), step.dataSource);
    }

    private static String getSharedPreferenceKey(String categoryName) {
        // No separator is inserted, so "weights" yields a key ending in selectionweights; every
        // read and write must build keys through this helper to match.
        return "com.lanvonor.preference.key.data_source.selection" + categoryName;
    }

    /**
     * Localストレージから、ユーザーの選択データを読み込んでオンメモリに保持する
     */
    public void loadLocalStorageData() {
        // A missing preference falls back to 1 for weights and sleeps and to 6 for steps;
        // castIntToDataSource is applied before the map lookup.
        int weight = DataSourceSelectionData.castIntToDataSource(userSharedPrefHelper.getInt(getSharedPreferenceKey("weights"), 1));
        add("weights", DataSourceSelectionDataMap.get(weight));
        int sleep = DataSourceSelectionData.castIntToDataSource(userSharedPrefHelper.getInt(getSharedPreferenceKey("sleeps"), 1));
        add("sleeps", DataSourceSelectionDataMap.get(sleep));
        int step = DataSourceSelectionData.castIntToDataSource(userSharedPrefHelper.getInt(getSharedPreferenceKey("steps"), 6));
        add("steps", DataSourceSelectionDataMap.get(step));
    }

    /**
     * ユーザーの選択した体重のデータを取得する
     *
     * @return 選択中の体重ソースのデータ
     */
    public DataSourceSelectionData getWeight() {
        return getCurrentSelected("weights");
    }

    /**
     * ユーザーの選択した歩数のデータを取得する
     *
     * @return 選択中の歩数ソースのデータ
     */
    public DataSourceSelectionData getStep() {
        return getCurrentSelected("steps");
    }

    /**
     * Replaces any earlier choice for the same type.
     */
    public void add(String type, DataSourceSelectionData state) {
        parameters.put(type, state);
    }

    /**
     * 各健康データのタイプ毎の、選択状態をマッピングしてデータ値をAPIの決められた文字列にして返す
     *
     * @return 各健康データのタイプ毎の、選択状態をマッピングしたハッシュマップ
     */
    public HashMap getParameters() {
        // Builds a fresh map on each call by re-resolving every stored choice from its dataSource
        // code; for example, key "steps" maps to that source's getResourceNameForApi string.
        final HashMap map = new HashMap();
        for(Map.Entry<String, DataSourceSelectionData> entry : ((Set<Map.Entry<String, DataSourceSelectionData>>)parameters.entrySet())) {
            map.put(entry.getKey(), DataSourceSelectionDataMap.get(entry.getValue().dataSource).getResourceNameForApi());
        }
        return map;
    }

    public DataSourceSelectionData getCurrentSelected(String type) {
        // Returns null for a type that was never added.
        return (DataSourceSelectionData) parameters.get(type);
    }

    /**
     * 選択状態をプレファレンスに保存する
     * - 体重・歩数のソースが保存済みの値から変化した場合は変更フラグを立てる
     */
    public void storeLocalStorage() {
        for(Map.Entry<String, DataSourceSelectionData> entry : ((Set<Map.Entry<String, DataSourceSelectionData>>)parameters.entrySet())) {
            // The stored value must be read before the commitInt below overwrites it, because a
            // comparison made afterwards would never see a change. The key check limits each flag
            // to its own category, and this method only ever sets the flags to true and never
            // clears them.
            if (DataSourceSelectionData.castIntToDataSource(userSharedPrefHelper.getInt(getSharedPreferenceKey("weights"), 1)) != entry.getValue().dataSource && Objects.equals(entry.getKey(), "weights")) {
                userSharedPrefHelper.commitBoolean("com.lanvonor.preference.key.weight_data_changed", true);
            }
            if (DataSourceSelectionData.castIntToDataSource(userSharedPrefHelper.getInt(getSharedPreferenceKey("steps"), 6)) != entry.getValue().dataSource && Objects.equals(entry.getKey(), "steps")) {
                userSharedPrefHelper.commitBoolean("com.lanvonor.preference.key.step_data_changed", true);
            }
            // Every category in the map is written, including sleeps and any extra type passed to
            // add.
            userSharedPrefHelper.commitInt(getSharedPreferenceKey(entry.getKey()), entry.getValue().dataSource);
        }
    }
}
