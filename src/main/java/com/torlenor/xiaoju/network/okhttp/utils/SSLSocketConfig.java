/*
 * Returns the first X509TrustManager from a TrustManagerFactory that uses the default algorithm,
 * or null.
 */
package com.torlenor.xiaoju.network.okhttp.utils;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust manager that clients use after a TLS handshake failed: the platform's own, built
 * afresh from the trusted certificates.
 */
public class SSLSocketConfig {

    public static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no X509 manager is found or any step throws, so callers must handle null.
        return null;
    }
}
