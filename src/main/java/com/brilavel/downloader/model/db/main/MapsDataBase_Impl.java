/*
 * Implements MapsDataBase by supplying the SQLite open helper, the table invalidation tracker and
 * the two DAO instances. The open helper's delegate holds the whole schema. It creates the apps
 * and elements tables plus a master table that records the schema identity hash, and it drops both
 * data tables when asked. After a migration it checks that each table's columns match what the
 * DAOs expect. Each DAO is built on first request and then reused.
 */
package com.brilavel.downloader.model.db.main;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import com.brilavel.downloader.model.db.dao.AppDao;
import com.brilavel.downloader.model.db.dao.AppDaoImpl;
import com.brilavel.downloader.model.db.dao.ElementDao;
import com.brilavel.downloader.model.db.dao.ElementDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class MapsDataBase_Impl extends MapsDataBase {
    /**
     * Cached DAO instances are volatile, so a thread that reads a non-null value without locking
     * also sees a fully built object.
     */
    private volatile AppDao _appDao;

    private volatile ElementDao _elementDao;

    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
        // This is schema version 2. When an existing database opens, the hash given as the last
        // argument is compared with the one stored in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Runs when the stored schema is discarded, for example by the destructive
                // fallback set in ContentStoreImpl; IF EXISTS keeps a missing table from causing a
                // failure.
                _db.execSQL("DROP TABLE IF EXISTS `apps`");
                _db.execSQL("DROP TABLE IF EXISTS `elements`");
            }

            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // These columns must match both the DAO insert statements and the expected
                // TableInfo in validateMigration below, so changing one means changing the others
                // the same way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `icon` TEXT, `market_id` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `elements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `image` TEXT, `type` TEXT, `download_url` TEXT, `description` TEXT, `preview` TEXT)");
                // Writes the identity hash into a fixed row so that reopening the file can check
                // its schema against this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"06c3e88f68ef53a835435249f06f110d\")");
            }

            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // The handle and invalidation tracking are set up before user callbacks run, so a
                // callback that queries the database sees a ready instance.
                MapsDataBase_Impl.this.mDatabase = _db;
                MapsDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (MapsDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MapsDataBase_Impl.this.mCallbacks.size();
                         _i < _size; _i++) {
                        ((RoomDatabase.Callback) MapsDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Forwards the creation event to every registered callback, in list order.
                if (MapsDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MapsDataBase_Impl.this.mCallbacks.size();
                         _i < _size; _i++) {
                        ((RoomDatabase.Callback) MapsDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Each Column gives the name, the type, whether it is NOT NULL, and its position
                // in the primary key (0 if it is not part of the key); id is the only key column
                // and the only NOT NULL one.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsApps = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
                _columnsApps.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsApps.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
                _columnsApps.put("icon", new android.arch.persistence.room.util.TableInfo.Column("icon", "TEXT", false, 0));
                _columnsApps.put("market_id", new android.arch.persistence.room.util.TableInfo.Column("market_id", "TEXT", false, 0));
                // Empty sets: the expected apps table has no foreign keys and no indices.
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysApps = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesApps = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoApps = new android.arch.persistence.room.util.TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
                // Reads the table's actual structure from the opened file; the comparison covers
                // the column names, types, nullability and key positions set above.
                final android.arch.persistence.room.util.TableInfo _existingApps = android.arch.persistence.room.util.TableInfo.read(_db, "apps");
                // Any difference stops the open with an exception whose message prints both the
                // expected and the found structure.
                if (!_infoApps.equals(_existingApps)) {
                    throw new IllegalStateException("Migration didn't properly handle apps(com.brilavel.downloader.model.entities.App).\n"
                            + " Expected:\n" + _infoApps + "\n"
                            + " Found:\n" + _existingApps);
                }
                // The same check for elements with its seven columns; preview is TEXT because it
                // holds the string joined by StringArrayConverter.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsElements = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(7);
                _columnsElements.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsElements.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
                _columnsElements.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", false, 0));
                _columnsElements.put("type", new android.arch.persistence.room.util.TableInfo.Column("type", "TEXT", false, 0));
                _columnsElements.put("download_url", new android.arch.persistence.room.util.TableInfo.Column("download_url", "TEXT", false, 0));
                _columnsElements.put("description", new android.arch.persistence.room.util.TableInfo.Column("description", "TEXT", false, 0));
                _columnsElements.put("preview", new android.arch.persistence.room.util.TableInfo.Column("preview", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysElements = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesElements = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoElements = new android.arch.persistence.room.util.TableInfo("elements", _columnsElements, _foreignKeysElements, _indicesElements);
                final android.arch.persistence.room.util.TableInfo _existingElements = android.arch.persistence.room.util.TableInfo.read(_db, "elements");
                if (!_infoElements.equals(_existingElements)) {
                    throw new IllegalStateException("Migration didn't properly handle elements(com.brilavel.downloader.model.entities.Element).\n"
                            + " Expected:\n" + _infoElements + "\n"
                            + " Found:\n" + _existingElements);
                }
            }
        }, "06c3e88f68ef53a835435249f06f110d");
        // Passes the file name from the configuration and the delegate-backed callback to the
        // helper factory that the configuration supplies.
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
        // Tracks both tables so observers can be notified when a write changes apps or elements.
        return new android.arch.persistence.room.InvalidationTracker(this, "apps","elements");
    }

    @Override
    public AppDao appDao() {
        // Double-checked creation: once the DAO exists, the unlocked read is the fast path.
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads racing here still create only one
                // AppDaoImpl.
                if(_appDao == null) {
                    _appDao = new AppDaoImpl(this);
                }
                return _appDao;
            }
        }
    }

    @Override
    public ElementDao elementDao() {
        if (_elementDao != null) {
            return _elementDao;
        } else {
            synchronized(this) {
                // Same locked, on-first-use creation as appDao, guarding _elementDao.
                if(_elementDao == null) {
                    _elementDao = new ElementDaoImpl(this);
                }
                return _elementDao;
            }
        }
    }
}
