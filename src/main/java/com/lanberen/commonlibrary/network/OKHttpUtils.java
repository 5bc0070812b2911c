/*
 * Wraps one OkHttpClient for HTTP calls whose answers are handled as strings. Every request starts
 * in request(), which sets the url as both target and tag and adds the headers. form() and
 * multipart() build the bodies, the latter optionally counting the bytes sent. Sync calls go
 * through execute(), which turns an IOException into null. Async calls go through enqueue(), which
 * calls onStart on the caller's thread and later onSuccess or onError; the download has its own
 * callback that streams the body to a file.
 */
package com.lanberen.commonlibrary.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Plain HTTP calls: get, form post, multipart upload, download. Every request is tagged with its
 * url, so cancel(url) stops it. Async listeners are called on OkHttp's threads.
 */
public class OKHttpUtils {
    /**
     * Shared by all calls, so its dispatcher sees every call and cancel can find them.
     */
    private final OkHttpClient client;

    public OKHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public interface RequestListener {
        void onStart();

        /** The answer's body; for a download, the path of the saved file. */
        void onSuccess(String result);

        void onError();
    }

    public interface UploadProgressListener {
        /** total: bytes sent so far, of fileSize. */
        void onProgress(long total, long fileSize);
    }

    public interface DownloadProgressListener {
        void onProgress(long current, long total, long startTime);
    }

    /** null when the call fails. */
    public Response syncGet(String url) {
        return execute(request(url, null).build());
    }

    /** Posts params as a form; null when the call fails. */
    public Response syncPost(String url, Map<String, String> params) {
        return execute(request(url, null).post(form(params)).build());
    }

    /**
     * Posts params and files as multipart with the given headers; the answer's body, or null when
     * the call fails or answers an HTTP error.
     */
    public String syncUpload(String url, Map<String, String> params, Map<String, File> files,
                             Map<String, String> headers, UploadProgressListener listener) {
        // A null resource is allowed in try-with-resources, so a failed call skips closing and
        // yields null; the body is read before the response is closed.
        try (Response response = execute(request(url, headers).post(multipart(params, files, listener)).build())) {
            return response != null && response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void asyncGet(String url, RequestListener listener) {
        enqueue(request(url, null).build(), listener);
    }

    public void asyncPost(String url, Map<String, String> params, Map<String, String> headers, RequestListener listener) {
        enqueue(request(url, headers).post(form(params)).build(), listener);
    }

    public void asyncUpload(String url, Map<String, String> params, Map<String, File> files, Map<String, String> headers,
                            RequestListener listener, UploadProgressListener progressListener) {
        enqueue(request(url, headers).post(multipart(params, files, progressListener)).build(), listener);
    }

    public void asyncDownload(String url, String dirPath, RequestListener listener) {
        asyncDownload(url, dirPath, listener, null);
    }

    /**
     * Saves the file at url in dirPath (made when absent) under the url's last path segment; onSuccess gets its path.
     */
    public void asyncDownload(String url, String dirPath, RequestListener listener, DownloadProgressListener progressListener) {
        // onStart runs on the calling thread before the call is queued.
        listener.onStart();
        // Taken before queuing, so the time passed to the progress listener includes waiting and
        // connecting.
        long startTime = System.currentTimeMillis();
        client.newCall(request(url, null).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onError();
                    return;
                }
                // If the folder can't be made, opening the file below throws inside the try, and
                // the download ends in onError.
                new File(dirPath).mkdirs();
                // The name is the url's last path segment, so .../files/app.apk is saved as
                // dirPath/app.apk, replacing any file of that name.
                File file = new File(dirPath, call.request().url().pathSegments().get(call.request().url().pathSize() - 1));
                // Declaring the response as a resource closes it however the copy ends.
                try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // contentLength is -1 when the server sends no length, so progress listeners
                    // must handle an unknown total.
                    long total = r.body().contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (progressListener != null) {
                            progressListener.onProgress(current, total, startTime);
                        }
                    }
                } catch (IOException e) {
                    // A partly written file is removed, so a failed download leaves nothing behind
                    // under the final name.
                    file.delete();
                    listener.onError();
                    return;
                }
                // Called after the streams are closed, so the file is complete when the listener
                // opens it.
                listener.onSuccess(file.getAbsolutePath());
            }
        });
    }

    /** Cancels the waiting and running calls to url. */
    public void cancel(String url) {
        // The dispatcher keeps queued and running calls in separate lists, so both are searched; a
        // null url matches nothing.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (url != null && url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (url != null && url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private Request.Builder request(String url, Map<String, String> headers) {
        // The tag is what cancel compares against, so all requests to the same url are cancelled
        // together.
        Request.Builder builder = new Request.Builder().url(url).tag(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    private RequestBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.add(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    /**
     * params may be null; every file is sent as application/octet-stream under its map key, with
     * its own file name.
     */
    private RequestBody multipart(Map<String, String> params, Map<String, File> files, UploadProgressListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        MultipartBody body = builder.build();
        // Without a listener the plain body is sent, with no counting layer.
        if (listener == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The total is computed once, before writing; the listener then gets the bytes
                // written so far against it, for example 50000 of 200000.
                long length = contentLength();
                // Every write passes through this sink, so progress is reported for each chunk the
                // buffer hands on, not once per file.
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        listener.onProgress(written, length);
                    }
                });
                body.writeTo(counting);
                // Flushing pushes the last buffered bytes through the counting sink, so the final
                // progress call reaches the full length.
                counting.flush();
            }
        };
    }

    private Response execute(Request request) {
        try {
            return client.newCall(request).execute();
        } catch (IOException e) {
            // Sync callers see only null, so a network failure and a cancelled call look the same.
            return null;
        }
    }

    private void enqueue(Request request, RequestListener listener) {
        listener.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response on every path releases the connection; an HTTP error and a
                // failure to read the body both fall through to onError.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        listener.onSuccess(r.body().string());
                        return;
                    }
                } catch (IOException ignored) {
                }
                listener.onError();
            }
        });
    }
}
