/*
 * Builds a Retrofit instance for the second service, using the OkHttpClient from its provider and
 * Gson for JSON conversion.
 */
package app.database.init;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.net.gson.GsonConverterFactory;

public final class RetrofitNabProvider implements t.a.a {
  public final DatabaseTag module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitNabProvider(DatabaseTag module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Object get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Retrofit.Builder builder = new Retrofit.Builder();
    // Uses the system property cleanup.secondServiceUrl when it is set and the built-in default
    // otherwise. A value that cannot be parsed as a URL makes baseUrl throw.
    builder.baseUrl(System.getProperty("cleanup.secondServiceUrl", "https://second-service.example"));
    builder.client(okHttpClient);
    // A new default-configured Gson is made on each call.
    Gson gson = new Gson();
    GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
    builder.addConverterFactory(converterFactory);
    Retrofit retrofit = builder.build();
    return retrofit;
  }
}
