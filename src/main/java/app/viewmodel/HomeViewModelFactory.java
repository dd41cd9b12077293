package app.viewmodel;

import android.content.Context;
import app.contacts.sync.ContactSyncManager;
import com.fenratix.cleanup.database.ContactDatabase;

import javax.inject.Provider;

/** Builds a new HomeViewModel from the given providers on every call. */
public final class HomeViewModelFactory implements t.a.a<HomeViewModel> {
  public final Provider<Context> contextProvider;
  public final Provider<ContactSyncManager> contactsHelperProvider;
  public final Provider<ContactDatabase> contactDatabaseProvider;

  public HomeViewModelFactory(Provider<Context> contextProvider, Provider<ContactSyncManager> contactsHelperProvider, Provider<ContactDatabase> contactDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.contactsHelperProvider = contactsHelperProvider;
    this.contactDatabaseProvider = contactDatabaseProvider;
  }

  @Override
  public HomeViewModel get() {
    return new HomeViewModel(contextProvider.get(), contactsHelperProvider.get(), contactDatabaseProvider.get());
  }
}
