package com.quavizo.app.core.data.model.message;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;

import java.util.List;

/**
 * The user's interaction messages: likes of and replies to the user's comments and answers.
 */
public class InteractiveMessageListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /** 1 comment liked, 2 replied to, 3 reply liked, 4 answer liked. */
        private int type;
        private int cid;
        private int qid;
        private String content;
        private long add_time;
        private long create_time;
        /** Who did it. */
        private CommunityInfoVo community_info;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getCid() {
            return cid;
        }

        public int getQid() {
            return qid;
        }

        public String getContent() {
            return content;
        }

        public long getAdd_time() {
            return add_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }
    }
}
