package app.resources2;

import org.json.JSONObject;

/**
 * The API client whose responses reach their callers through a ResponseListener.
 */
public class ApiClient {

    /**
     * Implemented by callers; each response arrives as a JSONObject.
     */
    public interface ResponseListener {
        void onResponse(JSONObject response);
    }
}
