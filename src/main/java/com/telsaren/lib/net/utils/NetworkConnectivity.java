/*
 * One-method contract for asking whether the device currently has a connection.
 */
package com.telsaren.lib.net.utils;

public interface NetworkConnectivity {
    boolean isConnected();
}
