// Stand-in for the payment SDK's verification listener interface.
package com.payu.socketverification.interfaces;

public interface IVerifyResponse {
    void getVerifyResponse(boolean isSuccess, String payload);

    void onCancelled();
}
