/*
 * Holds app-wide settings as static fields. These are compile-time flags and limits, screen and
 * bar sizes filled in at runtime, the current Activity, key strings, the client version, and
 * server hosts and ports.
 */
package com.prirator.mt.common;

import android.app.Activity;

/**
 * The static final fields are inlined into each class that reads them, so changing one means
 * rebuilding those classes; the plain static fields can be reassigned while the app runs.
 */
public class FusionField {

    public final static int NotSync = 0;

    /** 是否加密数据库中的账号、密码等字段 */
    public final static boolean DBEncode = true;

    /**
     * 调试模式
     * -------------------------------------发布版本时必须改为false--------------------------
     */
    public final static boolean Debug = false;

    /** FinalDb调试 */
    public final static boolean FinalDbDebug = false;

    /** 网络数据Handle调试 */
    public final static boolean NetDataDebug = true;

    /** 生命周期 —— 主要用于打印Activity的生命周期log */
    public final static String lifeTime = "life_time";

    /** 消息长度上限 */
    public final static int messageLenghtLimit = 1000;

    /** 当前Activity */
    public static Activity currentActivity = null;

    /** 屏幕宽和高 */
    public static int windowWidth;
    /**
     * Starts at 0, like windowWidth and the bar heights, so code that reads it before it is
     * assigned gets zero.
     */
    public static int windowHeight;

    /** 应用程序标题栏高度 */
    public static int titleBarHeight;

    /** 应用程序状态栏高度 */
    public static int statusBarHeight;

    /** 菜单窗口的宽度 */
    public static int menuWindowW = 153;

    /** 表情种类 */
    public static final int totalFaceCount = 73;

    /** 密钥 */
    public static String key32 = "YOUR_KEY32_HERE";
    /** 用户编解密 */
    public static String secKey = "YOUR_SEC_KEY_HERE";

    /** 客户端版本号 */
    public static String VERSION = "2.00.03";
    /** 测试地址 */
    public static String testSocketAddress = "im-test.example";
    /** 测试端口 */
    public static String testSocketPort = "443";

    /** TCP地址 */
    public static String socketAddress = "im-tcp.example";
    /** 连接池中连接域 */
    public static String messageHeaderDomain = "PASSPORT";
    /** TCP端口 */
    public static String socketPort = "443";

    /**
     * Not final, so code can replace it at runtime, like the other key strings.
     */
    public static String codecKey = "YOUR_CODEC_KEY_HERE";

    public static String httpAddress = "http://im-web.example:1029/tm/";
}
