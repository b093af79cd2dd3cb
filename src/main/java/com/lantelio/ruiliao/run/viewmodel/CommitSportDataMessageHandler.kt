/*
 * Hides the translucent loading view before the result is handled, then publishes the returned
 * string.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

fun RARuningViewModel.commitSportDataMessageHandler(resource: Resource<String>) {
    postShowTransLoadingViewEvent(false)
    resource.launch {
        // A null payload is published as an empty string.
        commitLiveDataPrivate.value = it ?: ""
    }
}
