package com.quavizo.app.db.table.message;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One message kept in the local table (columns as MessageVo_Table maps them), with what an
 * interaction message adds for showing it (the comment or question it is about).
 */
public class MessageVo extends BaseModel {
    int _id;
    int page_type;
    int message_id;
    int uid;
    int is_copy_message_content;
    String message_title;
    String message_content;
    String message_content_action_text;
    String message_content_action;
    long message_time;
    long create_time;
    int message_is_read;
    int message_type;
    int gameid;
    String title;

    /** Not kept in the table. */
    private int comment_id;
    private int question_id;
    private int action_type;
    private int is_go_the_original;
    private String message_tips;

    public int getPage_type() {
        return page_type;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIs_copy_message_content() {
        return is_copy_message_content;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_content_action_text() {
        return message_content_action_text;
    }

    public String getMessage_content_action() {
        return message_content_action;
    }

    public void setMessage_time(long message_time) {
        this.message_time = message_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getMessage_is_read() {
        return message_is_read;
    }

    public void setMessage_is_read(int message_is_read) {
        this.message_is_read = message_is_read;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public int getIs_go_the_original() {
        return is_go_the_original;
    }

    public void setIs_go_the_original(int is_go_the_original) {
        this.is_go_the_original = is_go_the_original;
    }

    public String getMessage_tips() {
        return message_tips;
    }

    public void setMessage_tips(String message_tips) {
        this.message_tips = message_tips;
    }
}
