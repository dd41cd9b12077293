package app.viewmodel;

import android.content.Context;
import app.api.callback.ApiRequestManager;
import app.api.callback.PendingCalls;
import app.contacts.sync.ContactSyncManager;
import com.fenratix.cleanup.database.ContactDatabase;

import javax.inject.Provider;

/** Builds a new NabUploadViewModel from the given providers on every call. */
public final class NabUploadViewModelFactory implements t.a.a<NabUploadViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;
  public final Provider<Context> contextProvider;
  public final Provider<ApiRequestManager> escRepositoryProvider;
  public final Provider<PendingCalls> contactRepositoryProvider;
  public final Provider<ContactDatabase> contactDatabaseProvider;

  public NabUploadViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider, Provider<Context> contextProvider, Provider<ApiRequestManager> escRepositoryProvider, Provider<PendingCalls> contactRepositoryProvider, Provider<ContactDatabase> contactDatabaseProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
    this.contextProvider = contextProvider;
    this.escRepositoryProvider = escRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.contactDatabaseProvider = contactDatabaseProvider;
  }

  @Override
  public NabUploadViewModel get() {
    return new NabUploadViewModel(contactsHelperProvider.get(), contextProvider.get(), escRepositoryProvider.get(), contactRepositoryProvider.get(), contactDatabaseProvider.get());
  }
}
