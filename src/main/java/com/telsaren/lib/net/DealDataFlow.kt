package com.telsaren.lib.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Runs the block once and emits its result as the single value of the flow.
inline fun <reified T> dealDataFlow(crossinline block: suspend () -> T): Flow<T> = flow {
    // Cold flow: the block runs on every collection, and its exceptions reach the collector.
    emit(block())
}
