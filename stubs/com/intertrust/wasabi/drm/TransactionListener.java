// Stand-in for the Intertrust Wasabi DRM SDK com.intertrust.wasabi.drm.TransactionListener.
package com.intertrust.wasabi.drm;

public interface TransactionListener {
    void onTransactionBegin(TransactionType type);

    void onTransactionProgress(TransactionType type, int percentage, int id);

    void onLicenseDataReceived(byte[] licenseData);

    void onTransactionEnd(TransactionType type, int statusCode, String url, String contentId);
}
