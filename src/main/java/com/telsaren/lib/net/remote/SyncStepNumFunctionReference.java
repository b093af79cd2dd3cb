/*
 * Turns a RequestService into a suspend function value taking a RequestBody, and each invoke
 * forwards to its syncStepNum. The value can then be stored or passed wherever such a function is
 * expected.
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
 * RequestService.syncStepNum 的挂起函数引用
 */
final class SyncStepNumFunctionReference extends FunctionReferenceImpl implements Function2, SuspendFunction {
    /**
     * The arity of 2 includes the continuation. The name and signature given here are what
     * equality and reflection use to match this reference.
     */
    SyncStepNumFunctionReference(Object receiver) {
        super(2, receiver, RequestService.class, "syncStepNum",
                "syncStepNum(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object body, Object continuation) {
        // Untyped Function2 path; both arguments are cast, so a wrong type fails with
        // ClassCastException.
        return invoke((RequestBody) body, (Continuation) continuation);
    }

    public final Object invoke(RequestBody body, Continuation<? super Response<BaseResponse<Object>>> continuation) {
        // The result is the Response or the coroutine suspension marker.
        return ((RequestService) receiver).syncStepNum(body, continuation);
    }
}
