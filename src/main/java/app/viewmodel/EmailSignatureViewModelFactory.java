package app.viewmodel;

import android.content.Context;
import app.api.callback.ApiRequestManager;
import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new EmailSignatureViewModel from the given providers on every call. */
public final class EmailSignatureViewModelFactory implements t.a.a<EmailSignatureViewModel> {
  public final Provider<Context> contextProvider;
  public final Provider<ApiRequestManager> escRepositoryProvider;
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public EmailSignatureViewModelFactory(Provider<Context> contextProvider, Provider<ApiRequestManager> escRepositoryProvider, Provider<ContactSyncManager> contactsHelperProvider) {
    this.contextProvider = contextProvider;
    this.escRepositoryProvider = escRepositoryProvider;
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public EmailSignatureViewModel get() {
    return new EmailSignatureViewModel(contextProvider.get(), escRepositoryProvider.get(), contactsHelperProvider.get());
  }
}
