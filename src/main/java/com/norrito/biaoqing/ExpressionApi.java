package com.norrito.biaoqing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norrito.biaoqing.http.ResponseCallback;
import com.norrito.biaoqing.model.Expression;
import com.norrito.biaoqing.model.ExpressionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the expression server at AppConfig.serverUrl, and the parsing of its JSON answers.
 * Requests run on a background thread; callbacks are called on the main thread.
 */
public class ExpressionApi {

    /**
     * Requests page (counted from 1) of size expressions; where and order are SQL fragments the
     * server puts into its query as they are.
     */
    public static void fetchExpressions(int page, int size, String where, String order, ResponseCallback cb) {
        get("/expressions", cb, "page", String.valueOf(page), "size", String.valueOf(size),
                "where", where, "order", order);
    }

    /**
     * Requests the list of GIFs of expression id.
     */
    public static void fetchExpressionSource(int id, ResponseCallback cb) {
        get("/source", cb, "id", String.valueOf(id));
    }

    /**
     * Expressions of an /expressions answer; null when json is not an array of them.
     */
    public static List<Expression> parseExpressions(String json) {
        // A missing key or a wrong type in any element makes the whole result null, never a
        // partial list.
        try {
            JSONArray array = new JSONArray(json);
            List<Expression> list = new ArrayList<Expression>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Expression(o.getInt("id"), o.getString("name"), o.getString("url"),
                        o.getInt("gold"), o.getInt("download_count")));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * GIFs of a /source answer; null when json is not an array of them.
     */
    public static List<ExpressionSource> parseExpressionSources(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<ExpressionSource> list = new ArrayList<ExpressionSource>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new ExpressionSource(array.getJSONObject(i).getString("url")));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Marks the first run as over.
     */
    public static void resetFirstRun(Context context) {
        // After this, LaunchActivity opens the local expressions instead of the help pages.
        FirstRunPrefs.setFirstRun(context, false);
    }

    /**
     * GETs path with the name/value pairs as its query on a new thread and hands the answer, or
     * the failure, to cb on the main thread.
     */
    private static void get(final String path, final ResponseCallback cb, final String... pairs) {
        // One new thread per request, since network access is not allowed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    body = read(path, pairs);
                } catch (Exception e) {
                    error = e;
                }
                // Exactly one of body and error is set, so cb gets either onSuccess or onFailure,
                // once.
                deliver(cb, body, error);
            }
        }).start();
    }

    /**
     * The UTF-8 body of a 200 answer; any other code throws.
     */
    private static String read(String path, String... pairs) throws IOException {
        // pairs alternate name and value, so their count must be even; only values are
        // URL-encoded.
        StringBuilder url = new StringBuilder(AppConfig.serverUrl).append(path);
        for (int i = 0; i < pairs.length; i += 2) {
            // Example: path /source with id 7 gives serverUrl + "/source?id=7".
            url.append(i == 0 ? '?' : '&').append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            // Any code but 200, other 2xx codes included, counts as a failure.
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs on every path, the thrown IOException included.
            connection.disconnect();
        }
    }

    private static void deliver(final ResponseCallback cb, final String body, final Exception error) {
        // Posting to the main looper lets the callbacks touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    cb.onFailure(error);
                } else {
                    cb.onSuccess(body);
                }
            }
        });
    }
}
