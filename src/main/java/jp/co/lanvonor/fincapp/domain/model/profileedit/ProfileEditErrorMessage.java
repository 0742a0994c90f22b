/*
 * Parses an error JSON text into an immutable holder of the top-level error string and the code
 * and message nested under error_detail. Only the message is readable afterwards.
 */
package jp.co.lanvonor.fincapp.domain.model.profileedit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ProfileEditErrorMessage {
    private final String error;

    private final String code;

    private final String message;

    public ProfileEditErrorMessage(String error, String code, String message) {
        this.error = error;
        this.code = code;
        this.message = message;
    }

    /**
     * Returns null when the parsed text is a JSON array, primitive or null rather than an object.
     * For an object, error, error_detail.code and error_detail.message must exist, or a get call
     * throws. For example, {"error":"x","error_detail":{"code":"E1","message":"Bad name"}} gives
     * message "Bad name".
     */
    public static ProfileEditErrorMessage from(String strErrorJson) {
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(strErrorJson);
        if (element.isJsonObject()) {
            JsonObject json = element.getAsJsonObject();
            JsonObject errorDetail = json.getAsJsonObject("error_detail");
            String error = json.get("error").getAsString();
            String errorCode = errorDetail.get("code").getAsString();
            String errorMessage = errorDetail.get("message").getAsString();
            return new ProfileEditErrorMessage(error, errorCode, errorMessage);
        }

        return null;
    }

    public String getMessage() {
        return message;
    }
}
