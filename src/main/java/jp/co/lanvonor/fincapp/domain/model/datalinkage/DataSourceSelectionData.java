/*
 * Immutable value that pairs an integer data-source code with the resource name sent to the API
 * and a string resource id used for display. Its predicates classify an entry by its code alone,
 * plus one build-configuration check.
 */
package jp.co.lanvonor.fincapp.domain.model.datalinkage;

import jp.co.lanvonor.fincapp.utils.config.BuildConfigWrapperKt;

public class DataSourceSelectionData {
    final int dataSource;
    private final String resourceNameForApi;
    private final int displayedStringResId;

    public DataSourceSelectionData(int dataSource, String resourceNameForApi, int displayedStringResId) {
        this.dataSource = dataSource;
        this.resourceNameForApi = resourceNameForApi;
        this.displayedStringResId = displayedStringResId;
    }

    public int getDataSource() {
        return dataSource;
    }

    public int getDisplayedStringResId() {
        return displayedStringResId;
    }

    public String getResourceNameForApi() {
        return resourceNameForApi;
    }

    /**
     * True only for code 9, and only while BuildConfigWrapperKt.isJapan() also returns true.
     * Otherwise a code-9 entry gives false here.
     */
    public boolean isFincSmartScale() {
        if (dataSource == 9 && BuildConfigWrapperKt.isJapan()) {
            return true;
        }
        return false;
    }

    public boolean isFitbit() {
        return dataSource == 2;
    }

    /**
     * Codes 6 and 1 both count. In DataSourceSelectionDataMap, code 1 is the entry named manual.
     */
    public boolean isStepCounter() {
        return dataSource == 6 ||
                dataSource == 1;
    }

    public boolean isGoogleFit() {
        return dataSource == 3;
    }

    /**
     * Identity: returns its argument unchanged, with no range check.
     */
    public static int castIntToDataSource(int dataSource) {
        return dataSource;
    }
}
