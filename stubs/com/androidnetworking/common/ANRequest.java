// Stand-in for Fast Android Networking ANRequest and its builders (not the real library): makes the HTTP call for real with OkHttp 3 and delivers the answer on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /** Requests under way, for cancel(tag). */
    private static final List<ANRequest> running = new ArrayList<>();

    private final Request request;
    private final OkHttpClient client;
    private final Object tag;
    private final File downloadFile;
    private final int percentageThresholdForCancelling;
    private DownloadProgressListener downloadProgressListener;
    private volatile Call call;
    private volatile int percentDownloaded;

    private ANRequest(Request request, OkHttpClient client, Object tag, File downloadFile,
                      int percentageThresholdForCancelling) {
        this.request = request;
        this.client = client != null ? client : DEFAULT_CLIENT;
        this.tag = tag;
        this.downloadFile = downloadFile;
        this.percentageThresholdForCancelling = percentageThresholdForCancelling;
    }

    /** What AndroidNetworking.cancel(tag) does. */
    public static void cancel(Object tag) {
        synchronized (running) {
            for (ANRequest r : running) {
                boolean pastThreshold = r.percentageThresholdForCancelling > 0
                        && r.percentDownloaded >= r.percentageThresholdForCancelling;
                if (tag != null && tag.equals(r.tag) && r.call != null && !pastThreshold) {
                    r.call.cancel();
                }
            }
        }
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        execute(new Answer() {
            @Override
            void onBody(String body) {
                final JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    onError(new ANError("parseError", e.getMessage(), e));
                    return;
                }
                MAIN.post(() -> listener.onResponse(json));
            }

            @Override
            void onError(ANError error) {
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    public void getAsString(final StringRequestListener listener) {
        execute(new Answer() {
            @Override
            void onBody(String body) {
                MAIN.post(() -> listener.onResponse(body));
            }

            @Override
            void onError(ANError error) {
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.downloadProgressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        execute(new Answer() {
            @Override
            void onBody(String unused) {
                MAIN.post(listener::onDownloadComplete);
            }

            @Override
            void onError(ANError error) {
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    private void execute(final Answer answer) {
        synchronized (running) {
            running.add(this);
            call = client.newCall(request);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finished();
                answer.onError(new ANError(c.isCanceled() ? "requestCancelledError" : "connectionError", e.getMessage(), e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        String text = body != null ? body.string() : "";
                        answer.onError(new ANError("responseFromServerError", response.code() + " " + text, null));
                    } else if (downloadFile != null) {
                        save(body);
                        answer.onBody(null);
                    } else {
                        answer.onBody(body != null ? body.string() : "");
                    }
                } catch (IOException e) {
                    answer.onError(new ANError(c.isCanceled() ? "requestCancelledError" : "connectionError", e.getMessage(), e));
                } finally {
                    finished();
                }
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        File dir = downloadFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        final long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(downloadFile)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    percentDownloaded = (int) (done * 100 / total);
                }
                final long soFar = done;
                final DownloadProgressListener progress = downloadProgressListener;
                if (progress != null) {
                    MAIN.post(() -> progress.onProgress(soFar, total));
                }
            }
        }
    }

    private void finished() {
        synchronized (running) {
            running.remove(this);
        }
    }

    private abstract static class Answer {
        abstract void onBody(String body);

        abstract void onError(ANError error);
    }

    public static class PostRequestBuilder {
        private final String url;
        private JSONObject body;
        private Object tag;
        private OkHttpClient client;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** The stand-in keeps no response cache, so every answer comes from the network anyway. */
        public PostRequestBuilder getResponseOnlyFromNetwork() {
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /** Requests run in the order they come (OkHttp's dispatcher); the priority changes nothing here. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            String text = body != null ? body.toString() : "{}";
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, text)).build();
            return new ANRequest(request, client, tag, null, 0);
        }
    }

    public static class GetRequestBuilder {
        private final String url;
        private Object tag;
        private OkHttpClient client;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /**
         * Fast Android Networking orders its queued requests by this priority; this stub drops it.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).get().build(), client, tag, null, 0);
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final File file;
        private Object tag;
        private int percentageThresholdForCancelling;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.file = new File(dirPath, fileName);
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The priority is dropped here as well, while Fast Android Networking uses it to order
         * downloads in its queue.
         */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        /** Once this share of the file is in, cancel(tag) leaves the download running. */
        public DownloadBuilder setPercentageThresholdForCancelling(int percent) {
            this.percentageThresholdForCancelling = percent;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).get().build(), null, tag, file,
                    percentageThresholdForCancelling);
        }
    }
}
