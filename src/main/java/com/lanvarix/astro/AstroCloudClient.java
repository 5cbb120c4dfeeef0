/*
 * Turns typed Java calls into JSON requests against a remote astrology HTTP API and parses the
 * replies into ApiResp wrappers. Almost every public method passes an HTTP method, a path, an
 * optional query object and a TypeReference to executeJson. executeJson serializes the body,
 * builds the request through baseRequest (which adds the base URL and the app id and key headers),
 * runs it synchronously and checks the status and body before deserializing. reportGetHtml takes a
 * separate route and returns raw bytes. All calls share one OkHttpClient and one ObjectMapper
 * built in the constructor, and close releases the client's pooled connections and dispatcher
 * threads.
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
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements AutoCloseable so the client can be used in try-with-resources; every endpoint method
 * uses the same fields, so one instance serves many calls.
 */
public class AstroCloudClient implements AutoCloseable {

    /**
     * Used by the two-argument constructor, and by trimTrailingSlash when it is given a null URL.
     */
    public static final String DEFAULT_BASE_URL = "https://cloud.service.example/open/astro";
    /**
     * Media type for every request body, so the JSON string from Jackson is sent as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client for all calls; its connection pool and dispatcher executor are torn down in
     * close.
     */
    private final OkHttpClient httpClient;
    private final ObjectMapper objectMapper;
    /**
     * Sent as the X-App-Id header on every request, including reportGetHtml.
     */
    private final String appId;
    /**
     * Sent as the X-App-Key header on every request, including reportGetHtml.
     */
    private final String appKey;
    private final String baseUrl;

    public AstroCloudClient(String appId, String appKey) {
        // 30_000 ms is a 30-second limit for each whole call.
        this(appId, appKey, DEFAULT_BASE_URL, 30_000L);
    }

    /**
     * timeoutMillis becomes OkHttp's call timeout, which covers the whole call: connect, write and
     * read. appId and appKey are not checked here; they are only used when a request is built.
     */
    public AstroCloudClient(String appId, String appKey, String baseUrl, long timeoutMillis) {
        this.appId = appId;
        this.appKey = appKey;
        // A null baseUrl falls back to DEFAULT_BASE_URL.
        this.baseUrl = trimTrailingSlash(baseUrl);
        this.httpClient = new OkHttpClient.Builder()
                .callTimeout(Duration.ofMillis(timeoutMillis))
                .build();
        // Unknown JSON properties are ignored, so extra fields in a server reply do not make
        // parsing fail.
        this.objectMapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Removes at most one trailing slash, so "x//" becomes "x/".
     */
    private String trimTrailingSlash(String url) {
        if (url == null) {
            return DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    @Override
    public void close() {
        // Drops idle pooled connections first, so no sockets stay open after close.
        httpClient.connectionPool().evictAll();
        ExecutorService executor = httpClient.dispatcher().executorService();
        // shutdown stops the executor from accepting new asynchronous work but lets running tasks
        // finish.
        executor.shutdown();
        // 最多等 3 秒让线程优雅退出，超时则强制关闭
        try {
            if (!executor.awaitTermination(3, TimeUnit.SECONDS)) {
                // shutdownNow interrupts threads that are still running; the result of the final
                // one-second wait is ignored, so close returns even if some threads remain.
                executor.shutdownNow();
                executor.awaitTermination(1, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            // If the waiting thread is interrupted, the executor is forced down and the interrupt
            // flag is set again, so callers can still see the interruption.
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Adds the JSON Content-Type and both credential headers to every request, GET included; the
     * caller chooses the HTTP method on the returned builder.
     */
    private Request.Builder baseRequest(String path) {
        return new Request.Builder()
                .url(baseUrl + path)
                .addHeader("Content-Type", "application/json")
                .addHeader("X-App-Id", appId)
                .addHeader("X-App-Key", appKey);
    }

    /**
     * Shared path for all JSON endpoints. typeRef carries the full generic type, for example
     * ApiResp<List<SignVo>>, which Jackson could not recover from T alone because of erasure. JSON
     * errors from writeValueAsString or readValue are IOException subclasses, so they pass through
     * the declared throws.
     */
    private <T> ApiResp<T> executeJson(String method, String path, Object body,
                                       TypeReference<ApiResp<T>> typeRef) throws IOException {
        RequestBody requestBody = null;
        // A null body leaves requestBody null. Only the POST branch attaches a body.
        if (body != null) {
            String json = objectMapper.writeValueAsString(body);
            requestBody = RequestBody.create(json, JSON);
        }
        Request.Builder builder = baseRequest(path);
        switch (method) {
            case "GET":
                builder.get();
                break;
            case "POST":
                // OkHttp requires a non-null body for POST, so a POST with no query sends an empty
                // JSON-typed body; mySign depends on this.
                builder.post(requestBody != null ? requestBody : RequestBody.create(new byte[0], JSON));
                break;
            default:
                // Only "GET" and "POST" are accepted. A null method would throw
                // NullPointerException at the switch, but every caller passes a literal.
                throw new IllegalArgumentException("Unsupported method: " + method);
        }
        // try-with-resources closes the response, which releases the connection on success, on the
        // thrown IOExceptions and on parse errors.
        try (Response resp = httpClient.newCall(builder.build()).execute()) {
            // The body is read in full before the status check, so an error message can include
            // it.
            String respBody = resp.body() != null ? resp.body().string() : "";
            if (!resp.isSuccessful()) {
                // 非 2xx 时在异常信息里附上截断到 512 字符的响应体
                String detail = respBody.isEmpty() ? "" : "; body: " + (respBody.length() > 512 ? respBody.substring(0, 512) + "..." : respBody);
                throw new IOException("HTTP " + resp.code() + " for " + path + detail);
            }
            // An empty body on a 2xx reply is treated as an error, so callers never get a null
            // ApiResp from a blank reply.
            if (respBody.isEmpty()) {
                throw new IOException("Empty response body for " + path);
            }
            // Only the HTTP status is checked. Whatever status or message fields ApiResp carries
            // are returned as parsed, without inspection.
            return objectMapper.readValue(respBody, typeRef);
        }
    }

    // ========== CHART 星象相关 ==========

    public ApiResp<AstroDataVo> chartNatal(SinglePointQry qry) throws IOException {
        // The chart methods differ only in path and query type. The SinglePointQry endpoints take
        // one point, the DoublePointQry ones take two, and all of them deserialize into
        // AstroDataVo.
        return executeJson("POST", "/chart/natal", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartCurrent(SinglePointQry qry) throws IOException {
        return executeJson("POST", "/chart/current", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartTransit(DoublePointQry qry) throws IOException {
        return executeJson("POST", "/chart/transit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartComparison(DoublePointQry qry) throws IOException {
        return executeJson("POST", "/chart/comparison", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartComposite(DoublePointQry qry) throws IOException {
        return executeJson("POST", "/chart/composite", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartTimesMidPoint(DoublePointQry qry) throws IOException {
        return executeJson("POST", "/chart/timesMidPoint", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartMarks(DoublePointQry qry) throws IOException {
        return executeJson("POST", "/chart/marks", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartLunarReturn(DoublePointQry qry) throws IOException {
        return executeJson("POST", "/chart/lunarReturn", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartSolarReturn(DoublePointQry qry) throws IOException {
        return executeJson("POST", "/chart/solarReturn", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    /**
     * This group takes SpTransitDateQry, a single-point query type whose name suggests a transit
     * date, and posts to its own /chart path.
     */
    public ApiResp<AstroDataVo> chartTripleLimit(SpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/tripleLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartSecondaryLimit(SpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/secondaryLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartFirdaria(SpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/firdaria", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartSmallLimit(SpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/smallLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartSolarArc(SpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/solarArc", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    /**
     * This group takes DpTransitDateQry, the double-point counterpart of the previous query type.
     */
    public ApiResp<AstroDataVo> chartComposeTripleLimit(DpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/composeTripleLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartComposeSecLimit(DpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/composeSecLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartMarksTripleLimit(DpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/marksTripleLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartMarksSecLimit(DpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/marksSecLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartTmpTripleLimit(DpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/tmpTripleLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    public ApiResp<AstroDataVo> chartTmpSecLimit(DpTransitDateQry qry) throws IOException {
        return executeJson("POST", "/chart/tmpSecLimit", qry, new TypeReference<ApiResp<AstroDataVo>>() {});
    }

    // ========== SCOPE 星象相关 ==========

    /**
     * 每日星象
     *
     * @param uid 用户 uid
     * @param qry 查询参数
     */
    public ApiResp<ScopeRespVo> scopeDay(String uid, ScopeQryReq qry) throws IOException {
        // uid is joined into the path as it is, without encoding; a null uid gives
        // "/scope/day/null", and a uid containing "/" adds extra path segments. The same holds for
        // the other scope methods.
        return executeJson("POST", "/scope/day/" + uid, qry, new TypeReference<ApiResp<ScopeRespVo>>() {});
    }

    /**
     * 每周星象
     *
     * @param uid 用户 uid
     * @param qry 查询参数
     */
    public ApiResp<ScopeRespVo> scopeWeek(String uid, ScopeQryReq qry) throws IOException {
        return executeJson("POST", "/scope/week/" + uid, qry, new TypeReference<ApiResp<ScopeRespVo>>() {});
    }

    /**
     * 每月星象
     *
     * @param uid 用户 uid
     * @param qry 查询参数
     */
    public ApiResp<ScopeRespVo> scopeMonth(String uid, ScopeQryReq qry) throws IOException {
        return executeJson("POST", "/scope/month/" + uid, qry, new TypeReference<ApiResp<ScopeRespVo>>() {});
    }

    /**
     * 年度星象
     *
     * @param uid 用户 uid
     * @param qry 查询参数
     */
    public ApiResp<ScopeRespVo> scopeYear(String uid, ScopeQryReq qry) throws IOException {
        return executeJson("POST", "/scope/year/" + uid, qry, new TypeReference<ApiResp<ScopeRespVo>>() {});
    }

    // ========== EVENT 星象相关 ==========

    /**
     * 星象事件
     *
     * @param qry 查询参数
     */
    public ApiResp<AstroEventVo> eventTransit(ScopeQryReq qry) throws IOException {
        // Takes the same ScopeQryReq as the scope methods but needs no uid in the path.
        return executeJson("POST", "/event/transit", qry, new TypeReference<ApiResp<AstroEventVo>>() {});
    }

    // ========== MYSIGN 用户星座 ==========

    /**
     * 查询用户星座信息
     *
     * @param uid 用户 uid
     */
    public ApiResp<MySignRespVo> mySign(String uid) throws IOException {
        // POST with a null body, so an empty JSON body is sent; uid is joined into the path
        // unencoded.
        return executeJson("POST", "/mySign/" + uid, null, new TypeReference<ApiResp<MySignRespVo>>() {});
    }

    // ========== 十二星座 ==========

    /**
     * 查询星座列表
     */
    public ApiResp<List<SignVo>> signsList() throws IOException {
        // GET with no body; the TypeReference keeps the element type, so the data comes back as a
        // typed List<SignVo>.
        return executeJson("GET", "/signs", null, new TypeReference<ApiResp<List<SignVo>>>() {});
    }

    /**
     * 查询单个星座信息
     *
     * @param signId 星座 ID
     */
    public ApiResp<SignVo> signInfo(String signId) throws IOException {
        return executeJson("GET", "/signs/" + signId, null, new TypeReference<ApiResp<SignVo>>() {});
    }

    /**
     * 查询指定星座的匹配星座
     *
     * @param signId 星座 ID
     */
    public ApiResp<Map<String, List<SignCompatVo>>> signCompat(String signId) throws IOException {
        // The reply data is parsed as a map from string keys to lists of SignCompatVo.
        return executeJson("GET", "/signs/" + signId + "/compat", null,
                new TypeReference<ApiResp<Map<String, List<SignCompatVo>>>>() {});
    }

    // ========== 八字 BaZi ==========

    /**
     * 八字命盘
     */
    public ApiResp<BaziNatalVO> baziNatal(BaziNatalQry qry) throws IOException {
        return executeJson("POST", "/bazi/natal", qry, new TypeReference<ApiResp<BaziNatalVO>>() {});
    }

    /**
     * 流年运势
     */
    public ApiResp<BaziFlowVO> baziFlow(BaziFlowQry qry) throws IOException {
        return executeJson("POST", "/bazi/flow", qry, new TypeReference<ApiResp<BaziFlowVO>>() {});
    }

    /**
     * 八字合婚
     */
    public ApiResp<BaziMatchVO> baziMatch(BaziMatchQry qry) throws IOException {
        return executeJson("POST", "/bazi/match", qry, new TypeReference<ApiResp<BaziMatchVO>>() {});
    }

    /**
     * 八字摘要
     */
    public ApiResp<BaziSummaryVO> baziSummary(BaziNatalQry qry) throws IOException {
        // Reuses BaziNatalQry, so the same query object can be sent to both /bazi/natal and
        // /bazi/summary.
        return executeJson("POST", "/bazi/summary", qry, new TypeReference<ApiResp<BaziSummaryVO>>() {});
    }

    // ========== 紫微斗数 ZiWei ==========

    /**
     * 紫微斗数命盘
     */
    public ApiResp<ZiweiNatalVo> ziweiNatal(ZiweiNatalQry qry) throws IOException {
        return executeJson("POST", "/ziwei/natal", qry, new TypeReference<ApiResp<ZiweiNatalVo>>() {});
    }

    /**
     * 紫微斗数图表
     */
    public ApiResp<ZiweiChartVo> ziweiChart(ZiweiQry qry) throws IOException {
        // ziweiChart and ziweiDetail both take ZiweiQry and differ only in path and result type.
        return executeJson("POST", "/ziwei/chart", qry, new TypeReference<ApiResp<ZiweiChartVo>>() {});
    }

    /**
     * 紫微斗数详情
     */
    public ApiResp<ZiweiDetailVo> ziweiDetail(ZiweiQry qry) throws IOException {
        return executeJson("POST", "/ziwei/detail", qry, new TypeReference<ApiResp<ZiweiDetailVo>>() {});
    }

    // ========== NAKS ==========

    /**
     * NAKS 关系查询
     */
    public ApiResp<NaksVo> naksRelations(NaksQry qry) throws IOException {
        return executeJson("POST", "/naks/relations", qry, new TypeReference<ApiResp<NaksVo>>() {});
    }

    // ========== 报告 REPORT ==========

    /**
     * 创建浪漫报告
     */
    public ApiResp<AstroReportVo> reportRomantic(RomanticCreateQry qry) throws IOException {
        // The report-creating methods are all POSTs that return AstroReportVo; reportGet later
        // fetches a report by uid and serialNo.
        return executeJson("POST", "/report/romantic", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    /**
     * 创建每周星象报告
     */
    public ApiResp<AstroReportVo> reportWeeklyScope(WeeklyScopeCreateQry qry) throws IOException {
        return executeJson("POST", "/report/weeklyScope", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    /**
     * 创建年度星象报告
     */
    public ApiResp<AstroReportVo> reportYearlyScope(YearlyScopeCreateQry qry) throws IOException {
        return executeJson("POST", "/report/yearlyScope", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    /**
     * 创建关系报告
     */
    public ApiResp<AstroReportVo> reportTogether(TogetherCreateQry qry) throws IOException {
        return executeJson("POST", "/report/together", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    /**
     * 创建财富报告
     */
    public ApiResp<AstroReportVo> reportWealth(WealthCreateQry qry) throws IOException {
        return executeJson("POST", "/report/wealth", qry, new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    /**
     * 查询报告（JSON）
     *
     * @param uid      用户 uid
     * @param serialNo 报告序列号
     */
    public ApiResp<AstroReportVo> reportGet(String uid, String serialNo) throws IOException {
        // Both uid and serialNo are joined into the path without encoding.
        return executeJson("GET", "/report/" + uid + "/" + serialNo, null,
                new TypeReference<ApiResp<AstroReportVo>>() {});
    }

    /**
     * 查询报告（HTML 渲染）
     *
     * 返回原始 HTML 字节；无响应体时返回空数组
     *
     * @param uid      用户 uid
     * @param serialNo 报告序列号
     */
    public byte[] reportGetHtml(String uid, String serialNo) throws IOException {
        // Skips executeJson because the reply is HTML, not an ApiResp. baseRequest still adds the
        // JSON Content-Type header to this GET.
        Request.Builder builder = baseRequest("/report/" + uid + "/" + serialNo + "/html").get();
        try (Response resp = httpClient.newCall(builder.build()).execute()) {
            if (!resp.isSuccessful()) {
                // Unlike executeJson, the message does not include the response body or the uid
                // and serialNo.
                throw new IOException("HTTP " + resp.code() + " for /report html");
            }
            if (resp.body() == null) {
                return new byte[0];
            }
            // bytes() reads the whole body into memory; the response is closed when the try block
            // exits.
            return resp.body().bytes();
        }
    }
}
