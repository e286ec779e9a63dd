package com.brilavel.downloader.model.db.main;

import android.arch.b.b.e;
import android.arch.b.b.g;

import com.brilavel.downloader.model.db.dao.AppDao;
import com.brilavel.downloader.model.db.dao.AppDaoImpl;
import com.brilavel.downloader.model.db.dao.ElementDao;
import com.brilavel.downloader.model.db.dao.ElementDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class MapsDataBase_Impl extends MapsDataBase {
    private volatile AppDao _appDao;

    private volatile ElementDao _elementDao;

    @Override
    protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
        // The 2 passed here is the schema version; changing either table needs a new version and a
        // new identity hash.
        final g _openCallback = new g(configuration, new g.a_2(2) {
            @Override
            public void a(android.arch.b.a.b_2 _db) {
                // Dropping both tables lets them be rebuilt from scratch when the schema is
                // recreated.
                _db.c("DROP TABLE IF EXISTS `apps`");
                _db.c("DROP TABLE IF EXISTS `elements`");
            }

            @Override
            public void b(android.arch.b.a.b_2 _db) {
                // Table definitions must match the checks in the validation callback below, or
                // opening the database fails.
                _db.c("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `icon` TEXT, `market_id` TEXT)");
                _db.c("CREATE TABLE IF NOT EXISTS `elements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `image` TEXT, `type` TEXT, `download_url` TEXT, `description` TEXT, `preview` TEXT)");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the one passed with this callback; a mismatch stops the
                // database from opening.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"06c3e88f68ef53a835435249f06f110d\")");
            }

            @Override
            public void c(android.arch.b.a.b_2 _db) {
                // The open connection is stored before any registered callbacks run, so they can
                // use it.
                MapsDataBase_Impl.this.a = _db;
                MapsDataBase_Impl.this.a(_db);
                if (MapsDataBase_Impl.this.b != null) {
                    for (int _i = 0, _size = MapsDataBase_Impl.this.b.size();
                         _i < _size; _i++) {
                        ((e.b_2) MapsDataBase_Impl.this.b.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void d(android.arch.b.a.b_2 _db) {
                if (MapsDataBase_Impl.this.b != null) {
                    for (int _i = 0, _size = MapsDataBase_Impl.this.b.size();
                         _i < _size; _i++) {
                        ((e.b_2) MapsDataBase_Impl.this.b.get(_i)).a(_db);
                    }
                }
            }

            @Override
            protected void e(android.arch.b.a.b_2 _db) {
                // Each column entry gives the name, the type, whether it is NOT NULL, and its
                // primary key position (1 for id, 0 for the rest).
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsApps = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
                _columnsApps.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsApps.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
                _columnsApps.put("icon", new android.arch.b.b.b.a_2.a_3("icon", "TEXT", false, 0));
                _columnsApps.put("market_id", new android.arch.b.b.b.a_2.a_3("market_id", "TEXT", false, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysApps = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d> _indicesApps = new HashSet<android.arch.b.b.b.a_2.d>(0);
                final android.arch.b.b.b.a_2 _infoApps = new android.arch.b.b.b.a_2("apps", _columnsApps, _foreignKeysApps, _indicesApps);
                final android.arch.b.b.b.a_2 _existingApps = android.arch.b.b.b.a_2.a(_db, "apps");
                // Opening fails when the real table differs from the expected layout, for example
                // a missing column or a changed type.
                if (!_infoApps.equals(_existingApps)) {
                    throw new IllegalStateException("Migration didn't properly handle apps(com.brilavel.downloader.model.entities.App).\n"
                            + " Expected:\n" + _infoApps + "\n"
                            + " Found:\n" + _existingApps);
                }
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsElements = new HashMap<String, android.arch.b.b.b.a_2.a_3>(7);
                _columnsElements.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsElements.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
                _columnsElements.put("image", new android.arch.b.b.b.a_2.a_3("image", "TEXT", false, 0));
                _columnsElements.put("type", new android.arch.b.b.b.a_2.a_3("type", "TEXT", false, 0));
                _columnsElements.put("download_url", new android.arch.b.b.b.a_2.a_3("download_url", "TEXT", false, 0));
                _columnsElements.put("description", new android.arch.b.b.b.a_2.a_3("description", "TEXT", false, 0));
                _columnsElements.put("preview", new android.arch.b.b.b.a_2.a_3("preview", "TEXT", false, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysElements = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d> _indicesElements = new HashSet<android.arch.b.b.b.a_2.d>(0);
                final android.arch.b.b.b.a_2 _infoElements = new android.arch.b.b.b.a_2("elements", _columnsElements, _foreignKeysElements, _indicesElements);
                final android.arch.b.b.b.a_2 _existingElements = android.arch.b.b.b.a_2.a(_db, "elements");
                // The same check for elements, which must have all seven columns, no foreign keys
                // and no indices.
                if (!_infoElements.equals(_existingElements)) {
                    throw new IllegalStateException("Migration didn't properly handle elements(com.brilavel.downloader.model.entities.Element).\n"
                            + " Expected:\n" + _infoElements + "\n"
                            + " Found:\n" + _existingElements);
                }
            }
        }, "06c3e88f68ef53a835435249f06f110d");
        final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
                .a(configuration.c)
                .a(_openCallback)
                .a();
        final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected android.arch.b.b.c_2 c() {
        // Lists the tables this database tracks, so changes to apps or elements are reported to
        // observers.
        return new android.arch.b.b.c_2(this, "apps","elements");
    }

    /**
     * Double-checked locking on a volatile field creates at most one DAO per database, and locks
     * only on the first access.
     */
    @Override
    public AppDao appDao() {
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized(this) {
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
                if(_elementDao == null) {
                    _elementDao = new ElementDaoImpl(this);
                }
                return _elementDao;
            }
        }
    }
}
