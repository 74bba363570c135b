package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** A statement with its conditions and order, run on the model's table. */
public class Where<T> {
    private final From<T> from;
    final OperatorGroup group = OperatorGroup.i();
    private final List<OrderBy> orders = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    /** Adds an ORDER BY column. */
    public Where<T> a(OrderBy orderBy) {
        orders.add(orderBy);
        return this;
    }

    private String sql(ModelAdapter adapter, List<Object> args, String limit) {
        StringBuilder sql = new StringBuilder(from.head).append(" FROM ").append(adapter.b());
        if (!group.isEmpty()) {
            sql.append(" WHERE ").append(group.getQuery());
            group.appendArgs(args);
        }
        for (int i = 0; i < orders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ",").append(orders.get(i).getQuery());
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    private static String[] strings(List<Object> args) {
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(args.get(i));
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private List<T> query(String limit) {
        ModelAdapter adapter = FlowManager.l(from.table);
        List<Object> args = new ArrayList<>();
        String sql = sql(adapter, args, limit);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = adapter.getDatabaseWrapper().rawQuery(sql, strings(args))) {
            FlowCursor flowCursor = new FlowCursor(cursor);
            while (cursor.moveToNext()) {
                Object model = adapter.a();
                adapter.a(flowCursor, model);
                list.add((T) model);
            }
        }
        return list;
    }

    /** All matching models. */
    public List<T> d() {
        return query(null);
    }

    /** The first matching model, or null. */
    public T e() {
        List<T> list = query("1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Runs the statement (a DELETE). */
    public void o() {
        ModelAdapter adapter = FlowManager.l(from.table);
        List<Object> args = new ArrayList<>();
        adapter.getDatabaseWrapper().execSQL(sql(adapter, args, null), args.toArray());
    }

    /** Whether the query finds a row (a count above 0). */
    public boolean f(DatabaseWrapper wrapper) {
        ModelAdapter adapter = FlowManager.l(from.table);
        List<Object> args = new ArrayList<>();
        try (Cursor cursor = wrapper.rawQuery(sql(adapter, args, null), strings(args))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }
}
