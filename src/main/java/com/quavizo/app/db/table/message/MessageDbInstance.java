package com.quavizo.app.db.table.message;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * The local message table: one row per user, message type and message id, with its read state.
 */
public class MessageDbInstance {

    private volatile static MessageDbInstance instance;

    private MessageDbInstance() {
    }

    public static MessageDbInstance getInstance() {
        if (instance == null) {
            synchronized (MessageDbInstance.class) {
                if (instance == null) {
                    instance = new MessageDbInstance();
                }
            }
        }
        return instance;
    }

    /** The stored row of the user's message of that type and id, or null. */
    public MessageVo getMessage(int uid, int messageType, int messageId) {
        return SQLite.a(new IProperty[0])
                .a(MessageVo.class)
                .a(MessageVo_Table.uid.b(uid),
                        MessageVo_Table.message_type.b(messageType),
                        MessageVo_Table.message_id.b(messageId))
                .e();
    }

    /**
     * Writes the message into its row, made when it has none; a message without an id has no row
     * and is not kept.
     */
    public boolean updateMessage(MessageVo messageVo) {
        if (null == messageVo || messageVo.message_id == 0) {
            return false;
        }
        MessageVo old = getMessage(messageVo.uid, messageVo.message_type, messageVo.message_id);
        if (null != old) {
            messageVo._id = old._id;
            return messageVo.update();
        }
        return FlowManager.l(MessageVo.class).a_(messageVo);
    }
}
