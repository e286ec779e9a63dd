package com.brilavel.downloader.model.db.dao;

import android.arch.b.a.f;
import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.h;
import android.arch.b.b.i;
import android.database.Cursor;

import com.brilavel.downloader.model.db.converters.StringArrayConverter;
import com.brilavel.downloader.model.entity.Item;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ElementDaoImpl implements ElementDao {
    private final e db;

    private final b_2<Item> insertionAdapter;

    private final i deleteAllStatement;

    public ElementDaoImpl(e db) {
        this.db = db;
        this.insertionAdapter = new b_2<Item>(db) {
            @Override public String a() {
                // As with apps, an id of 0 gets a new autoincrement key and any other id replaces
                // the existing row.
                return "INSERT OR REPLACE INTO `elements`(`id`,`title`,`image`,`type`,`download_url`,`description`,`preview`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override public void a(f stmt, Item value) {
                stmt.a(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.a(2);
                }
                else {
                    stmt.a(2, value.getTitle());
                }
                if (value.getImage() == null) {
                    stmt.a(3);
                }
                else {
                    stmt.a(3, value.getImage());
                }
                if (value.getType() == null) {
                    stmt.a(4);
                }
                else {
                    stmt.a(4, value.getType());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.a(5);
                }
                else {
                    stmt.a(5, value.getDownloadUrl());
                }
                if (value.getDescription() == null) {
                    stmt.a(6);
                }
                else {
                    stmt.a(6, value.getDescription());
                }
                // The previews array is stored as one joined string; a null array is stored as
                // NULL.
                final String _tmp;
                _tmp = StringArrayConverter.joinStrings(value.getPreviews());
                if (_tmp == null) {
                    stmt.a(7);
                }
                else {
                    stmt.a(7, _tmp);
                }
            }
        };
        this.deleteAllStatement = new i(db) {
            @Override public String a() {
                final String query = "delete from elements";
                return query;
            }
        };
    }

    /**
     * All rows go in within one transaction, so a failure part way through writes nothing.
     */
    @Override public void insertAll(List<Item> elements) {
        this.db.f();
        try {
            insertionAdapter.a(elements);
            db.h();
        }
        finally {
            db.g();
        }
    }

    /**
     * The statement is released in finally whether or not the delete succeeds.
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

    @Override public List<Item> loadAll() {
        final String _sql = "select * from elements";
        final h _statement = h.a(_sql, 0);
        final Cursor _cursor = this.db.a(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("download_url");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfPreview = _cursor.getColumnIndexOrThrow("preview");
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
                // A NULL preview column comes back as a null array, mirroring how a null array was
                // stored.
                _tmp = _cursor.getString(_cursorIndexOfPreview);
                _tmpPreviews = StringArrayConverter.splitStrings(_tmp);
                _item.setPreviews(_tmpPreviews);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.b();
        }
    }

    /**
     * COUNT(*) always yields one row; the fallback to 0 only covers a cursor that has no rows.
     */
    @Override public int count() {
        final String _sql = "select COUNT(*) from elements";
        final h _statement = h.a(_sql, 0);
        final Cursor _cursor = this.db.a(_statement);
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
            _cursor.close();
            _statement.b();
        }
    }
}
