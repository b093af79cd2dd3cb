/*
 * Binds a RequestService and presents its updateAlias as a two-argument suspend function value
 * taking a parameter map, so the call can be handed around like a lambda.
 */
package com.telsaren.lib.net.remote;

import com.telsaren.lib.domain.base.BaseResponse;
import com.telsaren.lib.net.remote.service.RequestService;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import retrofit2.Response;

/**
 * RequestService.updateAlias 的挂起函数引用
 */
final class UpdateAliasFunctionReference extends FunctionReferenceImpl implements Function2, SuspendFunction {
    /**
     * Arity 2 covers the map and the continuation; the signature names a Map parameter, unlike the
     * body-based references.
     */
    UpdateAliasFunctionReference(Object receiver) {
        super(2, receiver, RequestService.class, "updateAlias",
                "updateAlias(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object map, Object continuation) {
        // The raw Map cast checks only that the argument is a Map; key and value types go
        // unchecked until the entries are used.
        return invoke((Map) map, (Continuation) continuation);
    }

    public final Object invoke(Map<String, String> map,
            Continuation<? super Response<BaseResponse<Object>>> continuation) {
        // Returns the Response, or the suspension marker while the request is still running.
        return ((RequestService) receiver).updateAlias(map, continuation);
    }
}
