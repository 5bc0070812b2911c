package com.jalrarix.rent.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.jalrarix.rent.beans.UploadTaskModel;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.params.InitParams;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Uploads pictures to the backend's upload-file path, one task per key, and tells its listeners
 * each task's state as it changes (on the upload threads), then whether no task is still running.
 */
public class UploadImageManager {
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private final Map<String, UploadTaskModel> beans = new ConcurrentHashMap<>();
    private final List<UpdateCallBack> callBacks = new CopyOnWriteArrayList<>();
    private final ExecutorService uploadService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    public interface UpdateCallBack {
        void updateMap(UploadTaskModel bean);

        void updateFinish(boolean isFinish);
    }

    public void addListener(UpdateCallBack callBack) {
        callBacks.add(callBack);
    }

    /**
     * Uploads the picture at path under key; extendType is handed back on the task's state. A key
     * already uploaded is reported again, one still uploading is left to run, a failed one is
     * tried again.
     */
    public synchronized void addTask(String path, String key, int extendType) {
        UploadTaskModel old = beans.get(key);
        if (old != null && old.getStatue() == UploadTaskModel.UploadState.UPLOADSUCCESS) {
            report(old);
            return;
        } else if (old != null && old.getStatue() != UploadTaskModel.UploadState.UPLOADFAIL) {
            return;
        }
        UploadTaskModel bean = new UploadTaskModel();
        bean.setFilePath(path);
        bean.setExtendType(extendType);
        bean.setStatue(UploadTaskModel.UploadState.UPLOADPREPARE);
        beans.put(key, bean);
        tasks.put(key, uploadService.submit(() -> upload(bean)));
    }

    public synchronized void cancelTask(String key) {
        Future<?> task = tasks.remove(key);
        if (task != null) {
            task.cancel(true);
        }
        beans.remove(key);
    }

    private void upload(UploadTaskModel bean) {
        String url = System.getProperty("rent.backend", "https://newrent.rentapp.example") + "/zsbapi/commen/upload-file?token=" + UserConfig.INSTANCE.readToken() + "&source=android&version=4.2.55";
        bean.setStatue(UploadTaskModel.UploadState.UPLOADING);
        report(bean);
        File file = com.lanberen.imagelibrary.commonutils.Utils.compressPic(Utils.getApp(), bean.getFilePath(), InitParams.CACHE_PATH, new File(bean.getFilePath()).getName());
        HashMap<String, File> files = new HashMap<>();
        files.put("file", file == null ? new File(bean.getFilePath()) : file);
        String json = OKHttpHelper.getInstance().getOkHttpUtils().syncUpload(url, new HashMap<>(), files, null, (total, fileSize) -> {
            if (total != fileSize) {
                bean.setProgress((int) (total * 100 / fileSize));
                report(bean);
            }
        });
        String imageUrl = null;
        try {
            imageUrl = json == null ? null : new JSONObject(json).getJSONObject("data").getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean done = !TextUtils.isEmpty(imageUrl);
        bean.setProgress(done ? 100 : 0);
        bean.setUrl(done ? imageUrl : "");
        bean.setStatue(done ? UploadTaskModel.UploadState.UPLOADSUCCESS : UploadTaskModel.UploadState.UPLOADFAIL);
        report(bean);
        boolean finished = true;
        for (UploadTaskModel b : beans.values()) {
            finished &= b.getStatue() == UploadTaskModel.UploadState.UPLOADSUCCESS || b.getStatue() == UploadTaskModel.UploadState.UPLOADFAIL;
        }
        for (UpdateCallBack callBack : callBacks) {
            callBack.updateFinish(finished);
        }
    }

    private void report(UploadTaskModel bean) {
        for (UpdateCallBack callBack : callBacks) {
            callBack.updateMap(bean);
        }
    }
}
