// Stand-in for the B4A OkHttp library, handing on to OkHttp. The system property "okhttp.redirect"
// (such as http://127.0.0.1:8080) sends every request to that address instead, path and query kept.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientWrapper {
    private OkHttpClient client;
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        String to = System.getProperty("okhttp.redirect");
        if (to != null) {
            HttpUrl t = HttpUrl.get(to);
            b.addInterceptor(chain -> {
                Request r = chain.request();
                return chain.proceed(r.newBuilder().url(r.url().newBuilder().scheme(t.scheme()).host(t.host()).port(t.port()).build()).build());
            });
        }
        client = b.build();
    }

    /** Raises <event>_responsesuccess(response, taskId) or <event>_responseerror(response, reason, status, taskId). */
    public boolean Execute(BA ba, OkHttpRequest request, int taskId) {
        OkHttpClient c = client.newBuilder().connectTimeout(request.timeout, TimeUnit.MILLISECONDS).readTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
        c.newCall(request.builder.build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                ba.raiseEventFromUI(null, eventName + "_responseerror", new OkHttpResponse(ba, null), e.toString(), -1, taskId);
            }

            public void onResponse(Call call, Response r) throws IOException {
                OkHttpResponse w = new OkHttpResponse(ba, r);
                if (r.isSuccessful()) {
                    ba.raiseEventFromUI(null, eventName + "_responsesuccess", w, taskId);
                    return;
                }
                w.error = r.body().string();
                ba.raiseEventFromUI(null, eventName + "_responseerror", w, r.message(), r.code(), taskId);
            }
        });
        return true;
    }

    public static class OkHttpRequest {
        Request.Builder builder;
        int timeout = 30000;

        public void InitializeGet(String url) {
            builder = new Request.Builder().url(url);
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }

        public void SetHeader(String name, String value) {
            builder.header(name, value);
        }
    }

    public static class OkHttpResponse {
        private final BA ba;
        private final Response response;
        String error = "";

        OkHttpResponse(BA ba, Response response) {
            this.ba = ba;
            this.response = response;
        }

        public String getErrorResponse() {
            return error;
        }

        /**
         * Copies the body into out on another thread, raising <event>_streamprogress(bytes, total, taskId)
         * as it arrives (total is -1 when unknown), then <event>_streamfinish(success, taskId).
         */
        public void GetAsynchronousInput(OutputStream out, String event, int taskId) {
            String ev = event.toLowerCase(BA.cul);
            long total = response.body().contentLength();
            new Thread(() -> {
                boolean ok = true;
                try (InputStream in = response.body().byteStream(); OutputStream o = out) {
                    byte[] buf = new byte[65536];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        o.write(buf, 0, n);
                        done += n;
                        ba.raiseEventFromUI(null, ev + "_streamprogress", done, total, taskId);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                ba.raiseEventFromUI(null, ev + "_streamfinish", ok, taskId);
            }).start();
        }
    }
}
