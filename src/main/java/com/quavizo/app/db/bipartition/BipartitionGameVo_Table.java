/*
 * Maps BipartitionGameVo objects to the BipartitionGameVo SQLite table for DBFlow. It declares one
 * Property per column and the SQL for create, insert, update and delete. It also holds the code
 * that binds model fields to statement slots and loads them back from a cursor. The single-letter
 * overrides cast their Object argument and forward to typed helpers, so each bind method's slot
 * order must match its SQL string's placeholder order. _id is an autoincrement primary key, and
 * every update, delete and existence check is keyed on it.
 */
package com.quavizo.app.db.bipartition;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BipartitionGameVo_Table extends ModelAdapter {
    /**
     * Primary Key
     */
    public static final Property<Integer> idProperty = new Property<>(BipartitionGameVo.class, "_id");

    public static final Property<Integer> gameIdProperty = new Property<>(BipartitionGameVo.class, "gameid");

    public static final Property<String> gameNameProperty = new Property<>(BipartitionGameVo.class, "gamename");

    public static final Property<Integer> gameTypeProperty = new Property<>(BipartitionGameVo.class, "game_type");

    public static final Property<String> gameIconProperty = new Property<>(BipartitionGameVo.class, "gameicon");

    public static final Property<String> genreStrProperty = new Property<>(BipartitionGameVo.class, "genre_str");

    public static final Property<String> packageNameProperty = new Property<>(BipartitionGameVo.class, "package_name");

    public static final Property<String> gameDownloadTagProperty = new Property<>(BipartitionGameVo.class, "game_download_tag");

    /**
     * Stored as INTEGER; save in BipartitionGameDbInstance fills it with System.currentTimeMillis.
     */
    public static final Property<Long> addTimeProperty = new Property<>(BipartitionGameVo.class, "add_time");

    /**
     * Columns in table order: _id first, then the same sequence that every bind method and SQL
     * string uses.
     */
    public static final IProperty[] allProperties = new IProperty[]{idProperty, gameIdProperty, gameNameProperty, gameTypeProperty, gameIconProperty, genreStrProperty, packageNameProperty, gameDownloadTagProperty, addTimeProperty};

    /**
     * Each untyped override below casts the model to BipartitionGameVo and forwards to the typed
     * helper named in its body; a model of any other type throws ClassCastException.
     */
    @Override
    public OperatorGroup a(Object model) {
        return getPrimaryKeyCondition((BipartitionGameVo) model);
    }

    @Override
    public Object a() {
        return newInstance();
    }

    @Override
    public void a(ContentValues contentValues, Object model) {
        bindValuesWithId(contentValues, (BipartitionGameVo) model);
    }

    @Override
    public void a(DatabaseStatement statement, Object model) {
        bindStatementWithId(statement, (BipartitionGameVo) model);
    }

    @Override
    public void a(DatabaseStatement statement, Object model, int start) {
        bindStatementAt(statement, (BipartitionGameVo) model, start);
    }

    @Override
    public void a(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (BipartitionGameVo) model);
    }

    @Override
    public void a(Object model, Number id) {
        updateAutoIncrement((BipartitionGameVo) model, id);
    }

    @Override
    public boolean a(Object model, DatabaseWrapper wrapper) {
        return existsInDatabase((BipartitionGameVo) model, wrapper);
    }

    @Override
    public void b(ContentValues contentValues, Object model) {
        bindValues(contentValues, (BipartitionGameVo) model);
    }

    @Override
    public void c(DatabaseStatement statement, Object model) {
        bindUpdateStatement(statement, (BipartitionGameVo) model);
    }

    @Override
    public void d(DatabaseStatement statement, Object model) {
        bindDeleteStatement(statement, (BipartitionGameVo) model);
    }

    @Override
    public Number e(Object model) {
        return getAutoIncrementingId((BipartitionGameVo) model);
    }

    public BipartitionGameVo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<BipartitionGameVo> F() {
        return BipartitionGameVo.class;
    }

    public final BipartitionGameVo newInstance() {
        return new BipartitionGameVo();
    }

    /**
     * The result of QueryBuilder.f(name) is compared with each of the nine backtick-quoted column
     * names, and a value that matches none of them throws IllegalArgumentException.
     */
    @Override
    public final Property a(String name) {
        switch (QueryBuilder.f(name)) {
            case "`_id`": {
                return idProperty;
            }
            case "`gameid`": {
                return gameIdProperty;
            }
            case "`gamename`": {
                return gameNameProperty;
            }
            case "`game_type`": {
                return gameTypeProperty;
            }
            case "`gameicon`": {
                return gameIconProperty;
            }
            case "`genre_str`": {
                return genreStrProperty;
            }
            case "`package_name`": {
                return packageNameProperty;
            }
            case "`game_download_tag`": {
                return gameDownloadTagProperty;
            }
            case "`add_time`": {
                return addTimeProperty;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * intValue narrows the Number, so an id above Integer.MAX_VALUE wraps. For example, 2147483648
     * becomes -2147483648, and existsInDatabase would then report the model absent.
     */
    public final void updateAutoIncrement(BipartitionGameVo model, Number id) {
        model._id = id.intValue();
    }

    public final Number getAutoIncrementingId(BipartitionGameVo model) {
        return model._id;
    }

    /**
     * A new AutoIncrementModelSaver is created on every call.
     */
    @Override
    public final ModelSaver<BipartitionGameVo> r() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] x() {
        return allProperties;
    }

    /**
     * Leaves _id out; bindValuesWithId puts it in first when the key must be included.
     */
    public final void bindValues(ContentValues contentValues, BipartitionGameVo model) {
        contentValues.put("`gameid`", model.gameid);
        contentValues.put("`gamename`", model.gamename);
        contentValues.put("`game_type`", model.game_type);
        contentValues.put("`gameicon`", model.gameicon);
        contentValues.put("`genre_str`", model.genre_str);
        contentValues.put("`package_name`", model.package_name);
        contentValues.put("`game_download_tag`", model.game_download_tag);
        contentValues.put("`add_time`", model.add_time);
    }

    public final void bindValuesWithId(ContentValues contentValues, BipartitionGameVo model) {
        contentValues.put("`_id`", model._id);
        bindValues(contentValues, model);
    }

    /**
     * Binds the eight non-id fields to slots start+1 through start+8 in table order. With start 0
     * they fill the eight placeholders of the insert in y(). With start 1, as bindStatementWithId
     * passes, they fill slots 2 to 9 after _id, matching the insert in z().
     */
    public final void bindStatementAt(DatabaseStatement statement, BipartitionGameVo model, int start) {
        statement.a(start + 1, model.gameid);
        statement.b(start + 2, model.gamename);
        statement.a(start + 3, model.game_type);
        statement.b(start + 4, model.gameicon);
        statement.b(start + 5, model.genre_str);
        statement.b(start + 6, model.package_name);
        statement.b(start + 7, model.game_download_tag);
        statement.a(start + 8, model.add_time);
    }

    public final void bindStatementWithId(DatabaseStatement statement, BipartitionGameVo model) {
        statement.a(1, model._id);
        bindStatementAt(statement, model, 1);
    }

    /**
     * Ten slots for the update in A(): slots 1 to 9 set every column including _id, and slot 10
     * repeats _id for the WHERE clause. The row is therefore found by its current id and keeps
     * that same id.
     */
    public final void bindUpdateStatement(DatabaseStatement statement, BipartitionGameVo model) {
        statement.a(1, model._id);
        statement.a(2, model.gameid);
        statement.b(3, model.gamename);
        statement.a(4, model.game_type);
        statement.b(5, model.gameicon);
        statement.b(6, model.genre_str);
        statement.b(7, model.package_name);
        statement.b(8, model.game_download_tag);
        statement.a(9, model.add_time);
        statement.a(10, model._id);
    }

    /**
     * Binds the single _id placeholder of the delete in B().
     */
    public final void bindDeleteStatement(DatabaseStatement statement, BipartitionGameVo model) {
        statement.a(1, model._id);
    }

    /**
     * Copies all nine columns into the model, _id included, each read with its plain unquoted
     * column name.
     */
    public final void loadFromCursor(FlowCursor cursor, BipartitionGameVo model) {
        model._id = cursor.b("_id");
        model.gameid = cursor.b("gameid");
        model.gamename = cursor.a("gamename");
        model.game_type = cursor.b("game_type");
        model.gameicon = cursor.a("gameicon");
        model.genre_str = cursor.a("genre_str");
        model.package_name = cursor.a("package_name");
        model.game_download_tag = cursor.a("game_download_tag");
        model.add_time = cursor.e("add_time");
    }

    public final boolean existsInDatabase(BipartitionGameVo model, DatabaseWrapper wrapper) {
        // A model whose _id is 0 or below is reported absent with no query, because the && skips
        // the lookup; only a positive id is checked against the table.
        return model._id > 0 && SQLite.b().a(BipartitionGameVo.class).a(new SQLOperator[]{getPrimaryKeyCondition(model)}).f(wrapper);
    }

    /**
     * Used by a(Object) and existsInDatabase; because _id is the primary key, the condition
     * matches at most one row.
     */
    public final OperatorGroup getPrimaryKeyCondition(BipartitionGameVo model) {
        OperatorGroup clause = OperatorGroup.i();
        clause.b(idProperty.b(model._id));
        return clause;
    }

    @Override
    public final String A() {
        return "UPDATE `BipartitionGameVo` SET `_id`=?,`gameid`=?,`gamename`=?,`game_type`=?,`gameicon`=?,`genre_str`=?,`package_name`=?,`game_download_tag`=?,`add_time`=? WHERE `_id`=?";
    }

    @Override
    public final String B() {
        return "DELETE FROM `BipartitionGameVo` WHERE `_id`=?";
    }

    @Override
    public final String b() {
        return "`BipartitionGameVo`";
    }

    /**
     * The primary-key column name, given without backticks, unlike the table name from b().
     */
    @Override
    public final String l() {
        return "_id";
    }

    /**
     * IF NOT EXISTS leaves an existing table as it is, so column changes here do not reach a table
     * that is already there.
     */
    @Override
    public final String w() {
        return "CREATE TABLE IF NOT EXISTS `BipartitionGameVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameid` INTEGER, `gamename` TEXT, `game_type` INTEGER, `gameicon` TEXT, `genre_str` TEXT, `package_name` TEXT, `game_download_tag` TEXT, `add_time` INTEGER)";
    }

    /**
     * Omits _id, leaving SQLite to assign it through AUTOINCREMENT; its eight placeholders line up
     * with bindStatementAt at start 0.
     */
    @Override
    public final String y() {
        return "INSERT INTO `BipartitionGameVo`(`gameid`,`gamename`,`game_type`,`gameicon`,`genre_str`,`package_name`,`game_download_tag`,`add_time`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Supplies _id explicitly; its nine placeholders follow the order in which bindStatementWithId
     * fills them.
     */
    @Override
    public final String z() {
        return "INSERT INTO `BipartitionGameVo`(`_id`,`gameid`,`gamename`,`game_type`,`gameicon`,`genre_str`,`package_name`,`game_download_tag`,`add_time`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
