/*
 * Builds Retrofit clients for a base URL, wiring OkHttp interceptors, fixed read and write
 * timeouts, a primitive-string converter, a Gson converter and an RxJava2 call adapter. The Gson
 * converter is either supplied by the caller or picked by base URL: three chat-related hosts get
 * the chat Gson and every other URL gets the general one. Both Gson instances are built lazily on
 * first use, cached in static fields and shared by every client built afterwards, and setAdapter
 * adds a common set of type adapters to both. Builder collects settings through chained setters,
 * and build must come last because it reads them all.
 */
package com.lanvonor.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.jp.lanvonor.data.oauth.AuthorizerPayload;

import com.lanvonor.data.converter.AmadeusTaskActionDeserializer;
import com.lanvonor.data.converter.AuthorizerPayloadSerializer;
import com.lanvonor.data.converter.DateTimeDeserializer;
import com.lanvonor.data.converter.FincChatActionDeserializer;
import com.lanvonor.data.converter.FincChatAmadeusCommandDeserializer;
import com.lanvonor.data.converter.FincChatMessageCommandDeserializer;
import com.lanvonor.data.converter.FincChatMessageDeserializer;
import com.lanvonor.data.converter.FincHeightDeserializer;
import com.lanvonor.data.converter.FincInquiryDeserializer;
import com.lanvonor.data.converter.FincSexDeserializer;
import com.lanvonor.data.converter.FincTimelineFeedDeserializer;
import com.lanvonor.data.converter.FincTimelineFeedDetailDeserializer;
import com.lanvonor.data.converter.FincTryComponentDeserializer;
import com.lanvonor.data.converter.FincTryContentDeserializer;
import com.lanvonor.data.converter.FincUnitSerializer;
import com.lanvonor.data.converter.FincVerticalComponentContentDeserializer;
import com.lanvonor.data.converter.FincWeightDeserializer;
import com.lanvonor.data.converter.LetterCommentContentDeserializer;
import com.lanvonor.data.converter.LetterContentDeserializer;
import com.lanvonor.data.converter.MySpaceBannerActionDTODeserializer;
import com.lanvonor.data.converter.PrimitiveStringConverterFactory;
import com.lanvonor.data.converter.QuotedMessageDeserializer;
import com.lanvonor.data.converter.UserMissionActionDeserializer;
import com.lanvonor.data.converter.UtcDateAdapter;
import com.lanvonor.data.converter.program.MissionActionProgressDeserializer;
import com.lanvonor.data.converter.program.MissionProgramJoinConditionDTODeserializer;
import com.lanvonor.data.converter.program.MissionProgramRewardSummaryDeserializer;
import com.lanvonor.data.converter.program.MissionRewardDeserializer;
import com.lanvonor.data.converter.program.ProgramPresentationContentActionDeserializer;
import com.lanvonor.data.converter.program.ProgramPresentationContentDeserializer;
import com.lanvonor.data.nec.lspfsvc.MySpaceBannerDTO;
import com.lanvonor.data.nps.NpsActionTypeDeserializer;
import com.lanvonor.data.nps.ReviewResultDTO;
import com.lanvonor.data.program.MissionDTO;
import com.lanvonor.data.program.MissionProgramDTO;
import com.lanvonor.data.program.ProgramPresentationDTO;
import com.lanvonor.data.promotion.banner.PromotionBannerActionDTO;
import com.lanvonor.data.promotion.banner.PromotionBannerActionDTODeserializer;
import com.lanvonor.data.util.Hook;
import com.lanvonor.domain.common.converter.FeaturedPageActionDeserializer;
import com.lanvonor.domain.common.converter.FeaturedPageSectionDeserializer;
import com.lanvonor.domain.common.converter.LocalDateDeserializer;
import com.lanvonor.domain.common.converter.TryTabDeserializer;
import com.lanvonor.domain.common.model.AiChatQuestionContentList;
import com.lanvonor.domain.common.model.FincTimelineFeed;
import com.lanvonor.domain.common.model.FincTimelineFeedDetail;
import com.lanvonor.domain.common.model.FincTryContent;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.common.model.TryTabDataDTO;
import com.lanvonor.domain.common.model.chat.AmadeusCommandDTO;
import com.lanvonor.domain.common.model.chat.AmadeusTaskActionDTO;
import com.lanvonor.domain.common.model.chat.ChatMessageActionDTO;
import com.lanvonor.domain.common.model.chat.ChatMessageDTO;
import com.lanvonor.domain.common.model.chat.MessageActionCommandDTO;
import com.lanvonor.domain.common.model.chat.QuotedMessageDTO;
import com.lanvonor.domain.common.model.chat.VerticalComponentDTO;
import com.lanvonor.domain.common.model.featuredpage.ActionDTO;
import com.lanvonor.domain.common.model.featuredpage.SectionDTO;
import com.lanvonor.domain.common.model.letter.LetterCommentContentDTO;
import com.lanvonor.domain.common.model.letter.LetterContentDTO;
import com.lanvonor.domain.common.model.mission.FincMissionDetailComponent;
import com.lanvonor.domain.common.model.mission.FincMissionDetailComponentDeserializer;
import com.lanvonor.domain.common.model.mission.GroupMissionActionDTO;
import com.lanvonor.domain.common.model.newtrial.FincTryComponent;
import com.lanvonor.domain.common.model.trycarouselfeatured.CarouselFeaturedContentActionDTODeserializer;
import com.lanvonor.domain.common.model.trycarouselfeatured.CarouselFeaturedDTO;
import com.lanvonor.domain.common.model.trycarouselfeatured.CarouselFeaturedDTODeserializer;
import com.lanvonor.domain.common.model.unit.Kilogram;
import com.lanvonor.domain.common.model.unit.Metre;
import com.lanvonor.domain.common.model.unit.SiBaseUnit;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.threeten.bp.LocalDate;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FincAPI {
    /**
     * Cached Gson instances, one per flavour; each is created on the first call of its factory
     * method and reused for the rest of the process, so adapter changes only reach instances not
     * yet created.
     */
    private static volatile Gson gson, gsonChat;

    /**
     * Matches the whole base URL string exactly, scheme and trailing slash included, so a chat
     * host given with a path or in another spelling falls through to the general Gson.
     */
    private static Gson createGson(@NonNull String baseUrl) {
        switch (baseUrl) {
            case "https://chat-ai.example/":
            case "https://ranking.example/":
            case "https://chat-server.example/":
                return createFincChatGson();
            default:
                return createFincGson();
        }
    }

    /**
     * Returns the general Gson, building it once. It parses Date fields with a fixed pattern, maps
     * Java field names to lowercase underscore JSON keys and registers custom adapters for the
     * polymorphic model types. It is public so callers can hand it to setGsonConverter or parse
     * JSON outside Retrofit.
     */
    public static Gson createFincGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Expects timestamps with milliseconds and a numeric zone offset; this pattern covers
            // java.util.Date fields only, while DateTime and LocalDate get their own adapters
            // below.
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
            builder.registerTypeAdapter(Sex.class, new FincSexDeserializer());
            builder.registerTypeAdapter(FincTimelineFeed.class, new FincTimelineFeedDeserializer());
            builder.registerTypeAdapter(FincTimelineFeedDetail.class, new FincTimelineFeedDetailDeserializer());
            builder.registerTypeAdapter(FincTryContent.class, new FincTryContentDeserializer());
            builder.registerTypeAdapter(AiChatQuestionContentList.class, new FincInquiryDeserializer());
            builder.registerTypeAdapter(FincTryComponent.class, new FincTryComponentDeserializer());
            builder.registerTypeAdapter(ChatMessageDTO.class, new FincChatMessageDeserializer());
            builder.registerTypeAdapter(ChatMessageActionDTO.class, new FincChatActionDeserializer());
            builder.registerTypeAdapter(AmadeusCommandDTO.class, new FincChatAmadeusCommandDeserializer());
            builder.registerTypeAdapter(MessageActionCommandDTO.class, new FincChatMessageCommandDeserializer());
            builder.registerTypeAdapter(QuotedMessageDTO.class, new QuotedMessageDeserializer());
            builder.registerTypeAdapter(VerticalComponentDTO.ContentDTO.class, new FincVerticalComponentContentDeserializer());
            builder.registerTypeAdapter(AmadeusTaskActionDTO.class, new AmadeusTaskActionDeserializer());
            builder.registerTypeAdapter(FincMissionDetailComponent.class, new FincMissionDetailComponentDeserializer());
            builder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
            builder.registerTypeAdapter(LetterContentDTO.class, new LetterContentDeserializer());
            builder.registerTypeAdapter(TryTabDataDTO.class, new TryTabDeserializer());
            builder.registerTypeAdapter(LetterCommentContentDTO.class, new LetterCommentContentDeserializer());
            builder.registerTypeAdapter(LocalDate.class, new LocalDateDeserializer());
            builder.registerTypeAdapter(AuthorizerPayload.class, new AuthorizerPayloadSerializer());
            // Featured
            builder.registerTypeAdapter(CarouselFeaturedDTO.DataDTO.class, new CarouselFeaturedDTODeserializer());
            builder.registerTypeAdapter(CarouselFeaturedDTO.DataDTO.ContentActionDTO.class, new CarouselFeaturedContentActionDTODeserializer());
            builder.registerTypeAdapter(PromotionBannerActionDTO.class, new PromotionBannerActionDTODeserializer());

            // The shared adapters are registered after the ones above, and Gson consults later
            // registrations first, so for a type registered in both places the setAdapter entry is
            // the one used.
            builder = setAdapter(builder);
            // Applies to fields without an explicit serialized name, so a field fooBar reads and
            // writes the JSON key foo_bar; the chat Gson does not set this and keeps Java field
            // names as keys.
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            gson = builder.create();
        }
        return gson;
    }

    /**
     * Registers the adapters used by both Gson flavours: unit types, timeline and mission models,
     * featured page sections and actions, review next actions, program and mission DTOs, and
     * banner actions. It mutates the builder it is given and returns that same builder.
     */
    private static GsonBuilder setAdapter(GsonBuilder builder) {
        // registerTypeAdapter matches only the exact declared type, so this covers fields typed as
        // SiBaseUnit, while Metre and Kilogram fields need the separate registrations below.
        builder.registerTypeAdapter(SiBaseUnit.class, new FincUnitSerializer());
        builder.registerTypeAdapter(Sex.class, new FincSexDeserializer());
        builder.registerTypeAdapter(Metre.class, new FincHeightDeserializer());

        builder.registerTypeAdapter(FincTimelineFeed.class, new FincTimelineFeedDeserializer());
        builder.registerTypeAdapter(FincTimelineFeedDetail.class, new FincTimelineFeedDetailDeserializer());
        builder.registerTypeAdapter(FincMissionDetailComponent.class, new FincMissionDetailComponentDeserializer());

        builder.registerTypeAdapter(GroupMissionActionDTO.class, new UserMissionActionDeserializer());

        builder.registerTypeAdapter(FincTryContent.class, new FincTryContentDeserializer());
        builder.registerTypeAdapter(AiChatQuestionContentList.class, new FincInquiryDeserializer());
        builder.registerTypeAdapter(Kilogram.class, new FincWeightDeserializer());
        //Featured Page
        builder.registerTypeAdapter(SectionDTO.class, new FeaturedPageSectionDeserializer());
        builder.registerTypeAdapter(ActionDTO.class, new FeaturedPageActionDeserializer());
        builder.registerTypeAdapter(ReviewResultDTO.NextActionDTO.class, new NpsActionTypeDeserializer());
        builder.registerTypeAdapter(MissionDTO.ActionDTO.ProgressDTO.class, new MissionActionProgressDeserializer());
        builder.registerTypeAdapter(MissionDTO.RewardDTO.class, new MissionRewardDeserializer());
        builder.registerTypeAdapter(MissionProgramDTO.JoinConditionDTO.class, new MissionProgramJoinConditionDTODeserializer());
        builder.registerTypeAdapter(MissionProgramDTO.RewardSummaryDTO.class, new MissionProgramRewardSummaryDeserializer());
        builder.registerTypeAdapter(ProgramPresentationDTO.ContentDTO.class, new ProgramPresentationContentDeserializer());
        builder.registerTypeAdapter(ProgramPresentationDTO.ContentDTO.ActionDTO.class,
                new ProgramPresentationContentActionDeserializer());
        // MySpace
        builder.registerTypeAdapter(MySpaceBannerDTO.ActionDTO.class, new MySpaceBannerActionDTODeserializer());

        return builder;
    }

    /**
     * Returns the chat Gson, built once. It sets no date pattern or naming policy, and it lacks
     * the general Gson's adapters for DateTime, LocalDate, letter, try-tab, carousel and promotion
     * banner types, so Gson handles those reflectively here.
     */
    private static Gson createFincChatGson() {
        if (gsonChat == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Sex.class, new FincSexDeserializer());
            builder.registerTypeAdapter(FincTimelineFeed.class, new FincTimelineFeedDeserializer());
            builder.registerTypeAdapter(FincTimelineFeedDetail.class, new FincTimelineFeedDetailDeserializer());
            builder.registerTypeAdapter(FincTryContent.class, new FincTryContentDeserializer());
            builder.registerTypeAdapter(FincTryComponent.class, new FincTryComponentDeserializer());
            builder.registerTypeAdapter(ChatMessageDTO.class, new FincChatMessageDeserializer());
            builder.registerTypeAdapter(ChatMessageActionDTO.class, new FincChatActionDeserializer());
            builder.registerTypeAdapter(MessageActionCommandDTO.class, new FincChatMessageCommandDeserializer());
            builder.registerTypeAdapter(AmadeusCommandDTO.class, new FincChatAmadeusCommandDeserializer());
            builder.registerTypeAdapter(VerticalComponentDTO.ContentDTO.class, new FincVerticalComponentContentDeserializer());
            builder.registerTypeAdapter(AmadeusTaskActionDTO.class, new AmadeusTaskActionDeserializer());
            builder.registerTypeAdapter(QuotedMessageDTO.class, new QuotedMessageDeserializer());
            builder.registerTypeAdapter(AuthorizerPayload.class, new AuthorizerPayloadSerializer());
            builder = setAdapter(builder);
            // This is the only Date handling in this flavour, and it replaces the pattern-based
            // parsing that the general Gson uses.
            builder.registerTypeAdapter(Date.class, new UtcDateAdapter());
            gsonChat = builder.create();
        }
        return gsonChat;
    }

    /**
     * Collects client settings. The constructor validates the base URL at once, and the other
     * setters may be called in any order before build, which creates a new OkHttpClient and
     * Retrofit from the current settings on each call.
     */
    public static class Builder {
        /**
         * Set only through setHeader; when present it is added ahead of every other application
         * interceptor.
         */
        private Interceptor headerInterceptor;
        private List<Interceptor> interceptors = new ArrayList<>();
        private List<Interceptor> networkInterceptors = new ArrayList<>();
        /**
         * HttpUrl.parse returns null for strings it cannot parse, such as ones without an http or
         * https scheme; that null is stored and only surfaces when build uses it.
         */
        private HttpUrl httpUrl;
        /**
         * Null unless setGsonConverter received a non-null Gson; while null, build picks a Gson
         * from the base URL.
         */
        private GsonConverterFactory gsonConverterFactory;

        public Builder(@NonNull String baseUrl) {
            setBaseUrl(baseUrl);
        }

        private Builder setBaseUrl(String baseUrl) {
            // Rejects null, empty and slash-less URLs up front: a base ending in /v1 fails and
            // /v1/ passes. Retrofit requires this trailing slash to resolve relative endpoint
            // paths.
            if (TextUtils.isEmpty(baseUrl) || !baseUrl.endsWith("/")) {
                throw new IllegalArgumentException("Valid base URL should have trailing '/'");
            }
            httpUrl = HttpUrl.parse(baseUrl);
            return this;
        }

        /**
         * Replaces any earlier header interceptor, so only the last map passed is used. The map
         * itself is captured and read on every request, so later changes to it affect requests
         * made afterwards.
         */
        public Builder setHeader(@NonNull final Map<String, String> header) {
            headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // Headers are added in the map's iteration order. TextUtils.equals is
                    // case-sensitive, so only that exact spelling of Accept-Encoding is dropped,
                    // and leaving it to OkHttp lets OkHttp request gzip and decompress responses
                    // itself.
                    for (Map.Entry<String, String> entry : header.entrySet()) {
                        // Accept-Encoding is not forwarded
                        if (!TextUtils.equals(entry.getKey(), "Accept-Encoding")) {
                            // addHeader appends rather than replaces, so a header already on the
                            // request ends up with both values.
                            builder.addHeader(entry.getKey(), entry.getValue());
                        }
                    }
                    return chain.proceed(builder.build());
                }
            };
            return this;
        }

        /**
         * Application interceptors run in the order added, after the header interceptor, and see
         * each call once even when OkHttp retries or follows redirects.
         */
        public Builder addInterceptor(@NonNull Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Network interceptors run for every network request, including retries and redirects, and
         * see headers OkHttp adds itself.
         */
        public Builder addNetworkInterceptor(@NonNull Interceptor interceptor) {
            networkInterceptors.add(interceptor);
            return this;
        }

        /**
         * A null argument is ignored and keeps any factory set earlier; it does not reset the
         * builder to the URL-based choice.
         */
        public Builder setGsonConverter(Gson gson) {
            if (gson != null) {
                gsonConverterFactory = GsonConverterFactory.create(gson);
            }
            return this;
        }

        /**
         * Retrofit tries converters in registration order, so PrimitiveStringConverterFactory gets
         * the first chance at each type and Gson handles whatever it declines.
         */
        public Retrofit build() {

            Retrofit.Builder builder =
                    new Retrofit.Builder();

            builder.addConverterFactory(new PrimitiveStringConverterFactory());
            // httpUrl.toString() yields the normalized URL, which for a bare host keeps the
            // trailing slash that createGson's exact match expects.
            builder.addConverterFactory(gsonConverterFactory != null ?
                    gsonConverterFactory :
                    GsonConverterFactory.create(createGson(httpUrl.toString()))
            );
            // Lets service interfaces return RxJava2 types; because create() is given no
            // scheduler, calls run synchronously on the subscribing thread.
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.baseUrl(httpUrl);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            if (headerInterceptor != null) {
                httpClient.addInterceptor(headerInterceptor);
            }
            for (Interceptor interceptor : interceptors) {
                httpClient.addInterceptor(interceptor);
            }
            for (Interceptor networkInterceptor : networkInterceptors) {
                httpClient.addNetworkInterceptor(networkInterceptor);
            }
            // Reads and writes time out after 15 seconds each, and the connect timeout stays at
            // OkHttp's default.
            httpClient.readTimeout(15, TimeUnit.SECONDS);
            httpClient.writeTimeout(15, TimeUnit.SECONDS);

            // Runs after all interceptors and timeouts are set and before the client is built;
            // hookRetrofit likewise runs after the client is attached and just before the Retrofit
            // instance is created.
            Hook.Companion.hookOkHttpClient(httpClient);
            builder.client(httpClient.build());
            Hook.Companion.hookRetrofit(builder);

            return builder.build();
        }
    }
}
