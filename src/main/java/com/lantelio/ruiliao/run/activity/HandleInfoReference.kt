/*
 * Exposes handleInfo as a Function1 over Boolean, forwarding each value after casting the bound
 * receiver to RARunDetailActivity.
 */
package com.lantelio.ruiliao.run.activity

import kotlin.jvm.internal.FunctionReferenceImpl

class HandleInfoReference(activity: Any?) :
    FunctionReferenceImpl(1, activity, RARunDetailActivity::class.java, "handleInfo",
        "handleInfo(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        (this.receiver as RARunDetailActivity).handleInfo(p0)
    }
}
