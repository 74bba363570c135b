package com.quavizo.app.core.data.model.community.comment;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;

import java.util.List;

/**
 * One comment with its replies ({@code /comment/info}).
 */
public class CommentInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private int uid;
        private String nickname;
        private String icon;
        private long release_time;
        private int reward_integral;
        private int type_id;
        private int like_count;
        private int reply_count;
        private int me_like;
        private String content;
        private List<PicInfoVo> pics;
        private List<ReplyInfoVo> reply_list;
        private CommunityInfoVo community_info;

        public int getCid() {
            return cid;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public long getRelease_time() {
            return release_time;
        }

        public int getReward_integral() {
            return reward_integral;
        }

        public int getType_id() {
            return type_id;
        }

        public int getLike_count() {
            return like_count;
        }

        public int getReply_count() {
            return reply_count;
        }

        public int getMe_like() {
            return me_like;
        }

        public String getContent() {
            return content;
        }

        public List<PicInfoVo> getPics() {
            return pics;
        }

        public List<ReplyInfoVo> getReply_list() {
            return reply_list;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }

    }

    public static class PicInfoVo {
        private String pic_path;
        private String high_pic_path;

        public String getPic_path() {
            return pic_path;
        }

        public String getHigh_pic_path() {
            return high_pic_path;
        }

    }

    /**
     * A reply; cid -1 stands for the "all replies" line under a comment.
     */
    public static class ReplyInfoVo {
        private int cid;
        private int rid;
        private int uid;
        private int touid;
        private String nickname;
        private String content;
        private long reply_time;
        private int like_count;
        private int me_like;
        private CommunityInfoVo community_info;
        private CommunityInfoVo to_community_info;

        public int getCid() {
            return cid;
        }

        public int getRid() {
            return rid;
        }

        public int getUid() {
            return uid;
        }

        public int getTouid() {
            return touid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public long getReply_time() {
            return reply_time;
        }

        public int getLike_count() {
            return like_count;
        }

        public int getMe_like() {
            return me_like;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }

        public CommunityInfoVo getTo_community_info() {
            return to_community_info;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }
    }
}
