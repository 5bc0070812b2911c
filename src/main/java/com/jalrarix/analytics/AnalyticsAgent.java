/*
 * Turns app lifecycle callbacks and business actions into analytics events and hands them to the
 * handler obtained from AnalyticsThread. Session start, session update and app start record the
 * application Context in a shared static field. After that, every other dispatch uses the
 * context-taking handler lookup, and before that the no-argument lookup. Page tracking works in
 * pairs: a resume builds a PageEvent or SubPageEvent keyed by the screen object's hashCode and
 * starts it, and the matching pause ends the event with that same hashCode. A second static map,
 * installed by setMap, supplies a gaWebsiteid for page content JSON and for custom events whose
 * pageId is a dotted class name.
 */
package com.jalrarix.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalrarix.analytics.pojo.CustomEvent;
import com.jalrarix.analytics.pojo.Event;
import com.jalrarix.analytics.pojo.PageEvent;
import com.jalrarix.analytics.pojo.ProgressEvent;
import com.jalrarix.analytics.pojo.Session;
import com.jalrarix.analytics.pojo.SubPageEvent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsAgent {
    private static final boolean DEBUG = false;
    private static final String TAG = "AnalyticsAgent";


    /**
     * Null until onSessionStart, onSessionUpdate or onAppStart runs. Each dispatcher below tests
     * it to choose between AnalyticsThread.getHandler(context) and the no-argument getHandler().
     */
    private static Context appContext;
    /**
     * Lookup table from a class simple name (for example "HomeActivity") to its gaWebsiteid. Each
     * lookup first checks that it is non-null and non-empty, so leaving it unset or empty just
     * yields an empty or absent gaWebsiteid.
     */
    private static Map<String, String> mMap;

    /**
     * Stores the caller's map reference as is, so later changes the caller makes to that map show
     * up in the lookups done here.
     */
    public static void setMap(Map<String, String> map) {
        mMap = map;
    }

    /**
     * Records the context before dispatching, so that events sent after this call use the
     * context-taking handler lookup.
     */
    public static void onSessionStart(Context context, Session session) {
        appContext = context;
        AnalyticsThread.getHandler(context).sendSessionStart(session);
    }

    /**
     * Records the context again in the same way, so a later context replaces the earlier one for
     * all subsequent dispatches.
     */
    public static void onSessionUpdate(Context context, Session session) {
        appContext = context;
        AnalyticsThread.getHandler(context).sendSessionUpdate(session);
    }

    /**
     * Sets appContext first, so the "start" event sent through onEvent already takes the
     * context-taking handler branch.
     */
    public static void onAppStart(Context context) {
        appContext = context;
        CustomEvent appStartEvent = new CustomEvent("start");
        onEvent(appStartEvent);
    }

    /**
     * Same as the three-argument form with no content id and an event object of 0.
     */
    public static PageEvent onActivityResume(Activity activity) {
        return onActivityResume(activity, null, 0);
    }

    /**
     * @param activity
     * @param eventObj 事件对象
     */
    public static PageEvent onActivityResume(Activity activity, int eventObj) {
        // Forwards with a null content id, so the PageEvent gets only the page name, id and event
        // object.
        return onActivityResume(activity, null, eventObj);
    }

    /**
     * @param activity
     * @param contextId 内容ID
     * @param eventObj  事件对象
     */
    public static PageEvent onActivityResume(Activity activity, String contextId, int eventObj) {
        // If mMap has no entry for the class, get returns null here. JSONObject.put with a null
        // value then leaves the key out, so content becomes "{}".
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            // Looks up by simple class name, while the PageEvent below is named with the fully
            // qualified name. Example: an activity com.x.ui.HomeActivity is looked up as
            // "HomeActivity".
            gaWebsiteId = mMap.get(activity.getClass().getSimpleName());
        }
        JSONObject object = new JSONObject();
        try {
            object.put("gaWebsiteid",gaWebsiteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The activity's hashCode is the event id. onActivityPause passes the same hashCode to
        // onEventEnd, so the pairing only holds if the same Activity instance is paused.
        PageEvent event = new PageEvent(activity.hashCode(), activity.getClass().getName(), contextId, eventObj);
        // Content always carries a JSON object, so onEventStart can parse it and fill in
        // gaWebsiteid from the page name if it is still missing.
        event.put("content",object.toString());
        onEventStart(event);
        return event;
    }


    /**
     * Map variant: the caller's map entries become event fields, and its "content" entry is
     * rewritten to carry gaWebsiteid. This overwrites "content" in the caller's own map object.
     */
    public static PageEvent onActivityResume(Activity activity, Map eventObjMap) {
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            gaWebsiteId = mMap.get(activity.getClass().getSimpleName());
        }

        // The two-argument constructor is used, so any content id or event object must come in
        // through the map entries.
        PageEvent event = new PageEvent(activity.hashCode(), activity.getClass().getName());
        // A null or empty map takes the else branch, which sets only a content of
        // {"gaWebsiteid":...}.
        if (eventObjMap != null && eventObjMap.size() > 0) {
            // The cast requires a "content" value that is a String or absent; any other value type
            // throws ClassCastException here.
            String content = (String) eventObjMap.get("content");
            if (!TextUtils.isEmpty(content)) {
                try {
                    // If content is not valid JSON, the exception is printed and the original
                    // string stays in the map. It is then copied as is, and onEventStart fails to
                    // parse it again and sends it without a gaWebsiteid.
                    JSONObject object = new JSONObject(content);
                    object.put("gaWebsiteid",gaWebsiteId);
                    // Writing back into the map before the copy loop ensures the merged JSON, not
                    // the caller's original string, is what reaches the event.
                    eventObjMap.put("content",object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // Reached when the map has entries but no usable content, so a fresh content
                // object is created just for gaWebsiteid.
                JSONObject object = new JSONObject();
                try {
                    object.put("gaWebsiteid",gaWebsiteId);
                    eventObjMap.put("content",object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Copies every entry whose key and value are both non-null, converting each to a
            // string with String.valueOf. Entries with a null key or value are dropped silently.
            for (Object entryObj : eventObjMap.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                Object val = entry.getValue();
                if (key != null && val != null) {
                    event.put(String.valueOf(key), String.valueOf(val));
                }
            }

        } else {
            // With no map data, the event still gets a content JSON, so onEventStart has something
            // to parse.
            JSONObject object = new JSONObject();
            try {
                object.put("gaWebsiteid",gaWebsiteId);
                event.put("content",object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        onEventStart(event);
        return event;
    }

    public static void onActivityPause(Activity activity) {
        // The int hashCode widens to the long id used by onEventEnd(long), matching the id the
        // resume gave its event.
        onEventEnd(activity.hashCode());
    }

    /**
     * Starts a sub-page event for an AndroidX fragment, linked to its host activity by that
     * activity's hashCode.
     */
    public static PageEvent onFragmentResume(Fragment fragment) {
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            gaWebsiteId = mMap.get(fragment.getClass().getSimpleName());
        }
        // getActivity() must be non-null, so the fragment has to be attached when this is called.
        // The content id is null and the event object is 0.
        SubPageEvent subPageEvent = new SubPageEvent(fragment.hashCode(), fragment.getClass().getName(), fragment.getActivity().hashCode(), null, 0);

        JSONObject object = new JSONObject();
        try {
            object.put("gaWebsiteid",gaWebsiteId);
            subPageEvent.put("content",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onEventStart(subPageEvent);
        return subPageEvent;
    }

    /**
     * Same as the single-argument form, but passes the caller's content id and event object into
     * the SubPageEvent.
     */
    public static PageEvent onFragmentResume(Fragment fragment, String contextId, int eventObj) {
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            gaWebsiteId = mMap.get(fragment.getClass().getSimpleName());
        }
        JSONObject object = new JSONObject();
        try {
            object.put("gaWebsiteid",gaWebsiteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SubPageEvent subPageEvent = new SubPageEvent(fragment.hashCode(), fragment.getClass().getName(), fragment.getActivity().hashCode(), contextId, eventObj);
        subPageEvent.put("content",object.toString());
        onEventStart(subPageEvent);
        return subPageEvent;
    }

    /**
     * Tab variant: the page name becomes className + "_" + tab, for example
     * "com.x.ListFragment_hot". The gaWebsiteid lookup still uses only the simple class name
     * "ListFragment".
     */
    public static PageEvent onFragmentResume(Fragment fragment,String tab, String contextId, int eventObj) {
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            gaWebsiteId = mMap.get(fragment.getClass().getSimpleName());
        }
        JSONObject object = new JSONObject();
        try {
            object.put("gaWebsiteid",gaWebsiteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Because the tab suffix is in the page name, onEventStart's fallback lookup (the last dot
        // segment, "ListFragment_hot") would not match a plain class key. That fallback only runs
        // if gaWebsiteid is still empty.
        SubPageEvent subPageEvent = new SubPageEvent(fragment.hashCode(), fragment.getClass().getName()+"_"+tab, fragment.getActivity().hashCode(), contextId, eventObj);
        subPageEvent.put("content",object.toString());
        onEventStart(subPageEvent);
        return subPageEvent;
    }


    /**
     * Map variant for AndroidX fragments. It follows the same merge as the activity Map overload,
     * but builds a plain PageEvent keyed by the fragment, with no parent activity id.
     */
    public static PageEvent onFragmentResume(Fragment fragment, Map eventObjMap) {
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            gaWebsiteId = mMap.get(fragment.getClass().getSimpleName());
        }

        PageEvent event = new PageEvent(fragment.hashCode(), fragment.getClass().getName());
        if (eventObjMap != null && eventObjMap.size() > 0) {
            // As in the activity version, the "content" value must be a String or absent, or the
            // cast throws.
            String content = (String) eventObjMap.get("content");
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject object = new JSONObject(content);
                    object.put("gaWebsiteid",gaWebsiteId);
                    eventObjMap.put("content",object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put("gaWebsiteid",gaWebsiteId);
                    eventObjMap.put("content",object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only non-null keys and values are copied, each stringified. The rewritten "content"
            // is included because it was put back into the map above.
            for (Object entryObj : eventObjMap.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                Object val = entry.getValue();
                if (key != null && val != null) {
                    event.put(String.valueOf(key), String.valueOf(val));
                }
            }
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("gaWebsiteid",gaWebsiteId);
                event.put("content",object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        onEventStart(event);
        return event;
    }

    /**
     * Framework android.app.Fragment variant. It uses the three-argument SubPageEvent constructor,
     * so no content id or event object is set.
     */
    public static PageEvent onFragmentResume(android.app.Fragment fragment) {
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            gaWebsiteId = mMap.get(fragment.getClass().getSimpleName());
        }
        JSONObject object = new JSONObject();
        try {
            object.put("gaWebsiteid",gaWebsiteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // getActivity() must return a non-null activity here as well, or this throws before any
        // event is sent.
        SubPageEvent subPageEvent = new SubPageEvent(fragment.hashCode(), fragment.getClass().getName(), fragment.getActivity().hashCode());
        subPageEvent.put("content",object.toString());

        onEventStart(subPageEvent);
        return subPageEvent;
    }

    /**
     * Ends the event whose id is this fragment's hashCode, matching the id used by any
     * onFragmentResume overload for the same instance.
     */
    public static void onFragmentPause(Fragment fragment) {
        onEventEnd(fragment.hashCode());
    }

    public static void onFragmentPause(android.app.Fragment fragment) {
        onEventEnd(fragment.hashCode());
    }

    /**
     * Sends a one-shot Event identified only by the view's hashCode; no other fields are set here.
     */
    public static void onViewClick(View view) {
        onEvent(new Event(view.hashCode()));
    }

    /**
     * Central one-shot dispatcher used by the custom-event builders below. It picks the handler
     * lookup from whether appContext has been recorded.
     */
    public static void onEvent(Event event) {
        if (appContext != null) {
            AnalyticsThread.getHandler(appContext).sendEvent(event);
        } else {
            AnalyticsThread.getHandler().sendEvent(event);
        }

    }

    /**
     * Starts a progress event. For any PageEvent, including SubPageEvent, it first makes sure the
     * content JSON carries a gaWebsiteid. Other ProgressEvent types are sent unchanged.
     */
    public static void onEventStart(ProgressEvent event) {
        if (event instanceof PageEvent) {
            PageEvent pageEvent = (PageEvent) event;
            // Content set by the resume methods is normally a JSON string such as "{}" or
            // "{"gaWebsiteid":"12"}". Callers passing their own PageEvent may leave it unset,
            // which leads to the else branch.
            String content = pageEvent.get("content");
            if (!TextUtils.isEmpty(content)){
                try {
                    JSONObject object = new JSONObject(content);
                    // optString returns "" for a missing key, so a content of "{}" gets here with
                    // an empty id and goes to the fallback.
                    String gaWebsiteid = object.optString("gaWebsiteid");
                    if (TextUtils.isEmpty(gaWebsiteid)){
                        // Fallback lookup by the last dot segment of the page name. If it returns
                        // null, the put removes the key again and content stays "{}".
                        gaWebsiteid = getGaWebsiteid(pageEvent);
                        object.put("gaWebsiteid",gaWebsiteid);
                        pageEvent.put("content", object.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {

                // With no content at all, a new object is created from the page-name lookup, so
                // the event always leaves with a content string.
                JSONObject object = new JSONObject();
                String gaWebsiteid = getGaWebsiteid(pageEvent);
                try {
                    object.put("gaWebsiteid",gaWebsiteid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pageEvent.put("content", object.toString());
            }

        }
        // The gaWebsiteid step runs before this, so the handler receives the final content.
        if (appContext != null) {
            AnalyticsThread.getHandler(appContext).sendEventStart(event);
        } else {
            AnalyticsThread.getHandler().sendEventStart(event);
        }
    }

    /**
     * Gets the id by splitting the page name on dots and using the last segment as the mMap key.
     * Example: "com.x.ui.HomeActivity" → "HomeActivity" → mMap value. Names without a dot, or an
     * unset mMap, return "". A missing key returns null.
     */
    private static String getGaWebsiteid(PageEvent pageEvent) {
        String gaWebsiteId = "";
        if (TextUtils.isEmpty(gaWebsiteId)) {
            String pageName = pageEvent.getmPageName();
            if (!TextUtils.isEmpty(pageName)) {
                // A name with no dot skips the lookup entirely, so simple names never match even
                // if mMap has them as keys.
                if (pageName.contains(".")) {
                    String[] split = pageName.split("\\.");
                    if (mMap != null && mMap.size() > 0) {
                        // "\\." escapes the regex dot. A trailing dot is ignored by split, so
                        // "a.b." also resolves to "b".
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                    }
                }
            }
        }
        return gaWebsiteId;
    }

    /**
     * Forwards a progress update to the handler, with no changes to its content.
     */
    public static void onEventProgress(ProgressEvent.Progress progress) {
        if (appContext != null) {
            AnalyticsThread.getHandler(appContext).sendEventProgress(progress);
        } else {
            AnalyticsThread.getHandler().sendEventProgress(progress);
        }
    }

    /**
     * Ends by the event's own uuid, for callers that kept the event object returned from a resume.
     */
    public static void onEventEnd(ProgressEvent event) {
        onEventEnd(event.getUuid());
    }

    /**
     * Id-based end used by the pause methods. The id must equal the one the started event carries,
     * or no started event is matched by it.
     */
    public static void onEventEnd(long uuid) {
        if (appContext != null) {
            AnalyticsThread.getHandler(appContext).sendEventEnd(uuid);
        } else {
            AnalyticsThread.getHandler().sendEventEnd(uuid);
        }
    }


    /**
     * 自定义事件 1
     *
     * @param pageId
     * @param objectId
     * @param eventObj 来源标识
     */
    public static void onCustomClick(String pageId, String objectId, String eventObj) {
        // First click builder. pageId and objectId are always present (empty when null), and
        // eventObj is added only when non-empty.
        CustomEvent customEvent = new CustomEvent("click");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (objectId == null) {
            objectId = "";
        }
        customEvent.put("objectId", objectId);
        String gaWebsiteId = "";
        // This gaWebsiteid block is repeated in most builders below. It runs only when mMap is set
        // and pageId is dotted, and a missing mapping becomes "" rather than being dropped.
        // Example: pageId "com.x.DetailActivity" with no entry for "DetailActivity" sends
        // gaWebsiteid "".
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    // Guards against an all-dot pageId such as ".", which split turns into an
                    // empty array, so no index access happens in that case.
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither produces an eventObj
        // field.
        if (!TextUtils.isEmpty(eventObj)) {
            customEvent.put("eventObj", eventObj);
        }
        onEvent(customEvent);
    }

    /**
     * 自定义事件 2
     *
     * @param pageId
     * @param objectId
     * @param eventObj 来源标识, 里面放 key value
     */
    public static void onCustomClickMap(String pageId, String objectId, Map eventObj) {
        // Like onCustomClick, except every non-null map entry is copied as a string field after
        // the fixed ones.
        CustomEvent customEvent = new CustomEvent("click");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (objectId == null) {
            objectId = "";
        }
        customEvent.put("objectId", objectId);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        // Map entries are written after pageId, objectId and gaWebsiteid, so a map key with one of
        // those names is put last.
        if (eventObj != null && eventObj.size() > 0) {
            for (Object entryObj : eventObj.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                Object val = entry.getValue();
                if (key != null && val != null) {
                    customEvent.put(String.valueOf(key), String.valueOf(val));
                }
            }
        }
        onEvent(customEvent);
    }

    /**
     * 自定义事件 3
     *
     * @param pageId
     * @param objectId
     * @param eventObj 来源标识, 里面放 json
     */
    public static void onCustomClickJson(String pageId, String objectId, JSONObject eventObj) {
        // JSON variant: the whole JSONObject is serialized into a single "content" field.
        CustomEvent customEvent = new CustomEvent("click");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (objectId == null) {
            objectId = "";
        }
        customEvent.put("objectId", objectId);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        // An empty JSONObject serializes to "{}", which is not empty, so it is still attached.
        // Only a null object leaves content out.
        if (eventObj != null && !TextUtils.isEmpty(eventObj.toString())) {
            customEvent.put("content", eventObj.toString());
        }
        onEvent(customEvent);
    }

    /**
     * 自定义事件 4
     *
     * @param pageId
     * @param objectId
     * @param eventObj
     * @param contextId 内容ID
     */
    public static void onCustomClick(String pageId, String objectId, String eventObj, String contextId) {
        // Adds an optional contextId to the first click builder. Both eventObj and contextId are
        // skipped when null or empty.
        CustomEvent customEvent = new CustomEvent("click");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (objectId == null) {
            objectId = "";
        }
        customEvent.put("objectId", objectId);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(eventObj)) {
            customEvent.put("eventObj", eventObj);
        }
        if (!TextUtils.isEmpty(contextId)) {
            customEvent.put("contextId", contextId);
        }
        onEvent(customEvent);
    }

    /**
     * API-call event. Null arguments are replaced by placeholder strings equal to the parameter
     * names ("reqType", "reqBody", "resp"), not by empty strings as in the four-argument form.
     */
    public static void onCallAPI(String reqType, String reqBody, String resp) {
        CustomEvent customEvent = new CustomEvent("api");
        if (reqType == null) {
            reqType = "reqType";
        }
        customEvent.put("requestType", reqType);
        if (reqBody == null) {
            reqBody = "reqBody";
        }
        customEvent.put("requestBody", reqBody);
        if (resp == null) {
            resp = "resp";
        }

        customEvent.put("response", resp);
        onEvent(customEvent);
    }

    /**
     * Four-argument API event. All four fields are always present, and each null becomes "".
     */
    public static void onCallAPI(String reqType, String reqBody, String resp, String searchKey) {
        CustomEvent customEvent = new CustomEvent("api");
        if (reqType == null) {
            reqType = "";
        }
        customEvent.put("requestType", reqType);
        if (reqBody == null) {
            reqBody = "";
        }
        customEvent.put("requestBody", reqBody);
        if (resp == null) {
            resp = "";
        }

        customEvent.put("response", resp);

        if (searchKey == null) {
            searchKey = "";
        }

        customEvent.put("searchKey", searchKey);
        onEvent(customEvent);
    }

    /**
     * Sends the literal string "response" as the response field through the three-argument form.
     */
    public static void onCallAPI(String reqType, String reqBody) {
        onCallAPI(reqType, reqBody, "response");
    }

    /**
     * Ad click: pageId, adId and adDesc are always present (empty when null), and contextId is
     * added only when non-empty.
     */
    public static void onADClick(String pageId, String adId, String adDesc, String contextId) {
        CustomEvent customEvent = new CustomEvent("adclick");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (adId == null) {
            adId = "";
        }
        customEvent.put("adId", adId);
        if (adDesc == null) {
            adDesc = "";
        }
        customEvent.put("adDesc", adDesc);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(contextId)) {
            customEvent.put("contextId", contextId);
        }
        onEvent(customEvent);
    }

    /**
     * Forwards with a null contextId, so no contextId field is added.
     */
    public static void onReport(String pageId, String eventObj, String eventObj2) {
        onReport(pageId, eventObj, eventObj2, null);
    }

    /**
     * 活动报名 为 eventType，参数如下
     *
     * @param pageId
     * @param eventObj  活动编号
     * @param eventObj2 报名内容，可为 null
     * @param contextId 内容ID
     */
    public static void onReport(String pageId, String eventObj, String eventObj2, String contextId) {
        // The activity number goes into objectId and also into the content JSON built below.
        CustomEvent customEvent = new CustomEvent("sign");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (eventObj == null) {
            eventObj = "";
        }
        customEvent.put("objectId", eventObj);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(contextId)) {
            customEvent.put("contextId", contextId);
        }

        // Each JSON key is set only for a non-empty argument. With both empty, content is still
        // attached as "{}". If any exception occurs, object is cleared and no content is sent.
        JSONObject object = null;
        try {
            object = new JSONObject();
            if (!TextUtils.isEmpty(eventObj)) {
                object.put("huoDongBianHao", eventObj);
            }

            if (!TextUtils.isEmpty(eventObj2)) {
                object.put("baoMingNeiRong", eventObj2);
            }
        } catch (Exception e) {
            object = null;
        }

        if (object != null && !TextUtils.isEmpty(object.toString())) {
            customEvent.put("content", object.toString());
        }
        onEvent(customEvent);
    }


    /**
     * Note the argument order: eventObj3 moves to the last position of the five-argument form,
     * with a null contextId in fourth place.
     */
    public static void onReportResult(String pageId, String eventObj, String eventObj2, String eventObj3) {
        onReportResult(pageId, eventObj, eventObj2, null, eventObj3);
    }

    /**
     * 活动报名子事件 为 eventType，参数如下
     *
     * @param pageId
     * @param eventObj  活动编号
     * @param eventObj2 报名内容
     * @param contextId 内容ID,也可传 null
     * @param eventObj3 报名结果
     */
    public static void onReportResult(String pageId, String eventObj, String eventObj2, String contextId, String eventObj3) {
        // Uses the same "sign" event type as onReport. The content JSON may carry a third key for
        // the result when eventObj3 is non-empty.
        CustomEvent customEvent = new CustomEvent("sign");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (eventObj == null) {
            eventObj = "";
        }
        customEvent.put("objectId", eventObj);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(contextId)) {
            customEvent.put("contextId", contextId);
        }
        // Builds the content the same way as onReport: only non-empty arguments become keys, and
        // "{}" is sent if all three are empty.
        JSONObject object = null;
        try {
            object = new JSONObject();
            if (!TextUtils.isEmpty(eventObj)) {
                object.put("huoDongBianHao", eventObj);
            }

            if (!TextUtils.isEmpty(eventObj2)) {
                object.put("baoMingNeiRong", eventObj2);
            }

            if (!TextUtils.isEmpty(eventObj3)) {
                object.put("baoMingJieGuo", eventObj3);
            }
        } catch (Exception e) {
            object = null;
        }
        if (object != null && !TextUtils.isEmpty(object.toString())) {
            customEvent.put("content", object.toString());
        }
        onEvent(customEvent);
    }

    /**
     * 拨打电话 event 为 eventType，参数如下
     *
     * @param pageId
     * @param eventObj  电话号码
     * @param contextId 内容ID，也可传 null
     */
    public static void onCallPhone(String pageId, String eventObj, String contextId) {
        // Phone-call event. The number is stored under telNo, and contextId is added only when
        // non-empty.
        CustomEvent customEvent = new CustomEvent("call");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (eventObj == null) {
            eventObj = "";
        }
        customEvent.put("telNo", eventObj);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(contextId)) {
            customEvent.put("contextId", contextId);
        }
        onEvent(customEvent);
    }

    /**
     * 分享 event 为 eventType，参数如下
     *
     * @param codeChannel 分享渠道
     * @param contextId   内容ID
     * @param pageId      页面名称
     * @param eventObj    扩展字段，传 Map
     */
    public static void onShare(String codeChannel, String contextId, String pageId, Map eventObj) {
        // Share event. Unlike the click builders, codeChannel, contextId and pageId are each added
        // only when non-empty, so an empty pageId leaves that field out.
        CustomEvent customEvent = new CustomEvent("share");

        if (!TextUtils.isEmpty(codeChannel)) {
            customEvent.put("codeChannel", codeChannel);
        }
        if (!TextUtils.isEmpty(contextId)) {
            customEvent.put("contextId", contextId);
        }
        if (!TextUtils.isEmpty(pageId)) {
            customEvent.put("pageId", pageId);
        }

        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }

        // Extra map entries are copied as strings after the fixed fields, and null keys or values
        // are skipped.
        if (eventObj != null && eventObj.size() > 0) {
            for (Object entryObj : eventObj.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                Object val = entry.getValue();
                if (key != null && val != null) {
                    customEvent.put(String.valueOf(key), String.valueOf(val));
                }
            }
        }
        onEvent(customEvent);
    }

    /**
     * 二维码 event 为 eventType，参数如下
     *
     * @param targetPageId 页面名称
     * @param codeChannel  渠道
     * @param eventObj     二维码 URL
     * @param contextId    内容ID
     */
    public static void onQrcode(String targetPageId, String codeChannel, String eventObj, String contextId) {
        // The gaWebsiteid lookup here uses targetPageId, and the URL goes only into the content
        // JSON.
        CustomEvent customEvent = new CustomEvent("qrode");

        if (!TextUtils.isEmpty(targetPageId)) {
            customEvent.put("targetPageId", targetPageId);
        }
        if (!TextUtils.isEmpty(codeChannel)) {
            customEvent.put("codeChannel", codeChannel);
        }

        if (!TextUtils.isEmpty(contextId)) {
            customEvent.put("contextId", contextId);
        }

        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(targetPageId)) {
                if (targetPageId.contains(".")) {
                    String[] split = targetPageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }

        // A null or empty URL still produces content "{}", because the empty object is attached.
        JSONObject object = null;
        try {
            object = new JSONObject();
            if (!TextUtils.isEmpty(eventObj)) {
                object.put("erWeiMaURL", eventObj);
            }

        } catch (Exception e) {
            object = null;
        }
        if (object != null && !TextUtils.isEmpty(object.toString())) {
            customEvent.put("content", object.toString());
        }
        onEvent(customEvent);
    }

    /**
     * 搜索事件 event 为 eventType，参数如下
     *
     * @param reqType  搜索关键字
     * @param reqBody  搜索类型
     * @param response 搜索result
     */
    public static void onSearch(String reqType, String reqBody, String response) {
        // Search event: the first argument is stored as searchKey and the second as searchType.
        // All three fields are present, and null becomes "".
        CustomEvent customEvent = new CustomEvent("search");
        if (reqType == null) {
            reqType = "";
        }
        customEvent.put("searchKey", reqType);
        if (reqBody == null) {
            reqBody = "";
        }
        customEvent.put("searchType", reqBody);
        if (response == null) {
            response = "";
        }
        customEvent.put("response", response);
        onEvent(customEvent);
    }

    /**
     * 登录注册事件 为 eventType，参数如下
     *
     * @param userId    用户 ID
     * @param eventType 事件类型
     */
    public static void onLogin(String userId, String eventType) {
        // The event type comes from the caller, so login and registration share this builder. The
        // caller must supply a type the backend expects.
        CustomEvent customEvent = new CustomEvent(eventType);
        if (userId == null) {
            userId = "";
        }
        customEvent.put("accountName", userId);
        onEvent(customEvent);
    }

    /**
     * Forwards with a null contextId, which the three-argument form uses to leave contextId out.
     */
    public static void onIm(String pageId, String toUserId) {
        onIm(pageId, toUserId, null);
    }

    /**
     * 接触商事件 event 为 eventType，参数如下
     *
     * @param pageId    页面名
     * @param eventObj  好友 ID
     * @param contextId 内容ID
     */
    public static void onIm(String pageId, String eventObj, String contextId) {
        // Messaging event: the second argument is stored as friendId.
        CustomEvent customEvent = new CustomEvent("im");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (eventObj == null) {
            eventObj = "";
        }
        customEvent.put("friendId", eventObj);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        // contextId is added whenever it is non-null, so an empty string is still sent here,
        // unlike the builders that use TextUtils.isEmpty.
        if (contextId != null) {
            if (contextId == null) {
                contextId = "";
            }
            customEvent.put("contextId", contextId);
        }

        onEvent(customEvent);
    }

    /**
     * @param eventObj  点击消息编号
     * @param contextId 内容ID
     */
    public static void onPush(String eventObj, String contextId) {
        // Push-click event. contextId is always sent ("" when null), and the message number goes
        // only into content.
        CustomEvent customEvent = new CustomEvent("push");

        if (contextId == null) {
            contextId = "";
        }
        customEvent.put("contextId", contextId);
        JSONObject object = null;
        try {
            object = new JSONObject();
            if (!TextUtils.isEmpty(eventObj)) {
                object.put("xiaoXiBianHao", eventObj);
            }
        } catch (Exception e) {
            object = null;
        }
        if (object != null && !TextUtils.isEmpty(object.toString())) {
            customEvent.put("content", object.toString());
        }

        onEvent(customEvent);
    }

    /**
     * @param eventObj 找房条件
     */
    public static void onDiDi(String eventObj) {
        // Only a content JSON is sent. It is "{}" when the argument is null or empty.
        CustomEvent customEvent = new CustomEvent("didi");

        JSONObject object = null;
        try {
            object = new JSONObject();
            if (!TextUtils.isEmpty(eventObj)) {
                object.put("zhaoFangTiaoJian", eventObj);
            }
        } catch (Exception e) {
            object = null;
        }
        // The null check covers the catch path; an empty object still passes, since "{}" is not
        // empty.
        if (object != null && !TextUtils.isEmpty(object.toString())) {
            customEvent.put("content", object.toString());
        }

        onEvent(customEvent);
    }

    //crash信息储存及上传
    public static void onCrash() {
        // The crash event is queued before the session end, so the handler receives them in that
        // order.
        CustomEvent customEvent = new CustomEvent("crash");
        onEvent(customEvent);
        if (appContext != null) {
            AnalyticsThread.getHandler(appContext).sendSessionEnd();
        } else {
            AnalyticsThread.getHandler().sendSessionEnd();
        }

    }

    /**
     * Page render timing: times are passed through as strings, not parsed. For example, "1200" and
     * "1450" are sent exactly as given, and null becomes "".
     */
    public static void onPageRender(String pageId, String startTime, String endTime) {
        CustomEvent customEvent = new CustomEvent("performance");
        if (pageId == null) {
            pageId = "";
        }
        customEvent.put("pageId", pageId);
        if (startTime == null) {
            startTime = "";
        }
        customEvent.put("startTime", startTime);
        if (endTime == null) {
            endTime = "";
        }
        customEvent.put("endTime", endTime);
        String gaWebsiteId = "";
        if (mMap != null && mMap.size() > 0) {
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.contains(".")) {
                    String[] split = pageId.split("\\.");
                    if (split != null && split.length > 0) {
                        gaWebsiteId = mMap.get(split[split.length - 1]);
                        if (TextUtils.isEmpty(gaWebsiteId)) {
                            gaWebsiteId = "";
                        }
                        customEvent.put("gaWebsiteid", gaWebsiteId);
                    }
                }
            }
        }
        onEvent(customEvent);
    }


    /**
     * Ends the session only; no event of its own is sent first, unlike onCrash.
     */
    public static void onAppExit() {
        if (appContext != null) {
            AnalyticsThread.getHandler(appContext).sendSessionEnd();
        } else {
            AnalyticsThread.getHandler().sendSessionEnd();
        }
    }

}
