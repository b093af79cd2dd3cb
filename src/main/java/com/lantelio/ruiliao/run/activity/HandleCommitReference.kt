/*
 * Exposes handleCommit as a Function1 over Boolean. invoke casts the bound receiver to
 * RARunDetailActivity before forwarding the value.
 */
package com.lantelio.ruiliao.run.activity

import kotlin.jvm.internal.FunctionReferenceImpl

class HandleCommitReference(act: Any?) : FunctionReferenceImpl(1, act, RARunDetailActivity::class.java, "handleCommit", "handleCommit(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        (this.receiver as RARunDetailActivity).handleCommit(p0)
    }
}
