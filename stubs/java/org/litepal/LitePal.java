/*
 * Stand-in for the LitePal ORM (org.litepal), which no package registry serves. Written from the
 * app's calls only: a small working ORM over Android's SQLite. One database file per app
 * ("litepal.db" in the app's database dir), one table per model class, made on first use.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataSupport;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class LitePal {

    private static Context sContext;
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sTables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        if (sDb != null) {
            sDb.close();
        }
        sDb = null;
        sTables.clear();
        sContext = context;
    }

    /**
     * The database, with the table of modelClass created if this is its first use.
     */
    public static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        if (sDb == null) {
            sDb = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (sTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(modelClass.getSimpleName()).append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : DataSupport.getColumns(modelClass)) {
                Class<?> type = field.getType();
                String sqlType = "TEXT";
                if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
                    sqlType = "REAL";
                } else if (type.isPrimitive() ? type != boolean.class && type != char.class : Number.class.isAssignableFrom(type)) {
                    sqlType = "INTEGER";
                }
                sql.append(", \"").append(field.getName()).append("\" ").append(sqlType);
            }
            sDb.execSQL(sql.append(")").toString());
        }
        return sDb;
    }
}
