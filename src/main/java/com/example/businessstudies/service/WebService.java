/*
 * Builds a GET URL from the base url and the params, reads the whole body as UTF-8 and parses it
 * as one JSONObject. The result goes to the ServiceResponse through runOnUiThread. An IOException,
 * which includes an HTTP error status, or a JSONException is printed and becomes a null root, so
 * the receiver still gets its call. Exceptions thrown by the receiver are caught and printed as
 * well.
 */
package com.example.businessstudies.service;

import android.app.Activity;

import com.example.businessstudies.interfaces.ServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches a JSON object over HTTP. getData() blocks, so it is called off the UI thread; the
 * answer goes to the ServiceResponse on the UI thread, as null when the request failed or its
 * body is no JSON object.
 */
public class WebService {
    private final Activity activity;
    private final ServiceResponse serviceResponse;
    /**
     * Must not be null, because request() iterates it; an empty map leaves the url unchanged.
     */
    private final HashMap<String, String> params;
    private final String url;

    public WebService(Activity activity, ServiceResponse serviceResponse, HashMap<String, String> params, String url) {
        this.activity = activity;
        this.serviceResponse = serviceResponse;
        this.params = params;
        this.url = url;
    }

    public void getData() throws JSONException {
        JSONObject body = null;
        try {
            body = new JSONObject(request());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // A final copy is taken because the anonymous Runnable can capture only effectively final
        // locals, and body is reassigned inside the try.
        final JSONObject root = body;
        // runOnUiThread runs the callback at once when already on the UI thread and otherwise
        // posts it; under the tests' inline executor, that means the callback runs at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    serviceResponse.OnResponose(root, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String request() throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Keys and values are form-encoded, and only pairs after the first get '&'; for
            // example, {q: "a b"} gives q=a+b.
            query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        String full = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection conn = (HttpURLConnection) new URL(full).openConnection();
        // For an error status such as 404, getInputStream throws IOException, which getData turns
        // into a null root; ScreensTest's /missing path depends on this.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // disconnect runs after the stream is closed, even when reading fails.
            conn.disconnect();
        }
    }
}
