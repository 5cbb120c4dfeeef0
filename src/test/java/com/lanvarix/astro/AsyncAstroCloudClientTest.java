package com.lanvarix.astro;

import com.lanvarix.astro.model.common.ApiResp;
import com.lanvarix.astro.model.common.TimeAndLocation;
import com.lanvarix.astro.model.requests.chart.SinglePointQry;
import com.lanvarix.astro.model.requests.report.WealthCreateQry;
import com.lanvarix.astro.model.responses.astro.AstroDataVo;
import com.lanvarix.astro.stub.AstroCloudStub;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AsyncAstroCloudClientTest {

    private static AstroCloudStub stub;
    /**
     * Built from baseUrl() without a trailing slash, unlike the client in AstroCloudClientTest.
     */
    private static AsyncAstroCloudClient client;

    @BeforeAll
    static void start() throws IOException {
        stub = StandIn.start();
        client = new AsyncAstroCloudClient(StandIn.APP_ID, StandIn.APP_KEY, stub.baseUrl(), 10_000L);
    }

    @AfterAll
    static void stop() {
        client.close();
        stub.stop();
    }

    private static <T> T await(CompletableFuture<T> future) throws Exception {
        return future.get(10, TimeUnit.SECONDS);
    }

    /** The IOException a future completed with. */
    private static IOException failure(CompletableFuture<?> future) {
        // get wraps the completion exception in an ExecutionException. The test fails if the cause
        // is not an IOException, or if nothing completes within ten seconds.
        ExecutionException e = assertThrows(ExecutionException.class, () -> future.get(10, TimeUnit.SECONDS));
        return assertInstanceOf(IOException.class, e.getCause());
    }

    @Test
    void jsonAndHtmlCallsCompleteWithTheEnvelope() throws Exception {
        SinglePointQry qry = new SinglePointQry(new TimeAndLocation("1990-08-14 12:00:00", 8, 116.4, 39.9));
        ApiResp<AstroDataVo> natal = await(client.chartNatal(qry));
        assertEquals(0, natal.getCode());
        // The query leaves bodies at its default, so the chart holds one planet per default body.
        assertEquals(qry.getBodies().size(), natal.getData().getPlanet().size());
        assertEquals("1990-08-14 12:00:00", natal.getData().getParam().get("birth_dt"));

        WealthCreateQry wealth = new WealthCreateQry();
        wealth.setUserBirthPoint(new TimeAndLocation("1990-08-14 12:00:00", 8, 116.4, 39.9));
        wealth.setUserId("async-user");
        // The serial number from the create envelope is the key for the HTML read under the same
        // uid.
        String serialNo = await(client.reportWealth(wealth)).getData().getSerialNo();
        String html = new String(await(client.reportGetHtml("async-user", serialNo)), StandardCharsets.UTF_8);
        assertTrue(html.contains(serialNo), html);
        IOException missing = failure(client.reportGetHtml("async-user", "no-such-report"));
        // A missing HTML report fails the future with a message that starts with the status.
        assertTrue(missing.getMessage().startsWith("HTTP 404"), missing.getMessage());
    }

    @Test
    void failedCallsCompleteExceptionallyWithStatusAndBody() throws Exception {
        try (AsyncAstroCloudClient wrongKey = new AsyncAstroCloudClient(StandIn.APP_ID, "wrong", stub.baseUrl(), 10_000L)) {
            IOException e = failure(wrongKey.signsList());
            assertTrue(e.getMessage().contains("HTTP 401"), e.getMessage());
            assertTrue(e.getMessage().contains("invalid app id or key"), e.getMessage());
        }

        String longBody = "y".repeat(600);
        HttpServer failing = StandIn.fixedAnswer(502, longBody);
        HttpServer empty = StandIn.fixedAnswer(200, "");
        try (AsyncAstroCloudClient toFailing = new AsyncAstroCloudClient(StandIn.APP_ID, StandIn.APP_KEY, StandIn.url(failing), 10_000L);
             AsyncAstroCloudClient toEmpty = new AsyncAstroCloudClient(StandIn.APP_ID, StandIn.APP_KEY, StandIn.url(empty), 10_000L)) {
            // Both the JSON and the HTML calls cut a failing body to its first 512 characters plus
            // an ellipsis.
            String cut = "; body: " + longBody.substring(0, 512) + "...";
            assertTrue(failure(toFailing.signInfo("1")).getMessage().endsWith(cut));
            assertTrue(failure(toFailing.reportGetHtml("u", "s")).getMessage().endsWith(cut));
            // The empty 200 answer fails with the same path-bearing message that the blocking
            // client throws.
            assertEquals("Empty response body for /signs/1", failure(toEmpty.signInfo("1")).getMessage());
        } finally {
            failing.stop(0);
            empty.stop(0);
        }
    }
}
