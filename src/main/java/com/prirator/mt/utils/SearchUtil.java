/*
 * Searches users and groups over HTTP and delivers one page of results to an IUICallBack. Each
 * call sends the search text and pageInfo.nextPage. On success it writes the server's totalPage
 * and totalRecord back into that same PageInfo object, so the caller reads paging state from it
 * after the callback. Results go to onComplete(SUCCESS, map); a reply that is not the expected
 * JSON gives DATA_PARSE_ERROR, and a failed request gives ERROR.
 */
package com.prirator.mt.utils;

import com.prirator.mt.http.AsyncHttpResponseHandler;
import com.prirator.mt.http.FocusClient;
import com.prirator.mt.http.RequestParams;
import com.prirator.mt.model.Group;
import com.prirator.mt.sdk.IUICallBack;
import com.prirator.mt.sdk.TMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUtil {
    /**
     * Result codes passed to IUICallBack.
     */
    public static final int ERROR = 0;
    protected static final int DATA_PARSE_ERROR = 1;
    protected static final int SUCCESS = 2;

    /**
     * Paging state shared with the caller; -1 in the totals means no reply has been parsed yet,
     * and nextPage is only read here, so the caller must set and advance it.
     */
    public static class PageInfo {
        public int totalPage = -1;
        public int totalRecord = -1;
        public int nextPage;
    }

    /**
     * 检索好友
     */
    public void requestFriends(final String searchContent, final PageInfo pageInfo, final IUICallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("searchType", "0");
        // The signed-in user's id is sent along with the name being searched.
        String uid = TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId();
        params.put("userId", uid);
        params.put("userName", searchContent);
        params.put("page", String.valueOf(pageInfo.nextPage));
        FocusClient.getForOwnUrl(TMManager.getInstance().getContext(),
                "http://im-service.example/tm/search/user.json", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jobject = new JSONObject(content);
                    // A missing key or a value of the wrong type throws JSONException and reports
                    // DATA_PARSE_ERROR; if the failure is in the user list, pageInfo already holds
                    // the new totals.
                    int totalRecord = jobject.getInt("totalRecord");
                    pageInfo.totalPage = jobject.getInt("totalPage");
                    pageInfo.totalRecord = totalRecord;
                    List<UserItem> resultList = new ArrayList<UserItem>();
                    // With totalRecord 0 the users array is not read, so the reply may omit it and
                    // the list stays empty.
                    if (totalRecord > 0) {
                        JSONArray jlist = jobject.getJSONArray("users");
                        for (int i = 0; i < jlist.length(); i++) {
                            JSONObject user = jlist.getJSONObject(i);
                            UserItem item = new UserItem();
                            item.userLogin = user.getBoolean("userLogin");
                            item.nickname = user.getString("nickname");
                            item.username = user.getString("username");
                            item.showUserId = user.getString("showUserId");
                            item.userface = user.getInt("userface");
                            // The JSON key here is all lower-case facefileid.
                            item.facefileId = user.getString("facefileid");
                            resultList.add(item);
                        }
                    }
                    Map<String, Object> params = new HashMap<String, Object>();
                    // Callers read the list under the key "users".
                    params.put("users", resultList);
                    if (callBack != null) {
                        callBack.onComplete(SUCCESS, params);
                    }
                } catch (JSONException e) {
                    if (callBack != null) {
                        callBack.onError(e, DATA_PARSE_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                if (callBack != null) {
                    callBack.onError(error, ERROR);
                }
            }

        });
    }

    /**
     * 检索群组
     */
    public void requestGroups(final String groupNum, final PageInfo pageInfo, final IUICallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("searchType", "0");
        params.put("groupNum", groupNum);
        // The language sent is fixed to zh_CN.
        params.put("lang", "zh_CN");
        params.put("page", String.valueOf(pageInfo.nextPage));

        FocusClient.getForOwnUrl(TMManager.getInstance().getContext(),
                "http://im-service.example/im/group/query.json", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String content) {
                try {
                    List<Group> resultList = new ArrayList<Group>();
                    JSONObject jobject = new JSONObject(content);
                    int totalPage = jobject.getInt("totalPage");
                    pageInfo.totalPage = totalPage;
                    int totalRecord = jobject.getInt("totalRecord");
                    pageInfo.totalRecord = totalRecord;
                    if (totalRecord > 0) {
                        JSONArray jlist = jobject.getJSONArray("groups");
                        for (int i = 0; i < jlist.length(); i++) {
                            JSONObject group = jlist.getJSONObject(i);
                            Group item = new Group();
                            item.setGroupId(group.getString("groupId"));
                            item.setGroupNum(group.getString("groupNum"));
                            item.setGroupName(group.getString("groupName"));
                            resultList.add(item);
                        }

                    }
                    Map<String, Object> params = new HashMap<String, Object>();
                    // Group results are also stored under the key "users", so callers read both
                    // searches with the same key.
                    params.put("users", resultList);
                    if (callBack != null) {
                        callBack.onComplete(SUCCESS, params);
                    }
                } catch (JSONException e) {
                    if (callBack != null) {
                        callBack.onError(e, DATA_PARSE_ERROR);
                    }
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {
                if (callBack != null) {
                    callBack.onError(error, ERROR);
                }

            }
        });
    }

    /**
     * One user row from the search reply, filled from the JSON keys of the same names.
     */
    public static class UserItem {
        public boolean userLogin;
        public String nickname;
        public String username;
        public String showUserId;
        public int userface;
        public String facefileId;
    }
}
