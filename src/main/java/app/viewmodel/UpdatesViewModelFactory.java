package app.viewmodel;

import android.content.Context;
import app.api.callback.ApiRequestManager;
import app.contacts.sync.ContactSyncManager;
import com.fenratix.cleanup.database.ContactDatabase;

import javax.inject.Provider;

/** Builds a new UpdatesViewModel from the given providers on every call. */
public final class UpdatesViewModelFactory implements t.a.a<UpdatesViewModel> {
  public final Provider<Context> contextProvider;
  public final Provider<ApiRequestManager> escRepositoryProvider;
  public final Provider<ContactDatabase> contactDatabaseProvider;
  public final Provider<ContactSyncManager> contactsHelperProvider;

  public UpdatesViewModelFactory(Provider<Context> contextProvider, Provider<ApiRequestManager> escRepositoryProvider, Provider<ContactDatabase> contactDatabaseProvider, Provider<ContactSyncManager> contactsHelperProvider) {
    this.contextProvider = contextProvider;
    this.escRepositoryProvider = escRepositoryProvider;
    this.contactDatabaseProvider = contactDatabaseProvider;
    this.contactsHelperProvider = contactsHelperProvider;
  }

  @Override
  public UpdatesViewModel get() {
    return new UpdatesViewModel(contextProvider.get(), escRepositoryProvider.get(), contactDatabaseProvider.get(), contactsHelperProvider.get());
  }
}
