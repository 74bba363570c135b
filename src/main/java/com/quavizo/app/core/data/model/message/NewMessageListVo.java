package com.quavizo.app.core.data.model.message;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * The system messages.
 */
public class NewMessageListVo extends BaseVo {
    private List<MessageDateBean> data;

    public List<MessageDateBean> getData() {
        return data;
    }

    public static class MessageDateBean {
        private long add_time;
        private String content;
        private int id;
        private String jump_text;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private String title;

        public long getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getJump_text() {
            return jump_text;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public String getTitle() {
            return title;
        }
    }
}
