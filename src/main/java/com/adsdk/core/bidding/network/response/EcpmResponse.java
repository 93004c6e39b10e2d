/*
 * Plain holder for an eCPM reply: an int code, a double ecpm, an error message and a signE string,
 * each with an unchecked getter and setter.
 */
package com.adsdk.core.bidding.network.response;

public class EcpmResponse {

    private int code;
    private double ecpm;
    /**
     * Fields never set keep Java defaults, so code and ecpm read 0 and both strings read null.
     */
    private String error_message;
    private String signE;

    public int getCode() {
        return code;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getError_message() {
        return error_message;
    }

    public String getSignE() {
        return signE;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
