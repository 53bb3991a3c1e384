// Part of the JetpackMvvm stand-in (the library is not served): the texts the status pages show when
// a screen gives none.
package me.hgj.jetpackmvvm.base.activity;

public final class StatusDefaults {

    private StatusDefaults() {
    }

    public static final String EMPTY_MESSAGE = "暂无数据";

    public static final String ERROR_MESSAGE = "网络异常，请稍后重试";

    public static final String RETRY = "重新加载";
}
