/*
 * Maps SearchGameVo objects to the `SearchGameVo` SQLite table for DBFlow's ModelAdapter. It
 * defines one Property per column, the table's CREATE, INSERT, UPDATE and DELETE SQL text, and
 * methods that copy a record's fields into ContentValues or statement positions and back from a
 * cursor. The base class calls the short-named overrides with plain Objects, and those cast and
 * forward to the typed methods. _id is the autoincrement primary key. The placeholder positions in
 * the SQL strings and in the bind methods rely on the same column order, so they must change
 * together.
 */
package com.quavizo.app.db.table.search;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SearchGameVo_Table extends ModelAdapter {

    /**
     * Each Property names one column. SearchGameDbInstance builds its queries from
     * searchTypeProperty and gameNameProperty.
     */
    public static final Property<Integer> idProperty = new Property<Integer>((Class<?>)SearchGameVo.class, "_id");
    public static final Property<Integer> gameIdProperty = new Property<Integer>((Class<?>)SearchGameVo.class, "gameid");
    public static final Property<String> gameNameProperty = new Property<String>((Class<?>)SearchGameVo.class, "gamename");
    public static final Property<Integer> gameTypeProperty = new Property<Integer>((Class<?>)SearchGameVo.class, "game_type");
    public static final Property<Long> addTimeProperty = new Property<Long>((Class<?>)SearchGameVo.class, "add_time");
    public static final Property<Integer> searchTypeProperty = new Property<Integer>((Class<?>)SearchGameVo.class, "search_type");

    /**
     * The order matches the CREATE statement: _id, gameid, gamename, game_type, add_time,
     * search_type. x returns this shared array itself, not a copy.
     */
    public static final IProperty[] allColumns = new IProperty[]{idProperty, gameIdProperty, gameNameProperty, gameTypeProperty, addTimeProperty, searchTypeProperty};

    public SearchGameVo_Table(DatabaseDefinition databaseDefinition) {

        super(databaseDefinition);
    }

    // Untyped adapter entry points, each forwarding to the typed method below
    @Override
    public OperatorGroup a(Object model) {
        return getPrimaryKeyCondition((SearchGameVo) model);
    }

    @Override
    public Object a() {
        return newModel();
    }

    @Override
    public void a(ContentValues contentValues, Object model) {
        bindContentValuesWithId(contentValues, (SearchGameVo) model);
    }

    @Override
    public void a(DatabaseStatement databaseStatement, Object model) {
        bindInsertFields(databaseStatement, (SearchGameVo) model);
    }

    @Override
    public void a(DatabaseStatement databaseStatement, Object model, int index) {
        bindFieldsAt(databaseStatement, (SearchGameVo) model, index);
    }

    @Override
    public void a(FlowCursor flowCursor, Object model) {
        loadFromCursor(flowCursor, (SearchGameVo) model);
    }

    @Override
    public void a(Object model, Number value) {
        setId((SearchGameVo) model, value);
    }

    @Override
    public boolean a(Object model, DatabaseWrapper wrapper) {
        return exists((SearchGameVo) model, wrapper);
    }

    @Override
    public void b(ContentValues contentValues, Object model) {
        bindContentValues(contentValues, (SearchGameVo) model);
    }

    @Override
    public void c(DatabaseStatement databaseStatement, Object model) {
        bindUpdateFields(databaseStatement, (SearchGameVo) model);
    }

    @Override
    public void d(DatabaseStatement databaseStatement, Object model) {
        bindDeleteFields(databaseStatement, (SearchGameVo) model);
    }

    @Override
    public Number e(Object model) {
        return getId((SearchGameVo) model);
    }

    @Override

    public final Class<SearchGameVo> F() {
        // exists passes this class into the query it builds.
        return SearchGameVo.class;
    }

    @Override
    public final String b() {
        // Backtick-quoted the same way as the table name inside the SQL strings below.
        return "`SearchGameVo`";
    }

    public final SearchGameVo newModel() {
        return new SearchGameVo();
    }

    @Override
    public final Property a(String s) {
        // The switch matches only the six backtick-wrapped column names. Any other string returned
        // by QueryBuilder.f, such as a misspelled column, ends in IllegalArgumentException; for
        // example, a result of `add_time` with backticks yields addTimeProperty.
        String quoteIfNeeded = QueryBuilder.f(s);
        switch (quoteIfNeeded) {
            case "`search_type`": {
                return searchTypeProperty;
            }
            case "`add_time`": {
                return addTimeProperty;
            }
            case "`gamename`": {
                return gameNameProperty;
            }
            case "`gameid`": {
                return gameIdProperty;
            }
            case "`_id`": {
                return idProperty;
            }
            case "`game_type`": {
                return gameTypeProperty;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String l() {
        // Unquoted, unlike the keys used in the ContentValues methods.
        return "_id";
    }

    public final void setId(SearchGameVo searchGameVo, Number value) {
        // intValue narrows the Number, so a value above Integer.MAX_VALUE wraps: 2147483648L is
        // stored as -2147483648.
        searchGameVo._id = value.intValue();
    }

    public final Number getId(SearchGameVo searchGameVo) {
        return searchGameVo._id;
    }

    @Override
    public final ModelSaver<SearchGameVo> r() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] x() {
        return allColumns;
    }

    @Override
    public final String w() {
        // add_time is an INTEGER column holding the System.currentTimeMillis() values written by
        // SearchGameDbInstance. SQLite fills _id when an insert leaves it out.
        return "CREATE TABLE IF NOT EXISTS `SearchGameVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameid` INTEGER, `gamename` TEXT, `game_type` INTEGER, `add_time` INTEGER, `search_type` INTEGER)";
    }

    @Override
    public final String y() {
        // Five placeholders and no _id, so SQLite assigns the key; bindFieldsAt with index 0 fills
        // exactly positions 1–5.
        return "INSERT INTO `SearchGameVo`(`gameid`,`gamename`,`game_type`,`add_time`,`search_type`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String z() {
        // Six placeholders with _id first, matching bindInsertFields, which puts _id at 1 and the
        // other columns at 2–6.
        return "INSERT INTO `SearchGameVo`(`_id`,`gameid`,`gamename`,`game_type`,`add_time`,`search_type`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String A() {
        // Seven placeholders: six in SET and one in WHERE. bindUpdateFields puts the same _id at 1
        // and 7, so the row is matched and keeps its key.
        return "UPDATE `SearchGameVo` SET `_id`=?,`gameid`=?,`gamename`=?,`game_type`=?,`add_time`=?,`search_type`=? WHERE `_id`=?";
    }

    @Override
    public final String B() {
        // The single placeholder is filled by bindDeleteFields with the record's _id.
        return "DELETE FROM `SearchGameVo` WHERE `_id`=?";
    }

    public final void bindContentValuesWithId(ContentValues contentValues, SearchGameVo searchGameVo) {
        // Keys carry backticks like the SQL column names. This variant adds _id, while
        // bindContentValues alone leaves _id out.
        contentValues.put("`_id`", searchGameVo._id);
        bindContentValues(contentValues, searchGameVo);
    }

    public final void bindContentValues(ContentValues contentValues, SearchGameVo searchGameVo) {
        contentValues.put("`gameid`", searchGameVo.gameid);
        contentValues.put("`gamename`", searchGameVo.gamename);
        contentValues.put("`game_type`", searchGameVo.game_type);
        contentValues.put("`add_time`", searchGameVo.add_time);
        contentValues.put("`search_type`", searchGameVo.search_type);
    }

    public final void bindFieldsAt(DatabaseStatement databaseStatement, SearchGameVo searchGameVo, int index) {
        // index shifts every position. With index 0, gameid goes to 1 and search_type to 5; with
        // index 1, as the insert and update binders use, they go to 2 and 6.
        databaseStatement.a(1  + index, searchGameVo.gameid);
        databaseStatement.b(2  + index, searchGameVo.gamename);
        databaseStatement.a(3  + index, searchGameVo.game_type);
        databaseStatement.a(4  + index, searchGameVo.add_time);
        databaseStatement.a(5  + index, searchGameVo.search_type);
    }

    public final void bindInsertFields(DatabaseStatement databaseStatement, SearchGameVo searchGameVo) {
        databaseStatement.a(1, searchGameVo._id);
        bindFieldsAt(databaseStatement, searchGameVo, 1);
    }

    public final void bindUpdateFields(DatabaseStatement databaseStatement, SearchGameVo searchGameVo) {
        databaseStatement.a(1, searchGameVo._id);
        bindFieldsAt(databaseStatement, searchGameVo, 1);
        // Position 7 is the WHERE `_id`=? placeholder of the UPDATE text.
        databaseStatement.a(7 ,searchGameVo._id);
    }

    public final void bindDeleteFields(DatabaseStatement databaseStatement, SearchGameVo searchGameVo) {
        databaseStatement.a(1, searchGameVo._id);
    }

    public final void loadFromCursor(FlowCursor flowCursor, SearchGameVo searchGameVo) {
        // Columns are read by unquoted name, and every field of the passed record is overwritten,
        // including _id.
        searchGameVo._id =flowCursor.b("_id");
        searchGameVo.gameid =flowCursor.b("gameid");
        searchGameVo.gamename =flowCursor.a("gamename");
        searchGameVo.game_type =flowCursor.b("game_type");
        searchGameVo.add_time =flowCursor.e("add_time");
        searchGameVo.search_type =flowCursor.b("search_type");
    }

    public final boolean exists(SearchGameVo searchGameVo, DatabaseWrapper wrapper) {
        // The && short-circuits, so a record with _id 0 or below returns false without running any
        // query.
        return searchGameVo._id > 0 && SQLite.b().a(F()).a(getPrimaryKeyCondition(searchGameVo)).f(wrapper);
    }

    public final OperatorGroup getPrimaryKeyCondition(SearchGameVo searchGameVo) {
        // The group holds one condition built from idProperty and the record's _id. exists uses it
        // here, and the base class reaches it through a(Object).
        OperatorGroup clause = OperatorGroup.i();
        clause.b(idProperty.b( searchGameVo._id));
        return clause;
    }
}
