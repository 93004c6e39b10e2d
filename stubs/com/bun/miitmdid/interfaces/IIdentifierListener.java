/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: told whether the
 * device gives an OAID, with the ids.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
