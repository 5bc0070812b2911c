/*
 * Endpoint addresses for the client: user and group lookups built from one HTTP prefix, separate
 * service URLs for update checks, feedback and device registration, then mutable file transfer and
 * chat-history URLs and the NTP host and port.
 */
package com.prirator.mt.http;

public final class UrlConstants {

    /**
     * Only the three constants below use this prefix. The mutable URLs further down repeat the
     * host literally, so changing the prefix does not move them.
     */
    private static final String HTTP_URL_PREFIX = "http://im.example";

    /**
     * Ends with a slash, so a path segment is meant to be appended.
     */
    public static final String QUERY_USERINFO = HTTP_URL_PREFIX + "/user/";
    public static final String SEARCH_USER = HTTP_URL_PREFIX + "/tm/search/user.json";
    public static final String SEARCH_GROUP = HTTP_URL_PREFIX + "/im/group/query.json";
    /**
     * These three use a different host from the prefix above.
     */
    public static final String CHECK_UPDATE = "http://service.example/base/product/checkVersion";
    public static final String SUBMIT_FEEDBACK = "http://service.example/base/fbInterface/submitInfo.do";
    public static final String REGISTER_DEVICE = "http://service.example/broadcast/registerUserGet.do";

    //消息

    /******
     * 下载图像
     */
    public static String downloadHeadUrl = "http://im.example/tm/file/download";

    /******
     * 上传图像
     */
    public static String uploadHeadUrl = "http://im.example/tm/file/upload";

    /******
     * 发布消息时上传图片
     */
    public static String uploadFileUrl = "http://im.example/tm/file/upload";

    /******
     * 发布消息时下载图片
     */
    public static String downloadFileUrl = "http://im.example/tm/file/download";

    /******
     * 下载会话消息聊天记录
     */
    public static String downloadAirRecordUrl = "http://im.example/tm/messages/user.json?";

    /******
     * 下载会话群组聊天记录
     */
    public static String downloadAirGroupRecordUrl = "http://im.example/tm/messages/group.json?";

    /******
     * 下载会话讨论组聊天记录
     */
    public static String downloadAirDiscussionRecordUrl = "http://im.example/tm/messages/discussion.json?";


    /******
     * NTP时间同步服务器地址
     */
    public static String ntpUrl = "ntp.example";

    /******
     * NTP时间同步端口
     */
    public static int ntpPort = 446;
}
