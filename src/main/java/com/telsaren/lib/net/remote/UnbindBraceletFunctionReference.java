/*
 * Exposes RequestService.unbindBracelet as a function value of a RequestBody and a continuation,
 * bound to one service object supplied at construction. Calling invoke through Function2 reaches
 * the typed invoke, which forwards to that service.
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
 * RequestService.unbindBracelet 的挂起函数引用
 */
final class UnbindBraceletFunctionReference extends FunctionReferenceImpl implements Function2, SuspendFunction {
    /**
     * Arity 2 is the body and the continuation; the signature string must match unbindBracelet for
     * reflection and equality to line up.
     */
    UnbindBraceletFunctionReference(Object receiver) {
        super(2, receiver, RequestService.class, "unbindBracelet",
                "unbindBracelet(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object body, Object continuation) {
        // Casts the untyped arguments; anything other than a RequestBody throws
        // ClassCastException.
        return invoke((RequestBody) body, (Continuation) continuation);
    }

    public final Object invoke(RequestBody body, Continuation<? super Response<BaseResponse<Object>>> continuation) {
        // The service may suspend, in which case the suspension marker is returned instead of a
        // Response.
        return ((RequestService) receiver).unbindBracelet(body, continuation);
    }
}
