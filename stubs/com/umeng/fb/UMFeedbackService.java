// Stand-in for Umeng's feedback service (not served): sends a written message to the stand-in server.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.norrito.biaoqing.AppConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A dialog to write a message, POSTed to the server's /feedback, which keeps it.
 */
public class UMFeedbackService {

    public static void openUmengFeedbackSDK(final Context context) {
        final EditText text = new EditText(context);
        text.setHint("Write your feedback");
        new AlertDialog.Builder(context)
                .setTitle("Feedback")
                .setView(text)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        send(context, text.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Posts the message on a background thread and toasts the outcome on the main thread.
     */
    private static void send(final Context context, final String message) {
        new Thread(new Runnable() {
            public void run() {
                boolean sent;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.serverUrl + "/feedback").openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(message.getBytes("UTF-8"));
                    out.close();
                    sent = conn.getResponseCode() == 200;
                    conn.disconnect();
                } catch (Exception e) {
                    sent = false;
                }
                final String outcome = sent ? "Feedback sent, thank you" : "Feedback could not be sent";
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        Toast.makeText(context, outcome, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    public static void enableNewReplyNotification(Context context, NotificationType type) {
        Log.i("UMFeedbackService", "No reply service here: new-reply notification (" + type + ") is off");
    }
}
