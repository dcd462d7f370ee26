package com.daldero.library.net.entity.base;

import java.util.List;

/**
 * The envelope of a page: code, message and the page's items, in plain JSON, under encryptData.
 */
public class ApiEncryptPageResponse<T> {
    private int code;
    private String message;
    private List<T> encryptData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getEncryptData() {
        return encryptData;
    }
}
