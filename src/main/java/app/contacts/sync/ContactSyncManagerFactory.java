package app.contacts.sync;

import android.content.Context;

import com.fenratix.cleanup.database.ContactDatabase;

import javax.inject.Provider;

/** Builds a ContactSyncManager around the context and sets its contactDatabase before handing it out. */
public final class ContactSyncManagerFactory implements t.a.a<ContactSyncManager> {
  public final Provider<Context> contextProvider;
  public final Provider<ContactDatabase> contactDatabaseProvider;

  public ContactSyncManagerFactory(Provider<Context> contextProvider, Provider<ContactDatabase> contactDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.contactDatabaseProvider = contactDatabaseProvider;
  }

  @Override
  public ContactSyncManager get() {
    ContactSyncManager manager = new ContactSyncManager(contextProvider.get());
    manager.contactDatabase = contactDatabaseProvider.get();
    return manager;
  }
}
