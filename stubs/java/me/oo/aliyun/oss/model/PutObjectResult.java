// Stand-in for the Aliyun OSS SDK's PutObjectResult: the storage server's answer to a put.
package me.oo.aliyun.oss.model;

public class PutObjectResult {
    private final int statusCode;

    public PutObjectResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
