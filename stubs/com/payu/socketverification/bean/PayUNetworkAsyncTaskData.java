// Stand-in for the payment SDK's request bean: what PayUNetworkAsyncTask sends.
package com.payu.socketverification.bean;

public class PayUNetworkAsyncTaskData {
    private String httpMethod;
    private String postData;
    private String contentType;
    private String url;

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
