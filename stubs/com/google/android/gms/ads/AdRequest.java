// Stand-in for AdMob's AdRequest (plain): what a load asks for, built by AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {

    /** The request agent. */
    public final String requestAgent;

    AdRequest(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public static class Builder {

        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(requestAgent);
        }
    }
}
