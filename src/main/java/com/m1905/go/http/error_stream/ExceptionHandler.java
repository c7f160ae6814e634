package com.m1905.go.http.error_stream;

import com.m1905.go.http.BaseResponse;

import rx.functions.Func1;

/**
 * Unwraps a reply: its data when res.result is 0, else an ApiException with the server's code and
 * message.
 */
public class ExceptionHandler<T> implements Func1<BaseResponse<T>, T> {
    @Override
    public T call(BaseResponse<T> response) {
        if (response == null || response.getRes() == null) {
            throw new ApiException(ExceptionEngine.PARSE_ERROR, "数据解析错误");
        }
        if (response.getRes().getResult() != 0) {
            throw new ApiException(response.getRes().getResult(), response.getMessage());
        }
        return response.getData();
    }
}
