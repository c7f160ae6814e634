package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Potentially issues follow-up requests for HTTP responses.
 * */
public interface RequestResolver {
    /**
     * A {@link RequestResolver} that issues no follow up requests.
     */
    RequestResolver NONE = new RequestResolver() {
        @Override
        public Request resolve(Route route, Response response) {
            return null;
        }
    };

    /**
     * Returns a follow up request, or null if no follow up is necessary.
     */
    @Nullable Request resolve(Route route, Response response) throws IOException;
};
