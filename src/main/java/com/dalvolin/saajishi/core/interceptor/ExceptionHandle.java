/*
 * Wraps a server status code and its message in one unchecked exception, so callers can catch it
 * and branch on the code.
 */
package com.dalvolin.saajishi.core.interceptor;

/**
 * Errors the server reports by status code.
 */
public class ExceptionHandle {

    public static class ServerException extends RuntimeException {
        public int code;
        public String message;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
