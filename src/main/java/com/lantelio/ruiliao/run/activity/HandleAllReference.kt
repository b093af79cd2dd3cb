/*
 * Exposes an activity's handleAll as a Function1 over List<LocationRoom>. invoke casts the bound
 * receiver to RARunDetailActivity, so any other receiver throws.
 */
package com.lantelio.ruiliao.run.activity

import com.telsaren.lib.net.local.entity.LocationRoom
import kotlin.jvm.internal.FunctionReferenceImpl

class HandleAllReference(act: Any?) : FunctionReferenceImpl(1, act, RARunDetailActivity::class.java, "handleAll",
    "handleAll(Ljava/util/List;)V", 0),
    Function1<List<LocationRoom>, Unit> {
    override fun invoke(p0: List<LocationRoom>) {
        (this.receiver as RARunDetailActivity).handleAll(p0)
    }
}
