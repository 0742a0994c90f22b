/*
 * Configures Retrofit for the wallet API: a base URL under /wallet/ and a protobuf converter, so
 * bodies are protocol buffer messages, not JSON.
 */
package co.jp.lanvonor.data.retrofit;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public final class WalletRetrofitProperty implements RetrofitProperty {

  @Override
  public HttpUrl parseUrl(String url) {
    return RetrofitProperty.DefaultImpls.parseUrl(this, url);
  }

  @Override
  public HttpUrl baseUrl() {
    // The trailing slash keeps relative endpoint paths under /wallet/.
    return parseUrl("https://wallet.api.example/wallet/");
  }

  @Override
  public Converter.Factory converter() {
    return ProtoConverterFactory.create();
  }
}
