package com.raldelor.xunpao.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Reads the whole stream as one string with line breaks dropped and the result trimmed, closing
 * both the stream and the reader on every path.
 */
final class StreamReader implements Func1<InputStream, String> {
    @Override
    public String call(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // Empty lines are read past; reading stops only at the end of the stream.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            inputStream.close();
            reader.close();
            return sb.toString().trim();
        } catch (IOException ex) {
            // Any read failure is rethrown unchecked through Exceptions.propagate, so the caller
            // never sees a checked exception.
            throw Exceptions.propagate(ex);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
