// Stand-in for the Intertrust Wasabi DRM SDK com.intertrust.wasabi.licensestore.LicenseStore:
// licenses are appended, one a line, to a file in the runtime directory.
package com.intertrust.wasabi.licensestore;

import com.intertrust.wasabi.ErrorCodeException;
import com.intertrust.wasabi.Runtime;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LicenseStore {
    private final File file;

    public LicenseStore() throws ErrorCodeException {
        file = new File(Runtime.getDirectory(), "licenses");
    }

    public void addLicense(String license, String tag) throws ErrorCodeException {
        try (FileWriter w = new FileWriter(file, true)) {
            w.write((tag == null ? "" : tag) + "\t" + license.replace('\n', ' ') + "\n");
        } catch (IOException e) {
            throw new ErrorCodeException(-5, e.getMessage());
        }
    }

    public void close() {
    }
}
