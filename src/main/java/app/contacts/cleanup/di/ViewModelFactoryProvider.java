package app.contacts.cleanup.di;

import java.util.Map;

import javax.inject.Provider;

import p.q.y_2;

/**
 * Hands out a fresh ViewModelFactory on each call, built from the current view-model map.
 */
public final class ViewModelFactoryProvider implements Provider {
  public final Provider<Map<Class<? extends y_2>, Provider<y_2>>> mapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends y_2>, Provider<y_2>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public Object get() {
    // Reads the map provider on every call, so each factory wraps whatever map it returns then.
    return new ViewModelFactory(mapProvider.get());
  }
}
