/*
 * Creates a NabUserApi service on top of the Retrofit instance that its provider supplies at each
 * get call.
 */
package app.database.init;

import app.network.NabUserApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements t.a.a {
  public final DatabaseTag module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(DatabaseTag module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit.create returns a dynamic proxy whose interface methods become HTTP calls, and it
    // rejects a type that is not an interface.
    Object service = retrofit.create(NabUserApi.class);
    return (NabUserApi) service;
  }
}
