// Stand-in for Fast Android Networking ANError (not the real library): why a request failed (connectionError, responseFromServerError with the HTTP code and body, parseError, requestCancelledError).
package com.androidnetworking.error;

public class ANError extends Exception {

    private final String errorDetail;

    public ANError(String errorDetail, String message, Throwable cause) {
        super(errorDetail + (message == null ? "" : ": " + message), cause);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
