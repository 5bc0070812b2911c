/*
 * Drives the chunked upload of one file message. Commands arrive as Android messages on
 * updateHandler: begin() hands a new UpLoadThread to the shared executor, and pause or cancel only
 * toggle that thread's quit flag. The worker reports back in two ways: saveFileInformation
 * persists progress as "fileId|version|bytes" on the message and in the database, and the
 * UPLOADFINISH command queues an offline-file request to the recipient. The pause flag and file
 * field come from the base class and are written by both this class and the worker, so a START
 * issued while paused submits a thread that stops at once.
 */
package com.prirator.mt.model;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.prirator.mt.cutfile.CutFileInfoSection;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.factory.AddOfflineFileReqBuilder;
import com.prirator.mt.factory.TMMessageBuilder;
import com.prirator.mt.factory.TMMessageDirector;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.sendmessage.model.FileMessageSender;
import com.prirator.mt.sendmessage.model.MessageSenderControler;
import com.prirator.mt.service.RequestClient;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class UpLoadControl extends BaseFileControl {
    private List<UpLoadThread> upLoadThread;
    private RelativeLayout progressView;
    private Message message;
    private ExecutorService executorService;
    private Context mContext;
    private RequestClient requestClient;
    public int position;
    private String fileId;
    private String filename;
    private String version;
    /**
     * Chunk size in bytes, 512 * 1024 = 524288. It is passed to the section in the constructor,
     * and each HTTP request carries at most this many file bytes.
     */
    private static final long UPDATE_BLOCK = 512 * 1024;
    public CutFileInfoSection mCutFileInfoSection;
    private UpLoadThread thread;
    /**
     * Command codes for updateHandler. The worker also uses START as the what of progress messages
     * it sends to refreshHandler.
     */
    public static final int START = 2;
    public static final int PAUSE = 3;
    public static final int CANCEL = 4;
    public static final int UPLOADING = 5;
    public static final int UPLOADFINISH = 6;
    /**
     * Absolute byte offset reached by the worker's last chunk. It is sent to the refresh handler
     * as "totalsize".
     */
    private long hasDownLoad;
    /**
     * Receives progress messages from the worker, which obtains messages from it directly. It has
     * to be set before an upload gets a response.
     */
    private Handler refreshHandler;

    public UpLoadControl(RelativeLayout progressView, Message message, ExecutorService executorService, Context mContext,
            RequestClient requestClient, int position) {
        super();
        this.progressView = progressView;
        this.message = message;
        this.executorService = executorService;
        this.mContext = mContext;
        this.requestClient = requestClient;
        this.position = position;
        // The section is built from the message and the chunk size. begin() compares the section's
        // total and file sizes to decide whether anything is left to send.
        mCutFileInfoSection = new CutFileInfoSection(message, UPDATE_BLOCK);
    }

    /**
     * Created with the no-argument Handler constructor, so it dispatches on the looper of the
     * thread that constructs this object.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Exceptions from any command are caught and logged; super.handleMessage still runs
            // afterwards.
            try {
                switch (msg.what) {
                case START:
                    // Clearing pause before begin() lets the new worker run, because begin() reads
                    // the flag when it builds the worker.
                    pause = false;
                    begin();
                    break;
                case PAUSE:
                    pause = true;
                    // Only the quit flag is set. The worker stops after its current 1024-byte
                    // buffer and saves the start offset of its chunk.
                    pauseUpdateThread();
                    break;
                case CANCEL:
                    // Only resets the current worker's quit flag; no new worker is started here.
                    restartUpdateThread();
                    break;
                case UPLOADFINISH:
                    // The offline-file request is built when makeTMMessage is called, from fileId
                    // and file. The worker sets both from the server's last response before it
                    // sends this command.
                    if (requestClient != null) {
                        MessageSenderControler.getInstance().makeSenderSend(new FileMessageSender() {
                            @Override
                            public TMMessage makeTMMessage() {
                                TMMessageBuilder messageBuilder = new AddOfflineFileReqBuilder(
                                        UpLoadControl.this.requestClient, UpLoadControl.this.fileId,
                                        UpLoadControl.this.message.getToUserId(), UpLoadControl.this.file);
                                TMMessageDirector TMMessageDirector = new TMMessageDirector(messageBuilder);
                                TMMessageDirector.construct();
                                return messageBuilder.getTMMessage();
                            }
                        }, true);
                    }
                    break;
                default:
                    break;
                }
            } catch (Exception e) {
                Log.e("Components.download", e.getClass() + "--" + e.getMessage());
            }
            super.handleMessage(msg);
        }
    };

    protected void restartUpdateThread() {
        thread.quit = false;
    }

    protected void pauseUpdateThread() {
        if (thread != null) {
            thread.quit = true;
        }
    }

    public void sendDownloadMessage(int what, int arg1, int arg2) {
        android.os.Message msg = updateHandler.obtainMessage(what, arg1, arg2);
        msg.sendToTarget();
    }

    /**
     * Nothing starts when the section reports that everything has been sent. The worker is created
     * on a short-lived thread and then submitted to the executor. If pause is already set, the
     * worker is marked quit first, so it sends one buffer and the trailer, then saves its
     * progress.
     */
    public void begin() {
        if (mCutFileInfoSection != null
                && mCutFileInfoSection.getTotalDownloadSize() != mCutFileInfoSection.getFileSize()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        thread = new UpLoadThread(mCutFileInfoSection, 0, message, UpLoadControl.this, position);
                        if (pause) {
                            thread.quit = true;
                        }
                        executorService.submit(thread);
                    } catch (Exception e) {
                        Log.e("Components.download", e.getClass() + "--" + e.getMessage());
                    }
                }
            }).start();
        }
    }

    /**
     * Stores progress as "fileId|version|bytes", the format that UpLoadThread.run splits on '|' to
     * resume. A null fileId or version is concatenated as the text "null", which run treats as no
     * saved upload. The update is passed the message's local time along with the string.
     */
    public void saveFileInformation(long already_update, String version, String fileId) {
        String hasUploadSize = String.valueOf(already_update);
        String temp = fileId + "|" + version + "|" + hasUploadSize;
        message.setFileDownInfo(temp);
        MessageDBDataHelper.getInstance(mContext).updateMessage(temp, message.getLocalTime());
    }

    public RelativeLayout getProgressView() {
        return progressView;
    }

    public void setProgressView(RelativeLayout progressView) {
        this.progressView = progressView;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public RequestClient getRequestClient() {
        return requestClient;
    }

    public void setRequestClient(RequestClient requestClient) {
        this.requestClient = requestClient;
    }

    public static long getUpdateBlock() {
        return UPDATE_BLOCK;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public UpLoadThread getThread() {
        return thread;
    }

    public void setThread(UpLoadThread thread) {
        this.thread = thread;
    }

    public long getHasDownLoad() {
        return hasDownLoad;
    }

    public void setHasDownLoad(long hasDownLoad) {
        this.hasDownLoad = hasDownLoad;
    }

    public Handler getRefreshHandler() {
        return refreshHandler;
    }

    public void setRefreshHandler(Handler refreshHandler) {
        this.refreshHandler = refreshHandler;
    }
}
