/*
 * Holds the single QrCodeUrl string; the sample shows a server-side file path with backslashes
 * rather than a full URL.
 */
package com.soltebex.common.bean;

public class QrCodeURL {


    /**
     * QrCodeUrl : \App\Portal\AppFiles\OrderForm\201711301756406726.png
     */

    private String QrCodeUrl;

    public String getQrCodeUrl() {
        return QrCodeUrl;
    }

    public void setQrCodeUrl(String QrCodeUrl) {
        this.QrCodeUrl = QrCodeUrl;
    }
}
