/*
 * Returns a new HttpLoggingInterceptor on each call, set to level NONE, so requests and responses
 * pass through it with nothing logged.
 */
package app.database.init;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements t.a.a {
  public final DatabaseTag module;

  public HttpLoggingInterceptorProvider(DatabaseTag module) {
    this.module = module;
  }

  @Override
  public Object get() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
    interceptor.setLevel(level);
    return interceptor;
  }
}
