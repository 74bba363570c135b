package com.quavizo.app.core.data.model.community.qa;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The answers to a game question.
 */
public class QaAnswerListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
