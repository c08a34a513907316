/*
 * Sends JSON bodies by HTTP POST and returns the response body as text. post writes the body,
 * reads the reply through readStream only on status 200, and turns every failure into an empty
 * string, which callers test with TextUtils.isEmpty.
 */
package org.cyvolor;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {

    /**
     * Reads the stream to its end in 1024-byte chunks and decodes the bytes as UTF-8; a 2500-byte
     * body arrives as 1024, 1024 and 452 bytes. Any read error yields an empty string, not the
     * bytes read so far.
     */
    private static String readStream(InputStream inputStream) {
        String result = "";
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                outputStream.write(buffer, 0, len);
            }
            result = outputStream.toString("UTF-8");
        } catch (Throwable th) {
        }
        return result;
    }

    public static String post (String url, String postParams) {
        try {
            // -Dnodeservice.url points the node service's fixed base URL at a local stand-in.
            url = url.replace("https://api.nodeservice.example", System.getProperty("nodeservice.url", "https://api.nodeservice.example"));
            HttpURLConnection  httpURLConnection = (HttpURLConnection ) new URL(url).openConnection();
            // Connecting and reading each wait up to 30 seconds, and the calling thread blocks for
            // that time.
            httpURLConnection.setConnectTimeout(30 * 1000);
            httpURLConnection.setReadTimeout(30 * 1000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            httpURLConnection.setRequestProperty("accept", "application/json");

            // A null or empty body writes no payload and sets no Content-Length here.
            if (!TextUtils.isEmpty(postParams)) {

                // Content-Length counts bytes, not characters, so it comes from the same getBytes
                // form that is written below.
                httpURLConnection.setRequestProperty("Content-Length", String.valueOf(postParams.getBytes().length));

                OutputStream outputStream =  httpURLConnection.getOutputStream();
                outputStream.write(postParams.getBytes());
                outputStream.flush();
                outputStream.close();
            }

            // Only 200 counts as success; any other status falls through to the empty-string
            // return without reading the error body.
            if ( httpURLConnection.getResponseCode() == 200) {
                return readStream( httpURLConnection.getInputStream());
            }

        } catch (Throwable e) {
           // The logged URL is the one after the base replacement above.
           Logger.log("HttpHelper", "url=" + url + "  出错了 " + e.getMessage());
        }
        return "";
    }

}
