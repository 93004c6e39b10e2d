/*
 * Stand-in for the Shumeng device-id SDK (cn.shuzilm.core), which no registry serves: the
 * callback that receives the device's query id.
 */
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
