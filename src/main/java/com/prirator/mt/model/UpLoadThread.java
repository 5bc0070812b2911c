/*
 * Uploads a file in chunks no larger than the section's block size. Each chunk is a separate
 * multipart POST, and the custom Data-Range and Data-Length headers tell the server which bytes it
 * carries. run() resumes from the "fileId|version|bytes" string saved on the message, or starts at
 * zero. Each chunk passes through toUploadLocalFile, writeFile and getResponseString. A 200 reply
 * supplies the version and file id for the next chunk, which starts through a recursive call,
 * until the last byte is sent and the controller gets UPLOADFINISH. The volatile quit flag is set
 * by the controller or by errors; it stops the upload, and the chunk start is saved for a later
 * resume.
 */
package com.prirator.mt.model;

import android.os.Bundle;
import android.util.Log;

import com.prirator.mt.cutfile.CutFileInfoSection;
import com.prirator.mt.http.UrlConstants;
import com.prirator.mt.sdk.TMManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UpLoadThread extends Thread {
    private int readTimeOut = 30 * 1000; // 读取的超时时间
    private int connectTimeout = 30 * 1000; // 连接的超时时间
    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";
    private static final String CONTENT_TYPE = "multipart/form-data"; // 内容类型
    private static final String CHARSET = "utf-8";
    /**
     * Generated once when the class loads and shared by all instances. getStatement, getBoundary
     * and writeFile must all use it, so that the precomputed Content-Length matches the bytes
     * written.
     */
    private static final String BOUNDARY = UUID.randomUUID().toString();
    private String filePath;
    private File file;
    private long UPDATE_BLOCK;
    private CutFileInfoSection mCutFileInfoSection;
    private int position;
    private String fileKey = "file";
    /**
     * Written by UpLoadControl from another thread, hence volatile. It is checked after each
     * buffer is written and before the response is read.
     */
    public volatile boolean quit = false;
    private Message message;
    private static final String TAG = "UpLoadThread";
    private UpLoadControl upLoadControl;
    private int position2;
    /**
     * Start offset of the chunk in flight. It is saved when a response fails, so the whole chunk
     * is sent again.
     */
    private long chunkStart;

    public UpLoadThread(CutFileInfoSection mCutFileInfoSection, int position, Message message,
            UpLoadControl upLoadControl, int position2) {
        this.mCutFileInfoSection = mCutFileInfoSection;
        this.position = position;
        this.upLoadControl = upLoadControl;
        UPDATE_BLOCK = mCutFileInfoSection.BLOCK;
        // The message text is used as the local path of the file to upload.
        filePath = mCutFileInfoSection.getMessage().getMsg();
        this.message = message;
        this.position2 = position2;
    }

    @Override
    public void run() {
        if (this.filePath != null) {
            String url = UrlConstants.uploadFileUrl + "?type=online_file" + "&token="
                    + TMManager.getInstance().getMTCacheManager().getmLocalAccount().token;
            file = new File(filePath);
            String fileDownInfo = message.getFileDownInfo();
            // No saved progress, so the upload begins at byte 0 without a version or id.
            if (fileDownInfo == null || "".equals(fileDownInfo)) {
                toUploadLocalFile(file, fileKey, url, 0, null, null);
            } else {
                String[] arr = fileDownInfo.split("\\|");
                // A first chunk that failed is saved with a null id, which concatenation writes as
                // "null", giving "null|null|0". Such entries also restart from zero.
                if (arr[0] == null || "".equals(arr[0]) || "null".equals(arr[0])) {
                    toUploadLocalFile(file, fileKey, url, 0, null, null);
                } else {
                    // Otherwise the fields are id, version and byte count, in that order, and all
                    // three must be present. A count of 524288 resumes at that offset and sends
                    // the saved version and id as headers.
                    String fileid = arr[0];
                    String version = arr[1];
                    long already_update = Long.parseLong(arr[2]);
                    toUploadLocalFile(file, fileKey, url, already_update, version, fileid);
                }
            }
        }
    }

    protected void toUploadLocalFile(File file, String fileKey, String RequestURL, long start_position, String version,
            String fileId) {
        // The chunk length is the remaining bytes, capped at the block size. For a 1,200,000-byte
        // file starting at 1,048,576, the remainder of 151,424 is below 524,288 and is used as is.
        long upload_length = file.length() - start_position;
        if (upload_length > UPDATE_BLOCK) {
            upload_length = UPDATE_BLOCK;
        }
        chunkStart = start_position;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(RequestURL).openConnection();
            String Str_Statement = getStatement(fileKey, file);
            String Str_boundary = getBoundary();
            // Content-Length is computed before writing, from the lengths of the part header, the
            // trailer and the chunk, so the bytes written below must match it.
            setConnectionParams(conn, file, upload_length, start_position, Str_Statement.length(), Str_boundary.length(),
                    version, fileId);
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            writeStatement(fileKey, dos, file);
            long already_update = writeFile(file, dos, upload_length, start_position);
            // After a pause or a write failure, writeFile returns the chunk's start offset. The
            // progress saved here therefore repeats the interrupted chunk.
            if (!quit) {
                getResponseString(conn, file, already_update, fileKey, RequestURL, version, fileId);
            } else {
                upLoadControl.saveFileInformation(already_update, version, fileId);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public String getStatement(String fileKey, File file) {
        String str_File = null;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
            sb.append("Content-Disposition:form-data; name=\"" + fileKey + "\"; " + "filename=\""
                    + URLEncoder.encode(file.getName(), "UTF-8") + "\"" + LINE_END);
            sb.append("Content-Type:" + "application/octet-stream" + LINE_END);
            sb.append(LINE_END);
            str_File = sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str_File;
    }

    public String getBoundary() {
        StringBuffer sb = new StringBuffer();
        sb.append(LINE_END);
        sb.append(PREFIX + BOUNDARY + PREFIX + LINE_END);
        return sb.toString();
    }

    private void setConnectionParams(HttpURLConnection conn, File file, long upload_length, long start_position,
            int statementLength, int boundaryLength, String version, String fileId) {
        try {
            conn.setReadTimeout(readTimeOut);
            conn.setConnectTimeout(connectTimeout);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("connection", "keep-alive");

            // The range is inclusive: a start of 0 with 524,288 bytes gives "0-524287".
            // Data-Length is always the size of the whole file.
            conn.setRequestProperty("Data-Range", String.valueOf(start_position) + "-"
                    + String.valueOf((start_position + upload_length - 1)));
            conn.setRequestProperty("Data-Length", String.valueOf((file.length())));
            Log.d(TAG, "Data-Range = " + String.valueOf(start_position) + "-"
                    + String.valueOf((start_position + upload_length - 1)));
            Log.d(TAG, "Data-Length = " + String.valueOf((file.length())));
            // Only continuation chunks carry the version and id from the previous reply; the first
            // chunk sends neither.
            if (start_position > 0) {
                Log.d(TAG, "Data-version" + version);
                Log.d(TAG, "Data-Id" + fileId);
                conn.setRequestProperty("Data-Version", version);
                conn.setRequestProperty("Data-Id", fileId);
            }
            conn.setRequestProperty("Content-Length",
                    String.valueOf((statementLength + boundaryLength + upload_length)));

            Log.d(TAG,
                    "Content-Length = "
                            + String.valueOf((statementLength + boundaryLength + upload_length)));
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";" + "boundary=" + BOUNDARY);
        } catch (ProtocolException e) {
            e.printStackTrace();
        }

    }

    public void writeStatement(String fileKey, DataOutputStream dos, File file) {
        try {
            dos.write(getStatement(fileKey, file).getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public long writeFile(File file, DataOutputStream dos, long upload_length, long start_position) {
        Log.d(TAG, "writeFile");
        RandomAccessFile is = null;
        long start;
        int len = -1;
        long curLen = 0;
        try {
            is = new RandomAccessFile(file, "r");
            is.seek(start_position);
            byte[] bytes = new byte[1024];
            // Reads 1024 bytes at a time and stops once another buffer would exceed the block.
            // With 524,288 bytes, 512 full buffers are written, and the bytes of the 513th read
            // are not written; the next chunk seeks back to them. A pause still lets the current
            // buffer go out.
            while ((len = is.read(bytes)) != -1 && (curLen + len) <= UPDATE_BLOCK) {
                curLen += len;
                dos.write(bytes, 0, len);
                if (this.quit) {
                    break;
                }
            }
            // Progress is recorded as an absolute offset before the trailer is written.
            mCutFileInfoSection.setHasUpdateSize((curLen + start_position));

            upLoadControl.setHasDownLoad((curLen + start_position));
            Thread.sleep(1000);
            Log.d(TAG, "size = " + len);
            is.close();
            // This trailer is the same text getBoundary() returns, whose length is counted in
            // Content-Length.
            dos.write(LINE_END.getBytes());
            byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
            dos.write(end_data);
            Log.d(TAG, "size ====================== " + dos.size());
            dos.flush();
            // On pause, the chunk's start is returned, so the caller saves that offset instead of
            // the bytes already written.
            if (this.quit) {
                return start_position;
            }
            start = start_position + curLen;

            return start;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // A write error stops the thread and reports no progress for this chunk.
            quit = true;
            e.printStackTrace();
            return start_position;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d(TAG, "curlen = " + curLen);
        start = curLen;
        return start;

    }

    private void getResponseString(HttpURLConnection conn, File file, long already_update, String fileKey,
            String RequestURL, String orag_version, String orag_fileid) {
        try {
            String version = null;
            String fileId = null;
            // Only a 200 counts as success; any other code is turned into an IOException and takes
            // the failure branch below.
            int res = conn.getResponseCode();
            Log.d(TAG, "response code = " + res);
            if (res == 200) {
                // Progress update for the list row: what is START, arg1 is the row position, and
                // "totalsize" is the absolute offset reached.
                android.os.Message msg = upLoadControl.getRefreshHandler().obtainMessage();
                msg.what = UpLoadControl.START;
                msg.obj = upLoadControl.getMessage();
                msg.arg1 = position2;
                Bundle data = new Bundle();
                data.putLong("totalsize", upLoadControl.getHasDownLoad());
                msg.setData(data);
                msg.sendToTarget();
                InputStream input = conn.getInputStream();
                StringBuffer sb1 = new StringBuffer();
                int ss;
                // The body is read byte by byte and must be JSON containing "version" and
                // "fileId". A parse error is rethrown as an IOException, so it also takes the
                // failure branch.
                while ((ss = input.read()) != -1) {
                    sb1.append((char) ss);
                }
                input.close();
                conn.disconnect();
                Log.d(TAG, "xiang ying ma = " + sb1.toString());
                try {
                    JSONObject jsonObject = new JSONObject(sb1.toString());
                    version = jsonObject.getString("version");
                    fileId = jsonObject.getString("fileId");
                    Log.d(TAG, "version =" + version);
                    Log.d("TAG", "fileId =" + fileId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new IOException(e.toString());
                }
                // version and fileId come from the parsed response.
                upLoadControl.setFileId(fileId);
                upLoadControl.setVersion(version);
                upLoadControl.setFilename(file.getName());
                upLoadControl.file = file;
                // The last chunk reached the end of the file, so the final state is stored and the
                // controller is told to send the offline-file request.
                if (file.length() == already_update) {
                    upLoadControl.saveFileInformation(already_update, version, fileId);
                    upLoadControl.sendDownloadMessage(UpLoadControl.UPLOADFINISH, 0, 0);
                    return;
                }
                // Starts the next chunk with the version and id just returned. Each chunk adds one
                // level of recursion on this thread.
                toUploadLocalFile(file, fileKey, RequestURL, already_update, version, fileId);

            } else {
                throw new IOException("response code " + res);
            }
        } catch (IOException e) {
            quit = true;
            // Saves the start of this chunk with the original version and id, so a resume sends
            // that chunk again. For example, 1048576 is saved as 524288.
            upLoadControl.saveFileInformation(chunkStart, orag_version, orag_fileid);
            // Marks the controller as paused; the START command clears this flag before a retry.
            // The message that follows has the same shape as the success update and carries the
            // offset reached.
            upLoadControl.pause = true;
            android.os.Message msg = upLoadControl.getRefreshHandler().obtainMessage();
            msg.what = UpLoadControl.START;
            msg.obj = upLoadControl.getMessage();
            Bundle data = new Bundle();
            data.putLong("totalsize", upLoadControl.getHasDownLoad());
            msg.arg1 = position2;
            msg.setData(data);
            msg.sendToTarget();
            e.printStackTrace();
        }
    }
}
