// Stand-in for the banner 1.x library (com.youth.banner), which no registry serves: the style and
// gravity constants the app passes to Banner.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int RIGHT = 7;
}
