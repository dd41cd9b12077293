package app.api.callback;

import app.network.CircleBackApi;

import javax.inject.Provider;

public final class ApiRequestManagerFactory implements t.a.a<ApiRequestManager> {
  public final Provider<CircleBackApi> apiServiceEscProvider;

  public ApiRequestManagerFactory(Provider<CircleBackApi> apiServiceEscProvider) {
    this.apiServiceEscProvider = apiServiceEscProvider;
  }

  @Override
  public ApiRequestManager get() {
    // A new manager on every call, around the (shared) ESC service.
    return new ApiRequestManager(apiServiceEscProvider.get());
  }
}
