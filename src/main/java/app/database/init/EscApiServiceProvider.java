package app.database.init;

import app.network.CircleBackApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EscApiServiceProvider implements t.a.a {
  public final DatabaseTag module;

  public final Provider<Retrofit> retrofitProvider;

  public EscApiServiceProvider(DatabaseTag module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit returns a proxy implementing ApiServiceESC; calls go through the client behind the
    // given Retrofit.
    Object service = retrofit.create(CircleBackApi.class);
    return (CircleBackApi) service;
  }
}
