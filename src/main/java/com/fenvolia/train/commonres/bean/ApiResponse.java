package com.fenvolia.train.commonres.bean;

/**
 * The envelope every backend answer comes in: a business code, its message, the payload and, for
 * lists, the page it holds. Code 100000 is success; any other code is a failure whose msg says why.
 * As a JetpackMvvm BaseResponse, view models' request(...) unwraps it.
 */
public class ApiResponse<T> extends me.hgj.jetpackmvvm.network.BaseResponse<T> {

    private int code;
    private String msg;
    private T data;
    private PageInfo pageInfo;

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

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public boolean isSuccess() {
        return code == 100000;
    }

    @Override
    public boolean isSucces() {
        return isSuccess();
    }

    @Override
    public T getResponseData() {
        return data;
    }

    @Override
    public int getResponseCode() {
        return code;
    }

    @Override
    public String getResponseMsg() {
        return msg;
    }
}
