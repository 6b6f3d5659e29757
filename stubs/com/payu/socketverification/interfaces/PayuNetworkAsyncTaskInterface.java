// Stand-in for the payment SDK's interface that receives a PayUNetworkAsyncTask's response body.
package com.payu.socketverification.interfaces;

public interface PayuNetworkAsyncTaskInterface {
    void onPayuNetworkAsyncTaskResponse(String jsonResponse, String taskName);
}
