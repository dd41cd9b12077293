/*
 * Builds a ViewModelFactory from the map of ViewModel classes to their providers. The map provider
 * is read again on every get call, so each call returns a new factory.
 */
package app.contacts.cleanup.di;

import androidx.lifecycle.ViewModel;

import app.network.di.ViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements t.a.a {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public Object get() {
    return new ViewModelFactory(mapProvider.get());
  }
}
