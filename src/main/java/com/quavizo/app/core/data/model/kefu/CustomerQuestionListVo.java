package com.quavizo.app.core.data.model.kefu;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The customer service's common questions.
 */
public class CustomerQuestionListVo extends BaseVo {

    private List<CustomerQuestionVo.DataBean> data;

    public List<CustomerQuestionVo.DataBean> getData() {
        return data;
    }
}
