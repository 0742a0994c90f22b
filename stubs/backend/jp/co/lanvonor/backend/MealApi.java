// Stand-in for the app's backend: the meal jobs' endpoints beyond the meal records of RecordApi
// (meal advice), answered from what the user posted.
package jp.co.lanvonor.backend;

import jp.co.lanvonor.backend.BackendServer.Reply;
import jp.co.lanvonor.proto.record.meal.MealAdviceProto;

final class MealApi {
    private MealApi() {
    }

    static void register(BackendServer b) {
        // Advice is written by the coaches for the meals they read; the stand-in has no coach, so none.
        b.on("records", "GET", "/meals/advices", c -> c.user() == null ? AccountApi.unauthorized()
                : Reply.proto(MealAdviceProto.MealAdviceResponse.newBuilder()
                        .setData(MealAdviceProto.MealAdviceData.newBuilder()).build()));
    }
}
