/*
 * Shows the non-blocking client: it reads credentials from the environment, opens an
 * AsyncAstroCloudClient in try-with-resources, and starts three independent request flows whose
 * callbacks print to stdout or stderr. The natal chart future gets a single callback. The bazi and
 * day-fortune calls are chained, so the second request is issued only after the first future
 * completes. The ziwei chart and romantic report futures are joined with allOf. No flow is joined
 * by main; it sleeps a fixed 15 seconds and then leaves the try block, which closes the client.
 */
package com.lanvarix.astro.examples;

import com.lanvarix.astro.AsyncAstroCloudClient;
import com.lanvarix.astro.model.common.ApiResp;
import com.lanvarix.astro.model.common.TimeAndLocation;
import com.lanvarix.astro.model.requests.bazi.BaziNatalQry;
import com.lanvarix.astro.model.requests.chart.SinglePointQry;
import com.lanvarix.astro.model.requests.report.RomanticCreateQry;
import com.lanvarix.astro.model.requests.scope.ScopeQryReq;
import com.lanvarix.astro.model.requests.ziwei.ZiweiNatalQry;
import com.lanvarix.astro.model.responses.astro.AstroDataVo;
import com.lanvarix.astro.model.responses.report.AstroReportVo;
import com.lanvarix.astro.model.responses.ziwei.ZiweiNatalVo;

import java.util.concurrent.CompletableFuture;

/**
 * 异步示例：使用 AsyncAstroCloudClient 同时拉取多个接口并处理结果。
 * 请先设置环境变量 LANVARIX_APP_ID, LANVARIX_APP_KEY；LANVARIX_BASE_URL 可指定服务地址，未设置时用 DEFAULT_BASE_URL。
 */
public class AsyncExample {

    /**
     * Declares Exception because of Thread.sleep below; request failures are reported by the
     * exceptionally handlers instead of propagating here.
     */
    public static void main(String[] args) throws Exception {
        String appId = System.getenv("LANVARIX_APP_ID");
        String appKey = System.getenv("LANVARIX_APP_KEY");
        // System.getenv returns null for an unset variable, so the null tests must come before
        // isEmpty to avoid a NullPointerException.
        if (appId == null || appKey == null || appId.isEmpty() || appKey.isEmpty()) {
            System.err.println("请设置环境变量: LANVARIX_APP_ID, LANVARIX_APP_KEY");
            return;
        }

        // The client stays open until the try block exits, which is after the sleep, so callbacks
        // that finish within that window can still use it.
        try (AsyncAstroCloudClient client = new AsyncAstroCloudClient(appId, appKey,
                System.getenv("LANVARIX_BASE_URL"), 30_000L)) {
            // 1. 异步拉取本命盘
            CompletableFuture<ApiResp<AstroDataVo>> natalFuture = client.chartNatal(
                    new SinglePointQry(new TimeAndLocation("1990-08-14 12:00:00", 8, 116.4074, 39.9042))
            );
            // The stage returned by this chain is discarded, so main never waits on it; output
            // appears only if the response arrives before the sleep ends.
            natalFuture.thenAccept(resp -> {
                // Code 0 with non-null data counts as success; a null planet list is printed as a
                // count of 0.
                if (resp.getCode() == 0 && resp.getData() != null) {
                    System.out.println("[异步] 本命盘 行星数: " + (resp.getData().getPlanet() != null ? resp.getData().getPlanet().size() : 0));
                } else {
                    System.out.println("[异步] 本命盘 code=" + resp.getCode() + " msg=" + resp.getMsg());
                }
            }).exceptionally(ex -> {
                // On a dependent stage, ex is usually a CompletionException wrapping the real
                // cause, so the message may include the wrapped exception's class name.
                System.err.println("[异步] 本命盘 error: " + ex.getMessage());
                // Returning null completes the derived stage normally, so the failure is not
                // rethrown anywhere.
                return null;
            });

            BaziNatalQry baziQry = new BaziNatalQry();
            baziQry.setBirthDt("1990-08-14 12:00:00");
            baziQry.setTz(8);
            baziQry.setGender("male");
            ScopeQryReq scopeQry = new ScopeQryReq(
                    new TimeAndLocation("1990-01-01 12:00:00", 8, 116.4, 39.9),
                    new TimeAndLocation("2025-02-26 12:00:00", 8, 116.4, 39.9)
            );
            // 2. 链式：先八字，再拉日运势
            client.baziNatal(baziQry)
                    .thenCompose(baziResp -> {
                        // A non-zero code only skips the print; the day-fortune request below is
                        // still issued. Only an exception from the bazi future skips it.
                        if (baziResp.getCode() == 0) {
                            System.out.println("[异步] 八字命盘 OK");
                        }
                        // thenCompose flattens the nested future, so the next stage receives the
                        // scope ApiResp rather than a future of one.
                        return client.scopeDay("user-async-demo", scopeQry);
                    })
                    .thenAccept(scopeResp -> {
                        // Each link is null-checked; a failed or empty response prints nothing
                        // here.
                        if (scopeResp.getCode() == 0 && scopeResp.getData() != null && scopeResp.getData().getScopeTotal() != null) {
                            System.out.println("[异步] 日运势总分: " + scopeResp.getData().getScopeTotal().getVal());
                        }
                    })
                    .exceptionally(ex -> {
                        // Catches failures from either request and from either callback, since
                        // exceptionally sits at the end of the whole chain.
                        System.err.println("[异步] 八字/运势 error: " + ex.getMessage());
                        return null;
                    });

            ZiweiNatalQry ziweiQry = new ZiweiNatalQry();
            ziweiQry.setBirthDt("1999-10-17 21:00:00");
            ziweiQry.setTz(8);
            ziweiQry.setGender("female");
            RomanticCreateQry romanticQry = new RomanticCreateQry();
            romanticQry.setUserBirthPoint(new TimeAndLocation("1990-01-01 13:14:15", 8, 116.4, 39.9));
            romanticQry.setUserCurrentPoint(new TimeAndLocation("2025-11-26 13:14:15", 8, 116.4, 39.9));
            romanticQry.setUserId("user-async-demo");

            // 3. 并发两个：紫微命盘 + 桃花报告
            CompletableFuture<ApiResp<ZiweiNatalVo>> ziweiFuture = client.ziweiNatal(ziweiQry);
            // Both futures are obtained before combining them, so neither request waits for the
            // other to finish.
            CompletableFuture<ApiResp<AstroReportVo>> reportFuture = client.reportRomantic(romanticQry);
            // allOf completes only after both futures complete; if either fails, thenRun is
            // skipped and control goes to the exceptionally handler below.
            CompletableFuture.allOf(ziweiFuture, reportFuture)
                    .thenRun(() -> {
                        try {
                            // get() does not block here because allOf has already completed, but
                            // it declares checked exceptions, hence the try/catch.
                            ApiResp<ZiweiNatalVo> z = ziweiFuture.get();
                            if (z.getCode() == 0 && z.getData() != null) {
                                System.out.println("[异步] 紫微 命主: " + z.getData().getSoulLord());
                            }
                            ApiResp<AstroReportVo> r = reportFuture.get();
                            if (r.getCode() == 0 && r.getData() != null && r.getData().getSerialNo() != null) {
                                System.out.println("[异步] 桃花报告 serialNo: " + r.getData().getSerialNo());
                            }
                        } catch (Exception e) {
                            System.err.println(e.getMessage());
                        }
                    })
                    .exceptionally(ex -> {
                        // Reached when either future failed, or when the thenRun body throws
                        // something other than what its own catch handles.
                        System.err.println("[异步] 紫微/报告 error: " + ex.getMessage());
                        return null;
                    });

            // 等待异步结果
            Thread.sleep(15000);
            // Printed after the fixed wait, whether or not all three flows have printed their
            // results.
            System.out.println("示例结束。");
        }
    }
}
