// Stand-in for the Aliyun OSS SDK's OSSClient: stores objects by HTTP PUT {endpoint}/oss/{key} on the app's server.
package me.oo.aliyun.oss;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.oo.aliyun.oss.model.PutObjectRequest;
import me.oo.aliyun.oss.model.PutObjectResult;

public class OSSClient {
    private final String endpoint;

    /** endpoint: the storage server's base URL, e.g. "http://127.0.0.1:8080/". */
    public OSSClient(String endpoint) {
        this.endpoint = endpoint.endsWith("/") ? endpoint : endpoint + "/";
    }

    /** Uploads the request's file under its key, blocking until the server answers. */
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        int code;
        String message;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(endpoint + "oss/" + request.getObjectKey()).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (InputStream in = new FileInputStream(request.getUploadFilePath());
                 OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            code = conn.getResponseCode();
            message = conn.getResponseMessage();
            conn.disconnect();
        } catch (IOException e) {
            throw new ClientException(e);
        }
        if (code / 100 != 2) throw new ServiceException(code, message);
        return new PutObjectResult(code);
    }
}
