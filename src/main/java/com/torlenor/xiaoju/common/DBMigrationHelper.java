/*
 * migrate works in three passes over all DAOs: every old table is copied before any is dropped,
 * then all are recreated, then each copy is poured back and dropped. Columns match by name, so new
 * columns take their defaults and dropped ones lose their data. Reflection reaches the DAOs'
 * static table methods.
 */
package com.torlenor.xiaoju.common;

import android.database.Cursor;
import android.text.TextUtils;

import com.anbetter.log.MLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves the rows of the given DAOs' tables into the new schema on a version change: each table is
 * copied aside, dropped, made again by its DAO, and refilled with the columns both versions have.
 */
public class DBMigrationHelper {

    private static final String TAG = "DBMigrationHelper";

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> copied = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (tableExists(db, table)) {
                // CREATE TABLE fails when the name is taken, so any _TEMP table already there is
                // dropped first.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                // CREATE TABLE AS copies the rows and column names, not keys or constraints; only
                // the data is used.
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                copied.add(table);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // true and false are greenDAO's ifExists and ifNotExists flags: the drop tolerates a
            // missing table, and the create expects none.
            callStatic(daoClass, "dropTable", db, true);
            callStatic(daoClass, "createTable", db, false);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            // A table new in this version has no copy and starts empty.
            if (!copied.contains(table)) {
                continue;
            }
            List<String> oldColumns = columns(db, table + "_TEMP");
            List<String> kept = new ArrayList<>();
            // Walking the new columns keeps only those the old table also had; old A, B and new A,
            // C copies only A.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    kept.add("\"" + column + "\"");
                }
            }
            // With no shared column there is nothing to insert; the copy is still dropped.
            if (!kept.isEmpty()) {
                String list = TextUtils.join(",", kept);
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list
                        + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
            MLog.i(TAG, "migrated " + table + " " + kept);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still reports the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    /**
     * The generated DAOs' static createTable/dropTable(Database, boolean).
     */
    private static void callStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            daoClass.getMethod(name, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            // Any failure, including an exception thrown inside the DAO method, stops the whole
            // migration.
            throw new IllegalStateException(daoClass.getName() + "." + name, e);
        }
    }
}
