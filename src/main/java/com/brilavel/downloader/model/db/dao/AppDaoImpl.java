package com.brilavel.downloader.model.db.dao;

import android.arch.b.a.f;
import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.h;
import android.arch.b.b.i;
import android.database.Cursor;

import com.brilavel.downloader.model.entity.MoreApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The insert and delete statements are built once per DAO and reused across calls.
 */
@SuppressWarnings("unchecked")
public class AppDaoImpl implements AppDao {
    private final e db;

    private final b_2<MoreApp> insertionAdapter;

    private final i deleteAllStatement;

    public AppDaoImpl(e db) {
        this.db = db;
        this.insertionAdapter = new b_2<MoreApp>(db) {
            @Override public String a() {
                // nullif turns an id of 0 into NULL, so the row gets a fresh autoincrement id; a
                // nonzero id overwrites the row with that key.
                return "INSERT OR REPLACE INTO `apps`(`id`,`title`,`icon`,`market_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override public void a(f stmt, MoreApp value) {
                // Bind indexes start at 1 and follow the column order in the INSERT text; null
                // fields are bound as SQL NULL.
                stmt.a(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.a(2);
                }
                else {
                    stmt.a(2, value.getTitle());
                }
                if (value.getIcon() == null) {
                    stmt.a(3);
                }
                else {
                    stmt.a(3, value.getIcon());
                }
                if (value.getMarketId() == null) {
                    stmt.a(4);
                }
                else {
                    stmt.a(4, value.getMarketId());
                }
            }
        };
        this.deleteAllStatement = new i(db) {
            @Override public String a() {
                final String query = "delete from apps";
                return query;
            }
        };
    }

    /**
     * The whole list goes in within one transaction, so either every row is written or none is.
     */
    @Override public void insertAll(List<MoreApp> moreApps) {
        this.db.f();
        try {
            insertionAdapter.a(moreApps);
            db.h();
        }
        finally {
            db.g();
        }
    }

    /**
     * The statement is taken before the transaction and handed back in finally, so it is released
     * even when the delete throws.
     */
    @Override public void deleteAll() {
        final f stmt = deleteAllStatement.c();
        this.db.f();
        try {
            stmt.a();
            db.h();
        }
        finally {
            db.g();
            deleteAllStatement.a(stmt);
        }
    }

    @Override public List<MoreApp> loadAll() {
        final String _sql = "select * from apps";
        final h _statement = h.a(_sql, 0);
        final Cursor _cursor = this.db.a(_statement);
        try {
            // Columns are looked up by name, so they must exist in the apps table or this throws.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
            final int _cursorIndexOfMarketId = _cursor.getColumnIndexOrThrow("market_id");
            final List<MoreApp> _result = new ArrayList<MoreApp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MoreApp _item;
                _item = new MoreApp();
                final int _tmpId;
                // A NULL id would read back as 0 here, but the schema declares id NOT NULL.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final String _tmpMarketId;
                _tmpMarketId = _cursor.getString(_cursorIndexOfMarketId);
                _item.setMarketId(_tmpMarketId);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            // Releases the query object once the cursor is closed, on every path.
            _statement.b();
        }
    }
}
