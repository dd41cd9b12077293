package app.viewmodel;

import android.content.Context;
import app.api.callback.ApiRequestManager;
import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new EditContactViewModel from the given providers on every call. */
public final class EditContactViewModelFactory implements t.a.a<EditContactViewModel> {
  public final Provider<Context> contextProvider;
  public final Provider<ApiRequestManager> escRepositoryProvider;
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public EditContactViewModelFactory(Provider<Context> contextProvider, Provider<ApiRequestManager> escRepositoryProvider, Provider<ContactSyncManager> contactsHelperProvider) {
    this.contextProvider = contextProvider;
    this.escRepositoryProvider = escRepositoryProvider;
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public EditContactViewModel get() {
    return new EditContactViewModel(contextProvider.get(), escRepositoryProvider.get(), contactsHelperProvider.get());
  }
}
