package upi.verification.core.sdk;

/**
 * Holds the callback that the library's caller hands in; the verifiers report through it.
 */
public enum SdkSingleton {
    /**
     * A single enum constant, so the process has exactly one holder.
     */
    SINGLETON;

    /**
     * null until the caller sets it; each assignment replaces the previous callback.
     */
    public Callback callback;

    /**
     * What the caller implements to learn how a verification ended.
     */
    public interface Callback {
        void errorReceived(int errorCode, String errorMessage);

        /**
         * status is "success", "failure" or "cancel"; payload is the final JSON (empty or null on
         * cancel). The socket verifier passes null for extra and false for flag.
         */
        void getSocketResult(Object extra, String payload, String status, boolean flag);

        void transactionCancelled();
    }
}
