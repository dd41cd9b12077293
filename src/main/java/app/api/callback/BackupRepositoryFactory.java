package app.api.callback;

import com.fenratix.cleanup.database.ContactDatabase;

import javax.inject.Provider;

public final class BackupRepositoryFactory implements t.a.a<BackupRepository> {
  public final Provider<ContactDatabase> databaseProvider;

  public BackupRepositoryFactory(Provider<ContactDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BackupRepository get() {
    return new BackupRepository(databaseProvider.get());
  }
}
