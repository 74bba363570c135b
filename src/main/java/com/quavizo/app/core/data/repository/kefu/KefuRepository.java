package com.quavizo.app.core.data.repository.kefu;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.kefu.CustomerInfoVo;
import com.quavizo.app.core.data.model.kefu.CustomerQuestionListVo;
import com.quavizo.app.core.data.model.kefu.CustomerQuestionVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The customer service: its contact details and its common questions.
 */
public class KefuRepository extends BaseRepository {

    public void getCustomerInfo(OnNetWorkListener listener) {
        call(getApiService().getCustomerInfo(buildRequestParams(new TreeMap<>())), CustomerInfoVo.class, listener);
    }

    public void getQuestionList(OnNetWorkListener listener) {
        call(getApiService().getQuestionList(buildRequestParams(new TreeMap<>())), CustomerQuestionListVo.class, listener);
    }

    public void getQuestion(int id, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        call(getApiService().getQuestion(buildRequestParams(params)), CustomerQuestionVo.class, listener);
    }
}
