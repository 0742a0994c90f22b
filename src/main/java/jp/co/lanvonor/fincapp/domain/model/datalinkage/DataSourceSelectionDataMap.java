/*
 * Static lookup table that turns either an integer code or an API resource name into one of five
 * shared DataSourceSelectionData instances. The table is built once in the static initializer and
 * wrapped read-only. Several keys share an instance, so different inputs can return the very same
 * object. Any key not in the table resolves to the entry for code 1.
 */
package jp.co.lanvonor.fincapp.domain.model.datalinkage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.co.fincapp.R;

public abstract class DataSourceSelectionDataMap {

    private static final Map map;
    private static final Map stringMap;

    static {
        DataSourceSelectionData manual = new DataSourceSelectionData(1, "manual", R.string.datasource_manual_title);
        DataSourceSelectionData fitbit = new DataSourceSelectionData(2, "fitbit", R.string.datasource_fitbit_title);
        DataSourceSelectionData googleFit = new DataSourceSelectionData(3, "google_fit", R.string.google_fit);
        DataSourceSelectionData deviceDefault = new DataSourceSelectionData(6, "device_default", R.string.device_default);
        DataSourceSelectionData fincSmartScale = new DataSourceSelectionData(9, "yolanda_bodycomposition", R.string.content_finc_smart_scale);

        // Codes 5 and 7 have no entries of their own and reuse the manual and device-default
        // instances. So get(5) returns an object whose getDataSource() is 1, not 5.
        Map checker = new HashMap();
        // int <-> DataSourceSelectionData
        checker.put(1, manual);
        checker.put(2, fitbit);
        checker.put(3, googleFit);
        checker.put(5, manual);
        checker.put(6, deviceDefault);
        checker.put(7, deviceDefault);
        checker.put(9, fincSmartScale);
        // Wrapped read-only, so any later put throws UnsupportedOperationException. Keys are
        // autoboxed Integers, matching the autoboxing in get(int).
        map = Collections.unmodifiableMap(checker);

        Map stringChecker = new HashMap<>();
        // String <-> DataSourceSelectionData
        stringChecker.put("manual", manual);
        stringChecker.put("fitbit", fitbit);
        stringChecker.put("google_fit", googleFit);
        // health_kit and core_motion reuse instances, so
        // get("core_motion").getResourceNameForApi() gives "device_default".
        stringChecker.put("health_kit", manual);
        stringChecker.put("device_default", deviceDefault);
        stringChecker.put("core_motion", deviceDefault);
        stringChecker.put("yolanda_bodycomposition", fincSmartScale);
        stringMap = Collections.unmodifiableMap(stringChecker);

    }

    public static DataSourceSelectionData get(int dataSource){
        DataSourceSelectionData data = (DataSourceSelectionData) map.get(dataSource);
        // A missing code falls back to code 1, which is always present, so the recursion ends
        // after one step. For example, get(4) returns the manual entry, and this method never
        // returns null.
        return data == null ? DataSourceSelectionDataMap.get(1) : data;
    }

    public static DataSourceSelectionData get(String resourceName){
        DataSourceSelectionData data = (DataSourceSelectionData) stringMap.get(resourceName);
        // Unknown names and null, which HashMap accepts as a lookup key, also fall back to the
        // manual entry.
        return data == null ? DataSourceSelectionDataMap.get(1) : data;
    }

}
