/*
 * Wraps a JSON-over-HTTP astrology service in methods that each return a CompletableFuture instead
 * of blocking. Every public endpoint method picks a path and a Jackson TypeReference and hands
 * them to one of two private helpers. executeJsonAsync serializes the request object, sends GET or
 * POST and parses the reply into an ApiResp; executeBytesAsync returns the raw reply bytes. Both
 * build requests through baseRequest, which joins the base URL with the path and adds the app id
 * and key headers. The OkHttp client and ObjectMapper are created once in the constructor and
 * shared by all calls, and close() shuts down the pool and dispatcher threads that complete the
 * futures.
 */
package com.lanvarix.astro;

import com.lanvarix.astro.model.common.ApiResp;
import com.lanvarix.astro.model.requests.bazi.BaziFlowQry;
import com.lanvarix.astro.model.requests.bazi.BaziMatchQry;
import com.lanvarix.astro.model.requests.bazi.BaziNatalQry;
import com.lanvarix.astro.model.requests.chart.DoublePointQry;
import com.lanvarix.astro.model.requests.chart.DpTransitDateQry;
import com.lanvarix.astro.model.requests.chart.SinglePointQry;
import com.lanvarix.astro.model.requests.chart.SpTransitDateQry;
import com.lanvarix.astro.model.requests.naks.NaksQry;
import com.lanvarix.astro.model.requests.report.RomanticCreateQry;
import com.lanvarix.astro.model.requests.report.TogetherCreateQry;
import com.lanvarix.astro.model.requests.report.WealthCreateQry;
import com.lanvarix.astro.model.requests.report.WeeklyScopeCreateQry;
import com.lanvarix.astro.model.requests.report.YearlyScopeCreateQry;
import com.lanvarix.astro.model.requests.scope.ScopeQryReq;
import com.lanvarix.astro.model.requests.ziwei.ZiweiNatalQry;
import com.lanvarix.astro.model.requests.ziwei.ZiweiQry;
import com.lanvarix.astro.model.responses.astro.AstroDataVo;
import com.lanvarix.astro.model.responses.bazi.BaziFlowVO;
import com.lanvarix.astro.model.responses.bazi.BaziMatchVO;
import com.lanvarix.astro.model.responses.bazi.BaziNatalVO;
import com.lanvarix.astro.model.responses.bazi.BaziSummaryVO;
import com.lanvarix.astro.model.responses.event.AstroEventVo;
import com.lanvarix.astro.model.responses.naks.NaksVo;
import com.lanvarix.astro.model.responses.report.AstroReportVo;
import com.lanvarix.astro.model.responses.scope.ScopeRespVo;
import com.lanvarix.astro.model.responses.sign.MySignRespVo;
import com.lanvarix.astro.model.responses.sign.SignCompatVo;
import com.lanvarix.astro.model.responses.sign.SignVo;
import com.lanvarix.astro.model.responses.ziwei.ZiweiChartVo;
import com.lanvarix.astro.model.responses.ziwei.ZiweiDetailVo;
import com.lanvarix.astro.model.responses.ziwei.ZiweiNatalVo;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous client for the astrology cloud API.
 *
 * <p>All methods return {@link CompletableFuture}. Transport is OkHttp async
 * ({@link okhttp3.Call#enqueue}); no blocking I/O on the calling thread.
 * {@link #close()} evicts the connection pool and shuts down the dispatcher.
 */
public class AsyncAstroCloudClient implements AutoCloseable {

    /**
     * Default API base URL.
     * The configured {@code baseUrl} (no trailing slash) + request path like
     * {@code "/chart/natal"} yields "{baseUrl}/chart/natal".
     */
    public static final String DEFAULT_BASE_URL = "https://cloud.service-host.example/open/astro";

    /**
     * Media type for every request body; the charset tells the server that the JSON text produced
     * by writeValueAsString is UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Sent unchanged as the X-App-Id header on every request built by baseRequest; appKey below
     * goes out the same way as X-App-Key.
     */
    private final String appId;
    private final String appKey;
    /**
     * Stored without a trailing slash, so appending a path that starts with "/" gives exactly one
     * separator between base and path.
     */
    private final String baseUrl;
    /**
     * One OkHttp client is shared by all calls. Its dispatcher threads run the callbacks that
     * complete the returned futures, so stages chained with non-async methods such as thenApply
     * may also run on those threads.
     */
    private final OkHttpClient httpClient;
    /**
     * Shared mapper for both request serialization and response parsing; it is configured to
     * ignore JSON properties in replies that have no matching field, instead of failing the parse.
     */
    private final ObjectMapper objectMapper;

    /**
     * Uses the default base URL and a whole-call timeout of 30_000 ms, which is 30 seconds.
     */
    public AsyncAstroCloudClient(String appId, String appKey) {
        this(appId, appKey, DEFAULT_BASE_URL, 30_000L);
    }

    /**
     * callTimeout bounds the entire call: connect, write, server wait and reading the body. With
     * timeoutMillis 5000, a reply that is still incomplete after 5 seconds fails the future with
     * an IOException, and in OkHttp a value of 0 means no call timeout. A null baseUrl falls back
     * to the default through trimTrailingSlash.
     */
    public AsyncAstroCloudClient(String appId, String appKey, String baseUrl, long timeoutMillis) {
        this.appId = appId;
        this.appKey = appKey;
        this.baseUrl = trimTrailingSlash(baseUrl);
        this.httpClient = new OkHttpClient.Builder()
                .callTimeout(Duration.ofMillis(timeoutMillis))
                .build();
        this.objectMapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Removes at most one trailing slash. For example, "x/api/" becomes "x/api", but "x/api//"
     * keeps one slash and would still produce a double slash before the path.
     */
    private String trimTrailingSlash(String url) {
        if (url == null) {
            return DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Evicts pooled connections, then stops the dispatcher's executor. It first waits up to 3
     * seconds for running callbacks to finish, then forces shutdownNow and waits 1 more second. If
     * the closing thread is interrupted while waiting, it forces shutdown and restores the
     * interrupt flag so the caller can still see the interruption.
     */
    @Override
    public void close() {
        httpClient.connectionPool().evictAll();
        ExecutorService executor = httpClient.dispatcher().executorService();
        executor.shutdown();
        try {
            if (!executor.awaitTermination(3, TimeUnit.SECONDS)) {
                executor.shutdownNow();
                executor.awaitTermination(1, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Every request carries the JSON content type and both credentials, GET requests included. The
     * path must begin with "/" because it is appended directly to baseUrl.
     */
    private Request.Builder baseRequest(String path) {
        return new Request.Builder()
                .url(baseUrl + path)
                .addHeader("Content-Type", "application/json")
                .addHeader("X-App-Id", appId)
                .addHeader("X-App-Key", appKey);
    }

    /**
     * The returned future is completed once. It fails on a serialization error, an unsupported
     * method, a transport error, a non-2xx status, an empty body or a parse failure; otherwise it
     * holds the parsed ApiResp. Failures found before the call is enqueued return an
     * already-failed future, and no request is sent.
     */
    private <T> CompletableFuture<ApiResp<T>> executeJsonAsync(String method, String path, Object body,
                                                                TypeReference<ApiResp<T>> typeRef) {
        CompletableFuture<ApiResp<T>> future = new CompletableFuture<>();

        // A null body is allowed: GET calls pass null, and a POST with null is given an empty body
        // further down.
        RequestBody requestBody = null;
        if (body != null) {
            try {
                String json = objectMapper.writeValueAsString(body);
                requestBody = RequestBody.create(json, JSON);
            } catch (Exception e) {
                future.completeExceptionally(e);
                return future;
            }
        }

        Request.Builder builder = baseRequest(path);
        // Only "GET" and "POST" are recognised, and the match is case-sensitive, so "get" or "PUT"
        // fail the future with IllegalArgumentException. A body built above is ignored for GET.
        switch (method) {
            case "GET":
                builder.get();
                break;
            case "POST":
                // OkHttp rejects a POST that has no body, so bodiless POSTs such as mySign send a
                // zero-length body typed as JSON.
                builder.post(requestBody != null ? requestBody : RequestBody.create(new byte[0], JSON));
                break;
            default:
                future.completeExceptionally(new IllegalArgumentException("Unsupported method: " + method));
                return future;
        }
        Request request = builder.build();

        // enqueue returns at once. From here on, the future is completed only by these callbacks,
        // which run later on OkHttp's dispatcher threads.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                future.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body into memory. A missing body is treated as an
                    // empty string so that the checks below apply in the same way.
                    String respBody = response.body() != null ? response.body().string() : "";
                    // Any status outside 200–299 fails the future, with up to 512 characters of
                    // the error body quoted in the message. For example, a 600-character body is
                    // shown as its first 512 characters plus "...".
                    if (!response.isSuccessful()) {
                        String detail = respBody.isEmpty() ? "" : "; body: "
                                + (respBody.length() > 512 ? respBody.substring(0, 512) + "..." : respBody);
                        future.completeExceptionally(new IOException("HTTP " + response.code() + " for " + path + detail));
                        return;
                    }
                    // A 2xx reply with no content is reported as an error rather than a null
                    // result, because there is nothing to parse into ApiResp.
                    if (respBody.isEmpty()) {
                        future.completeExceptionally(new IOException("Empty response body for " + path));
                        return;
                    }
                    // The TypeReference keeps the full generic type, so Jackson builds typed
                    // values such as ApiResp<List<SignVo>> rather than plain maps. A parse error
                    // lands in the catch below.
                    future.complete(objectMapper.readValue(respBody, typeRef));
                } catch (Exception e) {
                    future.completeExceptionally(e);
                } finally {
                    // Closing in finally releases the connection on every path, including early
                    // returns and exceptions.
                    response.close();
                }
            }
        });

        return future;
    }

    /**
     * Same flow as executeJsonAsync, but always GET and with no parsing: a 2xx reply completes the
     * future with the raw body bytes.
     */
    private CompletableFuture<byte[]> executeBytesAsync(String path) {
        CompletableFuture<byte[]> future = new CompletableFuture<>();
        Request request = baseRequest(path).get().build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                future.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // bytes() buffers the whole body in memory; an absent body becomes a
                    // zero-length array.
                    byte[] bodyBytes = response.body() != null ? response.body().bytes() : new byte[0];
                    if (!response.isSuccessful()) {
                        // Truncation here counts bytes, not characters. For example, a 1000-byte
                        // error body is cut to its first 512 bytes, decoded as UTF-8, and followed
                        // by "...".
                        String body = bodyBytes.length > 512
                                ? new String(bodyBytes, 0, 512, StandardCharsets.UTF_8) + "..."
                                : new String(bodyBytes, StandardCharsets.UTF_8);
                        String detail = bodyBytes.length == 0 ? "" : "; body: " + body;
                        future.completeExceptionally(
                                new IOException("HTTP " + response.code() + " for " + path + detail));
                        return;
                    }
                    // Unlike the JSON path, an empty successful body is returned as an empty array
                    // instead of failing the future.
                    future.complete(bodyBytes);
                } catch (Exception e) {
                    future.completeExceptionally(e);
                } finally {
                    response.close();
                }
            }
        });

        return future;
    }

    // ========== Single-Point Charts ==========

    public CompletableFuture<ApiResp<AstroDataVo>> chartNatal(SinglePointQry qry) {
        // The query object is passed straight to executeJsonAsync as the JSON body with no checks
        // here. A null qry is therefore sent as an empty POST body.
        return executeJsonAsync("POST", "/chart/natal", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartCurrent(SinglePointQry qry) {
        return executeJsonAsync("POST", "/chart/current", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    // ========== Double-Point Charts ==========

    public CompletableFuture<ApiResp<AstroDataVo>> chartTransit(DoublePointQry qry) {
        // All DoublePointQry endpoints share the same request and response types and differ only
        // in the path segment after "/chart/".
        return executeJsonAsync("POST", "/chart/transit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartComparison(DoublePointQry qry) {
        return executeJsonAsync("POST", "/chart/comparison", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartComposite(DoublePointQry qry) {
        return executeJsonAsync("POST", "/chart/composite", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartTimesMidPoint(DoublePointQry qry) {
        return executeJsonAsync("POST", "/chart/timesMidPoint", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartMarks(DoublePointQry qry) {
        return executeJsonAsync("POST", "/chart/marks", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartLunarReturn(DoublePointQry qry) {
        return executeJsonAsync("POST", "/chart/lunarReturn", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartSolarReturn(DoublePointQry qry) {
        return executeJsonAsync("POST", "/chart/solarReturn", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    // ========== Single-Point Charts with Transit Date ==========

    public CompletableFuture<ApiResp<AstroDataVo>> chartTripleLimit(SpTransitDateQry qry) {
        // The SpTransitDateQry and DpTransitDateQry groups follow the same pattern: a fixed
        // "/chart/..." path, a POST, and a reply parsed as ApiResp<AstroDataVo>.
        return executeJsonAsync("POST", "/chart/tripleLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartSecondaryLimit(SpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/secondaryLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartFirdaria(SpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/firdaria", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartSmallLimit(SpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/smallLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartSolarArc(SpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/solarArc", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    // ========== Double-Point Charts with Transit Date ==========

    public CompletableFuture<ApiResp<AstroDataVo>> chartComposeTripleLimit(DpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/composeTripleLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartComposeSecLimit(DpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/composeSecLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartMarksTripleLimit(DpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/marksTripleLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartMarksSecLimit(DpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/marksSecLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartTmpTripleLimit(DpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/tmpTripleLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroDataVo>> chartTmpSecLimit(DpTransitDateQry qry) {
        return executeJsonAsync("POST", "/chart/tmpSecLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    // ========== Scope & Events ==========

    public CompletableFuture<ApiResp<ScopeRespVo>> scopeDay(String uid, ScopeQryReq qry) {
        // The uid is concatenated into the path as given, so it must already be valid as a URL
        // path segment. The day, week, month and year methods differ only in the period segment.
        return executeJsonAsync("POST", "/scope/day/" + uid, qry, new TypeReference<ApiResp<ScopeRespVo>>() {});
    }

    public CompletableFuture<ApiResp<ScopeRespVo>> scopeWeek(String uid, ScopeQryReq qry) {
        return executeJsonAsync("POST", "/scope/week/" + uid, qry, new TypeReference<ApiResp<ScopeRespVo>>() {});
    }

    public CompletableFuture<ApiResp<ScopeRespVo>> scopeMonth(String uid, ScopeQryReq qry) {
        return executeJsonAsync("POST", "/scope/month/" + uid, qry, new TypeReference<ApiResp<ScopeRespVo>>() {});
    }

    public CompletableFuture<ApiResp<ScopeRespVo>> scopeYear(String uid, ScopeQryReq qry) {
        return executeJsonAsync("POST", "/scope/year/" + uid, qry, new TypeReference<ApiResp<ScopeRespVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroEventVo>> eventTransit(ScopeQryReq qry) {
        // Takes the same ScopeQryReq as the scope methods, but posts to a fixed path and parses
        // the reply as ApiResp<AstroEventVo>.
        return executeJsonAsync("POST", "/event/transit", qry, new TypeReference<ApiResp<AstroEventVo>>() {});
    }

    // ========== Sign ==========

    public CompletableFuture<ApiResp<MySignRespVo>> mySign(String uid) {
        // Sends a POST with no request object; executeJsonAsync substitutes an empty JSON body.
        return executeJsonAsync("POST", "/mySign/" + uid, null, new TypeReference<ApiResp<MySignRespVo>>() {});
    }

    public CompletableFuture<ApiResp<List<SignVo>>> signsList() {
        // A GET call, so null is passed as the body. The list type inside ApiResp is kept by the
        // TypeReference.
        return executeJsonAsync("GET", "/signs", null, new TypeReference<ApiResp<List<SignVo>>>() {});
    }

    public CompletableFuture<ApiResp<SignVo>> signInfo(String signId) {
        return executeJsonAsync("GET", "/signs/" + signId, null, new TypeReference<ApiResp<SignVo>>() {});
    }

    public CompletableFuture<ApiResp<Map<String, List<SignCompatVo>>>> signCompat(String signId) {
        // The reply is parsed directly into a map from string keys to lists of SignCompatVo, with
        // the signId appended to the path unchanged.
        return executeJsonAsync("GET", "/signs/" + signId + "/compat", null,
                new TypeReference<ApiResp<Map<String, List<SignCompatVo>>>>() {});
    }

    // ========== Bazi ==========

    public CompletableFuture<ApiResp<BaziNatalVO>> baziNatal(BaziNatalQry qry) {
        return executeJsonAsync("POST", "/bazi/natal", qry, new TypeReference<ApiResp<BaziNatalVO>>() {});
    }

    public CompletableFuture<ApiResp<BaziFlowVO>> baziFlow(BaziFlowQry qry) {
        return executeJsonAsync("POST", "/bazi/flow", qry, new TypeReference<ApiResp<BaziFlowVO>>() {});
    }

    public CompletableFuture<ApiResp<BaziMatchVO>> baziMatch(BaziMatchQry qry) {
        return executeJsonAsync("POST", "/bazi/match", qry, new TypeReference<ApiResp<BaziMatchVO>>() {});
    }

    public CompletableFuture<ApiResp<BaziSummaryVO>> baziSummary(BaziNatalQry qry) {
        // Reuses BaziNatalQry; only the path and response type differ from baziNatal.
        return executeJsonAsync("POST", "/bazi/summary", qry, new TypeReference<ApiResp<BaziSummaryVO>>() {});
    }

    // ========== Ziwei ==========

    public CompletableFuture<ApiResp<ZiweiNatalVo>> ziweiNatal(ZiweiNatalQry qry) {
        return executeJsonAsync("POST", "/ziwei/natal", qry, new TypeReference<ApiResp<ZiweiNatalVo>>() {});
    }

    public CompletableFuture<ApiResp<ZiweiChartVo>> ziweiChart(ZiweiQry qry) {
        return executeJsonAsync("POST", "/ziwei/chart", qry, new TypeReference<ApiResp<ZiweiChartVo>>() {});
    }

    public CompletableFuture<ApiResp<ZiweiDetailVo>> ziweiDetail(ZiweiQry qry) {
        return executeJsonAsync("POST", "/ziwei/detail", qry, new TypeReference<ApiResp<ZiweiDetailVo>>() {});
    }

    // ========== Naks ==========

    public CompletableFuture<ApiResp<NaksVo>> naksRelations(NaksQry qry) {
        // Single endpoint for this group, following the same POST-and-parse flow as the chart
        // methods.
        return executeJsonAsync("POST", "/naks/relations", qry, new TypeReference<ApiResp<NaksVo>>() {});
    }

    // ========== Report ==========

    public CompletableFuture<ApiResp<AstroReportVo>> reportRomantic(RomanticCreateQry qry) {
        // Report creation methods each take their own query type, but all parse the reply as
        // ApiResp<AstroReportVo>.
        return executeJsonAsync("POST", "/report/romantic", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroReportVo>> reportWeeklyScope(WeeklyScopeCreateQry qry) {
        return executeJsonAsync("POST", "/report/weeklyScope", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroReportVo>> reportYearlyScope(YearlyScopeCreateQry qry) {
        return executeJsonAsync("POST", "/report/yearlyScope", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroReportVo>> reportTogether(TogetherCreateQry qry) {
        return executeJsonAsync("POST", "/report/together", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroReportVo>> reportWealth(WealthCreateQry qry) {
        return executeJsonAsync("POST", "/report/wealth", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    public CompletableFuture<ApiResp<AstroReportVo>> reportGet(String uid, String serialNo) {
        // Fetches an existing report with GET. For example, uid "u1" and serialNo "42" give the
        // path "/report/u1/42".
        return executeJsonAsync("GET", "/report/" + uid + "/" + serialNo, null,
                new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    public CompletableFuture<byte[]> reportGetHtml(String uid, String serialNo) {
        // Uses the same path plus "/html", but goes through executeBytesAsync, so the caller
        // receives undecoded bytes and chooses the charset.
        return executeBytesAsync("/report/" + uid + "/" + serialNo + "/html");
    }
}
