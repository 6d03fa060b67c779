// Stand-in for the Aliyun OSS SDK's ClientException: the upload failed on this side (file or network).
package me.oo.aliyun.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
