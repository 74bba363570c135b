package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import java.util.ArrayList;
import java.util.List;

/** Conditions joined by AND. */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();

    /** An empty group. */
    public static OperatorGroup i() {
        return new OperatorGroup();
    }

    /** Adds a condition with AND. */
    public OperatorGroup b(SQLOperator operator) {
        operators.add(operator);
        return this;
    }

    public boolean isEmpty() {
        return operators.isEmpty();
    }

    @Override
    public String getQuery() {
        StringBuilder sql = new StringBuilder("(");
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            sql.append(operators.get(i).getQuery());
        }
        return sql.append(')').toString();
    }

    @Override
    public void appendArgs(List<Object> args) {
        for (SQLOperator operator : operators) {
            operator.appendArgs(args);
        }
    }
}
