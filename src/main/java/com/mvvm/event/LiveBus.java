package com.mvvm.event;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Event bus on LiveData: one channel per key (and optional tag). postEvent may be called from any
 * thread; observers get the last value on the main thread.
 */
public class LiveBus {

    private static final LiveBus INSTANCE = new LiveBus();

    private final ConcurrentHashMap<Object, MutableLiveData<Object>> channels = new ConcurrentHashMap<>();

    public static LiveBus getInstance() {
        return INSTANCE;
    }

    public <T> MutableLiveData<T> subscribe(Object eventKey, String tag, Class<T> tClass) {
        return (MutableLiveData<T>) channel(key(eventKey, tag));
    }

    public void postEvent(Object eventKey, Object value) {
        channel(key(eventKey, null)).postValue(value);
    }

    private MutableLiveData<Object> channel(Object key) {
        return channels.computeIfAbsent(key, k -> new MutableLiveData<>());
    }

    private static Object key(Object eventKey, String tag) {
        return tag == null ? eventKey : eventKey + "/" + tag;
    }
}
