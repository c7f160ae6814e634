package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Fetches the body of a URL with the given request headers; fetch returns the HTTP status.
 */
public interface Fetcher {
    int fetch() throws IOException;

    byte[] getContent();

    void setHeaders(Map headers);

    void setUrl(Uri url);
}
