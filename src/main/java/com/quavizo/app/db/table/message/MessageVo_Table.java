/*
 * Maps MessageVo objects to and from the `MessageVo` SQLite table for DBFlow. It declares one
 * typed Property per column, supplies the CREATE, INSERT, UPDATE and DELETE SQL text, and copies
 * values between models, ContentValues, bound statements and cursors. Statement slots are
 * positional, so every bind method must follow the column order of the SQL strings at the bottom.
 * The auto-increment `_id` column is the only key used by the exists check, update and delete.
 */
package com.quavizo.app.db.table.message;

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

public final class MessageVo_Table extends ModelAdapter {

  /**
   * Column names given here match those in the CREATE statement returned by w().
   */
  public static final Property<Integer> _id = new Property<Integer>(MessageVo.class, "_id");

  public static final Property<Integer> page_type = new Property<Integer>(MessageVo.class, "page_type");

  public static final Property<Integer> message_id = new Property<Integer>(MessageVo.class, "message_id");

  public static final Property<Integer> uid = new Property<Integer>(MessageVo.class, "uid");

  public static final Property<Integer> is_copy_message_content = new Property<Integer>(MessageVo.class, "is_copy_message_content");

  public static final Property<String> message_title = new Property<String>(MessageVo.class, "message_title");

  public static final Property<String> message_content = new Property<String>(MessageVo.class, "message_content");

  public static final Property<String> message_content_action_text = new Property<String>(MessageVo.class, "message_content_action_text");

  public static final Property<String> message_content_action = new Property<String>(MessageVo.class, "message_content_action");

  public static final Property<Long> message_time = new Property<Long>(MessageVo.class, "message_time");

  public static final Property<Long> create_time = new Property<Long>(MessageVo.class, "create_time");

  public static final Property<Integer> message_is_read = new Property<Integer>(MessageVo.class, "message_is_read");

  public static final Property<Integer> message_type = new Property<Integer>(MessageVo.class, "message_type");

  public static final Property<Integer> gameid = new Property<Integer>(MessageVo.class, "gameid");

  public static final Property<String> title = new Property<String>(MessageVo.class, "title");

  /**
   * Kept in the same order as the columns in w() and in the full insert of z(); x() hands out this
   * same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {_id,page_type,message_id,uid,is_copy_message_content,message_title,message_content,message_content_action_text,message_content_action,message_time,create_time,message_is_read,message_type,gameid,title};

  // Untyped adapter entry points forward to the typed MessageVo methods below.
  @Override
  public OperatorGroup a(Object o) {
    return primaryKeyCondition((MessageVo) o);
  }

  @Override
  public Object a() {
    return createModel();
  }

  @Override
  public void a(ContentValues values, Object o) {
    putAllValues(values, (MessageVo) o);
  }

  @Override
  public void a(DatabaseStatement statement, Object o) {
    bindIdAndValues(statement, (MessageVo) o);
  }

  @Override
  public void a(DatabaseStatement statement, Object o, int startBindArg) {
    bindValuesFromIndex(statement, (MessageVo) o, startBindArg);
  }

  @Override
  public void a(FlowCursor cursor, Object o) {
    readFields(cursor, (MessageVo) o);
  }

  @Override
  public void a(Object o, Number id) {
    setId((MessageVo) o, id);
  }

  @Override
  public boolean a(Object o, DatabaseWrapper wrapper) {
    return existsInDb((MessageVo) o, wrapper);
  }

  @Override
  public void b(ContentValues values, Object o) {
    putNonIdValues(values, (MessageVo) o);
  }

  @Override
  public void c(DatabaseStatement statement, Object o) {
    bindUpdateValues(statement, (MessageVo) o);
  }

  @Override
  public void d(DatabaseStatement statement, Object o) {
    bindDeleteId(statement, (MessageVo) o);
  }

  @Override
  public Number e(Object o) {
    return getId((MessageVo) o);
  }

  /**
   * The definition goes straight to ModelAdapter; the class has no instance fields of its own.
   */
  public MessageVo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MessageVo> F() {
    return MessageVo.class;
  }

  /**
   * Builds a new instance on each call; the untyped a() forwards here.
   */
  public final MessageVo createModel() {
    return new MessageVo();
  }

  @Override
  public final Property a(String name) {
    // The cases are backtick-quoted names, so only a result in that form can match; any other name
    // ends in the IllegalArgumentException below.
    final String columnName = QueryBuilder.f(name);
    switch (columnName) {
      case "`_id`":
        return _id;

      case "`page_type`":
        return page_type;

      case "`message_id`":
        return message_id;

      case "`uid`":
        return uid;

      case "`is_copy_message_content`":
        return is_copy_message_content;

      case "`message_title`":
        return message_title;

      case "`message_content`":
        return message_content;

      case "`message_content_action_text`":
        return message_content_action_text;

      case "`message_content_action`":
        return message_content_action;

      case "`message_time`":
        return message_time;

      case "`create_time`":
        return create_time;

      case "`message_is_read`":
        return message_is_read;

      case "`message_type`":
        return message_type;

      case "`gameid`":
        return gameid;

      case "`title`":
        return title;

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public final void setId(MessageVo model, Number id) {
    // The key arrives as a Number and is narrowed with intValue, so a value past Integer.MAX_VALUE
    // keeps only its low 32 bits.
    model._id = id.intValue();
  }

  public final Number getId(MessageVo model) {
    return model._id;
  }

  @Override
  public final ModelSaver<MessageVo> r() {
    // A new saver is made per call, paired with the AUTOINCREMENT `_id` declared in w().
    return new AutoIncrementModelSaver<MessageVo>();
  }

  @Override
  public final IProperty[] x() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Writes the 14 non-key columns under backtick-quoted keys; title is read through getTitle()
   * instead of the field, so whatever that accessor does applies here.
   */
  public final void putNonIdValues(ContentValues values, MessageVo model) {
    values.put("`page_type`", model.page_type);
    values.put("`message_id`", model.message_id);
    values.put("`uid`", model.uid);
    values.put("`is_copy_message_content`", model.is_copy_message_content);
    values.put("`message_title`", model.message_title);
    values.put("`message_content`", model.message_content);
    values.put("`message_content_action_text`", model.message_content_action_text);
    values.put("`message_content_action`", model.message_content_action);
    values.put("`message_time`", model.message_time);
    values.put("`create_time`", model.create_time);
    values.put("`message_is_read`", model.message_is_read);
    values.put("`message_type`", model.message_type);
    values.put("`gameid`", model.gameid);
    values.put("`title`", model.getTitle());
  }

  /**
   * Puts `_id` first and then the other 14, giving all 15 columns.
   */
  public final void putAllValues(ContentValues values, MessageVo model) {
    values.put("`_id`", model._id);
    putNonIdValues(values, model);
  }

  /**
   * Binds the 14 non-key columns to slots startBindArg+1 through startBindArg+14 in y()'s column
   * order; with startBindArg 0, page_type lands in slot 1 and title in slot 14, matching the 14
   * placeholders of y().
   */
  public final void bindValuesFromIndex(DatabaseStatement statement, MessageVo model, int startBindArg) {
    statement.a(1 + startBindArg, model.page_type);
    statement.a(2 + startBindArg, model.message_id);
    statement.a(3 + startBindArg, model.uid);
    statement.a(4 + startBindArg, model.is_copy_message_content);
    statement.b(5 + startBindArg, model.message_title);
    statement.b(6 + startBindArg, model.message_content);
    statement.b(7 + startBindArg, model.message_content_action_text);
    statement.b(8 + startBindArg, model.message_content_action);
    statement.a(9 + startBindArg, model.message_time);
    statement.a(10 + startBindArg, model.create_time);
    statement.a(11 + startBindArg, model.message_is_read);
    statement.a(12 + startBindArg, model.message_type);
    statement.a(13 + startBindArg, model.gameid);
    statement.b(14 + startBindArg, model.getTitle());
  }

  /**
   * Slot 1 takes _id, and the offset of 1 pushes page_type to slot 2 and title to slot 15,
   * matching the 15 placeholders of z().
   */
  public final void bindIdAndValues(DatabaseStatement statement, MessageVo model) {
    statement.a(1, model._id);
    bindValuesFromIndex(statement, model, 1);
  }

  /**
   * Fills the 16 placeholders of A(): slots 1 to 15 rewrite every column, _id included, and slot
   * 16 feeds the WHERE clause with the same _id, so the row keeps its key. The order here must
   * track the SET list.
   */
  public final void bindUpdateValues(DatabaseStatement statement, MessageVo model) {
    statement.a(1, model._id);
    statement.a(2, model.page_type);
    statement.a(3, model.message_id);
    statement.a(4, model.uid);
    statement.a(5, model.is_copy_message_content);
    statement.b(6, model.message_title);
    statement.b(7, model.message_content);
    statement.b(8, model.message_content_action_text);
    statement.b(9, model.message_content_action);
    statement.a(10, model.message_time);
    statement.a(11, model.create_time);
    statement.a(12, model.message_is_read);
    statement.a(13, model.message_type);
    statement.a(14, model.gameid);
    statement.b(15, model.getTitle());
    statement.a(16, model._id);
  }

  /**
   * Only slot 1 is bound, for the WHERE `_id`=? of B().
   */
  public final void bindDeleteId(DatabaseStatement statement, MessageVo model) {
    statement.a(1, model._id);
  }

  /**
   * Reads by column name rather than position, so this order need not match the SQL; title goes
   * through setTitle().
   */
  public final void readFields(FlowCursor cursor, MessageVo model) {
    model._id = cursor.b("_id");
    model.page_type = cursor.b("page_type");
    model.message_id = cursor.b("message_id");
    model.uid = cursor.b("uid");
    model.is_copy_message_content = cursor.b("is_copy_message_content");
    model.message_title = cursor.a("message_title");
    model.message_content = cursor.a("message_content");
    model.message_content_action_text = cursor.a("message_content_action_text");
    model.message_content_action = cursor.a("message_content_action");
    model.message_time = cursor.e("message_time");
    model.create_time = cursor.e("create_time");
    model.message_is_read = cursor.b("message_is_read");
    model.message_type = cursor.b("message_type");
    model.gameid = cursor.b("gameid");
    model.setTitle(cursor.a("title"));
  }

  public final boolean existsInDb(MessageVo model, DatabaseWrapper wrapper) {
    // An _id of 0 or less returns false without any query, so a model that never received a
    // positive key counts as absent; otherwise the lookup is built from primaryKeyCondition.
    return model._id > 0 && SQLite.b().a(MessageVo.class).a(primaryKeyCondition(model)).f(wrapper);
  }

  public final OperatorGroup primaryKeyCondition(MessageVo model) {
    // Matches on _id alone; existsInDb and the untyped a(Object) both use this condition.
    OperatorGroup clause = OperatorGroup.i();
    clause.b(_id.b(model._id));
    return clause;
  }

  @Override
  public final String A() {
    // Sixteen placeholders, 15 in SET and one in WHERE, all filled by bindUpdateValues.
    return "UPDATE `MessageVo` SET `_id`=?,`page_type`=?,`message_id`=?,`uid`=?,`is_copy_message_content`=?,`message_title`=?,`message_content`=?,`message_content_action_text`=?,`message_content_action`=?,`message_time`=?,`create_time`=?,`message_is_read`=?,`message_type`=?,`gameid`=?,`title`=? WHERE `_id`=?";
  }

  @Override
  public final String B() {
    return "DELETE FROM `MessageVo` WHERE `_id`=?";
  }

  @Override
  public final String b() {
    // Backtick-quoted, like every table and column name in the SQL strings here.
    return "`MessageVo`";
  }

  @Override
  public final String l() {
    // The key column name, without the backticks used elsewhere.
    return "_id";
  }

  @Override
  public final String w() {
    // IF NOT EXISTS leaves an existing table as it is; Integer and Long properties map to INTEGER,
    // and String properties to TEXT.
    return "CREATE TABLE IF NOT EXISTS `MessageVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `page_type` INTEGER, `message_id` INTEGER, `uid` INTEGER, `is_copy_message_content` INTEGER, `message_title` TEXT, `message_content` TEXT, `message_content_action_text` TEXT, `message_content_action` TEXT, `message_time` INTEGER, `create_time` INTEGER, `message_is_read` INTEGER, `message_type` INTEGER, `gameid` INTEGER, `title` TEXT)";
  }

  @Override
  public final String y() {
    // Omits _id so the database assigns the key; bindValuesFromIndex with offset 0 fills its 14
    // slots.
    return "INSERT INTO `MessageVo`(`page_type`,`message_id`,`uid`,`is_copy_message_content`,`message_title`,`message_content`,`message_content_action_text`,`message_content_action`,`message_time`,`create_time`,`message_is_read`,`message_type`,`gameid`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String z() {
    // Names _id explicitly; bindIdAndValues fills its 15 slots.
    return "INSERT INTO `MessageVo`(`_id`,`page_type`,`message_id`,`uid`,`is_copy_message_content`,`message_title`,`message_content`,`message_content_action_text`,`message_content_action`,`message_time`,`create_time`,`message_is_read`,`message_type`,`gameid`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
