package com.quavizo.app.core.inner;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A request listener whose callers override only onSuccess and the steps they care about.
 */
public abstract class OnBaseCallback<T extends BaseVo> implements OnNetWorkListener<T> {
}
