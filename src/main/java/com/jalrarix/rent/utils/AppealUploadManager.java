/*
 * Runs image and video uploads on a fixed thread pool, keyed by a caller-chosen string, and
 * reports each upload's state through one registered callback. addTask compresses an image and
 * posts it with the shared HTTP client. addVideoTask asks the backend for upload credentials,
 * sends the file in parts through the VOD client, then confirms the asset with the backend. Both
 * add methods cancel any earlier entry for the key, then store a fresh UploadTaskBean in beans and
 * its Future in tasks, so the two maps stay paired per key. callBack is read each time an update
 * fires, so a listener set later only receives updates from then on.
 */
package com.jalrarix.rent.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.jalrarix.rent.beans.GetVideoInfoResponse;
import com.jalrarix.rent.beans.config.UpdateVideoInfoResponse;
import com.huawei.upload.common.obs.model.FileMeta;
import com.huawei.upload.vod.client.ObsConfig;
import com.huawei.upload.vod.client.VodClient;
import com.huawei.upload.vod.client.VodConfig;
import com.huawei.upload.vod.service.ObsService;
import com.obs.services.model.PartEtag;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.params.InitParams;
import com.lanberen.imagelibrary.bean.UploadTaskBean;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.json.JSONObject;

public class AppealUploadManager {
    /**
     * Future of the upload submitted for each key; cancelTask removes and cancels it.
     */
    private ConcurrentHashMap<String, Future>         tasks     = new ConcurrentHashMap<>();
    /**
     * Latest state bean per key, replaced on each new submission, so image workers can compare
     * identity to tell whether they are still current.
     */
    private ConcurrentHashMap<String, UploadTaskBean> beans     = new ConcurrentHashMap<>();
    private OKHttpUtils                               okHttpUtils;
    private ExecutorService                           uploadService;
    /**
     * Single listener; while it is null, updates are only stored in the beans.
     */
    private UpdateCallBack callBack;

    /**
     * Receives the bean itself, and is called from worker threads as well as from addTask's own
     * thread.
     */
    public interface UpdateCallBack {
        void updateMap(UploadTaskBean bean);

    }

    public AppealUploadManager() {
        okHttpUtils = OKHttpHelper.getInstance().getOkHttpUtils();
        // One worker per available processor, so at most that many uploads run at once and later
        // ones wait in the queue.
        uploadService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    /**
     * 添加图片上传任务
     *
     * @param path 本地路径
     * @param key  上传任务的key值
     */
    public synchronized void addTask(final String path, final String key, final HashMap<String, String> paramsMap) {
        // The URL is built once per call, so the token read here is the one used even if the task
        // waits in the queue.
        final String url = System.getProperty("rent.backend", "https://newrent.rentapp.example") + "/zsbapi/commen/upload-file?token=" + UserConfig.INSTANCE.readToken() + "&source=android&version=4.2.55";
        // The bean is captured when the task is created, not read from the map when it runs.
        final UploadTaskBean bean = new UploadTaskBean();
        // Resets the bean to UPLOADING and uploads, then ends either in UPLOADSUCCESS with a URL
        // or in UPLOADFAIL with progress 0.
        Runnable runnable = () -> {
            bean.setUrl("");
            bean.setProgress(0);
            bean.setStatue(UploadTaskBean.UploadState.UPLOADING);
            File file = com.lanberen.imagelibrary.commonutils.Utils.compressPic(Utils.getApp(), path, InitParams.CACHE_PATH, new File(path).getName());
            HashMap<String, File> fileHashMap = new HashMap<>();
            // Falls back to the original file when compression returns null.
            fileHashMap.put("file", file == null ? new File(path) : file);
            String jsonResult = okHttpUtils.syncUpload(url, paramsMap, fileHashMap, null, (total, fileSize) -> {
                Log.d("UploadImageManager", "UploadImageManager " + total + " " + fileSize);
                // Percent of bytes sent, e.g. 300000 of 1000000 gives 30; integer division rounds
                // down.
                long progress = (total * 100) / fileSize;
                // Reports only when progress has risen at least 20 points since the last report,
                // e.g. 0, then 23, then 45, and never on the last chunk, so 100 is set only after
                // the response parses.
                if (progress - bean.getProgress() >= 20 && total != fileSize) {
                    bean.setUrl("");
                    bean.setProgress((int) progress);
                    bean.setStatue(UploadTaskBean.UploadState.UPLOADING);
                    if (callBack != null) {
                        callBack.updateMap(bean);
                    }
                }
            });
            // A null result counts as failure and falls through to the reset below.
            if (jsonResult == null) {
                Log.d("UploadImageManager", path + "发布失败");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // getJSONObject and getString throw when data or url is absent, and the catch
                    // turns that into failure.
                    String imageUrl = data.getString("url");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Log.d("UploadImageManager", path + "发布成功:" + imageUrl);
                        bean.setProgress(100);
                        bean.setUrl(imageUrl);
                        bean.setStatue(UploadTaskBean.UploadState.UPLOADSUCCESS);
                        // The identity check skips the callback when this key has been re-added or
                        // cancelled since, so a stale worker does not report into a key that now
                        // belongs to another bean.
                        if (callBack != null && beans.get(key) == bean) {
                            callBack.updateMap(bean);
                        }
                        // Returning here keeps the failure block below from overwriting the
                        // success state.
                        return;
                    } else {
                        Log.d("UploadImageManager", path + "发布失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("UploadImageManager", path + "发布失败");
                }
            }
            // Reached on a null result, an empty url or a parse error.
            bean.setProgress(0);
            bean.setUrl("");
            bean.setStatue(UploadTaskBean.UploadState.UPLOADFAIL);
            if (callBack != null && beans.get(key) == bean) {
                callBack.updateMap(bean);
            }
        };
        // 已上传成功则直接对外发送上传成功的消息并返回；仍在上传中则直接返回；上传失败则重新上传
        if (beans.containsKey(key) && tasks.containsKey(key)) {
            // Both maps must hold the key for this check; UPLOADPREPARE and UPLOADING both count
            // as in progress, so a repeated call never starts a second upload for a live key.
            if (beans.get(key).getStatue() == UploadTaskBean.UploadState.UPLOADSUCCESS) {
                if (callBack != null) {
                    callBack.updateMap(beans.get(key));
                }
                return;
            } else if (beans.get(key).getStatue() != UploadTaskBean.UploadState.UPLOADFAIL) {
                return;
            }
        }
        // 如果任务池中已有该key的相关信息，则先取消该任务
        cancelTask(key);
        // Set before the bean is put in beans, so readers see PREPARE rather than an empty state.
        bean.setFilePath(path);
        bean.setProgress(0);
        bean.setStatue(UploadTaskBean.UploadState.UPLOADPREPARE);
        // The bean is stored before submitting, so the key's state is tracked when the task
        // starts.
        beans.put(key, bean);
        Future future = uploadService.submit(runnable);
        // The Future is stored after submit, so a worker may already be running; both add methods
        // are synchronized on this instance, so another add cannot run between these two steps.
        tasks.put(key, future);
    }

    /**
     * 添加视频上传任务
     *
     * @param path 本地路径
     * @param key  上传任务的key值
     */
    public synchronized void addVideoTask(final String path, final String key) {
        // Unlike addTask, this always cancels and restarts any entry for the key, even one that
        // finished or is still running.
        final UploadTaskBean bean = new UploadTaskBean();
        Runnable runnable = () -> {
            bean.setUrl("");
            bean.setProgress(0);
            bean.setStatue(UploadTaskBean.UploadState.UPLOADING);

            // 创建视频保存任务
            HashMap<String, String> paramsMap = new HashMap<>();
            // The title uses the current time in milliseconds, so calls made at different
            // milliseconds send different titles.
            paramsMap.put("title", "video_" + System.currentTimeMillis());
            // First request: its response carries the asset id, the upload target and temporary
            // credentials.
            Response getPolicyResponse = OKHttpHelper.getInstance().getOkHttpUtils().syncPost(System.getProperty("rent.backend", "https://video.rentapp.example") + "/api/yrh3ruokK2Wl1", paramsMap);
            try {
                String getPolicyContent = getPolicyResponse.body().string();
                GetVideoInfoResponse getVideoInfoResponse = GsonUtils.fromJson(getPolicyContent, GetVideoInfoResponse.class);
                // Code 1 is the only value taken as success; anything else marks the bean failed.
                if (getVideoInfoResponse.getCode() == 1) {
                    String assetid = getVideoInfoResponse.getData().getVideo().getAsset_id();
                    VodConfig config = new VodConfig();
                    config.setProjectId(getVideoInfoResponse.getData().getSecurity().getProjectId());//华为云项目Id
                    config.setEndPoint(getVideoInfoResponse.getData().getSecurity().getEndPoint());//华为云节点
                    config.setAk(getVideoInfoResponse.getData().getSecurity().getCredential().getAccess());//ak
                    config.setSk(getVideoInfoResponse.getData().getSecurity().getCredential().getSecret());//sk
                    config.setSecuritytoken(getVideoInfoResponse.getData().getSecurity().getCredential().getSecuritytoken());

                    ObsConfig obsConfig = new ObsConfig();
                    obsConfig.setEndPoint(getVideoInfoResponse.getData().getSecurity().getObsPoint());//设置上传终端节点
                    obsConfig.setPartSize(5);//分片大小
                    obsConfig.setConcurrencyLevel(0);//分片并发数

                    // The bucket and object name come from the backend response and decide where
                    // the file is stored.
                    FileMeta fileMeta = new FileMeta(path, getVideoInfoResponse.getData().getVideo().getTarget().getBucket(), getVideoInfoResponse.getData().getVideo().getTarget().getObject());
                    VodClient client = new VodClient(config, obsConfig);
                    // A null return is read as failure; any other result goes on to confirm the
                    // asset.
                    if (client.multipartUploadFile(fileMeta, new ObsService.OnPartEtagUploadedListener() {
                        @Override
                        public void onInitMultiUploadPart(String uploadId) {
                            /**
                             * 完成初始化分段上传获取uploadId
                             * @param uploadId
                             */
                            Log.d("AppealUpload", " Init end: " + uploadId);
                        }

                        @Override
                        public void onUploadEachPart(PartEtag PartEtag, String etag, int progress) {
                            /**
                             * 完成分段上传
                             * @param PartEtag 分段信息
                             */
                            bean.setUrl("");
                            // Caps reported progress at 99, so 100 only appears after the backend
                            // confirms the asset.
                            bean.setProgress(progress == 100 ? 99 : progress);
                            bean.setStatue(UploadTaskBean.UploadState.UPLOADING);
                            if (callBack != null) {
                                callBack.updateMap(bean);
                            }
                            Log.d("AppealUpload", PartEtag.toString() + " is end !  Progress: " + progress);
                        }

                        @Override
                        public void onCompleteMultiUpload(String ObjectKey) {
                            /**
                             * 完成分段合并
                             * 整个上传流程完毕
                             */
                            Log.d("AppealUpload", "Complete end: " + ObjectKey);
                        }

                        // Errors here are only printed; the bean's final state comes from the null
                        // check on the return value.
                        @Override
                        public void onError(Throwable throwable) {
                            /**
                             * 上传异常
                             */
                            throwable.printStackTrace();
                        }
                    }) == null) {
                        bean.setProgress(0);
                        bean.setUrl("");
                        bean.setStatue(UploadTaskBean.UploadState.UPLOADFAIL);
                        if (callBack != null) {
                            callBack.updateMap(bean);
                        }
                    } else {
                        HashMap<String, String> paramsUpdateMap = new HashMap<>();
                        paramsUpdateMap.put("assetId", assetid);
                        paramsUpdateMap.put("status", "CREATED");
                        // Second request marks the asset CREATED; only code 1 turns the bean to
                        // success.
                        Response updatePolicyResponse = OKHttpHelper.getInstance().getOkHttpUtils().syncPost(System.getProperty("rent.backend", "https://video.rentapp.example") + "/api/1ZPq2kjYIVkXH", paramsUpdateMap);
                        UpdateVideoInfoResponse updateVideoInfoResponse = GsonUtils.fromJson(updatePolicyResponse.body().string(), UpdateVideoInfoResponse.class);
                        if (updateVideoInfoResponse.getCode() == 1) {
                            // 做视频保存完成后的操作
                            bean.setProgress(100);
                            // For videos, url holds the asset id, not a file address.
                            bean.setUrl(assetid);
                            bean.setStatue(UploadTaskBean.UploadState.UPLOADSUCCESS);
                            if (callBack != null) {
                                callBack.updateMap(bean);
                            }
                        } else {
                            bean.setProgress(0);
                            bean.setUrl("");
                            bean.setStatue(UploadTaskBean.UploadState.UPLOADFAIL);
                            if (callBack != null) {
                                callBack.updateMap(bean);
                            }
                        }
                    }
                } else {
                    bean.setProgress(0);
                    bean.setUrl("");
                    bean.setStatue(UploadTaskBean.UploadState.UPLOADFAIL);
                    if (callBack != null) {
                        callBack.updateMap(bean);
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a null response or a body that fails to read or parse,
                // ends as UPLOADFAIL.
                bean.setProgress(0);
                bean.setUrl("");
                bean.setStatue(UploadTaskBean.UploadState.UPLOADFAIL);
                if (callBack != null) {
                    callBack.updateMap(bean);
                }
            }
        };
        // 如果任务池中已有该key的相关信息，则先取消该任务
        cancelTask(key);
        bean.setFilePath(path);
        bean.setProgress(0);
        bean.setStatue(UploadTaskBean.UploadState.UPLOADPREPARE);
        beans.put(key, bean);
        Future future = uploadService.submit(runnable);
        tasks.put(key, future);
    }

    /**
     * 取消正在执行的任务
     *
     * @param path 上传任务的key值
     */
    public void cancelTask(final String path) {
        // Removing before cancelling means a later add does not find and cancel the same Future
        // again; cancel(true) interrupts the worker if it is running.
        if (tasks.containsKey(path)) {
            Future future = tasks.remove(path);
            future.cancel(true);
        }
        // The bean is dropped even when no task exists, so image workers for this key stop firing
        // callbacks through the identity check.
        beans.remove(path);
    }

    /**
     * 取消所有任务
     */
    public synchronized void stopAllTask() {
        // shutdownNow stops the pool for good, so the executor rejects any later add on this
        // instance.
        uploadService.shutdownNow();
        tasks.clear();
        beans.clear();
    }

    public void addListener(UpdateCallBack callBack) {
        // Replaces any earlier listener; passing null turns reporting off.
        this.callBack = callBack;
    }
}
