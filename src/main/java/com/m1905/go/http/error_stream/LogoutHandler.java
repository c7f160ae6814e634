package com.m1905.go.http.error_stream;

import com.m1905.go.http.BaseResponse;

import rx.functions.Func1;

/**
 * For the account-deletion replies, whose result codes the caller reads itself: the reply passes
 * whole; only a missing reply is an error.
 */
public class LogoutHandler<T extends BaseResponse> implements Func1<T, T> {
    @Override
    public T call(T response) {
        if (response == null || response.getRes() == null) {
            throw new ApiException(ExceptionEngine.PARSE_ERROR, "数据解析错误");
        }
        return response;
    }
}
