/*
 * Configures Retrofit for the advice engine with a fixed base URL and a Gson converter that has
 * custom deserializers registered for five DTO types.
 */
package co.jp.lanvonor.data.retrofit;

import com.lanvonor.data.adviceengine.DataDTO;
import com.lanvonor.data.adviceengine.EventDTO;
import com.lanvonor.data.adviceengine.EventDTODeserializer;
import com.lanvonor.data.adviceengine.InformationViewDTODeserializer;
import com.lanvonor.data.adviceengine.LeftItemDTO;
import com.lanvonor.data.adviceengine.LeftItemDTODeserializer;
import com.lanvonor.data.adviceengine.PromotionContentActionDTO;
import com.lanvonor.data.adviceengine.PromotionContentActionDTODeserializer;
import com.lanvonor.data.adviceengine.RightItemDTO;
import com.lanvonor.data.adviceengine.RightItemDTODeserializer;
import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AdviceEngineRetrofitProperty implements RetrofitProperty {

  @Override
  public HttpUrl parseUrl(String url) {
    // Delegates to the interface's default body, which Java reaches through the Kotlin
    // DefaultImpls class rather than as an inherited method.
    return RetrofitProperty.DefaultImpls.parseUrl(this, url);
  }

  @Override
  public HttpUrl baseUrl() {
    // Retrofit rejects a base URL whose path does not end in a slash, and relative endpoint paths
    // resolve against this root.
    return parseUrl("https://advice-engine.api.example/");
  }

  @Override
  public Converter.Factory converter() {
    // A new Gson is built on each call. Each registered adapter replaces Gson's reflective reading
    // for its own type, so JSON for these five types goes through the custom deserializer.
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(DataDTO.class, new InformationViewDTODeserializer());
    builder.registerTypeAdapter(EventDTO.class, new EventDTODeserializer());
    builder.registerTypeAdapter(PromotionContentActionDTO.class, new PromotionContentActionDTODeserializer());
    builder.registerTypeAdapter(RightItemDTO.class, new RightItemDTODeserializer());
    builder.registerTypeAdapter(LeftItemDTO.class, new LeftItemDTODeserializer());
    return GsonConverterFactory.create(builder.create());
  }

}
