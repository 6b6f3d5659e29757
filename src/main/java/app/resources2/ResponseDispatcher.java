/*
 * Packages a listener and a JSON response as a Runnable, so that whichever thread executes run
 * passes the stored response to the listener's onResponse method.
 */
package app.resources2;

import org.json.JSONObject;

public class ResponseDispatcher implements Runnable {

    public final ApiClient.ResponseListener listener;

    public final JSONObject response;

    public ResponseDispatcher(ApiClient client, ApiClient.ResponseListener listener, JSONObject response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        this.listener.onResponse(this.response);
    }
}
