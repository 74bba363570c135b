package com.quavizo.app.core.data.repository.message;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The user's messages: system messages and interactions.
 */
public class MessageRepository extends BaseRepository {

    public void getNewMessageList(int page, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        call(getApiService().getMessageList(buildRequestParams(params)), NewMessageListVo.class, listener);
    }

    public void getInteractiveMessageList(int page, int pageSize, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageSize));
        call(getApiService().getMessageInteraction(buildRequestParams(params)), InteractiveMessageListVo.class, listener);
    }
}
