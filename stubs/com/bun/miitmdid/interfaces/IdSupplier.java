/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the device's
 * advertising ids, as the phone's vendor service gives them.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
