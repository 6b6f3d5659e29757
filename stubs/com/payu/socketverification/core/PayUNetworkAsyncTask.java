// Stand-in for the payment SDK's network task: it sends the request over HTTP and hands the body
// (empty when the request fails) to the listener on the main thread.
package com.payu.socketverification.core;

import android.os.AsyncTask;
import android.util.Log;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String taskName;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String taskName) {
        this.listener = listener;
        this.taskName = taskName;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(data[0].getUrl()).openConnection();
            connection.setRequestMethod(data[0].getHttpMethod());
            connection.setRequestProperty("Content-Type", data[0].getContentType());
            if (data[0].getPostData() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data[0].getPostData().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            Log.w("PayUNetworkAsyncTask", taskName + " failed", e);
            return "";
        }
    }

    @Override
    protected void onPostExecute(String body) {
        listener.onPayuNetworkAsyncTaskResponse(body, taskName);
    }
}
