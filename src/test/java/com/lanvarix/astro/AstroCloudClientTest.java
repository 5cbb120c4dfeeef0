package com.lanvarix.astro;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanvarix.astro.model.common.ApiResp;
import com.lanvarix.astro.model.common.TimeAndLocation;
import com.lanvarix.astro.model.requests.bazi.BaziFlowQry;
import com.lanvarix.astro.model.requests.bazi.BaziMatchQry;
import com.lanvarix.astro.model.requests.bazi.BaziNatalQry;
import com.lanvarix.astro.model.requests.chart.DoublePointQry;
import com.lanvarix.astro.model.requests.chart.DpTransitDateQry;
import com.lanvarix.astro.model.requests.chart.SinglePointQry;
import com.lanvarix.astro.model.requests.chart.SpTransitDateQry;
import com.lanvarix.astro.model.requests.naks.NaksBirthInfo;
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
import com.lanvarix.astro.model.responses.report.AstroReportVo;
import com.lanvarix.astro.model.responses.scope.ScopeRespVo;
import com.lanvarix.astro.model.responses.sign.MySignRespVo;
import com.lanvarix.astro.model.responses.sign.SignCompatVo;
import com.lanvarix.astro.model.responses.sign.SignVo;
import com.lanvarix.astro.model.responses.ziwei.ZiweiDetailVo;
import com.lanvarix.astro.stub.AstroCloudStub;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AstroCloudClientTest {

    /**
     * Two fixed points with different dates and places, so the charts, pillars and signs computed
     * from them differ; TRANSIT_DT is the one target time reused by every dated call.
     */
    private static final TimeAndLocation BIRTH = new TimeAndLocation("1990-08-14 12:00:00", 8, 116.4, 39.9);
    private static final TimeAndLocation OTHER = new TimeAndLocation("1985-03-02 06:30:00", 8, 121.5, 31.2);
    private static final String TRANSIT_DT = "2025-02-26 12:00:00";

    private static AstroCloudStub stub;
    private static AstroCloudClient client;

    /**
     * Lets client methods that take one query and return an ApiResp be listed as method references
     * and run in a loop. It declares IOException, which java.util.function.Function does not.
     */
    interface Call<Q, R> {
        ApiResp<R> call(Q qry) throws IOException;
    }

    @BeforeAll
    static void start() throws IOException {
        stub = StandIn.start();
        // baseUrl() ends at the port, so a slash is appended here; the wrong-key client in
        // failedCallsThrowWithStatusAndBody passes the URL without one.
        client = new AstroCloudClient(StandIn.APP_ID, StandIn.APP_KEY, stub.baseUrl() + "/", 10_000L);
    }

    @AfterAll
    static void stop() {
        client.close();
        stub.stop();
    }

    private static <Q, R> R ok(Call<Q, R> call, Q qry) throws IOException {
        ApiResp<R> resp = call.call(qry);
        assertEquals(0, resp.getCode(), resp.getMsg());
        assertTrue(resp.getExeTime() > 0);
        return resp.getData();
    }

    /**
     * Natal planets for a point with the query's default bodies, used as the expected value where
     * another chart should repeat them.
     */
    private static JsonNode natalPlanets(TimeAndLocation point) throws IOException {
        return StandIn.tree(ok(client::chartNatal, new SinglePointQry(point))).path("planet");
    }

    @Test
    void singlePointChartsAnswerOnePlanetPerBodyInOrder() throws IOException {
        SinglePointQry qry = new SinglePointQry(BIRTH);
        qry.setBodies(List.of("5", "0", "m"));
        // The explicit type witness gives the method references a target type; without it, List.of
        // has nothing to infer Call from.
        for (Call<SinglePointQry, AstroDataVo> call : List.<Call<SinglePointQry, AstroDataVo>>of(
                client::chartNatal, client::chartCurrent)) {
            AstroDataVo data = ok(call, qry);
            JsonNode planets = StandIn.tree(data).path("planet");
            assertEquals(3, planets.size());
            assertEquals("5", planets.get(0).path("planet_code").asText());
            assertEquals("m", planets.get(2).path("planet_code").asText());
            assertEquals(12, data.getHouse().size());
            // param is the request body echoed back, so this shows that the single point's
            // birth_dt is sent as a top-level key.
            assertEquals(BIRTH.getBirthDt(), data.getParam().get("birth_dt"));
        }
    }

    @Test
    void twoPointChartsTakeTheSecondPlanetsFromTheSecondPoint() throws IOException {
        DoublePointQry qry = new DoublePointQry(List.of(BIRTH, OTHER));
        JsonNode expected = natalPlanets(OTHER);
        for (Call<DoublePointQry, AstroDataVo> call : List.<Call<DoublePointQry, AstroDataVo>>of(
                client::chartTransit, client::chartComparison, client::chartComposite, client::chartTimesMidPoint,
                client::chartMarks, client::chartLunarReturn, client::chartSolarReturn)) {
            JsonNode data = StandIn.tree(ok(call, qry));
            assertEquals(expected, data.path("planet_second"));
            assertEquals(natalPlanets(BIRTH), data.path("planet"));
        }
    }

    @Test
    void datedSinglePointChartsSendTheTransitDate() throws IOException {
        SpTransitDateQry qry = new SpTransitDateQry(BIRTH, TRANSIT_DT);
        for (Call<SpTransitDateQry, AstroDataVo> call : List.<Call<SpTransitDateQry, AstroDataVo>>of(
                client::chartTripleLimit, client::chartSecondaryLimit, client::chartSmallLimit, client::chartSolarArc)) {
            AstroDataVo data = ok(call, qry);
            assertEquals(TRANSIT_DT, data.getParam().get("transit_dt"));
            assertEquals(BIRTH.getBirthDt(), data.getParam().get("birth_dt"));
        }
        // These two charts carry their own block, keyed firdaria and smalllimit (lower-case l),
        // and read through dedicated getters.
        assertEquals(TRANSIT_DT, ok(client::chartFirdaria, qry).getFirdaria().get("transit_dt"));
        assertEquals(TRANSIT_DT, ok(client::chartSmallLimit, qry).getSmalllimit().get("transit_dt"));
    }

    @Test
    void datedTwoPointChartsSendBothPointsAndTheTransitDate() throws IOException {
        // Here transit_dt takes precedence over the second user: planet_second comes from BIRTH
        // moved to TRANSIT_DT, not from OTHER. That is why only the sizes of the two planet lists
        // are compared.
        DpTransitDateQry qry = new DpTransitDateQry(List.of(BIRTH, OTHER), TRANSIT_DT);
        for (Call<DpTransitDateQry, AstroDataVo> call : List.<Call<DpTransitDateQry, AstroDataVo>>of(
                client::chartComposeTripleLimit, client::chartComposeSecLimit, client::chartMarksTripleLimit,
                client::chartMarksSecLimit, client::chartTmpTripleLimit, client::chartTmpSecLimit)) {
            AstroDataVo data = ok(call, qry);
            assertEquals(TRANSIT_DT, data.getParam().get("transit_dt"));
            // After deserialising into the loose param map, the echoed user_list is a raw List,
            // hence the cast.
            assertEquals(2, ((List<?>) data.getParam().get("user_list")).size());
            assertEquals(data.getPlanet().size(), data.getPlanetSecond().size());
        }
    }

    @Test
    void scopesRememberTheUserForMySign() throws IOException {
        // The transit point reuses BIRTH's place at TRANSIT_DT. Each scope call stores the birth
        // point under uid, and mySign below depends on that.
        ScopeQryReq qry = new ScopeQryReq(BIRTH, new TimeAndLocation(TRANSIT_DT, 8, 116.4, 39.9));
        String uid = "scope-user";
        List<Call<ScopeQryReq, ScopeRespVo>> calls = List.of(q -> client.scopeDay(uid, q),
                q -> client.scopeWeek(uid, q), q -> client.scopeMonth(uid, q), q -> client.scopeYear(uid, q));
        String signName = null;
        Set<Integer> totals = new HashSet<>();
        Set<String> periods = new HashSet<>();
        for (Call<ScopeQryReq, ScopeRespVo> call : calls) {
            ScopeRespVo data = ok(call, qry);
            // Each score is a hash of birth time, period and period start taken mod 101, so it
            // lies in 0..100, and the four periods are expected to give at least two distinct
            // totals.
            totals.add(data.getScopeTotal().getVal());
            assertEquals(4, data.getScopeInfo().size());
            // There are two luck entries, a number and then a colour, so index 1 is the colour
            // string.
            assertEquals(2, data.getLuckInfo().size());
            assertNotNull(data.getLuckInfo().get(1).getVal());
            // The comment text is the period's first and last day, which differs for each period.
            periods.add(data.getComment().getContent());
            signName = data.getSignInfo().getSignName();
        }
        assertTrue(totals.size() > 1, "totals vary with the period: " + totals);
        assertEquals(4, periods.size(), "each call names its own period: " + periods);
        // For TRANSIT_DT, a Wednesday, the day period runs 2025-02-26 至 2025-02-26. Week gives
        // 2025-02-24 至 2025-03-02, month 2025-02-01 至 2025-02-28, and year 2025-01-01 至
        // 2025-12-31, hence four distinct texts.
        assertEquals("2025-02-26 至 2025-02-26", ok(calls.get(0), qry).getComment().getContent());

        // Must follow a scope call for uid, because mySign answers from the stored birth point.
        // Its first sign_explains entry names the same sun sign as sign_info.
        MySignRespVo mine = ok(u -> client.mySign(u), uid);
        assertEquals(signName, StandIn.tree(mine).path("sign_explains").get(0).path("sign").asText());
        assertNotNull(mine.getMatchedSigns());

        // An unknown uid is answered with HTTP 200 and code 404 in the envelope, so the client
        // returns it rather than throwing, as it does for HTTP 401.
        ApiResp<MySignRespVo> unknown = client.mySign("never-seen");
        assertEquals(404, unknown.getCode());
        assertTrue(unknown.getMsg().contains("never-seen"));
    }

    @Test
    void eventTransitHappensAtTheTransitTime() throws IOException {
        ScopeQryReq qry = new ScopeQryReq(BIRTH, new TimeAndLocation(TRANSIT_DT, 8, 116.4, 39.9));
        // occurred_at is the transit point's own time, here TRANSIT_DT.
        assertEquals(TRANSIT_DT, ok(client::eventTransit, qry).getOccurredAt());
    }

    @Test
    void signsListInfoAndCompat() throws IOException {
        // signsList takes no query, so the lambda ignores its null argument.
        List<SignVo> signs = ok(q -> client.signsList(), null);
        assertEquals(12, signs.size());
        SignVo leo = ok(client::signInfo, "5");
        assertEquals(5, leo.getId());
        // The list holds ids 1 to 12 in order, so index 4 is id 5.
        assertEquals(signs.get(4).getName(), leo.getName());
        assertEquals(3, leo.getDetails().size());

        // An id outside 1..12, or text that is not one or two digits, gives code 404 in an HTTP
        // 200 answer.
        ApiResp<SignVo> unknown = client.signInfo("13");
        assertEquals(404, unknown.getCode());
        assertTrue(unknown.getMsg().contains("13"));

        // The worst matches for id 5 are ids (5+2)%12+1 = 8 and (5+8)%12+1 = 2. The best matches
        // are the signs sharing 5's element, and two are expected here.
        Map<String, List<SignCompatVo>> compat = ok(client::signCompat, "5");
        assertEquals(2, compat.get("best").size());
        assertEquals(2, compat.get("worst").size());
        // Each compat entry is built outward from the requested id, so its from-sign is the
        // requested sign's name.
        assertEquals(leo.getName(), compat.get("best").get(0).getFromSignName());
    }

    @Test
    void baziNatalFlowMatchAndSummary() throws IOException {
        BaziNatalQry natalQry = new BaziNatalQry();
        natalQry.setBirthDt("1990-08-14 12:00:00");
        BaziNatalVO natal = ok(client::baziNatal, natalQry);
        assertEquals("1990-08-14 12:00:00", natal.getBirthDt());
        assertEquals(4, natal.getPillars().size());
        // The summary pillars come from the same birth_dt as the natal ones, so the two lists
        // match.
        assertEquals(natal.getPillars(), ok(client::baziSummary, natalQry).getPillars());
        assertNotNull(ok(client::baziSummary, natalQry).getSummary());
        // Checks that the query serialises under its wire name is_solar_time, with no camelCase
        // solarTime or lateZi key.
        JsonNode sent = StandIn.tree(natalQry);
        assertTrue(sent.has("is_solar_time") && !sent.has("solarTime") && !sent.has("lateZi"));

        BaziFlowQry flowQry = new BaziFlowQry();
        flowQry.setBirthDt("1990-08-14 12:00:00");
        flowQry.setTargetDt(TRANSIT_DT);
        BaziFlowVO flow = ok(client::baziFlow, flowQry);
        assertEquals(TRANSIT_DT, flow.getTargetDt());
        assertEquals(4, flow.getFlowPillars().size());
        // Flow pillars are computed from target_dt alone, so a 2025 target gives a different set
        // from the 1990 birth.
        assertNotEquals(natal.getPillars(), flow.getFlowPillars());

        BaziMatchQry matchQry = new BaziMatchQry();
        matchQry.setBirthDt("1990-08-14 12:00:00");
        matchQry.setOtherBirthDt("1992-03-20 08:00:00");
        // Changing only other_birth_dt must change other_pillars, while the first person's pillars
        // stay those of the natal chart.
        BaziMatchVO first = ok(client::baziMatch, matchQry);
        matchQry.setOtherBirthDt("1987-11-02 20:00:00");
        BaziMatchVO second = ok(client::baziMatch, matchQry);
        assertEquals(natal.getPillars(), second.getPillars());
        assertNotEquals(first.getOtherPillars(), second.getOtherPillars());
        assertNotNull(second.getComment());
    }

    @Test
    void ziweiNatalChartAndDetail() throws IOException {
        ZiweiNatalQry natalQry = new ZiweiNatalQry();
        natalQry.setBirthDt("1999-10-17 21:00:00");
        natalQry.setGender("female");
        JsonNode natal = StandIn.tree(ok(client::ziweiNatal, natalQry));
        assertEquals("female", natal.path("gender").asText());
        assertEquals("1999-10-17 21:00:00", natal.path("birth_date").asText());
        // The natal chart has twelve palaces, and the natal layer of ziweiChart below is expected
        // to equal this one.
        assertEquals(12, natal.path("natal").path("palaces").size());
        assertTrue(natal.hasNonNull("soul_lord") && natal.hasNonNull("body_lord"));
        JsonNode sent = StandIn.tree(natalQry);
        // Same wire-name check for the late-zi flag: is_late_zi is present, and neither camelCase
        // key appears.
        assertTrue(sent.has("is_late_zi") && !sent.has("solarTime") && !sent.has("lateZi"));

        ZiweiQry qry = new ZiweiQry();
        qry.setBirthDt("1999-10-17 21:00:00");
        qry.setGender("female");
        qry.setTargetDt(TRANSIT_DT);
        JsonNode chart = StandIn.tree(ok(client::ziweiChart, qry));
        // Each time layer, from decadal down to hourly, must hold twelve palaces; the layer name
        // serves as the failure message.
        for (String layer : List.of("decadal", "yearly", "monthly", "daily", "hourly")) {
            assertEquals(12, chart.path(layer).path("palaces").size(), layer);
        }
        assertEquals(natal.path("natal"), chart.path("natal"));
        // Moving the target to another year must change the yearly layer.
        qry.setTargetDt("2031-07-09 03:00:00");
        assertNotEquals(chart.path("yearly"), StandIn.tree(ok(client::ziweiChart, qry)).path("yearly"));

        // Uses the 2031 target set above. Each star interpretation list must hold twelve entries.
        ZiweiDetailVo detail = ok(client::ziweiDetail, qry);
        assertNotNull(detail.getHourly());
        for (List<?> interps : List.of(detail.getNatalStarInterps(), detail.getDecadalStarInterps(),
                detail.getYearlyStarInterps(), detail.getMonthlyStarInterps(), detail.getDailyStarInterps(),
                detail.getHourlyStarInterps())) {
            assertEquals(12, interps.size());
        }
    }

    @Test
    void naksRelationsFollowTheOthersInOrder() throws IOException {
        // All three entries share tz 8 through naksBirth and differ only in date, so the two
        // others give distinct other_naks.
        NaksBirthInfo self = naksBirth("1990-01-15 00:00:00");
        NaksBirthInfo a = naksBirth("1992-03-20 00:00:00");
        NaksBirthInfo b = naksBirth("1995-07-01 00:00:00");
        NaksQry qry = new NaksQry();
        qry.setBirthInfo(self);
        qry.setTargetDt(TRANSIT_DT);
        qry.setOthersBirthInfo(List.of(a, b));
        JsonNode forward = StandIn.tree(ok(client::naksRelations, qry));
        // Swapping the others must swap their relations, which shows that each entry depends only
        // on its own person and keeps list order.
        qry.setOthersBirthInfo(List.of(b, a));
        JsonNode backward = StandIn.tree(ok(client::naksRelations, qry));
        for (String key : List.of("others_natal_relation", "others_daily_relation")) {
            assertEquals(2, forward.path(key).size());
            assertEquals(forward.path(key).get(0), backward.path(key).get(1));
            assertNotEquals(forward.path(key).get(0).path("other_naks"), forward.path(key).get(1).path("other_naks"));
        }
        assertTrue(forward.path("natal_naks_info").hasNonNull("name"));
    }

    /**
     * One NAKS entry at the given time, with tz fixed at 8.
     */
    private static NaksBirthInfo naksBirth(String dt) {
        NaksBirthInfo info = new NaksBirthInfo();
        info.setBirthDt(dt);
        info.setTz(8);
        return info;
    }

    @Test
    void reportsAreReadBackAsJsonAndHtml() throws IOException {
        String uid = "report-user";
        RomanticCreateQry romantic = new RomanticCreateQry();
        romantic.setUserBirthPoint(BIRTH);
        romantic.setUserCurrentPoint(new TimeAndLocation(TRANSIT_DT, 8, 116.4, 39.9));
        romantic.setUserId(uid);
        WeeklyScopeCreateQry weekly = new WeeklyScopeCreateQry();
        weekly.setUserBirthPoint(BIRTH);
        weekly.setTransitDt(TRANSIT_DT);
        weekly.setUserId(uid);
        YearlyScopeCreateQry yearly = new YearlyScopeCreateQry();
        yearly.setUserBirthPoint(BIRTH);
        yearly.setTransitDt(TRANSIT_DT);
        yearly.setUserId(uid);
        TogetherCreateQry together = new TogetherCreateQry();
        together.setUserBirthPoint(BIRTH);
        together.setOtherBirthPoint(OTHER);
        together.setUserId(uid);
        WealthCreateQry wealth = new WealthCreateQry();
        wealth.setUserBirthPoint(BIRTH);
        wealth.setUserId(uid);

        List<AstroReportVo> created = List.of(ok(client::reportRomantic, romantic), ok(client::reportWeeklyScope, weekly),
                ok(client::reportYearlyScope, yearly), ok(client::reportTogether, together), ok(client::reportWealth, wealth));
        assertEquals(TRANSIT_DT, created.get(1).getContent().get("transit_dt"));
        assertEquals(TRANSIT_DT, created.get(2).getContent().get("transit_dt"));
        assertTrue(created.get(0).getContent().containsKey("user_current_point"));
        assertTrue(created.get(3).getContent().containsKey("other_birth_point"));
        for (AstroReportVo report : created) {
            // Reading back by uid and serial number must give the same type and content as at
            // creation, and the HTML page shows the serial in its heading.
            AstroReportVo read = ok(s -> client.reportGet(uid, s), report.getSerialNo());
            assertEquals(report.getReportType(), read.getReportType());
            assertEquals(report.getContent(), read.getContent());
            String html = new String(client.reportGetHtml(uid, report.getSerialNo()), StandardCharsets.UTF_8);
            assertTrue(html.contains(report.getSerialNo()), html);
        }
        // A missing report differs by format. The JSON route answers code 404 over HTTP 200, while
        // the HTML route sends a real HTTP 404, which the client turns into an IOException.
        assertEquals(404, client.reportGet(uid, "no-such-report").getCode());
        IOException e = assertThrows(IOException.class, () -> client.reportGetHtml(uid, "no-such-report"));
        assertTrue(e.getMessage().contains("HTTP 404"), e.getMessage());
    }

    @Test
    void failedCallsThrowWithStatusAndBody() throws IOException {
        // A wrong key gets HTTP 401 with a JSON body, and the exception message carries both the
        // status and that body's msg; try-with-resources closes the extra client.
        try (AstroCloudClient wrongKey = new AstroCloudClient(StandIn.APP_ID, "wrong", stub.baseUrl(), 10_000L)) {
            IOException e = assertThrows(IOException.class, () -> wrongKey.signsList());
            assertTrue(e.getMessage().contains("HTTP 401"), e.getMessage());
            assertTrue(e.getMessage().contains("invalid app id or key"), e.getMessage());
        }

        // A 600-character body checks truncation: the message must end with the first 512
        // characters followed by an ellipsis.
        String longBody = "x".repeat(600);
        HttpServer failing = StandIn.fixedAnswer(500, longBody);
        // An empty 200 answer is sent with no body at all, and the client reports it with the
        // request path instead of parsing it.
        HttpServer empty = StandIn.fixedAnswer(200, "");
        try (AstroCloudClient toFailing = new AstroCloudClient(StandIn.APP_ID, StandIn.APP_KEY, StandIn.url(failing), 10_000L);
             AstroCloudClient toEmpty = new AstroCloudClient(StandIn.APP_ID, StandIn.APP_KEY, StandIn.url(empty), 10_000L)) {
            IOException cut = assertThrows(IOException.class, () -> toFailing.signInfo("1"));
            assertTrue(cut.getMessage().endsWith("; body: " + longBody.substring(0, 512) + "..."), cut.getMessage());
            IOException none = assertThrows(IOException.class, () -> toEmpty.signInfo("1"));
            assertEquals("Empty response body for /signs/1", none.getMessage());
        } finally {
            failing.stop(0);
            empty.stop(0);
        }
    }
}
