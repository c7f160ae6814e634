// Stand-in for the Intertrust Wasabi DRM SDK com.intertrust.wasabi.drm.Engine: no DRM server here.
// Personalization and service tokens succeed locally (a marker file in the runtime directory) and
// the listeners hear the begin and end of each transaction.
package com.intertrust.wasabi.drm;

import com.intertrust.wasabi.ErrorCodeException;
import com.intertrust.wasabi.Runtime;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Engine {
    private final File personalized;
    private final List<TransactionListener> listeners = new ArrayList<TransactionListener>();

    public Engine() throws ErrorCodeException {
        personalized = new File(Runtime.getDirectory(), "personalized");
    }

    public void addTransactionListener(TransactionListener listener) {
        listeners.add(listener);
    }

    public boolean isPersonalized() throws ErrorCodeException {
        return personalized.isFile();
    }

    /**
     * The token is ignored in this stub; personalizing only creates the marker file.
     */
    public void personalize(String token) throws ErrorCodeException {
        begin(TransactionType.PERSONALIZATION);
        try {
            personalized.createNewFile();
        } catch (IOException e) {
            throw new ErrorCodeException(-3, e.getMessage());
        }
        end(TransactionType.PERSONALIZATION);
    }

    public void processServiceToken(String token) throws ErrorCodeException {
        if (token == null || token.isEmpty()) {
            throw new ErrorCodeException(-4, "empty service token");
        }
        if (!isPersonalized()) {
            personalize(null);
        }
        begin(TransactionType.PROCESS_SERVICE_TOKEN);
        end(TransactionType.PROCESS_SERVICE_TOKEN);
    }

    public void destroy() throws ErrorCodeException {
        listeners.clear();
    }

    private void begin(TransactionType type) {
        for (TransactionListener l : new ArrayList<TransactionListener>(listeners)) {
            l.onTransactionBegin(type);
        }
    }

    private void end(TransactionType type) {
        for (TransactionListener l : new ArrayList<TransactionListener>(listeners)) {
            // Every transaction here ends with status 0 and a null url and content id; progress
            // and license-data callbacks are never made.
            l.onTransactionEnd(type, 0, null, null);
        }
    }
}
