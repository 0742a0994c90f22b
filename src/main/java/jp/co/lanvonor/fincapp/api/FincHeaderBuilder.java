/*
 * Builds the HTTP request headers that the app's API clients send, as a name-to-value map. Locale,
 * preferred language and region are fixed when the builder is created. The other values arrive
 * through chained setters, each returning the same builder. build() turns the current state into a
 * fresh map: locale, language, region and UTC offset are always present, and each optional header
 * appears only when its value is non-empty.
 */
package jp.co.lanvonor.fincapp.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import jp.co.lanvonor.fincapp.utils.FincLocaleUtil;
import jp.co.lanvonor.fincapp.utils.config.BuildConfigWrapperKt;

public class FincHeaderBuilder {

    /**
     * Sent as a Bearer credential in build(); a null or empty token leaves the Authorization
     * header out entirely.
     */
    private String accessToken;

    private String clientType;

    private String appVersion;

    private String os;

    private String osVersion;

    private String osVersionRelease;

    private String device;

    private String model;

    /**
     * Copied as given into Accept-Encoding, so the caller supplies the encoding name itself rather
     * than a flag.
     */
    private String gzip;

    private String apiKey;

    private String androidId;

    /**
     * locale and preferredLanguage come from the same call on the same default locale, so they
     * always hold equal values, captured once per builder instance.
     */
    private final String locale;

    private final String preferredLanguage;

    private final String applicationRegion;

    public FincHeaderBuilder() {
        locale = FincLocaleUtil.INSTANCE.getCurrentLocale(Locale.getDefault().toString());
        preferredLanguage = FincLocaleUtil.INSTANCE.getCurrentLocale(Locale.getDefault().toString());
        // Only two regions are possible: "jp" when isJapan() is true, otherwise "us".
        applicationRegion = BuildConfigWrapperKt.isJapan() ? "jp" : "us";
    }

    public Map<String, String> build() {
        Map<String, String> map = new HashMap<>();

        map.put("X-Finc-Locale", locale);
        map.put("X-Finc-Preferred-Language", preferredLanguage);
        map.put("Application-Region", applicationRegion);
        // getRawOffset is in milliseconds and ignores daylight saving. A UTC+9 zone gives 32400000
        // / 1000 = 32400, and a zone currently in summer time still reports its standard offset.
        map.put("Finc-Utc-Offset-Sec", String.valueOf(TimeZone.getDefault().getRawOffset() / 1000));
        // TextUtils.isEmpty treats null and "" alike, so any setter left uncalled, or given an
        // empty value, simply drops its header.
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("Authorization", "Bearer " + accessToken);
        }
        if (!TextUtils.isEmpty(clientType)) {
            map.put("Client-Type", clientType);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            map.put("App-Version", appVersion);
        }
        if (!TextUtils.isEmpty(os)) {
            map.put("Os", os);
        }
        if (!TextUtils.isEmpty(osVersion)) {
            map.put("Os-Version", osVersion);
        }
        if (!TextUtils.isEmpty(osVersionRelease)) {
            map.put("Os-Version-Release", osVersionRelease);
        }
        if (!TextUtils.isEmpty(device)) {
            map.put("Device", device);
        }
        if (!TextUtils.isEmpty(model)) {
            map.put("Model", model);
        }
        if (!TextUtils.isEmpty(gzip)) {
            map.put("Accept-Encoding", gzip);
        }
        if (model != null) {
            map.put("Model", model);
        }
        if (!TextUtils.isEmpty(apiKey)) {
            map.put("x-api-key", apiKey);
        }
        if (!TextUtils.isEmpty(androidId)) {
            map.put("Android-Id", androidId);
        }

        return map;
    }

    public FincHeaderBuilder setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public FincHeaderBuilder setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public FincHeaderBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * Takes the bare token, because build() adds the "Bearer " prefix; a value that already
     * carries the prefix would end up with it twice.
     */
    public FincHeaderBuilder setAuthorization(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public FincHeaderBuilder setClientType(String clientType) {
        this.clientType = clientType;
        return this;
    }

    public FincHeaderBuilder setDevice(String device) {
        this.device = device;
        return this;
    }

    public FincHeaderBuilder setGZip(String gzip) {
        this.gzip = gzip;
        return this;
    }

    public FincHeaderBuilder setModel(String model) {
        this.model = model;
        return this;
    }

    public FincHeaderBuilder setOS(String os) {
        this.os = os;
        return this;
    }

    public FincHeaderBuilder setOSVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public FincHeaderBuilder setOSVersionRelease(String osVersionRelease) {
        this.osVersionRelease = osVersionRelease;
        return this;
    }
}
