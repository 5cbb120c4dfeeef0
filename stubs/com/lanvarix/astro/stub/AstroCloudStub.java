/*
 * Stand-in for the astrology cloud API, which can't be reached from here. It serves every route
 * that AstroCloudClient and AsyncAstroCloudClient call, on localhost, answering with data that
 * AstroRules computes from the request. It checks X-App-Id / X-App-Key against the pair it was
 * started with, and keeps the birth points and reports it is sent in memory.
 *
 * Run: java ... com.lanvarix.astro.stub.AstroCloudStub [port]   (0 or none: a free port)
 * with LANVARIX_APP_ID / LANVARIX_APP_KEY set; it prints its base URL.
 */
package com.lanvarix.astro.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static com.lanvarix.astro.stub.AstroRules.map;

public class AstroCloudStub {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Set<String> CHARTS = Set.of("natal", "current", "transit", "comparison", "composite",
            "timesMidPoint", "marks", "lunarReturn", "solarReturn", "tripleLimit", "secondaryLimit", "firdaria",
            "smallLimit", "solarArc", "composeTripleLimit", "composeSecLimit", "marksTripleLimit", "marksSecLimit",
            "tmpTripleLimit", "tmpSecLimit");
    private static final Map<String, String> PERIODS = Map.of("day", "日", "week", "周", "month", "月", "year", "年");
    private static final Set<String> REPORTS = Set.of("romantic", "weeklyScope", "yearlyScope", "together", "wealth");
    private static final String[] COLOURS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色"};

    private final HttpServer server;
    private final String appId;
    private final String appKey;
    /** uid -> the birth point a scope or report call named. */
    private final Map<String, JsonNode> birthPoints = new ConcurrentHashMap<>();
    /** "uid/serialNo" -> stored report. */
    private final Map<String, Map<String, Object>> reports = new ConcurrentHashMap<>();
    private final AtomicInteger serials = new AtomicInteger();

    public AstroCloudStub(int port, String appId, String appKey) throws IOException {
        this.appId = appId;
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AstroCloudStub stub = new AstroCloudStub(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                System.getenv("LANVARIX_APP_ID"), System.getenv("LANVARIX_APP_KEY"));
        System.out.println(stub.baseUrl());
    }

    /** A known route whose thing isn't there: HTTP 200 with code 404. */
    private static final class Missing extends RuntimeException {
        Missing(String msg) {
            super(msg);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        long started = System.nanoTime();
        try (ex) {
            if (!Objects.equals(appId, ex.getRequestHeaders().getFirst("X-App-Id"))
                    || !Objects.equals(appKey, ex.getRequestHeaders().getFirst("X-App-Key"))) {
                sendJson(ex, 401, map("code", 401, "msg", "invalid app id or key"));
                return;
            }
            String[] path = ex.getRequestURI().getPath().split("/");
            Object data;
            try {
                if ("POST".equals(ex.getRequestMethod())) {
                    try (InputStream in = ex.getRequestBody()) {
                        byte[] raw = in.readAllBytes();
                        data = post(path, raw.length == 0 ? MAPPER.createObjectNode() : MAPPER.readTree(raw));
                    }
                } else if (path.length == 5 && "report".equals(path[1]) && "html".equals(path[4])) {
                    Map<String, Object> report = reports.get(path[2] + "/" + path[3]);
                    byte[] page = (report == null ? "report not found" : html(report)).getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                    ex.sendResponseHeaders(report == null ? 404 : 200, page.length);
                    ex.getResponseBody().write(page);
                    return;
                } else {
                    data = get(path);
                }
            } catch (Missing e) {
                sendJson(ex, 200, map("code", 404, "msg", e.getMessage()));
                return;
            } catch (RuntimeException | IOException e) {
                sendJson(ex, 400, map("code", 400, "msg", String.valueOf(e)));
                return;
            }
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            sendJson(ex, 200, map("code", 0, "msg", "ok", "exe_time", (System.nanoTime() - started) / 1e9, "data", data));
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Data for a POST route, or null for an unknown one. */
    private Object post(String[] p, JsonNode body) {
        String route = p.length > 1 ? p[1] : "";
        if (p.length == 3 && "chart".equals(route) && CHARTS.contains(p[2])) {
            return chart(p[2], body);
        }
        if (p.length == 4 && "scope".equals(route) && PERIODS.containsKey(p[2])) {
            birthPoints.put(p[3], body.path("birth_point"));
            return scope(p[2], body.path("birth_point"), transitPoint(body));
        }
        if (p.length == 3 && "event".equals(route) && "transit".equals(p[2])) {
            return event(body.path("birth_point"), transitPoint(body));
        }
        if (p.length == 3 && "mySign".equals(route)) {
            JsonNode birth = birthPoints.get(p[2]);
            if (birth == null) {
                throw new Missing("uid not found: " + p[2]);
            }
            return mySign(AstroRules.sunSign(birth));
        }
        if (p.length == 3 && "bazi".equals(route)) {
            return bazi(p[2], body);
        }
        if (p.length == 3 && "ziwei".equals(route)) {
            switch (p[2]) {
                case "natal": return AstroRules.ziweiNatal(body);
                case "chart": return AstroRules.ziweiChart(body);
                case "detail": return AstroRules.ziweiDetail(body);
                default: return null;
            }
        }
        if (p.length == 3 && "naks".equals(route) && "relations".equals(p[2])) {
            return AstroRules.naks(body);
        }
        if (p.length == 3 && "report".equals(route) && REPORTS.contains(p[2])) {
            return createReport(p[2], body);
        }
        return null;
    }

    /** Data for a GET route, or null for an unknown one. */
    private Object get(String[] p) {
        if (p.length >= 2 && p.length <= 4 && "signs".equals(p[1])) {
            if (p.length == 2) {
                List<Object> signs = new ArrayList<>();
                for (int id = 1; id <= 12; id++) {
                    signs.add(AstroRules.sign(id));
                }
                return signs;
            }
            int id = signId(p[2]);
            if (p.length == 3) {
                return AstroRules.sign(id);
            }
            if (!"compat".equals(p[3])) {
                return null;
            }
            List<Object> best = new ArrayList<>();
            for (int other : AstroRules.sameElement(id)) {
                best.add(AstroRules.compat(id, other));
            }
            return map("best", best, "worst", List.of(AstroRules.compat(id, (id + 2) % 12 + 1),
                    AstroRules.compat(id, (id + 8) % 12 + 1)));
        }
        if (p.length == 4 && "report".equals(p[1])) {
            Map<String, Object> report = reports.get(p[2] + "/" + p[3]);
            if (report == null) {
                throw new Missing("report not found: " + p[3]);
            }
            return report;
        }
        return null;
    }

    private static int signId(String text) {
        if (!text.matches("\\d{1,2}") || Integer.parseInt(text) < 1 || Integer.parseInt(text) > 12) {
            throw new Missing("sign not found: " + text);
        }
        return Integer.parseInt(text);
    }

    private static Map<String, Object> chart(String name, JsonNode body) {
        JsonNode users = body.path("user_list");
        JsonNode first = users.isArray() ? users.path(0) : body;
        List<Map<String, Object>> planets = AstroRules.planets(first, body.path("bodies"));
        Map<String, Object> data = map("param", body, "planet", planets, "house", AstroRules.houses(first),
                "sign", AstroRules.chartSigns(planets));
        JsonNode second = body.hasNonNull("transit_dt")
                ? AstroRules.withTime(first, body.get("transit_dt").asText()) : users.path(1);
        if (!second.isMissingNode()) {
            data.put("planet_second", AstroRules.planets(second, body.path("bodies")));
        }
        if ("firdaria".equals(name) || "smallLimit".equals(name)) {
            String transitDt = body.path("transit_dt").asText();
            long age = ChronoUnit.YEARS.between(
                    AstroRules.local(first.path("birth_dt").asText()), AstroRules.local(transitDt));
            data.put("firdaria".equals(name) ? "firdaria" : "smalllimit", map("transit_dt", transitDt, "age", age));
        }
        return data;
    }

    /** The request's transit_point, or the birth point moved to now when it is null. */
    private static JsonNode transitPoint(JsonNode body) {
        JsonNode transit = body.path("transit_point");
        return transit.isObject() ? transit
                : AstroRules.withTime(body.path("birth_point"), LocalDateTime.now().format(AstroRules.DT));
    }

    private static Map<String, Object> scope(String period, JsonNode birth, JsonNode transit) {
        LocalDate day = AstroRules.local(transit.path("birth_dt").asText()).toLocalDate();
        LocalDate from = day;
        LocalDate to = day;
        switch (period) {
            case "week": from = day.with(DayOfWeek.MONDAY); to = from.plusDays(6); break;
            case "month": from = day.withDayOfMonth(1); to = day.withDayOfMonth(day.lengthOfMonth()); break;
            case "year": from = day.withDayOfYear(1); to = day.withDayOfYear(day.lengthOfYear()); break;
            default: break;
        }
        String seed = birth.path("birth_dt").asText() + period + from;
        List<Object> info = new ArrayList<>();
        for (String name : new String[]{"爱情", "事业", "财富", "健康"}) {
            info.add(map("name", name, "val", score(seed + name)));
        }
        return map("scope_total", map("val", score(seed)), "scope_info", info, "luck_info", luck(seed),
                "sign_info", map("sign_name", AstroRules.SIGN_CN[AstroRules.sunSign(birth) - 1]),
                "comment", map("title", PERIODS.get(period) + "运势", "content", from + " 至 " + to));
    }

    private static int score(String seed) {
        return Math.floorMod(seed.hashCode(), 101);
    }

    private static List<Object> luck(String seed) {
        return List.of(map("name", "幸运数字", "val", String.valueOf(Math.floorMod(seed.hashCode(), 9) + 1)),
                map("name", "幸运颜色", "val", COLOURS[Math.floorMod(seed.hashCode(), COLOURS.length)]));
    }

    private static Map<String, Object> event(JsonNode birth, JsonNode transit) {
        double angle = AstroRules.sunAngle(transit, birth);
        int[] aspects = {0, 60, 90, 120, 180};
        String[] names = {"合相", "六合", "刑相", "拱相", "冲相"};
        int nearest = 0;
        for (int i = 1; i < aspects.length; i++) {
            if (Math.abs(angle - aspects[i]) < Math.abs(angle - aspects[nearest])) {
                nearest = i;
            }
        }
        return map("chart_type", "transit", "asp_type", names[nearest], "from_obj", "太阳", "to_obj", "太阳",
                "event_type", "aspect", "occurred_at", transit.path("birth_dt").asText());
    }

    private static Map<String, Object> mySign(int id) {
        String name = AstroRules.SIGN_CN[id - 1];
        String element = AstroRules.ELEMENT[(id - 1) % 4];
        String modality = AstroRules.MODALITY[(id - 1) % 3];
        List<String> matched = new ArrayList<>();
        for (int other : AstroRules.sameElement(id)) {
            matched.add(AstroRules.SIGN_CN[other - 1]);
        }
        String summary = name + "：" + element + modality + "星座";
        return map("matched_signs", String.join(",", matched), "luck_info", luck(name),
                "scope_prefer", "宜发挥" + element + "之长", "scope_avoid", "忌" + modality + "过度",
                "scope_summary", summary, "hidden_skill", modality + "之力",
                "sign_explains", List.of(map("sign", name, "label", element, "tag", modality, "summary", summary)));
    }

    private static Map<String, Object> bazi(String name, JsonNode body) {
        int[][] natal = AstroRules.pillars(AstroRules.local(body.path("birth_dt").asText()));
        Map<String, Object> data = map("birth_dt", body.path("birth_dt").asText(), "pillars", AstroRules.ganzhi(natal));
        switch (name) {
            case "natal":
                return data;
            case "summary":
                int dayStem = natal[2][0];
                data.put("summary", "日主" + AstroRules.STEMS.charAt(dayStem) + "，五行属" + "木火土金水".charAt(dayStem / 2));
                return data;
            case "flow":
                String target = body.hasNonNull("target_dt") ? body.get("target_dt").asText()
                        : LocalDateTime.now().format(AstroRules.DT);
                data.put("target_dt", target);
                data.put("flow_pillars", AstroRules.ganzhi(AstroRules.pillars(AstroRules.local(target))));
                return data;
            case "match":
                int[][] other = AstroRules.pillars(AstroRules.local(body.path("other_birth_dt").asText()));
                data.put("other_pillars", AstroRules.ganzhi(other));
                data.putAll(AstroRules.match(natal, other));
                return data;
            default:
                return null;
        }
    }

    private Map<String, Object> createReport(String type, JsonNode body) {
        String uid = body.path("user_id").asText();
        birthPoints.put(uid, body.path("user_birth_point"));
        Map<String, Object> content = map();
        for (Iterator<Map.Entry<String, JsonNode>> it = body.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> field = it.next();
            if (field.getValue().hasNonNull("birth_dt")) {
                content.put(field.getKey(), AstroRules.SIGN_CN[AstroRules.sunSign(field.getValue()) - 1]);
            } else if ("transit_dt".equals(field.getKey())) {
                content.put("transit_dt", field.getValue().asText());
            }
        }
        String serialNo = String.format("R%06d", serials.incrementAndGet());
        Map<String, Object> report = map("serial_no", serialNo, "report_type", type, "content", content);
        reports.put(uid + "/" + serialNo, report);
        return report;
    }

    private static String html(Map<String, Object> report) {
        StringBuilder page = new StringBuilder("<html><body><h1>" + report.get("report_type") + " "
                + report.get("serial_no") + "</h1><ul>");
        ((Map<?, ?>) report.get("content")).forEach((k, v) -> page.append("<li>").append(k).append(": ").append(v).append("</li>"));
        return page.append("</ul></body></html>").toString();
    }
}
