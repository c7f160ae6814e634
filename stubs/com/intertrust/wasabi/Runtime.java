// Stand-in for the Intertrust Wasabi DRM SDK com.intertrust.wasabi.Runtime: no DRM here; it only
// remembers the directory where the engine and the license store keep their local files.
package com.intertrust.wasabi;

import java.io.File;

public final class Runtime {
    private static File dir;

    public static synchronized void initialize(String path) throws ErrorCodeException {
        File d = new File(path);
        if (!d.isDirectory() && !d.mkdirs()) {
            throw new ErrorCodeException(-1, "cannot create " + path);
        }
        dir = d;
    }

    /** The initialized directory; engines and stores fail before initialize. */
    public static synchronized File getDirectory() throws ErrorCodeException {
        if (dir == null) {
            throw new ErrorCodeException(-2, "runtime not initialized");
        }
        return dir;
    }
}
