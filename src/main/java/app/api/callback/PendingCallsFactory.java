package app.api.callback;

import app.network.NabUserApi;

import javax.inject.Provider;

public final class PendingCallsFactory implements t.a.a<PendingCalls> {
  public final Provider<NabUserApi> apiServiceProvider;

  public PendingCallsFactory(Provider<NabUserApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PendingCalls get() {
    return new PendingCalls(apiServiceProvider.get());
  }
}
