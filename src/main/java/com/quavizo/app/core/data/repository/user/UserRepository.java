package com.quavizo.app.core.data.repository.user;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.user.CurrencyListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The user's own records.
 */
public class UserRepository extends BaseRepository {

    /**
     * Platform-coin records: type 1 income, 2 spending.
     */
    public void getCurrencyList(int type, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        call(getApiService().getBalanceRecord(buildRequestParams(params)), CurrencyListVo.class, listener);
    }
}
