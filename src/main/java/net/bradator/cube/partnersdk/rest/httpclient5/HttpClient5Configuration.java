/*
 * Creates one pooled HttpClient 5 connection manager and a default request config, once, in the
 * constructor. getClient wraps that same manager in a newly built client on each call, so all such
 * clients share the pool, its limits and its timeouts. close shuts the pool down gracefully, which
 * affects every client built from it.
 */
package net.bradator.cube.partnersdk.rest.httpclient5;

import java.io.Closeable;
import java.io.IOException;

import javax.net.ssl.SSLContext;

import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.client5.http.io.HttpClientConnectionManager;
import org.apache.hc.client5.http.socket.ConnectionSocketFactory;
import org.apache.hc.client5.http.socket.PlainConnectionSocketFactory;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactory;
import org.apache.hc.core5.http.config.Registry;
import org.apache.hc.core5.http.config.RegistryBuilder;
import org.apache.hc.core5.http.io.SocketConfig;
import org.apache.hc.core5.io.CloseMode;
import org.apache.hc.core5.pool.PoolConcurrencyPolicy;
import org.apache.hc.core5.pool.PoolReusePolicy;
import org.apache.hc.core5.ssl.SSLContexts;
import org.apache.hc.core5.util.TimeValue;
import org.apache.hc.core5.util.Timeout;

public class HttpClient5Configuration implements Closeable {

    private HttpClientConnectionManager connectionManager;
    private RequestConfig defaultRequestConfig;

    public HttpClient5Configuration() {
        this.connectionManager = createPoolingConnectionFactory();
        this.defaultRequestConfig = createRequestConfig();
    }

    /**
     * Each call builds a new client, but connections are reused through the shared
     * connectionManager.
     */
    public CloseableHttpClient getClient() {
        return HttpClients.custom().setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
    }

    public HttpClientConnectionManager createPoolingConnectionFactory() {
        SSLContext sslContext = SSLContexts.createSystemDefault();
        // Maps URL schemes to socket factories. https uses the JVM's system default SSL context.
        Registry<ConnectionSocketFactory> socketFactoryRegistry =
                RegistryBuilder.<ConnectionSocketFactory> create()
                        .register("http", PlainConnectionSocketFactory.INSTANCE)
                        .register("https", new SSLConnectionSocketFactory(sslContext))
                        .build();
        // STRICT enforces the pool limits exactly, and LIFO hands out the most recently returned
        // connection first.
        PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager(
                socketFactoryRegistry, PoolConcurrencyPolicy.STRICT, PoolReusePolicy.LIFO, TimeValue.ofMinutes(5));
        // TCP no-delay turns off Nagle's algorithm, so small requests are sent at once instead of
        // being buffered.
        SocketConfig socketConfig = SocketConfig.custom()
                .setTcpNoDelay(true)
                .build();
        connManager.setDefaultSocketConfig(socketConfig);
        // Connect and read timeouts are 30 seconds. A connection idle for more than 10 seconds is
        // checked before it is reused.
        ConnectionConfig connectionConfig = ConnectionConfig.custom()
                .setConnectTimeout(Timeout.ofSeconds(30))
                .setSocketTimeout(Timeout.ofSeconds(30))
                .setValidateAfterInactivity(TimeValue.ofSeconds(10))
                .setTimeToLive(TimeValue.ofHours(1))
                .build();
        connManager.setDefaultConnectionConfig(connectionConfig);
        // Both limits are 10, so one host can take the whole pool. An eleventh concurrent request
        // waits for a connection to be returned.
        connManager.setMaxTotal(10);
        connManager.setDefaultMaxPerRoute(10);
        return connManager;
    }

    public RequestConfig createRequestConfig() {
        // The library default config is used, so the timeouts come from the connection config
        // above.
        return RequestConfig.DEFAULT;
    }

    @Override
    public void close() throws IOException {
        // GRACEFUL mode closes pooled connections in an orderly way rather than aborting them.
        connectionManager.close(CloseMode.GRACEFUL);
    }
}
