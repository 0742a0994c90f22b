/*
 * Central table of fixed service endpoints: API base URLs, full web page URLs, bare host and
 * domain names, storage bucket names and pin hashes, all public compile-time constants. Only
 * ProductDetailUrl builds a value at run time. Most base URLs end in a slash so a relative path
 * can be appended. Several constants share a value yet are separate, so editing one leaves the
 * others unchanged.
 */
package com.lanvonor.domain;

public class RestApiConfig {
    /**
     * SUPPLEMENT_BASE_URL and MALL_BASE_URL below have no trailing slash, so a path appended to
     * them needs its own leading slash.
     */
    public static final String CHAT_API_URL = "https://fi-chat-server.service.example/";
    public static final String STATUS_API_URL = "https://status.service.example/";
    public static final String TEGATA_API_URL = "https://tegata.service.example/";
    public static final String TEGATA_FRONT_API_URL = "https://tegata-front.service.example/";
    public static final String ONBOARDING_BASE_URL = "https://onboarding.service.example/";
    public static final String CODE_ENTRY_URL = "https://tegata.service.example/service_info/activation_codes/new";
    public static final String BENEFIT_STATION_LP_URL = "https://tegata.service.example/service_info/app_plus/benefit_station";
    /**
     * Keeps its trailing space so a token can be concatenated directly after it to form an HTTP
     * bearer authorization value.
     */
    public static final String TOKEN_BEARER = "Bearer ";
    public static final String DIET_COACH_API_URL = "https://api-dietcoach.service-jp.example/";
    public static final String DIET_COACH_APP_URL = "https://app-dietcoach.service.example/";
    public static final String PRO_BASE_URL = "https://pro.service.example/";
    public static final String PREMIUM_BASE_URL = "https://premium.service.example/";
    public static final String PREMIUM_URL = "https://premium.service.example/app_premium/landing_pages";
    public static final String PROGRAM_LP_URL = "https://tegata.service.example/service_info/app_plus/landing_pages/mission_programs";
    public static final String FAM_URL = "https://fam.service.example/";
    public static final String RARECOIL_BASE_URL = "https://rarecoil.service.example/";
    public static final String RANKING_API_URI = "https://rankie.service.example/";
    public static final String AWS_API_URL = "https://concierge.apigw.service.example/";
    public static final String TIMELINE_API_URL = "https://activity-timeline.service.example/";
    public static final String FRONT_API_URL = "https://front.service.example/";
    public static final String FINC_PLAY_BASE_URL = "https://play.service.example/";
    public static final String PRO_URL = "https://premium.service.example/app_pro/landing_pages";
    /**
     * Wallet root nested under the RARECOIL_BASE_URL host; WeightApiRetrofitProperty uses another
     * path on the same host.
     */
    public static final String WALLET_BASE_URL = "https://rarecoil.service.example/wallet/";
    public static final String PLUS_URL = "https://premium.service.example/app_plus/landing_pages";
    public static final String PLUS_REBOOT_URL = "https://tegata.service.example/service_info/app_plus/landing_pages";
    public static final String TRY_API_URL = "https://try-server.service.example/";
    /**
     * Bare host with no scheme or trailing slash; compare it with a URL's host part, not with a
     * full URL.
     */
    public static final String FAM_HOST = "fam.service.example";
    public static final String GACHA_TOP_URL = "https://mission-server.service.example/web/gacha/top";
    public static final String PRODUCT_MY_DATA_ENTRIES = "https://mission-server.service.example//web/product/mydata/entries";
    public static final String WITHDRAWAL_URL = "https://app-dietcoach.service-jp.example/withdrawals/applies/new";
    public static final String AI_CHAT_API_BASE_URL = "https://ai-chat.service.example/";
    /**
     * Same value as FRONT_API_URL.
     */
    public static final String LIFELOG_BASE_URL = "https://front.service.example/";
    public static final String MISSION_BASE_URL = "https://mission-server.service.example/";
    public static final String PARTNER_API_URL = "https://partners-api.service.example/";
    public static final String SOCIAL_GROUP_API_URL = "https://grouper.service.example/";
    public static final String LOTO_WEBVIEW_URL = "https://try-server.service.example/web/loto/steps/top";
    public static final String KEISEIKAI_CONNECT_URL = "https://try-server.service.example/web/partner/accounts/new";
    public static final String YAHOO_SPECIAL_PLAN_URL = "https://y-agent.service.example/web/lp/app_play_special/connect";
    /**
     * Bucket names, not URLs, so they carry no scheme or slash.
     */
    public static final String AWS_TIMELINE_S3_BUCKET_NAME = "activity-timeline-production";
    public static final String LIFELOG_MEAL_S3_BUCKET_NAME = "lifelog-meal-production";
    public static final String MISSION_SERVER_S3_BUCKET_NAME = "mission-server-production";
    /**
     * Same host as UrlSchemeUtil.DOMAIN_PLAY and FINC_PLAY_BASE_URL; these three values need to
     * change together.
     */
    public static final String HOST_VALUE_PLAY = "play.service.example";
    /**
     * TRY_SHARE_DOMAIN and COM_DOMAIN hold the same value.
     */
    public static final String TRY_SHARE_DOMAIN = "service.example";
    public static final String COM_DOMAIN = "service.example";
    /**
     * Each domain is paired with a hash in the sha256/ plus base64 form used for OkHttp
     * certificate pins.
     */
    public static final String COM_CERT_HASH = "sha256/1GCK0cXISiWR4a/iqtFzMS8EJU4tb44ySlGmDULwSbs=";
    public static final String JP_DOMAIN = "service-jp.example";
    public static final String JP_CERT_HASH = "sha256/kU0GWc7Mkr1VdlmQexYppSzYqf42yfr9BgdgBl4HhLA";
    public static final String HEALTH_RANK_DESCRIPTION = "https://mission-server.service.example/web/rank/about";
    public static final String BUNDLE_CAMPAIGN_LP_URL = "https://tegata.service.example/service_info/bundle_campaigns/";
    public static final String ADVICE_ENGINE_API_URL = "https://advice-engine.service.example/";
    public static final String EVENT_GACHA_URL = "https://partners-api.service.example/clients/gacha/accounts/me/integration/code";
    public static final String NAVIGATOR_API_URL = "https://app-navigator.service.example/";
    public static final String WELLNESS_CHAT_API_URL = "https://wellness-ai.service.example/";
    public static final String SUPPLEMENT_BASE_URL = "https://personal-supplement.service.example";
    public static final String MALL_BASE_URL = "https://mall.service.example";
    public static final String CONNECT_API_URL = "https://connect.service.example/";
    public static final String LETTER_API_URL = "https://letter-box.service.example/";
    public static final String POINT_API_URL = "https://point.service.example/";

    /**
     * Appends product_id unchanged, with no encoding, to the fixed product path; an id of 42 gives
     * a URL ending in products/42. A null id yields a URL ending in products/null, since
     * StringBuilder appends the text null.
     */
    public static String ProductDetailUrl(String product_id) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://mission-server.service.example/web/product/products/");
        sb.append(product_id);
        return sb.toString();
    }
}
