package app.viewmodel;

import android.content.Context;
import app.api.callback.ApiRequestManager;
import app.contacts.sync.ContactSyncManager;
import com.fenratix.cleanup.database.ContactDatabase;

import javax.inject.Provider;

/** Builds a new OAuthSettingsViewModel from the given providers on every call. */
public final class OAuthSettingsViewModelFactory implements t.a.a<OAuthSettingsViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;
  public final Provider<Context> contextProvider;
  public final Provider<ApiRequestManager> escRepositoryProvider;
  public final Provider<ContactDatabase> contactDatabaseProvider;

  public OAuthSettingsViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider, Provider<Context> contextProvider, Provider<ApiRequestManager> escRepositoryProvider, Provider<ContactDatabase> contactDatabaseProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
    this.contextProvider = contextProvider;
    this.escRepositoryProvider = escRepositoryProvider;
    this.contactDatabaseProvider = contactDatabaseProvider;
  }

  @Override
  public OAuthSettingsViewModel get() {
    return new OAuthSettingsViewModel(contactsHelperProvider.get(), contextProvider.get(), escRepositoryProvider.get(), contactDatabaseProvider.get());
  }
}
