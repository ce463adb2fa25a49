/*
 * Stand-in for LitePal's DataSupport (org.litepal.crud), which no package registry serves. Written
 * from the app's calls only. A model's stored fields are its non-static, non-transient fields of
 * primitive, boxed or String type (booleans as 'true'/'false'); the column name is the field name.
 * Values always go to SQLite as parameters. Rows come back in the order they were inserted.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSupport {

    private static final Map<Class<?>, List<Field>> sColumns = new HashMap<>();

    /**
     * Id of the row this object was read from or saved to, 0 when none. Transient, so it stays
     * out of Gson and Java serialization.
     */
    private transient long baseObjId;

    /**
     * Inserts a new object, or updates the row it was read from or saved to.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase(getClass());
            ContentValues values = toValues();
            if (baseObjId > 0 && db.update(table(getClass()), values, "id = ?", new String[]{"" + baseObjId}) > 0) {
                return true;
            }
            baseObjId = db.insertOrThrow(table(getClass()), null, values);
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "save " + getClass().getSimpleName(), e);
            return false;
        }
    }

    /**
     * Updates every row that matches the conditions ("column = ?", values...), else inserts.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions.length == 0) {
            return save();
        }
        try {
            SQLiteDatabase db = LitePal.getDatabase(getClass());
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            long firstId = 0;
            Cursor cursor = db.query(table(getClass()), new String[]{"id"}, conditions[0], args, null, null, "id");
            try {
                if (cursor.moveToFirst()) {
                    firstId = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
            if (firstId == 0) {
                return save();
            }
            db.update(table(getClass()), toValues(), conditions[0], args);
            if (baseObjId == 0) {
                baseObjId = firstId;
            }
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "saveOrUpdate " + getClass().getSimpleName(), e);
            return false;
        }
    }

    /**
     * Deletes the row this object was read from or saved to; returns the number of rows deleted.
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        // In this stub, only this object's own row is removed, unlike LitePal's delete(), which
        // also removes the rows tied to it in associated tables.
        int count = LitePal.getDatabase(getClass()).delete(table(getClass()), "id = ?", new String[]{"" + baseObjId});
        baseObjId = 0;
        return count;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new Query(new String[0]).find(modelClass);
    }

    /**
     * conditions[0] is an SQL condition, the rest are the values of its '?' placeholders.
     */
    public static Query where(String... conditions) {
        // The Query returned here offers only find(), unlike LitePal's cluster query, which also
        // takes select, order, limit and offset before find().
        return new Query(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String[] args = conditions.length > 0 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return LitePal.getDatabase(modelClass).delete(table(modelClass), conditions.length > 0 ? conditions[0] : null, args);
    }

    /**
     * The stored fields of a model class, from its superclasses down.
     */
    public static synchronized List<Field> getColumns(Class<?> modelClass) {
        List<Field> columns = sColumns.get(modelClass);
        if (columns == null) {
            columns = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
                List<Field> own = new ArrayList<>();
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    Class<?> type = field.getType();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                        continue;
                    }
                    // Fields of any other type are not stored in this stub, unlike LitePal, which
                    // also maps java.util.Date fields to columns and keeps associations between
                    // models.
                    if (type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                            || type == Boolean.class || type == Character.class) {
                        field.setAccessible(true);
                        own.add(field);
                    }
                }
                columns.addAll(0, own);
            }
            sColumns.put(modelClass, columns);
        }
        return columns;
    }

    private static String table(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName() + "\"";
    }

    private ContentValues toValues() throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : getColumns(getClass())) {
            Object value = field.get(this);
            String name = field.getName();
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    /**
     * The query that where() returns.
     */
    public static class Query {

        private final String[] mConditions;

        Query(String[] conditions) {
            mConditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> result = new ArrayList<>();
            String selection = mConditions.length > 0 ? mConditions[0] : null;
            String[] args = mConditions.length > 0 ? Arrays.copyOfRange(mConditions, 1, mConditions.length) : null;
            Cursor cursor = LitePal.getDatabase(modelClass).query(table(modelClass), null, selection, args, null, null, "id");
            try {
                // The shortest constructor, given zero, false or null (a model may have no no-arg one).
                Constructor<?> constructor = modelClass.getDeclaredConstructors()[0];
                for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
                    constructor = c.getParameterCount() < constructor.getParameterCount() ? c : constructor;
                }
                constructor.setAccessible(true);
                Object[] params = new Object[constructor.getParameterCount()];
                for (int i = 0; i < params.length; i++) {
                    Class<?> type = constructor.getParameterTypes()[i];
                    params[i] = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
                }
                List<Field> columns = getColumns(modelClass);
                while (cursor.moveToNext()) {
                    T item = modelClass.cast(constructor.newInstance(params));
                    ((DataSupport) item).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    for (Field field : columns) {
                        int index = cursor.getColumnIndexOrThrow(field.getName());
                        Class<?> type = field.getType();
                        if (cursor.isNull(index)) {
                            if (!type.isPrimitive()) {
                                field.set(item, null);
                            }
                        } else if (type == int.class || type == Integer.class) {
                            field.set(item, cursor.getInt(index));
                        } else if (type == long.class || type == Long.class) {
                            field.set(item, cursor.getLong(index));
                        } else if (type == short.class || type == Short.class) {
                            field.set(item, cursor.getShort(index));
                        } else if (type == byte.class || type == Byte.class) {
                            field.set(item, (byte) cursor.getInt(index));
                        } else if (type == double.class || type == Double.class) {
                            field.set(item, cursor.getDouble(index));
                        } else if (type == float.class || type == Float.class) {
                            field.set(item, cursor.getFloat(index));
                        } else if (type == boolean.class || type == Boolean.class) {
                            field.set(item, "true".equals(cursor.getString(index)));
                        } else if (type == char.class || type == Character.class) {
                            field.set(item, cursor.getString(index).charAt(0));
                        } else {
                            field.set(item, cursor.getString(index));
                        }
                    }
                    result.add(item);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                cursor.close();
            }
            return result;
        }
    }
}
