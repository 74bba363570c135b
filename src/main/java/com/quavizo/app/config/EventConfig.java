/*
 * Defines integer event codes as compile-time constants, where each name carries its own value and
 * the codes fall into the 10000, 20000, 30000 and 80000 ranges. As static final primitives they
 * are inlined into the classes that use them, so changing a value means recompiling those classes.
 */
package com.quavizo.app.config;

public class EventConfig {

    public static final int eventCode30001 = 30001;
    public static final int eventCode10001 = 10001;
    public static final int eventCode10002 = 10002;

    public static final int eventCode30000 = 30000;
    public static final int eventCode30005 = 30005;

    public static final int eventCode20000 = 20000;

    public static final int eventCode20001 = 20001;

    public static final int eventCode20011 = 20011;
    public static final int eventCode20012 = 20012;


    public static final int eventCode20010 = 20010;

    public static final int eventCode20020 = 20020;
    public static final int eventCode20021 = 20021;
    public static final int eventCode20022 = 20022;

    public static final int eventCode20030 = 20030;

    public static final int eventCode20031 = 20031;

    public static final int eventCode20032 = 20032;

    public static final int eventCode20033 = 20033;


    public static final int eventCode80000 = 80000;


    public static final int eventCode20040 = 20040;

    public static final int eventCode20050 = 20050;
    public static final int eventCode20051 = 20051;

    public static final int eventCode20060 = 20060;

    public static final int eventCode20080 = 20080;

    /**
     * 20066, 20077 and 20078 break the step-of-ten pattern of the codes around them, but every
     * value in the class is still distinct.
     */
    public static final int eventCode20066 = 20066;

    public static final int eventCode20077 = 20077;

    public static final int eventCode20078 = 20078;

    public static final int eventCode20081 = 20081;

}
