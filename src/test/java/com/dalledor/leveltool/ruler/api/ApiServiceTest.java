/*
 * Plain JUnit tests run the Retrofit ad-id API against local HTTP servers. AdsIdServer serves a
 * fixed JSON list of two entries, and a JDK HttpServer answers every request with 500 and no body.
 * The base URL comes from the "ads.api.base" system property, set before ApiService.apiService is
 * first read so the shared instance targets the local server. The error test sets the property
 * again and builds a fresh service with createApiService.
 */
package com.dalledor.leveltool.ruler.api;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import adsserver.AdsIdServer;
import retrofit2.Response;

public class ApiServiceTest {
    private static AdsIdServer server;
    private static HttpServer failing;
    private static ApiService api;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 picks a free port, read back through getPort.
        server = new AdsIdServer(0, "[{\"id\":1,\"name\":\"inter_splash\",\"ads_id\":\"ca-app-1\"},"
                + "{\"id\":2,\"name\":\"banner\",\"ads_id\":\"ca-app-2\"}]");
        server.start();
        System.setProperty("ads.api.base", "http://localhost:" + server.getPort() + "/api/");
        api = ApiService.apiService;
        failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A length of -1 sends headers with no body.
        failing.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        failing.start();
    }

    @AfterClass
    public static void stop() {
        // Clearing the property keeps later test classes from reaching the stopped server.
        System.clearProperty("ads.api.base");
        server.stop();
        failing.stop(0);
    }

    @Test
    public void fetchesAdIdList() throws Exception {
        List<AdsModel> ads = api.callAds().execute().body();
        assertEquals(2, ads.size());
        assertEquals(1, ads.get(0).id);
        assertEquals("inter_splash", ads.get(0).name);
        // The JSON key "ads_id" maps to the field adsId.
        assertEquals("ca-app-1", ads.get(0).adsId);
        assertEquals(2, ads.get(1).id);
        assertEquals("banner", ads.get(1).name);
        assertEquals("ca-app-2", ads.get(1).adsId);
    }

    @Test
    public void serverErrorIsUnsuccessfulResponse() throws Exception {
        System.setProperty("ads.api.base", "http://localhost:" + failing.getAddress().getPort() + "/api/");
        Response<List<AdsModel>> response = ApiService.createApiService().callAds().execute();
        assertFalse(response.isSuccessful());
        assertEquals(500, response.code());
        // A non-2xx response gives a null body.
        assertNull(response.body());
    }
}
