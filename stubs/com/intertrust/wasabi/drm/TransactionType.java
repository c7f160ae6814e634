// Stand-in for the Intertrust Wasabi DRM SDK com.intertrust.wasabi.drm.TransactionType.
package com.intertrust.wasabi.drm;

public enum TransactionType {
    PERSONALIZATION, PROCESS_SERVICE_TOKEN
}
