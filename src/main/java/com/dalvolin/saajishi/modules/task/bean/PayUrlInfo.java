/*
 * Holds the payment-info reply: the link and the company name, as plain strings.
 */
package com.dalvolin.saajishi.modules.task.bean;

/**
 * Content of "/ums/get-pay-info": url is the QR-code payment link.
 */
public class PayUrlInfo {
    private String url;
    private String companyName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
