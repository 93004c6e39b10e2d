/*
 * Declares two callbacks: one gets a connected flag on each status change, the other takes no
 * arguments.
 */
package unnamed;

public  interface ConnectionListener {

    void onStatusChanged(boolean connected);

    void onConnected();

}
