// Stand-in for the Aliyun OSS SDK's ServiceException: the storage server refused the upload.
package me.oo.aliyun.oss;

public class ServiceException extends Exception {
    private final int statusCode;

    public ServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
