/*
 * Runs seven blocking calls on one AstroCloudClient, one per helper method. Each helper builds its
 * request from fixed birth and transit data and prints a short summary. main checks credentials,
 * opens the client in try-with-resources and calls the helpers in sequence. Each helper catches
 * its own exceptions, so a failing call prints to stderr and the next helper still runs. Every
 * helper treats a response as successful only when code is 0 and data is non-null, and otherwise
 * prints the code and message.
 */
package com.lanvarix.astro.examples;

import com.lanvarix.astro.AstroCloudClient;
import com.lanvarix.astro.model.common.ApiResp;
import com.lanvarix.astro.model.common.TimeAndLocation;
import com.lanvarix.astro.model.requests.bazi.BaziNatalQry;
import com.lanvarix.astro.model.requests.chart.DoublePointQry;
import com.lanvarix.astro.model.requests.chart.SinglePointQry;
import com.lanvarix.astro.model.requests.naks.NaksBirthInfo;
import com.lanvarix.astro.model.requests.naks.NaksQry;
import com.lanvarix.astro.model.requests.report.RomanticCreateQry;
import com.lanvarix.astro.model.requests.scope.ScopeQryReq;
import com.lanvarix.astro.model.requests.ziwei.ZiweiNatalQry;
import com.lanvarix.astro.model.responses.astro.AstroDataVo;
import com.lanvarix.astro.model.responses.bazi.BaziNatalVO;
import com.lanvarix.astro.model.responses.naks.NaksVo;
import com.lanvarix.astro.model.responses.report.AstroReportVo;
import com.lanvarix.astro.model.responses.scope.ScopeRespVo;
import com.lanvarix.astro.model.responses.ziwei.ZiweiNatalVo;

import java.util.Collections;
import java.util.List;

/**
 * 同步示例：本命盘、行运盘、八字命盘、日运势、紫微命盘、星宿关系、桃花报告。
 * 请先设置环境变量 LANVARIX_APP_ID、LANVARIX_APP_KEY；LANVARIX_BASE_URL 可指定服务地址，未设置时用 DEFAULT_BASE_URL。
 */
public class SyncExample {

    public static void main(String[] args) {
        String appId = System.getenv("LANVARIX_APP_ID");
        String appKey = System.getenv("LANVARIX_APP_KEY");
        // System.getenv returns null for unset variables; testing null first keeps isEmpty from
        // throwing.
        if (appId == null || appKey == null || appId.isEmpty() || appKey.isEmpty()) {
            System.err.println("请设置环境变量: LANVARIX_APP_ID, LANVARIX_APP_KEY");
            return;
        }

        // The client is closed when the block exits, after the last helper returns or if any
        // helper lets an exception escape.
        try (AstroCloudClient client = new AstroCloudClient(appId, appKey,
                System.getenv("LANVARIX_BASE_URL"), 30_000L)) {
            // The calls are independent: no helper uses another's result, so the order only
            // affects the order of the printed sections.
            exampleChartNatal(client);
            exampleChartTransit(client);
            exampleBaziNatal(client);
            exampleScopeDay(client);
            exampleZiweiNatal(client);
            exampleNaksRelations(client);
            exampleReportRomantic(client);
        }
    }

    /** 拉取本命盘（单点盘） */
    static void exampleChartNatal(AstroCloudClient client) {
        System.out.println("--- 本命盘 ---");
        TimeAndLocation tl = new TimeAndLocation("1990-08-14 12:00:00", 8, 116.4074, 39.9042);
        SinglePointQry qry = new SinglePointQry(tl);
        try {
            ApiResp<AstroDataVo> resp = client.chartNatal(qry);
            // A non-zero code or null data falls to the else branch, which prints the server's
            // code and message.
            if (resp.getCode() == 0 && resp.getData() != null) {
                AstroDataVo data = resp.getData();
                // Missing planet or house lists are reported as 0 rather than dereferenced.
                System.out.println("行星数: " + (data.getPlanet() != null ? data.getPlanet().size() : 0));
                System.out.println("宫位数: " + (data.getHouse() != null ? data.getHouse().size() : 0));
            } else {
                System.out.println("code=" + resp.getCode() + ", msg=" + resp.getMsg());
            }
        } catch (Exception e) {
            // Only the exception message is printed; the stack trace is dropped.
            System.err.println("chartNatal error: " + e.getMessage());
        }
    }

    /** 拉取行运盘（双点：出生点 + 行运点） */
    static void exampleChartTransit(AstroCloudClient client) {
        System.out.println("--- 行运盘 ---");
        TimeAndLocation birth = new TimeAndLocation("1990-08-14 12:00:00", 8, 116.4, 39.9);
        TimeAndLocation transit = new TimeAndLocation("2025-02-26 12:00:00", 8, 116.4, 39.9);
        // The list holds the birth point first and the transit point second; List.of gives an
        // immutable list and rejects null elements.
        DoublePointQry qry = new DoublePointQry(List.of(birth, transit));
        try {
            ApiResp<AstroDataVo> resp = client.chartTransit(qry);
            if (resp.getCode() == 0 && resp.getData() != null) {
                // The execution time from the response is printed with an "s" suffix.
                System.out.println("行运盘获取成功, 耗时: " + resp.getExeTime() + "s");
            } else {
                System.out.println("code=" + resp.getCode() + ", msg=" + resp.getMsg());
            }
        } catch (Exception e) {
            System.err.println("chartTransit error: " + e.getMessage());
        }
    }

    /** 拉取八字命盘 */
    static void exampleBaziNatal(AstroCloudClient client) {
        System.out.println("--- 八字命盘 ---");
        BaziNatalQry qry = new BaziNatalQry();
        qry.setBirthDt("1990-08-14 12:00:00");
        qry.setTz(8);
        qry.setGender("male");
        try {
            ApiResp<BaziNatalVO> resp = client.baziNatal(qry);
            if (resp.getCode() == 0 && resp.getData() != null) {
                BaziNatalVO data = resp.getData();
                // The birth time echoed by the server is printed alongside the pillar count; a
                // null pillar list counts as 0.
                System.out.println("出生: " + data.getBirthDt() + ", 四柱数: " + (data.getPillars() != null ? data.getPillars().size() : 0));
            } else {
                System.out.println("code=" + resp.getCode() + ", msg=" + resp.getMsg());
            }
        } catch (Exception e) {
            System.err.println("baziNatal error: " + e.getMessage());
        }
    }

    /** 拉取日运势 */
    static void exampleScopeDay(AstroCloudClient client) {
        System.out.println("--- 日运势 ---");
        TimeAndLocation birth = new TimeAndLocation("1990-01-01 12:00:00", 8, 116.4, 39.9);
        TimeAndLocation transit = new TimeAndLocation("2025-02-26 12:00:00", 8, 116.4, 39.9);
        // Birth point first, then the date the fortune is computed for, matching the transit chart
        // above.
        ScopeQryReq qry = new ScopeQryReq(birth, transit);
        try {
            // The first argument is the user ID string sent with the request, distinct from the
            // query body.
            ApiResp<ScopeRespVo> resp = client.scopeDay("user-sync-demo", qry);
            if (resp.getCode() == 0 && resp.getData() != null) {
                ScopeRespVo data = resp.getData();
                // There is no else branch here, so a successful response without a total score
                // prints nothing beyond the heading.
                if (data.getScopeTotal() != null) {
                    System.out.println("运势总分: " + data.getScopeTotal().getVal());
                }
            } else {
                System.out.println("code=" + resp.getCode() + ", msg=" + resp.getMsg());
            }
        } catch (Exception e) {
            System.err.println("scopeDay error: " + e.getMessage());
        }
    }

    /** 拉取紫微命盘 */
    static void exampleZiweiNatal(AstroCloudClient client) {
        System.out.println("--- 紫微本命盘 ---");
        ZiweiNatalQry qry = new ZiweiNatalQry();
        qry.setBirthDt("1999-10-17 21:00:00");
        qry.setTz(8);
        qry.setGender("female");
        try {
            ApiResp<ZiweiNatalVo> resp = client.ziweiNatal(qry);
            if (resp.getCode() == 0 && resp.getData() != null) {
                ZiweiNatalVo data = resp.getData();
                // String concatenation prints "null" for a missing soul or body lord instead of
                // throwing.
                System.out.println("命主: " + data.getSoulLord() + ", 身主: " + data.getBodyLord());
            } else {
                System.out.println("code=" + resp.getCode() + ", msg=" + resp.getMsg());
            }
        } catch (Exception e) {
            System.err.println("ziweiNatal error: " + e.getMessage());
        }
    }

    /** 拉取星宿关系（自己 + 他人出生信息） */
    static void exampleNaksRelations(AstroCloudClient client) {
        System.out.println("--- 星宿关系 ---");
        // Each birth info carries only a date-time and a time zone offset, with no coordinates,
        // unlike the TimeAndLocation queries.
        NaksBirthInfo self = new NaksBirthInfo();
        self.setBirthDt("1990-01-15 00:00:00");
        self.setTz(8);
        NaksBirthInfo other = new NaksBirthInfo();
        other.setBirthDt("1992-03-20 00:00:00");
        other.setTz(8);
        NaksQry qry = new NaksQry();
        qry.setBirthInfo(self);
        // singletonList gives an immutable one-element list holding the single other person.
        qry.setOthersBirthInfo(Collections.singletonList(other));
        try {
            ApiResp<NaksVo> resp = client.naksRelations(qry);
            if (resp.getCode() == 0 && resp.getData() != null) {
                // Only success is reported; none of the relation data is printed.
                System.out.println("星宿关系获取成功");
            } else {
                System.out.println("code=" + resp.getCode() + ", msg=" + resp.getMsg());
            }
        } catch (Exception e) {
            System.err.println("naksRelations error: " + e.getMessage());
        }
    }

    /** 创建桃花报告任务，打印返回的 serialNo */
    static void exampleReportRomantic(AstroCloudClient client) {
        System.out.println("--- 桃花报告 ---");
        RomanticCreateQry qry = new RomanticCreateQry();
        qry.setUserBirthPoint(new TimeAndLocation("1990-01-01 13:14:15", 8, 116.4, 39.9));
        qry.setUserCurrentPoint(new TimeAndLocation("2025-11-26 13:14:15", 8, 116.4, 39.9));
        qry.setUserId("user-sync-demo");
        try {
            ApiResp<AstroReportVo> resp = client.reportRomantic(qry);
            // A null serialNo also goes to the else branch, which then prints code 0 with whatever
            // message came back.
            if (resp.getCode() == 0 && resp.getData() != null && resp.getData().getSerialNo() != null) {
                String serialNo = resp.getData().getSerialNo();
                // The call only creates the report task; the serial number is what later retrieval
                // calls need.
                System.out.println("报告任务已创建, serialNo: " + serialNo
                        + " (可用 reportGet/reportGetHtml 拉取)");
            } else {
                System.out.println("code=" + resp.getCode() + ", msg=" + resp.getMsg());
            }
        } catch (Exception e) {
            // Exceptions from building or sending the request end up here, and nothing is rethrown
            // to main.
            System.err.println("reportRomantic error: " + e.getMessage());
        }
    }
}
