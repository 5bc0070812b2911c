/*
 * Fetches one page of stored chat history from the server on its own thread and hands the result
 * to a Handler. The constructor builds the full request URL, choosing group, discussion or
 * one-to-one parameters. run performs a GET, and phraseMessage parses a 200 body into AirMessage
 * objects. The handler receives what=1 with a sendMessageClass holding the list and page info,
 * what=2 when totalRecord is below 1, or what=3 on any failure. setHandler must be called before
 * start, because every outcome is sent through the handler.
 */
package com.prirator.mt.model;

import android.os.Handler;
import android.util.Log;

import com.prirator.mt.protocol.message.user.AirMessage;
import com.prirator.mt.sdk.TMManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空中漫游下载
 */
public class DownLoadAirInfoThread extends Thread {
    private static final String TAG = "DownLoadAirInfoThread";
    /**
     * 与handler通信
     */
    private Handler handler;

    /**
     * 完整请求地址
     */
    private String  allUrl;
    
    /**
     * 请求地址
     */
    private String  RequestURL;
    
    /**
     * 发送者
     */
    private String  fromid;
    
    /**
     * 接收者
     */
    private String  toid;
    
    /**
     * 页数
     */
    private int     pageNum;
    
    /**
     * 消息list
     */
    private ArrayList<AirMessage> airMessageList;
    
    /**
     * 总共条数
     */
    private int     totalRecord;
    
    /**
     * 总共页
     */
    private String  totalPage;
    
    /**
     * 当前页
     */
    private String  currentPage;
    
    /**
     * 是否群
     */
    private boolean isGroup;
    
    /**
     * 是否讨论组
     */
    private boolean isDiscussion;

    /**
     * 类构造函数
     * 
     * @param RequestURL
     * @param fromid
     * @param toid
     * @param pageNum
     * @param isGroup
     * @param isDiscussion
     *            是否讨论组
     */
    public DownLoadAirInfoThread(String RequestURL, String fromid, String toid, int pageNum, boolean isGroup,
            boolean isDiscussion) {
        this.RequestURL = RequestURL;
        this.fromid = fromid;
        this.toid = toid;
        this.pageNum = pageNum;
        // isGroup is checked first, so it wins when both flags are true. Only the name of the id
        // parameter changes between the three kinds; the page size is fixed at 10 and the order at
        // desc.
        if (isGroup) {
            // Parameters are appended directly to RequestURL, so the caller's URL must already end
            // where the query starts. For example "base?" with from 7, to 9, page 2 gives
            // "base?userId=7&groupId=9&token=…&page=2&perPage=10&orderCriteria=desc".
            allUrl = RequestURL + "userId=" + this.fromid + "&groupId=" + this.toid + "&token="
                    + TMManager.getInstance().getMTCacheManager().getmLocalAccount().token + "&page=" + pageNum
                    + "&perPage=10" + "&orderCriteria=desc";
        } else if (isDiscussion) {
            allUrl = RequestURL + "userId=" + this.fromid + "&discussionId=" + this.toid + "&token="
                    + TMManager.getInstance().getMTCacheManager().getmLocalAccount().token + "&page=" + pageNum
                    + "&perPage=10" + "&orderCriteria=desc";
        } else {
            allUrl = RequestURL + "fromUserId=" + this.fromid + "&toUserId=" + this.toid + "&token="
                    + TMManager.getInstance().getMTCacheManager().getmLocalAccount().token + "&page=" + pageNum
                    + "&perPage=10" + "&orderCriteria=desc";
        }
        // 日志中隐去token
        Log.d(TAG, "allUrl = " + allUrl.replaceAll("token=[^&]*", "token=***"));
        // The list starts empty, and the same instance is later handed to the handler.
        this.airMessageList = new ArrayList<AirMessage>();
        this.isGroup = isGroup;
        this.isDiscussion = isDiscussion;
    }

    public void run() {
        downLoadAirInfo();
    }

    /**
     * 获取空中漫游信息，将获取的数据传给handler
     */
    private void downLoadAirInfo() {
        try {
            // 获取url对象
            URL url = new URL(allUrl);
            // 获取url链接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 设置链接超时
            conn.setConnectTimeout(30000);
            // Both timeouts are 30 seconds. A stalled connect or read throws, and the outer catch
            // turns that into what=3.
            conn.setReadTimeout(30000);
            // 得到服务器返回码
            int result = conn.getResponseCode();
            // 请求成功
            if (result == 200) {
                // 获得返回的message
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // 转化为string
                StringBuffer message = new StringBuffer();
                String line = null;
                try {
                    // readLine drops line terminators, so a multi-line body is joined with no
                    // separators. This does not affect JSON parsing.
                    while ((line = in.readLine()) != null) {
                        message.append(line);
                    }
                } finally {
                    // Closing here in finally releases the stream and the connection even when
                    // reading fails, and any exception still reaches the outer catch.
                    in.close();
                    conn.disconnect();
                }
                Log.d("owen", "messagellllllllllll = " + message.toString());
                // An interrupt during this 500 ms sleep also lands in the catch and reports
                // what=3. Responses other than 200 also report what=3.
                Thread.sleep(500);
                phraseMessage(message.toString());
            } else {
                conn.disconnect();
                android.os.Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.sendToTarget();
            }
        } catch (Exception e) {
            // Any exception here, including a malformed URL or an I/O failure, maps to what=3.
            // JSON errors are caught inside phraseMessage and also report what=3.
            android.os.Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * 解析回来的消息
     * 
     * @param message
     */
    private void phraseMessage(String message) {

        try {
            // A body that is not a JSON object, or that lacks totalRecord, throws JSONException
            // and ends in what=3.
            JSONObject mJSONObject = new JSONObject(message);
            totalRecord = mJSONObject.getInt("totalRecord");
            // An empty history, where totalRecord is 0, sends what=2 with no object and leaves
            // airMessageList untouched.
            if (totalRecord < 1) {
                android.os.Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.sendToTarget();
            } else {
                // The page numbers are kept as strings and passed through unchanged to
                // sendMessageClass.
                totalPage = mJSONObject.getString("totalPage");
                currentPage = mJSONObject.getString("currPage");
                JSONArray mJSONArray = null;
                if (isGroup) {
                    mJSONArray = mJSONObject.getJSONArray("messages");
                } else {
                    mJSONArray = mJSONObject.getJSONArray("messages");
                }
                // Entries are appended in the order the server returns them, which is newest first
                // because of orderCriteria=desc.
                for (int i = 0; i < mJSONArray.length(); i++) {
                    AirMessage mAirMessage = new AirMessage();
                    // Each element must be an object with date, fromTMUserId and msg. Group and
                    // discussion entries also need showName, and one-to-one entries need
                    // toTMUserId. A missing key abandons the whole page and reports what=3.
                    JSONObject temp = (JSONObject) mJSONArray.opt(i);
                    mAirMessage.setTime(temp.getLong("date"));
                    mAirMessage.setFromid(temp.getString("fromTMUserId"));
                    mAirMessage.setMsg(temp.getString("msg"));
                    if (isGroup) {
                        mAirMessage.setNickname(temp.getString("showName"));
                    } else {
                        if(isDiscussion){
                            mAirMessage.setNickname(temp.getString("showName"));
                            
                        }
                        else
                            mAirMessage.setToid(temp.getString("toTMUserId"));
                    }
                    airMessageList.add(mAirMessage);
                }

                // 将发送时间的消息放前面的转换
                android.os.Message msg = handler.obtainMessage();
                // Reversal puts the oldest entries first. For example, entries dated 30, 20 and 10
                // become 10, 20 and 30.
                Collections.reverse(airMessageList);
                // The result holds the thread's own list, not a copy, so the handler and this
                // object share it.
                sendMessageClass smc = new sendMessageClass();
                smc.totalPage = this.totalPage;
                smc.currentPage = this.currentPage;
                smc.airMessageList = this.airMessageList;
                msg.what = 1;
                msg.obj = smc;
                msg.sendToTarget();
            }
        } catch (JSONException e) {
            // Entries added before the failing element stay in airMessageList even though the
            // handler gets what=3.
            android.os.Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.sendToTarget();
            e.printStackTrace();
        }

    }

    // =========get and set======//
    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns the list that phraseMessage fills. It is complete only once the handler has received
     * what=1.
     */
    public ArrayList<AirMessage> getAirMessageList() {
        return airMessageList;
    }

    public void setAirMessageList(ArrayList<AirMessage> airMessageList) {
        this.airMessageList = airMessageList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Carries one page result to the handler. As an inner class, each instance also keeps a
     * reference to its DownLoadAirInfoThread.
     */
    public class sendMessageClass {
        public ArrayList<AirMessage> airMessageList;
        public String                totalPage;
        public String                currentPage;

    }
}
