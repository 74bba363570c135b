package com.quavizo.app.core.data.model.community.comment;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * One page of a game's comments ({@code /comment/list}).
 */
public class CommentListVo extends BaseVo {

    private List<CommentInfoVo.DataBean> data;

    public List<CommentInfoVo.DataBean> getData() {
        return data;
    }
}
