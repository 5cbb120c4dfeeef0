/*
 * Stand-in for the astrology cloud API: the short rules by which AstroCloudStub computes its
 * answers from a request. Plain arithmetic on the dates sent; no astrological accuracy is sought.
 */
package com.lanvarix.astro.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AstroRules {

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** 2000-01-01 12:00 UT in epoch seconds. */
    private static final long J2000 = 946_728_000L;
    private static final LocalDate DAY_ZERO = LocalDate.of(2000, 1, 1);

    /** Mean longitude at J2000 and daily motion in degrees, body codes 0-9 (Sun to Pluto). */
    private static final double[][] MEAN = {{280.460, 0.9856474}, {218.316, 13.176396},
            {252.251, 4.092339}, {181.980, 1.602131}, {355.433, 0.524033}, {34.351, 0.083056},
            {50.078, 0.033371}, {314.055, 0.011733}, {304.349, 0.005981}, {238.929, 0.003964}};
    static final String[] PLANET_CN = {"太阳", "月亮", "水星", "金星", "火星", "木星", "土星", "天王星", "海王星", "冥王星"};
    static final String[] SIGN_CN = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final String[] SIGN_EN = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    private static final String[] SIGN_DATE = {"03-21~04-19", "04-20~05-20", "05-21~06-21",
            "06-22~07-22", "07-23~08-22", "08-23~09-22", "09-23~10-23", "10-24~11-22",
            "11-23~12-21", "12-22~01-19", "01-20~02-18", "02-19~03-20"};
    /** Ruling body code of each sign. */
    private static final int[] RULER = {4, 3, 2, 1, 0, 2, 3, 9, 5, 6, 7, 8};
    static final String[] ELEMENT = {"火象", "土象", "风象", "水象"};
    static final String[] MODALITY = {"基本", "固定", "变动"};

    static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String[] PALACES = {"命宫", "兄弟", "夫妻", "子女", "财帛", "疾厄",
            "迁移", "交友", "官禄", "田宅", "福德", "父母"};
    /** Soul lord by the natal palace's branch, body lord by the year branch. */
    private static final String[] SOUL_LORD = "贪狼 巨门 禄存 文曲 廉贞 武曲 破军 武曲 廉贞 文曲 禄存 巨门".split(" ");
    private static final String[] BODY_LORD = "火星 天相 天梁 天同 文昌 天机 火星 天相 天梁 天同 文昌 天机".split(" ");
    /** The stars taking 禄, 权, 科, 忌 for each year stem. */
    private static final String[] MUTAGENS = {"廉贞 破军 武曲 太阳", "天机 天梁 紫微 太阴",
            "天同 天机 文昌 廉贞", "太阴 天同 天机 巨门", "贪狼 太阴 右弼 天机", "武曲 贪狼 天梁 文曲",
            "太阳 武曲 太阴 天同", "巨门 太阳 文曲 文昌", "天梁 紫微 左辅 武曲", "破军 巨门 太阴 贪狼"};
    private static final String NAKS = "昴毕觜参井鬼柳星张翼轸角亢氐房心尾箕斗女虚危室壁奎娄胃";
    private static final String[] NAKS_RELATIONS = {"命", "荣", "衰", "安", "危", "成", "坏", "友", "亲"};

    private AstroRules() {
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static LocalDateTime local(String dt) {
        return LocalDateTime.parse(dt, DT);
    }

    static long daysSince2000(LocalDateTime t) {
        return ChronoUnit.DAYS.between(DAY_ZERO, t.toLocalDate());
    }

    private static double norm(double deg) {
        return ((deg % 360) + 360) % 360;
    }

    /** The point's time (birth_dt in its tz) as an instant. */
    private static Instant ut(JsonNode point) {
        return local(point.path("birth_dt").asText()).toInstant(ZoneOffset.ofHours(point.path("tz").asInt()));
    }

    /** Codes 0-9 by mean motion; any other code stands at the midheaven, ascendant + 270°. */
    private static double longitude(String code, Instant t, double asc) {
        if (!code.matches("\\d")) {
            return norm(asc + 270);
        }
        double[] m = MEAN[code.charAt(0) - '0'];
        return norm(m[0] + m[1] * (t.getEpochSecond() - J2000) / 86400.0);
    }

    /** The Sun rises at 06:00 local solar time; the ascendant turns 15° an hour from there. */
    private static double ascendant(JsonNode point, Instant t) {
        double utHours = (t.getEpochSecond() % 86400) / 3600.0;
        return norm(longitude("0", t, 0) + (utHours - 6) * 15 + point.path("longitude").asDouble());
    }

    static int sunSign(JsonNode point) {
        return (int) (longitude("0", ut(point), 0) / 30) + 1;
    }

    /** Sign id, names and the degree, minute and second within the sign. */
    private static Map<String, Object> signOf(double lon) {
        int id = (int) (lon / 30) + 1;
        int secs = (int) Math.round((lon % 30) * 3600);
        return map("sign_id", id, "sign_cn", SIGN_CN[id - 1], "sign_en", SIGN_EN[id - 1],
                "deg", secs / 3600, "min", secs / 60 % 60, "sec", secs % 60);
    }

    static List<Map<String, Object>> planets(JsonNode point, JsonNode bodies) {
        Instant t = ut(point);
        double asc = ascendant(point, t);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonNode code : bodies) {
            double lon = longitude(code.asText(), t, asc);
            list.add(map("planet_code", code.asText(), "longitude", lon, "sign", signOf(lon),
                    "house_id", (int) (norm(lon - asc) / 30) + 1));
        }
        return list;
    }

    static List<Map<String, Object>> houses(JsonNode point) {
        double asc = ascendant(point, ut(point));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            double cusp = norm(asc + 30 * i);
            list.add(map("house_id", i + 1, "longitude", cusp, "sign", signOf(cusp)));
        }
        return list;
    }

    static List<Map<String, Object>> chartSigns(List<Map<String, Object>> planets) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id = 1; id <= 12; id++) {
            List<Map<String, Object>> standing = new ArrayList<>();
            for (Map<String, Object> p : planets) {
                @SuppressWarnings("unchecked") Map<String, Object> sign = (Map<String, Object>) p.get("sign");
                if ((int) sign.get("sign_id") == id) {
                    standing.add(map("planet_code", p.get("planet_code"), "longitude", p.get("longitude"),
                            "deg", sign.get("deg"), "min", sign.get("min"), "sec", sign.get("sec")));
                }
            }
            int ruler = RULER[id - 1];
            list.add(map("sign_id", id, "sign_cn", SIGN_CN[id - 1], "sign_en", SIGN_EN[id - 1],
                    "sign_guardian", List.of(map("planet_code", String.valueOf(ruler), "planet_cn", PLANET_CN[ruler])),
                    "planet_array", standing));
        }
        return list;
    }

    /** Angle between the two Suns, 0-180°. */
    static double sunAngle(JsonNode a, JsonNode b) {
        double d = Math.abs(longitude("0", ut(a), 0) - longitude("0", ut(b), 0));
        return d > 180 ? 360 - d : d;
    }

    // ========== 星座 ==========

    static Map<String, Object> sign(int id) {
        int ruler = RULER[id - 1];
        return map("id", id, "name", SIGN_CN[id - 1], "en_name", SIGN_EN[id - 1],
                "attr", ELEMENT[(id - 1) % 4], "date", SIGN_DATE[id - 1], "details", List.of(
                        map("tag", "element", "label", "元素", "info", ELEMENT[(id - 1) % 4]),
                        map("tag", "modality", "label", "模式", "info", MODALITY[(id - 1) % 3]),
                        map("tag", "ruler", "label", "守护星", "info", PLANET_CN[ruler])));
    }

    /** The other two signs of the same element. */
    static List<Integer> sameElement(int id) {
        List<Integer> ids = new ArrayList<>();
        for (int k = 4; k < 12; k += 4) {
            ids.add((id - 1 + k) % 12 + 1);
        }
        return ids;
    }

    /** Score 0-100 from the angular distance: 100 at 0° and 120°, 50 at 90°, 0 at 60° and 180°. */
    static Map<String, Object> compat(int from, int to) {
        int angle = 30 * Math.min(Math.abs(from - to), 12 - Math.abs(from - to));
        int score = (int) Math.round(50 + 50 * Math.cos(Math.toRadians(3 * angle)));
        return map("from_sign_name", SIGN_CN[from - 1], "to_sign_name", SIGN_CN[to - 1],
                "score", score, "comment", "相距 " + angle + "°");
    }

    // ========== 八字 ==========

    /** Stem of the month (or palace) at a branch, from the year stem (五虎遁). */
    static int tigerStem(int yearStem, int branch) {
        return Math.floorMod(yearStem % 5 * 2 + 2 + Math.floorMod(branch - 2, 12), 10);
    }

    /**
     * [stem, branch] of the year, month, day and hour. The year turns on 4 February and each month
     * on its 4th; the day counts from 2000-01-01 = 戊午.
     */
    static int[][] pillars(LocalDateTime t) {
        int y = t.getYear() - (t.toLocalDate().isBefore(LocalDate.of(t.getYear(), 2, 4)) ? 1 : 0);
        int ys = Math.floorMod(y - 4, 10);
        int mb = Math.floorMod(t.getMonthValue() - (t.getDayOfMonth() < 4 ? 1 : 0), 12);
        int day = (int) Math.floorMod(54 + daysSince2000(t), 60L);
        int hb = (t.getHour() + 1) / 2 % 12;
        return new int[][]{{ys, Math.floorMod(y - 4, 12)}, {tigerStem(ys, mb), mb},
                {day % 10, day % 12}, {(day % 10 % 5 * 2 + hb) % 10, hb}};
    }

    static String ganzhi(int[] pillar) {
        return "" + STEMS.charAt(pillar[0]) + BRANCHES.charAt(pillar[1]);
    }

    static List<String> ganzhi(int[][] pillars) {
        List<String> list = new ArrayList<>();
        for (int[] p : pillars) {
            list.add(ganzhi(p));
        }
        return list;
    }

    /** By the two year branches: same triad high, clash low. */
    static Map<String, Object> match(int[][] a, int[][] b) {
        int d = Math.floorMod(a[0][1] - b[0][1], 12);
        String pair = ganzhi(a[0]) + "/" + ganzhi(b[0]);
        if (d % 4 == 0) {
            return map("score", 90, "comment", pair + " 三合");
        }
        return d == 6 ? map("score", 40, "comment", pair + " 六冲") : map("score", 70, "comment", pair + " 平和");
    }

    // ========== 紫微 ==========

    static Map<String, Object> ziweiNatal(JsonNode body) {
        LocalDateTime t = local(body.path("birth_dt").asText());
        int[][] p = pillars(t);
        int month = Math.floorMod(p[1][1] - 2, 12);
        int natalIdx = Math.floorMod(2 + month - p[3][1], 12);
        return map("gender", body.path("gender").asText(), "birth_date", body.path("birth_dt").asText(),
                "solar_date", t.toLocalDate().toString(), "lunar_ganzhi", String.join(" ", ganzhi(p)),
                "zodiac", String.valueOf(ANIMALS.charAt(p[0][1])), "soul_lord", SOUL_LORD[natalIdx],
                "body_lord", BODY_LORD[p[0][1]], "natal_palace_idx", natalIdx,
                "body_palace_idx", Math.floorMod(2 + month + p[3][1], 12), "natal", layer(p[0][0], natalIdx));
    }

    /** Adds the decadal, yearly, monthly, daily and hourly layers for target_dt (now when absent). */
    static Map<String, Object> ziweiChart(JsonNode body) {
        Map<String, Object> data = ziweiNatal(body);
        LocalDateTime birth = local(body.path("birth_dt").asText());
        LocalDateTime target = body.hasNonNull("target_dt") ? local(body.get("target_dt").asText()) : LocalDateTime.now();
        int yearStem = pillars(birth)[0][0];
        int decade = Math.floorMod((int) data.get("natal_palace_idx") + (target.getYear() - birth.getYear()) / 10, 12);
        data.put("decadal", layer(tigerStem(yearStem, decade), decade));
        int[][] tp = pillars(target);
        String[] keys = {"yearly", "monthly", "daily", "hourly"};
        for (int i = 0; i < 4; i++) {
            data.put(keys[i], layer(tp[i][0], tp[i][1]));
        }
        return data;
    }

    /** Adds one star interpretation per palace for the natal chart and each time layer. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> ziweiDetail(JsonNode body) {
        Map<String, Object> data = ziweiChart(body);
        for (String key : new String[]{"natal", "decadal", "yearly", "monthly", "daily", "hourly"}) {
            List<Map<String, Object>> interps = new ArrayList<>();
            for (Map<String, Object> palace : (List<Map<String, Object>>) ((Map<String, Object>) data.get(key)).get("palaces")) {
                String star = SOUL_LORD[BRANCHES.indexOf((String) palace.get("earthly_branch"))];
                interps.add(map("star_name", star, "palace_name", palace.get("name"),
                        "interpretation", star + "坐" + palace.get("name")));
            }
            data.put(key + "_star_interps", interps);
        }
        return data;
    }

    /** One layer: mutagen stars by the stem, the twelve palaces counted back from 命宫 at the branch. */
    private static Map<String, Object> layer(int stem, int branch) {
        String[] stars = MUTAGENS[stem].split(" ");
        List<Map<String, Object>> palaces = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            int b = Math.floorMod(branch - i, 12);
            palaces.add(map("index", i, "name", PALACES[i],
                    "heavenly_stem", String.valueOf(STEMS.charAt(tigerStem(stem, b))),
                    "earthly_branch", String.valueOf(BRANCHES.charAt(b))));
        }
        return map("mutagen_stars", map("禄", stars[0], "权", stars[1], "科", stars[2], "忌", stars[3]),
                "palaces", palaces);
    }

    // ========== 星宿 ==========

    static Map<String, Object> naks(JsonNode body) {
        int self = naksIdx(local(body.path("birth_info").path("birth_dt").asText()));
        int daily = naksIdx(body.hasNonNull("target_dt") ? local(body.get("target_dt").asText()) : LocalDateTime.now());
        List<Map<String, Object>> natalRelations = new ArrayList<>();
        List<Map<String, Object>> dailyRelations = new ArrayList<>();
        for (JsonNode other : body.path("others_birth_info")) {
            int idx = naksIdx(local(other.path("birth_dt").asText()));
            natalRelations.add(naksRelation(self, idx));
            dailyRelations.add(naksRelation(daily, idx));
        }
        return map("natal_naks_info", naksInfo(self), "daily_naks_info", naksInfo(daily),
                "others_natal_relation", natalRelations, "others_daily_relation", dailyRelations,
                "natal_interps", List.of(map("title", naksName(self), "content", "本命" + naksName(self))),
                "daily_interps", List.of(map("title", naksName(daily), "content", "今日值" + naksName(daily))),
                "analysis_time", LocalDateTime.now().format(DT));
    }

    private static int naksIdx(LocalDateTime t) {
        return (int) Math.floorMod(daysSince2000(t), 27L);
    }

    private static String naksName(int idx) {
        return NAKS.charAt(idx) + "宿";
    }

    private static Map<String, Object> naksInfo(int idx) {
        return map("idx", idx, "name", naksName(idx));
    }

    /** Relation by the distance of the two idx in the cycle of nine; past 13 it runs in reverse. */
    private static Map<String, Object> naksRelation(int from, int to) {
        int d = Math.floorMod(to - from, 27);
        String type = NAKS_RELATIONS[d % 9];
        return map("other_naks", naksInfo(to), "relation_type", type, "is_reverse", d > 13,
                "comments", map("description", naksName(from) + "与" + naksName(to) + "为" + type,
                        "comments", List.of(map("title", type, "content", "相距 " + d + " 宿"))));
    }

    static ObjectNode withTime(JsonNode point, String dt) {
        return ((ObjectNode) point.deepCopy()).put("birth_dt", dt);
    }
}
