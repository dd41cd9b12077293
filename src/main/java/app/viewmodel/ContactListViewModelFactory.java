package app.viewmodel;

import app.api.callback.BackupRepository;
import app.contacts.sync.ContactSyncManager;

import javax.inject.Provider;

/** Builds a new ContactListViewModel from the given providers on every call. */
public final class ContactListViewModelFactory implements t.a.a<ContactListViewModel> {
  public final Provider<ContactSyncManager> contactsHelperProvider;
  public final Provider<BackupRepository> backupRepositoryProvider;

  public ContactListViewModelFactory(Provider<ContactSyncManager> contactsHelperProvider, Provider<BackupRepository> backupRepositoryProvider) {
    this.contactsHelperProvider = contactsHelperProvider;
    this.backupRepositoryProvider = backupRepositoryProvider;
  }

  @Override
  public ContactListViewModel get() {
    return new ContactListViewModel(contactsHelperProvider.get(), backupRepositoryProvider.get());
  }
}
