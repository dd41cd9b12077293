package app.viewmodel;

import android.content.Context;
import app.api.callback.ApiRequestManager;
import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new EmailSignatureViewModel2 from the given providers on every call. */
public final class EmailSignatureViewModel2Factory implements t.a.a<EmailSignatureViewModel2> {
  public final Provider<Context> contextProvider;
  public final Provider<ApiRequestManager> escRepositoryProvider;
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public EmailSignatureViewModel2Factory(Provider<Context> contextProvider, Provider<ApiRequestManager> escRepositoryProvider, Provider<ContactSyncManager> contactsHelperProvider) {
    this.contextProvider = contextProvider;
    this.escRepositoryProvider = escRepositoryProvider;
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public EmailSignatureViewModel2 get() {
    return new EmailSignatureViewModel2(contextProvider.get(), escRepositoryProvider.get(), contactsHelperProvider.get());
  }
}
