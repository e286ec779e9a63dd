/*
 * Maps MoreApp objects to and from the apps table through statements on the shared RoomDatabase.
 * Inserts run a prepared adapter over the whole list in one transaction, clears reuse one shared
 * delete statement, and loads turn every row into a new MoreApp. Pooled statements and cursors are
 * released in finally blocks, so they are returned even when a call throws.
 */
package com.brilavel.downloader.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brilavel.downloader.model.entity.MoreApp;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AppDaoImpl implements AppDao {
    private final RoomDatabase db;

    /**
     * Built once per DAO and reused for every insertAll call.
     */
    private final EntityInsertionAdapter<MoreApp> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public AppDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<MoreApp>(db) {
            @Override public String createQuery() {
                // nullif turns an id of 0 into NULL, which lets AUTOINCREMENT pick a new id; a
                // nonzero id replaces the row that already has that id.
                return "INSERT OR REPLACE INTO `apps`(`id`,`title`,`icon`,`market_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override public void bind(SupportSQLiteStatement stmt, MoreApp value) {
                // Bind indexes start at 1 and follow the column order in the query above.
                stmt.bindLong(1, value.getId());
                // A null text field is bound as SQL NULL; icon and market_id follow the same
                // pattern.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(3);
                }
                else {
                    stmt.bindString(3, value.getIcon());
                }
                if (value.getMarketId() == null) {
                    stmt.bindNull(4);
                }
                else {
                    stmt.bindString(4, value.getMarketId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override public String createQuery() {
                final String query = "delete from apps";
                return query;
            }
        };
    }

    @Override public void insertAll(List<MoreApp> moreApps) {
        // The whole list commits or rolls back together: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction undoes every insert from this
        // call.
        this.db.beginTransaction();
        try {
            insertionAdapter.insert(moreApps);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override public void deleteAll() {
        // The statement is acquired before the transaction and handed back in finally only after
        // endTransaction, so it is never returned while still in use.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override public List<MoreApp> loadAll() {
        final String _sql = "select * from apps";
        // The query has no bind arguments, so the pooled query is taken with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            // Column positions are resolved by name once, before the loop, so the column order of
            // select * does not matter; a missing column throws.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
            final int _cursorIndexOfMarketId = _cursor.getColumnIndexOrThrow("market_id");
            // Presized to the row count; an empty table gives an empty list, not null.
            final List<MoreApp> _result = new ArrayList<MoreApp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MoreApp _item;
                _item = new MoreApp();
                final int _tmpId;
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
            // The cursor is closed first, and then the query object goes back to its pool.
            _cursor.close();
            _statement.release();
        }
    }
}
