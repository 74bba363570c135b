package com.calvitia.sdk.client.hook.service.app;

import android.content.res.Configuration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The guest's instrumentation state the activity-thread callback keeps: each host activity's last configuration, by the activity's name. */
public class InstrumentationLiteApp {
    public static final Map<String, Configuration> configurationMap = new ConcurrentHashMap<>();
}
