/*
 * Builds an OkHttpClient that sends its calls through the logging interceptor from its provider.
 * It also sets connect, write and read timeouts.
 */
package app.database.init;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements t.a.a {
  public final DatabaseTag module;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientProvider(DatabaseTag module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public Object get() {
    // The interceptor is fetched on every call, so each client gets whatever instance that
    // provider returns at that moment.
    HttpLoggingInterceptor httpLoggingInterceptor = loggingInterceptorProvider.get();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(httpLoggingInterceptor);
    TimeUnit unit = TimeUnit.MILLISECONDS;
    // Amounts are in milliseconds: 30000 ms is 30 seconds, and
    // 60000 ms is 60 seconds. checkDuration throws for negative values or ones over
    // Integer.MAX_VALUE ms.
    builder.connectTimeout(30000L, unit);
    builder.writeTimeout(60000L, unit);
    builder.readTimeout(60000L, unit);
    // Each call starts from a fresh builder, so every returned client has its own connection pool
    // and dispatcher.
    return builder.build();
  }
}
