/*
 * Wraps a RequestService as a two-argument suspend function value that calls sleepAdd with a
 * RequestBody, so the call can be passed around like a lambda.
 */
package com.telsaren.lib.net.remote;

import com.telsaren.lib.domain.base.BaseResponse;
import com.telsaren.lib.net.remote.service.RequestService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * RequestService.sleepAdd 的挂起函数引用
 */
final class SleepAddFunctionReference extends FunctionReferenceImpl implements Function2, SuspendFunction {
    /**
     * Arity 2 counts the body plus the continuation; owner, name and signature identify sleepAdd
     * for reflection and equality checks.
     */
    SleepAddFunctionReference(Object receiver) {
        super(2, receiver, RequestService.class, "sleepAdd",
                "sleepAdd(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object body, Object continuation) {
        // Untyped Function2 entry; an argument that is not a RequestBody throws ClassCastException
        // here.
        return invoke((RequestBody) body, (Continuation) continuation);
    }

    public final Object invoke(RequestBody body, Continuation<? super Response<BaseResponse<Object>>> continuation) {
        // Returns what sleepAdd returns: the Response, or the suspension marker while the call is
        // pending.
        return ((RequestService) receiver).sleepAdd(body, continuation);
    }
}
