/*
 * Generic envelope that Jackson fills from each API answer, carrying one typed payload in data.
 * Keys not declared here are skipped, and absent keys leave their fields at Java defaults (0, 0.0
 * or null). The tests read data only after asserting that code is 0 and exe_time is above zero.
 */
package com.lanvarix.astro.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 接口统一返回体：code 为 0 表示成功，exe_time 为服务端耗时（秒）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiResp<T> {

    @JsonProperty("code")
    private int code;

    @JsonProperty("msg")
    private String msg;

    @JsonProperty("data")
    private T data;

    @JsonProperty("exe_time")
    private double exeTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public double getExeTime() {
        return exeTime;
    }

    public void setExeTime(double exeTime) {
        this.exeTime = exeTime;
    }
}
