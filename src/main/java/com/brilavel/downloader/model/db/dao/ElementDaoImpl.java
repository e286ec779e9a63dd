/*
 * Maps Item objects to and from the elements table through statements on the shared RoomDatabase.
 * Inserts run a prepared adapter over the whole list in one transaction, clears reuse one shared
 * delete statement, loads turn every row into a new Item, and count reads a single COUNT(*) value.
 * The previews array is the one field stored in converted form: StringArrayConverter joins it into
 * one string on insert and splits it back on load. Pooled statements and cursors are released in
 * finally blocks, so they are returned even when a query throws.
 */
package com.brilavel.downloader.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brilavel.downloader.model.db.converters.StringArrayConverter;
import com.brilavel.downloader.model.entity.Item;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ElementDaoImpl implements ElementDao {
    private final RoomDatabase db;

    /**
     * Compiled once per DAO and reused; each insertAll call binds one Item per row.
     */
    private final EntityInsertionAdapter<Item> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public ElementDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Item>(db) {
            @Override public String createQuery() {
                // An id of 0 becomes NULL through nullif, so SQLite assigns the next AUTOINCREMENT
                // id; a nonzero id replaces any row that already holds it. For example, inserting
                // an Item with id 5 over an existing row 5 overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `elements`(`id`,`title`,`image`,`type`,`download_url`,`description`,`preview`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override public void bind(SupportSQLiteStatement stmt, Item value) {
                // Bind indexes start at 1 and must follow the column order of the query above.
                stmt.bindLong(1, value.getId());
                // Each nullable text field binds SQL NULL when absent, so a missing value is
                // stored as NULL rather than as text.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(3);
                }
                else {
                    stmt.bindString(3, value.getImage());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                }
                else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(5);
                }
                else {
                    stmt.bindString(5, value.getDownloadUrl());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                }
                else {
                    stmt.bindString(6, value.getDescription());
                }
                final String _tmp;
                // The previews array is joined into one string, so [a, b] becomes "a_,_b_,_"; a
                // null array stays null and binds NULL.
                _tmp = StringArrayConverter.joinStrings(value.getPreviews());
                if (_tmp == null) {
                    stmt.bindNull(7);
                }
                else {
                    stmt.bindString(7, _tmp);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override public String createQuery() {
                final String query = "delete from elements";
                return query;
            }
        };
    }

    @Override public void insertAll(List<Item> elements) {
        // One transaction covers the whole list: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row from this call.
        this.db.beginTransaction();
        try {
            insertionAdapter.insert(elements);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override public void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally, only
        // after the transaction ends.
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

    @Override public List<Item> loadAll() {
        final String _sql = "select * from elements";
        // The query takes no bind arguments, so its parameter count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            // Indexes are resolved by name once before the loop, so the column order from select *
            // does not matter; a missing column throws.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("download_url");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfPreview = _cursor.getColumnIndexOrThrow("preview");
            // Presized to the row count; an empty table yields an empty list, not null.
            final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Item _item;
                _item = new Item();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpDownloadUrl;
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                _item.setDownloadUrl(_tmpDownloadUrl);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String[] _tmpPreviews;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfPreview);
                // This reverses the join: "a_,_b_,_" splits back to [a, b], and a NULL column
                // gives a null array.
                _tmpPreviews = StringArrayConverter.splitStrings(_tmp);
                _item.setPreviews(_tmpPreviews);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override public int count() {
        // COUNT(*) always yields one row, so the else branch below only guards against an empty
        // cursor.
        final String _sql = "select COUNT(*) from elements";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            }
            else {
                _result = 0;
            }
            return _result;
        }
        finally {
            // The cursor is closed before the query is released, the same order as in loadAll.
            _cursor.close();
            _statement.release();
        }
    }
}
