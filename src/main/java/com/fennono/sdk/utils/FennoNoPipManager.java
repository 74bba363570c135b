/*
 * Keeps one process-wide picture-in-picture config and answers each setting by looking it up
 * against the running Android API level. Every getter scans its own list in order and returns the
 * first item whose target version equals SDK_INT as decimal text, or whose target version is empty
 * and so matches any level. If nothing matches, the getter returns a fixed default. Until
 * setConfig is called, every getter returns its default.
 */
package com.fennono.sdk.utils;

import android.os.Build;

import com.fennono.sdk.model.FennoNoPipConfig;
import com.fennono.sdk.model.FennoNoPipConfigItem;

/**
 * 画中画管理类
 **/

public class FennoNoPipManager {
    /**
     * This is the only instance, since the constructor is private, so a config set here is seen by
     * every later lookup.
     */
    public static final FennoNoPipManager INSTANCE = new FennoNoPipManager();

    /**
     * This field is public and can be replaced at any time; while it is null, each getter skips
     * its scan.
     */
    public FennoNoPipConfig config;

    private FennoNoPipManager() {
    }

    public static FennoNoPipManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(FennoNoPipConfig config) {
        this.config = config;
    }

    /**
     * 是否使用固定的宽高
     * @return 默认固定
     */
    public Boolean isFixed() {
        if (config != null) {
            // List order decides the match: on API 30, a list with target versions "29", "", "30"
            // returns the "" item, and the exact "30" entry after it is never reached.
            for (FennoNoPipConfigItem pipItem : config.getFixedSize()) {
                if (String.valueOf(Build.VERSION.SDK_INT).equals(pipItem.getTargetVersion()) ||
                        (pipItem.getTargetVersion().isEmpty())
                ) {
                    return pipItem.isFixed();
                }
            }
        }
        // If no config is set or no item matches, fixed sizing is assumed.
        return true;
    }

    /**
     * 画中画数据受到异常情况，依据系统版本查找
     * @return 固定ViewName
     */
    public String getExactViewName() {
        if (config != null) {
            for (FennoNoPipConfigItem pipItem : config.getExactlyViewName()) {
                if (String.valueOf(Build.VERSION.SDK_INT).equals(pipItem.getTargetVersion()) ||
                        (pipItem.getTargetVersion().isEmpty())
                ) {
                    return pipItem.getExactlyViewName();
                }
            }
        }
        return "";
    }

    /**
     * 画中画显示模式，依据系统版本查找
     * @return 画中画显示模式
     */
    public int getPipMode() {
        if (config != null) {
            for (FennoNoPipConfigItem pipItem : config.getPipMode()) {
                if (String.valueOf(Build.VERSION.SDK_INT).equals(pipItem.getTargetVersion()) ||
                        (pipItem.getTargetVersion().isEmpty())
                ) {
                    return pipItem.getPipMode();
                }
            }
        }
        // Mode 1 is returned when nothing matches.
        return 1;
    }

    /**
     * 画中画缩放，依据系统版本查找
     */
    public int getWebScale() {
        if (config != null) {
            for (FennoNoPipConfigItem pipItem : config.getWebScale()) {
                if (String.valueOf(Build.VERSION.SDK_INT).equals(pipItem.getTargetVersion()) ||
                        (pipItem.getTargetVersion().isEmpty())
                ) {
                    return pipItem.getScale();
                }
            }
        }
        // A scale of 0 is returned when nothing matches.
        return 0;
    }

    /**
     * SurfaceView画中画 Hook配置，依据系统版本查找
     */
    public FennoNoPipConfigItem getSurfaceViewHook() {
        if (config != null) {
            for (FennoNoPipConfigItem pipItem : config.getSurfaceViewHook()) {
                if (String.valueOf(Build.VERSION.SDK_INT).equals(pipItem.getTargetVersion()) ||
                        (pipItem.getTargetVersion().isEmpty())
                ) {
                    return pipItem;
                }
            }
        }
        // Unlike the other getters, this returns the whole matched item, and null when nothing
        // matches, so callers must check for null.
        return null;
    }

    /**
     * 画中画有延迟恢复数据，依据系统版本查找
     */
    public Long getDelayResumeTime() {
        if (config != null) {
            for (FennoNoPipConfigItem pipItem : config.getDelayResume()) {
                if (String.valueOf(Build.VERSION.SDK_INT).equals(pipItem.getTargetVersion()) ||
                        (pipItem.getTargetVersion().isEmpty())
                ) {
                    return pipItem.getTimeMillis();
                }
            }
        }
        // The delay falls back to 300 when nothing matches.
        return 300L;
    }
}
