package jp.co.lanvonor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The start path against the backend stand-in, over plain HTTP on a free port. */
public class BackendServerTest {
    private BackendServer backend;
    private int status;

    @Before
    public void start() throws IOException {
        backend = BackendServer.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private JsonObject call(String host, String method, String path, String token, String json) throws IOException {
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(backend.url() + path))
                .header("X-Original-Host", host).header("Android-Id", "device-1").header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (token != null) r.header("Authorization", "Bearer " + token);
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(r.build(), HttpResponse.BodyHandlers.ofString());
            status = response.statusCode();
            return response.body().isEmpty() ? new JsonObject() : JsonParser.parseString(response.body()).getAsJsonObject();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    @Test
    public void startPath_signUpThenMeReturnsThatUser() throws IOException {
        String dc = "api-dietcoach.service.example";
        backend.store.underMaintenance = true;
        assertTrue(call("status.service.example", "GET", "/index.json", null, null)
                .get("is_under_maintenance").getAsBoolean());
        backend.store.underMaintenance = false;

        JsonObject first = call("onboarding.service.example", "GET", "/v1/scenes/first?start_type=anonymous", null, null);
        int blockId = first.getAsJsonObject("ai_chat_block").get("id").getAsInt();
        JsonObject next = call("onboarding.service.example", "POST", "/v1/scenes/ai_chat_blocks/answer", null,
                "{\"answer\":{\"block_id\":" + blockId + ",\"number\":71.5,\"codes\":[]}}");
        assertFalse(next.get("id").getAsInt() == first.get("id").getAsInt());

        JsonObject signUp = call(dc, "POST", "/v4/users/registration/anonymous_sign_up", null,
                "{\"user\":{},\"answers\":[{\"block_id\":" + blockId + ",\"goal_weight\":65.0}]}");
        String credential = signUp.get("anonymous_credential").getAsString();
        int userId = signUp.get("finc_user_id").getAsInt();

        // A new token from the credential, then /v3/me with it is the user just created.
        JsonObject auth = call("fam.service.example", "POST", "/v3/auth/token", null,
                "{\"grant_type\":\"anonymous\",\"anonymous_credential\":\"" + credential + "\"}");
        String token = auth.get("access_token").getAsString();
        JsonObject me = call(dc, "GET", "/v3/me", token, null).getAsJsonObject("user");
        assertEquals(userId, me.get("id").getAsInt());
        assertEquals(71.5, me.get("current_weight").getAsDouble(), 0.001);
        assertEquals(65.0, me.get("goal_weight").getAsDouble(), 0.001);
        assertEquals("anonymous", me.get("account_status").getAsString());

        call(dc, "POST", "/v3/data_sources", token, "{\"data_sources\":{\"steps\":\"google_fit\"}}");
        assertEquals("google_fit", call(dc, "GET", "/v3/data_sources", token, null)
                .getAsJsonObject("data_sources").get("steps").getAsString());
        JsonObject nav = call("front.service.example", "POST", "/v1/graphql", token,
                "{\"query\":\"query GlobalNavigationInfo { timelineType userPublic { sex } }\"}");
        assertNotNull(nav.getAsJsonObject("data").get("timelineType").getAsString());

        // Upgrading the anonymous account gives it an e-mail and password to sign in with.
        call(dc, "PATCH", "/v4/users/account/upgrade", token, "{\"user\":{\"email\":\"u@b.example\",\"password\":\"pw\"}}");
        JsonObject signIn = call("fam.service.example", "POST", "/v3/auth/token", null,
                "{\"grant_type\":\"password\",\"email\":\"u@b.example\",\"password\":\"pw\"}");
        assertEquals(userId, signIn.get("finc_user_id").getAsInt());
        assertEquals("authentication_completed", call(dc, "GET", "/v3/me", signIn.get("access_token").getAsString(), null)
                .getAsJsonObject("user").get("account_status").getAsString());

        // E-mail sign-up is another user; a wrong password gets no token; no token, no /v3/me.
        JsonObject second = call(dc, "POST", "/v4/users/registration/sign_up", null, "{\"user\":{\"email\":\"a@b.example\"}}");
        assertFalse(second.get("finc_user_id").getAsInt() == userId);
        assertTrue(second.get("anonymous_credential").isJsonNull());
        call("fam.service.example", "POST", "/v3/auth/token", null,
                "{\"grant_type\":\"password\",\"email\":\"a@b.example\",\"password\":\"x\"}");
        assertEquals(400, status);
        call(dc, "GET", "/v3/me", null, null);
        assertEquals(401, status);
    }

    @Test
    public void weightJob_postedWeightIsWhatTheGraphReturns() throws IOException {
        String dc = "api-dietcoach.service.example";
        JsonObject signUp = call(dc, "POST", "/v4/users/registration/anonymous_sign_up", null, "{\"user\":{}}");
        String token = signUp.getAsJsonObject("auth").get("access_token").getAsString();
        int userId = signUp.get("finc_user_id").getAsInt();
        String now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(java.time.ZonedDateTime.now());
        String boundary = "b0undary";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/v2/users/" + userId + "/weights").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Original-Host", dc);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        String part = "--%s\r\nContent-Disposition: form-data; name=\"%s\"\r\n\r\n%s\r\n";
        String body = String.format(part, boundary, "morning_or_night", "morning") + String.format(part, boundary, "weight", "68.2")
                + String.format(part, boundary, "date", "\"" + now + "\"") + "--" + boundary + "--\r\n";
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());

        JsonObject graph = call(dc, "GET", "/v3/dashboard/weight_graph?period_days=7", token, null).getAsJsonObject("weight_graph");
        assertEquals(68.2, graph.get("current_weight").getAsDouble(), 0.001);
        assertEquals(68.2, graph.getAsJsonArray("weights").get(0).getAsJsonObject().get("avg_weight").getAsDouble(), 0.001);
        assertEquals(68.2, call(dc, "GET", "/v3/me", token, null).getAsJsonObject("user")
                .get("current_weight").getAsDouble(), 0.001);
    }

    @Test
    public void mealJob_recordedMealIsOnTheMealTop() throws IOException {
        JsonObject signUp = call("api-dietcoach.service.example", "POST", "/v4/users/registration/anonymous_sign_up", null, "{\"user\":{}}");
        String token = signUp.getAsJsonObject("auth").get("access_token").getAsString();
        String food = "{\"id\":1,\"amount\":2,\"food\":{\"id\":9,\"type\":\"food\",\"detail\":{\"kilo_calorie\":150}}}";
        JsonObject meal = call("front.service.example", "POST", "/lifelog/v1/users/me/meals", token,
                "{\"meal_type\":\"lunch\",\"eat_date\":\"2026-01-02\",\"skipped\":false,"
                        + "\"user_meal_courses\":[{\"user_meal_course_to_foods\":[" + food + "]}]}");
        assertTrue(meal.get("id").getAsLong() > 0);

        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/record/meals/top?begin_date=2026-01-01&end_date=2026-01-02").openConnection();
        c.setRequestProperty("X-Original-Host", "records.example");
        c.setRequestProperty("Authorization", "Bearer " + token);
        jp.co.lanvonor.proto.record.meal.MealTopProto.MealsTopResponse top =
                jp.co.lanvonor.proto.record.meal.MealTopProto.MealsTopResponse.parseFrom(c.getInputStream());
        assertEquals(2, top.getDataCount());
        assertEquals(jp.co.lanvonor.proto.record.meal.MealTopProto.MealRecord.MealRecordState.NO_RECORD,
                top.getData(0).getLunch().getState());
        assertEquals(jp.co.lanvonor.proto.record.meal.MealTopProto.MealRecord.MealRecordState.RECORDED,
                top.getData(1).getLunch().getState());
        assertEquals(300.0, top.getData(1).getCalorie().getIntake(), 0.001);
    }
}
