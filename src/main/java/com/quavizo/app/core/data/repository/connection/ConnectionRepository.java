package com.quavizo.app.core.data.repository.connection;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.TreeMap;

/**
 * Contact details of the service (customer groups, accounts). The REST API has no path for it, so
 * it goes to the legacy endpoint.
 */
public class ConnectionRepository extends BaseRepository {

    public void getConnectionInfo(OnNetWorkListener listener) {
        callLegacy("get_connection_info", new TreeMap<>(), BaseVo.class, listener);
    }
}
