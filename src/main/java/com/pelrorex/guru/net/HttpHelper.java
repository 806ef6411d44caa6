/*
 * Sends one HTTP request described by an HttpRequest and returns the response body as text. GET
 * puts the encoded parameters in the query string; POST writes them as the request body. Any
 * failure returns null, and the finally block closes the reader and disconnects.
 */
package com.pelrorex.guru.net;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A simple http GET or POST request through http url connection.
 */

public final class HttpHelper {
    public static String execute(HttpRequest request) {
        URL url;
        HttpURLConnection connection = null;
        BufferedReader rd = null;
        String urlString = request.url;

        if (request.method.equals("GET")) {
            // Only the exact string GET takes this path, and "?" is added even with no parameters,
            // so a url ending /p becomes /p?.
            urlString += "?" + request.encodeParams();
        }

        try {
            // Create connection
            url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            // 45000 ms is 45 s, both for establishing the connection and for each read.
            connection.setConnectTimeout(45000);
            connection.setReadTimeout(45000);
            connection.setRequestMethod(request.method);

            if (request.method.equals("POST")) {
                // Must be set before getOutputStream so the connection may send a body.
                connection.setDoOutput(true);

                //Send request
                OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream());
                osw.write(request.encodeParams());
                osw.flush();
                osw.close();
            }

            //Get Response
            InputStream is = connection.getInputStream();
            rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder response = new StringBuilder();
            // readLine drops line endings, so each line gets '\n' back and a non-empty result
            // always ends with a newline.
            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\n');
            }
            String result = response.toString();
            rd.close();
            return result;

        } catch (Exception e) {
            // HttpURLConnection throws when an error status is read, so those responses also end
            // here as null.
            return null;

        } finally {

            // Release the reader when reading failed
            if (rd != null) {
                try {
                    rd.close();
                } catch (Exception e) {
                    // ignore it
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
