package com.quavizo.app.core.data.model;

import com.google.gson.JsonElement;

/**
 * A reply as IApiService hands it over: the envelope with its {@code data} left as JSON, to be read
 * into the reply's own Vo.
 */
public class BaseResponseVo extends BaseVo {

    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
