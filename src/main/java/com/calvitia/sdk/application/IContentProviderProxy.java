package com.calvitia.sdk.application;

import java.util.Map;

/**
 * Supplies method overrides for one content provider authority.
 */
public interface IContentProviderProxy extends SdkComponent {

    Map<String, MethodOverrideHandler> getMethodHandlers();
}
