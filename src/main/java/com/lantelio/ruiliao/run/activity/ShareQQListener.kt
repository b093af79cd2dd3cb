/*
 * Implements the share SDK's PlatActionListener with empty bodies, so completion, errors and
 * cancellation of this share are all ignored.
 */
package com.lantelio.ruiliao.run.activity

import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import java.util.HashMap

class ShareQQListener : PlatActionListener {
    override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {

    }

    override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {

    }

    override fun onCancel(p0: Platform?, p1: Int) {

    }
}
