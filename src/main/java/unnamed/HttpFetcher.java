/*
 * Performs a blocking HTTPS GET and keeps the response body for getContent. setUrl and setHeaders
 * must be called before fetch, which dereferences both, and the URL must be https because the
 * connection is cast to HttpsURLConnection. fetch returns the status code; content is the body for
 * a 200 response, an empty array for any other code, and null before any fetch returns.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HttpsURLConnection;

public class HttpFetcher implements Fetcher {
    private byte[] content;
    private Uri url;
    private Map headers;

    @Override
    public final int fetch() throws IOException {
        HttpsURLConnection conn = null;
        BufferedInputStream inStream = null;
        ByteArrayOutputStream outStream = null;

        Throwable failure;
        try {
            conn = (HttpsURLConnection) (new URL(this.url.toString())).openConnection();

            try {
                // Both timeouts are 60000 ms, so a stalled connect or a stalled read fails after
                // 60 seconds each.
                conn.setReadTimeout(60000);
                conn.setConnectTimeout(60000);
                conn.setRequestMethod("GET");
                Iterator iterator = this.headers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Entry headerEntry = (Entry) iterator.next();
                    // Keys and values go through toString, so a header entry with a null key or
                    // value throws here.
                    conn.setRequestProperty(headerEntry.getKey().toString(), headerEntry.getValue().toString());
                }

                int responseCode = conn.getResponseCode();
                if (responseCode == 200) {
                    inStream = new BufferedInputStream(conn.getInputStream());
                    byte[] buffer = new byte[1024];
                    outStream = new ByteArrayOutputStream();

                    // Copies in 1024-byte chunks until read returns -1; a 2500-byte body could
                    // arrive as reads of 1024, 1024 and 452 bytes.
                    while (true) {
                        int read = inStream.read(buffer);
                        if (read == -1) {
                            this.content = outStream.toByteArray();
                            break;
                        }

                        outStream.write(buffer, 0, read);
                    }
                } else {
                    this.content = new byte[0];
                }

                IoUtils.closeQuietly(inStream);
                IoUtils.closeQuietly(null);
                conn.disconnect();
                return responseCode;
            } catch (Throwable e) {
                failure = e;
            }
        } catch (Throwable e) {
            // Failures from opening the connection and from the request itself both land here, so
            // the cleanup below runs before the original throwable is rethrown unchanged.
            failure = e;
        }

        Throwable throwable = failure;
        IoUtils.closeQuietly(inStream);
        IoUtils.closeQuietly(null);
        if (conn != null) {
            conn.disconnect();
        }

        throw sneakyThrow(throwable);
    }

    @Override
    public final byte[] getContent() {
        return this.content;
    }

    @Override
    public final void setHeaders(Map headers) {
        this.headers = headers;
    }

    @Override
    public final void setUrl(Uri url) {
        this.url = url;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
