package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;

import java.util.List;

/**
 * The short-comment row of a game's detail page: the latest comments, flipped through.
 */
public class GameShortCommentVo {

    private List<CommentInfoVo.DataBean> short_comment_list;

    public GameShortCommentVo(List<CommentInfoVo.DataBean> short_comment_list) {
        this.short_comment_list = short_comment_list;
    }

    public List<CommentInfoVo.DataBean> getShort_comment_list() {
        return short_comment_list;
    }
}
