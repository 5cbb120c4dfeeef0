package com.lanvarix.astro;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lanvarix.astro.stub.AstroCloudStub;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Test helpers: the stand-in on a free port, a server with one fixed answer, and JSON trees. */
final class StandIn {

    static final String APP_ID = "test-app";
    static final String APP_KEY = "test-key";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private StandIn() {
    }

    static AstroCloudStub start() throws IOException {
        return new AstroCloudStub(0, APP_ID, APP_KEY);
    }

    /** A server that answers every request with this status and body. */
    static HttpServer fixedAnswer(int status, String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return server;
    }

    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The model serialised back through its annotated fields. */
    static JsonNode tree(Object model) {
        return MAPPER.valueToTree(model);
    }
}
