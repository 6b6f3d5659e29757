// Stand-in for the payment SDK's socket payment response: where and how long to verify a payment.
package com.payu.socketverification.socket;

public class SocketPaymentResponse {
    private final String referenceId;
    private final String pushServiceUrl;
    private final String sdkUpiVerificationInterval;
    private final String upiServicePollInterval;
    private final String sdkUpiPushExpiry;

    /** The intervals and the expiry are whole seconds, as text. */
    public SocketPaymentResponse(String referenceId, String pushServiceUrl, String sdkUpiVerificationInterval,
                                 String upiServicePollInterval, String sdkUpiPushExpiry) {
        this.referenceId = referenceId;
        this.pushServiceUrl = pushServiceUrl;
        this.sdkUpiVerificationInterval = sdkUpiVerificationInterval;
        this.upiServicePollInterval = upiServicePollInterval;
        this.sdkUpiPushExpiry = sdkUpiPushExpiry;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getPushServiceUrl() {
        return pushServiceUrl;
    }

    public String getSdkUpiVerificationInterval() {
        return sdkUpiVerificationInterval;
    }

    public String getUpiServicePollInterval() {
        return upiServicePollInterval;
    }

    public String getSdkUpiPushExpiry() {
        return sdkUpiPushExpiry;
    }
}
