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

/**
 * Builds the Room database named "contact_database" step by step, then stores it on the holder.
 */
public final class ContactDatabaseProvider implements Provider {
  public final DatabaseHolder config;

  public ContactDatabaseProvider(DatabaseHolder config) {
    this.config = config;
  }

  @Override
  public Object get() {
    DatabaseHolder holder = config;
    Context context = holder.context;
    RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
    RoomDatabase.Callback callback = holder.callback;
    ArrayList callbacks = new ArrayList<>();
    callbacks.add(callback);
    // A null context fails here, before any configuration or open helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Cannot provide null context for the database.");
    }
    // The same executor serves both query and transaction work in the configuration below.
    Executor executor = ArchTaskExecutor.b;
    FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
    ActivityManager activityManager;
    // Journal mode 3 (write-ahead logging) unless the device reports low RAM.
    DatabaseConfiguration configuration = new DatabaseConfiguration(context, "contact_database", openHelperFactory,
        migrationContainer, callbacks, false,
        (activityManager = (ActivityManager) context.getSystemService("activity")) != null
            && !activityManager.isLowRamDevice() ? 3 : 2, executor, executor, false, false, true, null, null, null,
        null, null, null);

    // Instantiates the generated "_Impl" subclass of ContactDatabase by reflection.
    String packageName = ContactDatabase.class.getPackage().getName();
    String canonicalName = ContactDatabase.class.getCanonicalName();
    // Strips the package and joins nested names with underscores: a nested class Outer.Inner gives
    // "Outer_Inner_Impl".
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
        .replace('.', '_') + "_Impl";
    Object instance;
    try {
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
    // The open helper is created before specs and converters are checked, so a mismatch below
    // still throws after it exists.
    roomDatabase.c = roomDatabase.f(configuration);

    // Matches every required auto migration spec with one given in the configuration.
    Set requiredSpecs = roomDatabase.i();
    BitSet usedSpecs = new BitSet();
    for (Class specClass : (Set<Class>) requiredSpecs) {
      // Scans from the last entry, so when several supplied specs match, the last one wins; the
      // BitSet records which were used.
      int index = configuration.g.size() - 1;
      while (true) {
        if (index < 0) {
          index = -1;
          break;
        }
        if (specClass.isAssignableFrom(configuration.g.get(index).getClass())) {
          usedSpecs.set(index);
          break;
        }
        index--;
      }
      if (index < 0) {
        throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
            + ") is missing in the database configuration.");
      }
      roomDatabase.g.put(specClass, configuration.g.get(index));
    }
    // Every supplied spec must have matched a required one; any left over is an error.
    for (int index = configuration.g.size() - 1; index >= 0; index--) {
      if (!usedSpecs.get(index)) {
        throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
      }
    }
    for (Migration migration : roomDatabase.h(roomDatabase.g)) {
      Map migrations = Collections.unmodifiableMap(configuration.d.a);
      // Entries are keyed under version 0; once that key exists, later migrations from the loop
      // are skipped.
      if (!migrations.containsKey(0)) {
        RoomDatabase.MigrationContainer container = configuration.d;
        Migration[] added = {migration};
        for (int index = 0; index < 1; index++) {
          Migration current = added[index];
          HashMap<Integer, TreeMap<Integer, Migration>> allMigrations = container.a;
          Integer version = 0;
          TreeMap<Integer, Migration> targets = allMigrations.get(version);
          if (targets == null) {
            targets = new TreeMap<>();
            container.a.put(version, targets);
          }
          Migration existing = targets.get(version);
          if (existing != null) {
            // A second migration for the same start and end replaces the first, with a warning.
            Log.w("ROOM", "Overriding migration " + existing + " with " + current);
          }
          targets.put(version, current);
        }
      }
    }
    SQLiteCopyOpenHelper copyOpenHelper = roomDatabase.q(SQLiteCopyOpenHelper.class, roomDatabase.c);
    // Only a copying open helper in the chain receives the configuration.
    if (copyOpenHelper != null) {
      copyOpenHelper.B = configuration;
    }
    if (roomDatabase.q(AutoClosingRoomOpenHelper.class, roomDatabase.c) != null) {
      throw null;
    }
    // Write-ahead logging is on only when the journal mode resolved to 3, i.e. not on a low-RAM
    // device.
    boolean writeAheadLogging = configuration.h == 3;
    roomDatabase.c.setWriteAheadLoggingEnabled(writeAheadLogging);
    roomDatabase.f = configuration.e;
    roomDatabase.b = configuration.i;
    new ArrayDeque<>();
    roomDatabase.e = false;

    // Matches every required type converter with one given in the configuration.
    Map requiredConverters = roomDatabase.j();
    BitSet usedConverters = new BitSet();
    for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
      Class daoClass = (Class) entry.getKey();
      for (Class converterClass : (List<Class>) entry.getValue()) {
        // Same last-wins scan as for specs; a converter class listed under several DAOs resolves
        // to the same instance.
        int index = configuration.f.size() - 1;
        while (true) {
          if (index < 0) {
            index = -1;
            break;
          }
          if (converterClass.isAssignableFrom(configuration.f.get(index).getClass())) {
            usedConverters.set(index);
            break;
          }
          index--;
        }
        if (index < 0) {
          throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
              + daoClass.getCanonicalName() + " is missing in the database configuration.");
        }
        roomDatabase.k.put(converterClass, configuration.f.get(index));
      }
    }
    // Every supplied converter must have matched a required one; the first unused entry, scanning
    // from the end, is reported.
    for (int index = configuration.f.size() - 1; index >= 0; index--) {
      if (!usedConverters.get(index)) {
        Object converter = configuration.f.get(index);
        throw new IllegalArgumentException("Unexpected type converter " + converter
            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
      }
    }
    // Each call builds a new database and overwrites the one kept on the holder.
    return holder.database = (ContactDatabase) roomDatabase;
  }
}
