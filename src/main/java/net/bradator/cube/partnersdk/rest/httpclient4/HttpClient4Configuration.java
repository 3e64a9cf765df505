/*
 * Builds Apache HttpClient 4 clients that all draw on one pooled connection manager. The pool has
 * a 10-connection cap and 10 per route, and the clients use 30-second connect and socket timeouts.
 */
package net.bradator.cube.partnersdk.rest.httpclient4;

import java.io.Closeable;
import java.io.IOException;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Owns one pooled connection manager shared by every client from getClient(), with the pool limits
 * and timeouts of HttpClient5Configuration. close() closes that pool.
 */
public class HttpClient4Configuration implements Closeable {

    private final PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();

    private final RequestConfig defaultRequestConfig = RequestConfig.custom()
            .setConnectTimeout(30_000)
            .setSocketTimeout(30_000)
            .build();

    public HttpClient4Configuration() {
        connectionManager.setMaxTotal(10);
        connectionManager.setDefaultMaxPerRoute(10);
        // A pooled connection that has been idle for more than 10,000 ms is checked before it is
        // reused.
        connectionManager.setValidateAfterInactivity(10_000);
    }

    /**
     * Each call builds a new client around the same pool, so close shuts the pool that every
     * client returned here depends on.
     */
    public CloseableHttpClient getClient() {
        return HttpClients.custom().setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
    }

    @Override
    public void close() throws IOException {
        connectionManager.close();
    }
}
