package com.daldero.library.net.entity.base;

/**
 * The server's envelope read by EncryptResponseParser: code, message and encryptData.
 */
public class ApiEncryptResponse<T> {
    private int code;
    private String message;
    private T encryptData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getEncryptData() {
        return encryptData;
    }
}
