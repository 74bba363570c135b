/*
 * Alter-table migration for MessageVo whose e() only defers to the DBFlow base class.
 */
package com.quavizo.app.db.table.message;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration1 extends AlterTableMigration<MessageVo> {


    public Migration1(Class<MessageVo> table) {
        super(table);
    }


    @Override
    public void e() {
        super.e();
    }
}
