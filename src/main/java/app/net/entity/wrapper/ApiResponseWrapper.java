package app.net.entity.wrapper;

/**
 * The server's envelope: code (0 = success), message and the encrypted data.
 */
public class ApiResponseWrapper<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
