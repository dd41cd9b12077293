package app.viewmodel;

import android.content.Context;
import app.api.callback.ApiRequestManager;
import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new ManageNetworkViewModel from the given providers on every call. */
public final class ManageNetworkViewModelFactory implements t.a.a<ManageNetworkViewModel> {
  public final Provider<Context> contextProvider;
  public final Provider<ApiRequestManager> escRepositoryProvider;
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public ManageNetworkViewModelFactory(Provider<Context> contextProvider, Provider<ApiRequestManager> escRepositoryProvider, Provider<ContactSyncManager> contactsHelperProvider) {
    this.contextProvider = contextProvider;
    this.escRepositoryProvider = escRepositoryProvider;
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public ManageNetworkViewModel get() {
    return new ManageNetworkViewModel(contextProvider.get(), escRepositoryProvider.get(), contactsHelperProvider.get());
  }
}
