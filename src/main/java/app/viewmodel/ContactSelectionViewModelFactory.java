package app.viewmodel;

import app.contacts.sync.ContactSyncManager;
import com.fenratix.cleanup.database.ContactDatabase;

import javax.inject.Provider;

/** Builds a new ContactSelectionViewModel from the given providers on every call. */
public final class ContactSelectionViewModelFactory implements t.a.a<ContactSelectionViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;
  public final Provider<ContactDatabase> contactDatabaseProvider;

  public ContactSelectionViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider, Provider<ContactDatabase> contactDatabaseProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
    this.contactDatabaseProvider = contactDatabaseProvider;
  }

  @Override
  public ContactSelectionViewModel get() {
    return new ContactSelectionViewModel(contactsHelperProvider.get(), contactDatabaseProvider.get());
  }
}
