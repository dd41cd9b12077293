package app.viewmodel;

import android.content.Context;
import app.api.callback.ApiRequestManager;
import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new ContactSyncViewModel from the given providers on every call. */
public final class ContactSyncViewModelFactory implements t.a.a<ContactSyncViewModel> {
  public final Provider<Context> contextProvider;
  public final Provider<ApiRequestManager> escRepositoryProvider;
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public ContactSyncViewModelFactory(Provider<Context> contextProvider, Provider<ApiRequestManager> escRepositoryProvider, Provider<ContactSyncManager> contactsHelperProvider) {
    this.contextProvider = contextProvider;
    this.escRepositoryProvider = escRepositoryProvider;
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public ContactSyncViewModel get() {
    return new ContactSyncViewModel(contextProvider.get(), escRepositoryProvider.get(), contactsHelperProvider.get());
  }
}
