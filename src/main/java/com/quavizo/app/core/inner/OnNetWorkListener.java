package com.quavizo.app.core.inner;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * What a request reports back, on the main thread: onBefore when it is sent, then onSuccess with
 * the parsed reply or onFailure with a message, and onAfter last in either case.
 */
public interface OnNetWorkListener<T extends BaseVo> {

    default void onBefore() {
    }

    void onSuccess(T data);

    default void onFailure(String message) {
    }

    default void onAfter() {
    }
}
