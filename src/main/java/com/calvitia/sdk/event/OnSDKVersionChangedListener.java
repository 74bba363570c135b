package com.calvitia.sdk.event;

/** Set on LiteConfig by the SDK's caller to be told of an SDK version change. */
public interface OnSDKVersionChangedListener {
}
