// Stand-in for the Qingniu scale SDK, which no registry here serves: reads the licence data out of a decoded config file.
package sdk.core.internal.util;

import com.qn.device.bean.FileData;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FileDataParser {
    /** Null for missing or malformed data. */
    public static FileData parse(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data);
            return new FileData(json.getString("appId"), json.optString("packageName"),
                    json.optLong("updateTime"), json.optInt("serverType"));
        } catch (JSONException e) {
            return null;
        }
    }
}
