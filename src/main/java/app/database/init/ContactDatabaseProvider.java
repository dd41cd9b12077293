/*
 * Builds the Room database named contact_database from the application context and callback held
 * by a DatabaseHolder. get first assembles a DatabaseConfiguration, then loads the generated
 * implementation class by reflection. It initializes that instance with the configuration and
 * stores it back in the holder before returning it. Each call makes a new instance and replaces
 * the holder's earlier reference.
 */
package app.database.init;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.fenratix.cleanup.database.ContactDatabase;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ContactDatabaseProvider implements t.a.a {
  public final DatabaseHolder config;

  public ContactDatabaseProvider(DatabaseHolder config) {
    this.config = config;
  }

  @Override
  public Object get() {
    DatabaseHolder holder = config;
    Context context = holder.getApplication();
    RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
    RoomDatabase.Callback callback = holder.getCallback();
    ArrayList callbacks = new ArrayList<>();
    callbacks.add(callback);
    // A null application context fails here, before any executor, open helper or configuration is
    // created.
    if (context == null) {
      throw new IllegalArgumentException("Cannot provide null context for the database.");
    }
    // This one IO executor fills both executor slots of the configuration below.
    Executor executor = ArchTaskExecutor.getIOThreadExecutor();
    FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
    ActivityManager activityManager;
    // Journal mode 3 (write-ahead logging) unless the device reports low RAM.
    DatabaseConfiguration configuration = new DatabaseConfiguration(context, "contact_database", openHelperFactory,
        migrationContainer, callbacks, false,
        (activityManager = (ActivityManager) context.getSystemService("activity")) != null
            && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
            : RoomDatabase.JournalMode.TRUNCATE, executor, executor, null, false, true, null, null, null,
        null, null, Collections.emptyList(), Collections.emptyList());

    // Instantiates the generated "_Impl" subclass of ContactDatabase by reflection.
    String packageName = ContactDatabase.class.getPackage().getName();
    String canonicalName = ContactDatabase.class.getCanonicalName();
    // Drops the package prefix and the dot after it, turns nested-class dots into underscores and
    // appends _Impl. For a top-level ContactDatabase this gives ContactDatabase_Impl, which is
    // looked up in the same package.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
        .replace('.', '_') + "_Impl";
    Object instance;
    try {
      // The class is loaded and initialized through ContactDatabase's own class loader, then built
      // with its no-argument constructor. Each reflection failure below is rethrown as an
      // unchecked RuntimeException that names the class.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
          ContactDatabase.class.getClassLoader()).newInstance();
    } catch (ClassNotFoundException e) {
      throw new RuntimeException("cannot find implementation for " + ContactDatabase.class.getCanonicalName()
          + ". " + implName + " does not exist");
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Cannot access the constructor" + ContactDatabase.class.getCanonicalName());
    } catch (InstantiationException e) {
      throw new RuntimeException("Failed to create an instance of " + ContactDatabase.class.getCanonicalName());
    }
    RoomDatabase roomDatabase = (RoomDatabase) instance;
    // The configuration built above reaches the instance only through init, which runs before the
    // instance is stored or returned.
    roomDatabase.init(configuration);
    // The holder keeps the newest instance, and a later call overwrites it.
    return holder.database = (ContactDatabase) roomDatabase;
  }
}
