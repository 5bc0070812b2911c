/*
 * Coordinates a two-section download of a received file and reacts to section outcomes on the
 * handler's thread. The constructor splits the message's file into THREADNUM sections that are
 * backed by a cached local file. A START message on updateHandler calls begin, which submits one
 * DownloadFileThread per section to the shared executor. The section threads report through
 * sendDownloadMessage, and the handler counts DOWNLOADFINISH and DOWNLOADERR. Once both sections
 * have reported and any of them failed, the per-section byte counts are saved to the message and
 * the database. When the file is complete and both sections finished, the server is told the
 * download is over and the sender gets a reply.
 */
package com.prirator.mt.model;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.prirator.mt.cache.CacheFile;
import com.prirator.mt.cutfile.CutFileInfoSection;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.RequestClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 文件下载
 */
public class DownLoadControl extends BaseFileControl {
    /** 开始 */
    public static final int    START           = 2;
    /** 停止 */
    public static final int    PAUSE           = 3;
    /** 取消 */
    public static final int    CANCEL          = 4;
    /** 下载中 */
    public static final int    DOWNLOADING     = 5;
    /** 下载完 */
    public static final int    DOWNLOADFINISH  = 6;
    /** 下载失败 */
    public static final int    DOWNLOADERR     = 7;

    private RequestClient      requestClient;
    private Context            mContext;
    public CutFileInfoSection  mCutFileInfoSection;
    private Message            message;
    private int                position;
    private AddOfflineFileInfo mAddOfflineFileInfo;
    private RelativeLayout     parentView;
    /** 同时下载的线程数量 */
    public static final int    THREADNUM       = 2;

    /** 线程池 */
    private ExecutorService    executorService;

    /** 下载线程 */
    private List<DownloadFileThread>       downLoadThread;
    /** 刷新界面的handler */
    private Handler refreshHandler;
    
    /**
     * count tallies DOWNLOADFINISH and count2 tallies DOWNLOADERR. Each section thread sends one,
     * so a sum of 2 (THREADNUM) means both threads have reported. Both are then reset.
     */
    private int count = 0;
    private int count2 = 0;
    public DownLoadControl(RelativeLayout parentView, Message message, ExecutorService executorService, Context mContext,
            RequestClient requestClient, int position) {
        this.message = message;
        this.parentView = parentView;
        this.executorService = executorService;
        this.mContext = mContext;
        this.requestClient = requestClient;
        this.position = position;

        // The local variable shadows the field until it is assigned below. The file is split into
        // THREADNUM sections, which is 2.
        CutFileInfoSection mCutFileInfoSection = new CutFileInfoSection(message, THREADNUM,
                message.getLocalFileName());
        CacheFile cashFile = new CacheFile(mContext);
        // Every section writes into the cache file named after the message's picname.
        mCutFileInfoSection.setFile(cashFile.getFile(message.getPicname()));
        this.mCutFileInfoSection = mCutFileInfoSection;
    }

    @Override
    public void sendDownloadMessage(int i, int j, int k) {

        // Section threads call this with (code, 0, 0). Routing the codes through updateHandler
        // keeps count and count2 on the handler's thread only.
        android.os.Message msg = updateHandler.obtainMessage(i, j, k);
        msg.sendToTarget();
    }

    /**
     * A Handler built with no arguments binds to the constructing thread's Looper, so a
     * DownLoadControl must be created on a thread that has one, such as the main thread.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            try {
                switch (msg.what) {
                case START:
                    pause = false;
                    begin();
                    break;
                case PAUSE:
                    pause = true;
                    // Section loops check their volatile quit flag, so they stop after their
                    // current chunk.
                    cancelThread();
                    break;
                case DOWNLOADERR:
                    count2++;
                    // Progress is saved once both section threads have reported and either reported an error.
                    if (count + count2 == THREADNUM) {
                        count = 0;
                        count2 = 0;
                        saveFileInformation();
                    }
                    break;
                case DOWNLOADFINISH:
                    count++;
                    // finished keeps the value before the reset below, so the completion check can
                    // still tell whether this was the second finish. Trace: the first finish gives
                    // count 1 and finished 1; the second gives count 2, the sum reaches 2, the
                    // counters reset, and finished is 2. If one section had already failed, count2
                    // is 1, this finish makes the sum 2, progress is saved, and finished is only
                    // 1.
                    int finished = count;
                    if (count + count2 == THREADNUM) {
                        boolean failed = count2 > 0;
                        count = 0;
                        count2 = 0;
                        if (failed)
                            saveFileInformation();
                    }
                    // The server is notified only when the byte totals match and both sections
                    // finished in this round.
                    if (mCutFileInfoSection.getTotalDownloadSize() == mCutFileInfoSection.getFileSize()) {
                        if(finished==2){
                            requestClient.setDownLoadOver(message.getFromUserId(), mCutFileInfoSection.getFileSize(),
                                    mCutFileInfoSection.getLocalfilename(), message.getPicname());
                            requestClient.sendOfflineFileReply(mCutFileInfoSection.getLocalfilename(),
                                    message.getFromUserId(), System.currentTimeMillis()+TMManager.getInstance().getOffset());
                        }                       
                    }
                    // pause is set after every finish message, including the first of the two.
                    pause = true;
                    break;
                }
            } catch (Exception e) {
                // Any exception is only logged, so the message is still passed on to
                // super.handleMessage.
                Log.e("Components.download", e.getClass() + "--" + e.getMessage());
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 取消线程
     */
    protected void cancelUpdateThread() {
        if (mAddOfflineFileInfo != null) {
            mAddOfflineFileInfo.cancelThread();
        }
    }

    protected void cancelThread() {
        // downLoadThread is null until begin has run, so there may be nothing to cancel yet.
        if (downLoadThread != null && downLoadThread.size() != 0) {
            Iterator<DownloadFileThread> intor = downLoadThread.iterator();
            while (intor.hasNext()) {
                DownloadFileThread temp = intor.next();
                // quit is volatile in DownloadFileThread, so the running loop sees this write from
                // the handler's thread.
                temp.quit = true;
            }
        }
    }

    @Override
    public void begin() {
        // Nothing starts when there are no sections or when the downloaded total already equals
        // the file size, so a complete file is never fetched again.
        if (mCutFileInfoSection == null
                || mCutFileInfoSection.getTotalDownloadSize() == mCutFileInfoSection.getFileSize()) {
            return;
        }
        // Threads are created and submitted on a short-lived helper thread, so begin returns to
        // the handler at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int threadNum = mCutFileInfoSection.getThreadNum();
                    for (int i = 0; i < threadNum; i++) {
                        if (downLoadThread == null) {
                            downLoadThread = new ArrayList<DownloadFileThread>();
                        }
                        // i selects the section that this thread downloads, and position is passed
                        // on as arg1 of its progress messages.
                        DownloadFileThread thread = new DownloadFileThread(mCutFileInfoSection, i, DownLoadControl.this,
                                message, position);
                        // The executor may start the thread before it is added to downLoadThread.
                        executorService.submit(thread);
                        downLoadThread.add(thread);
                    }

                } catch (Exception e) {
                    Log.e("Components.download", e.getClass() + "--" + e.getMessage());
                }
            }
        }).start();
    }

    public RelativeLayout getParentView() {
        return parentView;
    }

    public void setParentView(RelativeLayout parentView) {
        this.parentView = parentView;
    }

    /**
     * Builds a string of each section's downloaded byte count followed by "|", in thread order.
     * For example, 4096 and 1024 give "4096|1024|". Each thread is told to quit before its count
     * is read, and the string is stored on the message and in the database, keyed by the message's
     * local time.
     */
    public void saveFileInformation() {
        String info = "";
        if (downLoadThread != null) {
            if (downLoadThread.size() != 0) {
                Iterator<DownloadFileThread> intor = downLoadThread.iterator();
                while (intor.hasNext()) {
                    DownloadFileThread temp = intor.next();
                    temp.quit = true;
                    long haveDownLoadSize = temp.getFileSection().getDownLoadSize();
                    info = info + String.valueOf(haveDownLoadSize) + "|";
                }
                message.setFileDownInfo(info);
                MessageDBDataHelper.getInstance(mContext).updateMessage(info, message.getLocalTime());
            }

            // The list is always dropped afterwards, even when it was empty and nothing was saved,
            // so the next begin builds fresh threads.
            if (downLoadThread != null) {
                downLoadThread.clear();
                downLoadThread = null;
            }
        }
    }

    public Handler getRefreshHandler() {
        return refreshHandler;
    }

    public void setRefreshHandler(Handler refreshHandler) {
        this.refreshHandler = refreshHandler;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
