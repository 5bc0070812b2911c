/*
 * Downloads one byte range of a file into a shared local file and reports to its DownLoadControl.
 * The constructor picks the section at the given index. begin resumes from the section's start
 * point plus the bytes already recorded, asks the server for the rest with a Range header, and
 * writes each chunk at the matching offset. Every chunk updates the section's count and posts
 * what=2 with the overall total to the control's refresh handler. The thread ends by sending
 * DOWNLOADFINISH, or DOWNLOADERR plus a final progress message when an I/O failure occurs. Setting
 * quit stops the loop early and still ends in DOWNLOADFINISH.
 */
package com.prirator.mt.model;

import android.os.Bundle;

import com.prirator.mt.cutfile.CutFileInfoSection;
import com.prirator.mt.http.UrlConstants;
import com.prirator.mt.sdk.TMManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 分段下载文件线程
 */
public class DownloadFileThread extends Thread {
    /** 当前下载段落在文件段落集中的位移 */
    private int                       position;

    /** 文件分段信息 */
    private CutFileInfoSection        mCutFileInfoSection;

    /** 暂停 */
    private boolean                   pause = false;

    /**
     * Bytes of this section already written, counted from the section's start point.
     */
    private long                      DownLoadSize;

    private CutFileInfoSection.FileSection fileSection;

    private long                      DownLoadingSize;

    /**
     * Absolute offset in the file where the next byte will be written.
     */
    private long                      CurrentPoint;

    private DownLoadControl           downLoadControl;
    public volatile boolean           quit  = false;

    private Message                   message;

    /**
     * List position that is sent back as arg1 on each progress message.
     */
    private int                       position2;

    public DownloadFileThread(CutFileInfoSection mCutFileInfoSection, int position,
            DownLoadControl downLoadControl, Message message,int position2) {
        this.position = position;
        this.mCutFileInfoSection = mCutFileInfoSection;
        pause = false;
        // position must be a valid index into the section list, or the constructor throws.
        this.fileSection = (CutFileInfoSection.FileSection) mCutFileInfoSection.getListFileSection().get(position);
        this.downLoadControl = downLoadControl;
        this.message = message;
        this.position2 = position2;
    }

    public CutFileInfoSection.FileSection getFileSection() {
        return fileSection;
    }

    public void setFileSection(CutFileInfoSection.FileSection fileSection) {
        this.fileSection = fileSection;
    }

    public void run() {
        if (!pause) {
            begin();
        }
    }

    private void begin() {
        InputStream is = null;
        RandomAccessFile raf = null;
        HttpURLConnection conn = null;
        DownLoadSize = fileSection.getDownLoadSize();
        // For example, a section starting at 1000 with 300 bytes already saved resumes at offset
        // 1300.
        CurrentPoint = fileSection.getStart_point() + DownLoadSize;
        try {
            String url_path = UrlConstants.downloadHeadUrl + "?fileid="
                    + mCutFileInfoSection.getLocalfilename() + "&type=online_file&token=" + TMManager.getInstance().getMTCacheManager().getmLocalAccount().token;
            URL url = new URL(url_path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);

            // 如果CurrentPoint大于end_point，说明该片段已经下载完毕，不需要在请求
            if (CurrentPoint <= fileSection.getEnd_point()) {
                // HTTP ranges include both ends, so "bytes=1300-1999" asks for the 700 bytes from
                // 1300 through 1999.
                conn.setRequestProperty("Range", "bytes=" + CurrentPoint + "-" + fileSection.getEnd_point());
                is = conn.getInputStream();

                byte[] buffer = new byte[1024];
                int offset = 0;
                // Mode "rwd" writes content updates synchronously to storage. The seek places this
                // section's bytes in its own part of the shared file.
                raf = new RandomAccessFile(mCutFileInfoSection.getFile(), "rwd");
                raf.seek(CurrentPoint);
                // The loop ends once this section's byte count reaches its size or quit is set
                // from another thread.
                while (DownLoadSize < fileSection.getSectionSize() && !quit) {
                    // While paused, no bytes are read and the section stays marked as paused until
                    // the flag clears.
                    if (!pause) {
                        if (!fileSection.isPause()) {
                            fileSection.setPause(false);
                        }
                        offset = is.read(buffer, 0, 1024);
                        // A read of -1 means the stream ended early. Throwing here sends the
                        // section down the DOWNLOADERR path instead of reporting it finished.
                        if (offset < 0) {
                            throw new IOException("Stream ended before the section was complete");
                        }
                        raf.write(buffer, 0, offset);
                        DownLoadingSize = offset;
                        // 设置已经下载的大小
                        DownLoadSize += DownLoadingSize;
                        fileSection.setDownLoadSize(DownLoadSize);
                        // The control's refresh handler must be set before this thread runs.
                        android.os.Message msg = downLoadControl.getRefreshHandler().obtainMessage();
                        msg.what = 2;
                        msg.obj = downLoadControl.getMessage();
                        Bundle data = new Bundle();
                        // The total is summed over all sections, so a message from either thread
                        // shows the whole file's progress.
                        long totalsize = mCutFileInfoSection.getTotalDownloadSize();
                        data.putLong("totalsize", totalsize);
                        msg.arg1 = position2;
                        msg.setData(data);
                        msg.sendToTarget();
                    } else {
                        fileSection.setPause(true);
                    }
                }
               
                
                Thread.sleep(500);
                raf.close();
                is.close();
                conn.disconnect();
            }
            // 当线程下载结束发送句柄消息
            fileSection.setDownLoadFinished(true);
            fileSection.setPause(false);
            downLoadControl.sendDownloadMessage(DownLoadControl.DOWNLOADFINISH, 0, 0);
        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (IOException e) {
            // The control is marked paused directly from this thread, and DOWNLOADERR lets its
            // handler count this section as reported.
            downLoadControl.pause = true;
            downLoadControl.sendDownloadMessage(DownLoadControl.DOWNLOADERR, 0, 0);
            android.os.Message msg = downLoadControl.getRefreshHandler().obtainMessage();
            msg.what = 2;
            msg.obj = downLoadControl.getMessage();
            Bundle data = new Bundle();
            long totalsize = mCutFileInfoSection.getTotalDownloadSize();
            data.putLong("totalsize", totalsize);
            msg.arg1 = position2;
            msg.setData(data);
            msg.sendToTarget();
            e.printStackTrace();

        } catch (InterruptedException e) {
            e.printStackTrace();

        } finally {

            // When the range request was skipped, raf and is are still null, so each is closed
            // only when it was opened.
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Exception e) {

            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {

            }
            // disconnect is called here even when the success path already did so.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
