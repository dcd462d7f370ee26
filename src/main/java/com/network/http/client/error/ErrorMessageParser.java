/*
 * Turns a failed request's throwable into a code and a message. getErrorCode tries the server code
 * carried by a ParseException, then the HTTP status, and gives -1 otherwise. getErrorMessage tries
 * the ParseException's text, then a network-failure text for an IOException, then a generic retry
 * text.
 */
package com.network.http.client.error;

import java.io.IOException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * The code and the text of a failed request: the server's code and message, the HTTP status, or -1.
 */
public final class ErrorMessageParser {
    private ErrorMessageParser() {
    }

    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof ParseException) {
            try {
                // A null or non-numeric code such as "abc" throws NumberFormatException and gives
                // -1.
                return Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        if (throwable instanceof HttpStatusCodeException) return ((HttpStatusCodeException) throwable).getStatusCode();
        return -1;
    }

    public static String getErrorMessage(Throwable throwable) {
        // Checked before the IOException case, so a server message wins. A ParseException whose
        // message is null falls through to the checks below.
        if (throwable instanceof ParseException && throwable.getMessage() != null) return throwable.getMessage();
        if (throwable instanceof IOException) return "网络连接失败，请检查网络";
        return "请求失败，请稍后重试";
    }
}
