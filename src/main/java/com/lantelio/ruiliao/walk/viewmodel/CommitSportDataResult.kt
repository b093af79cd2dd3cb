/*
 * Hides the translucent loading view before the resource is handled, then posts the returned
 * String to commitLiveDataPrivate, turning null into an empty string.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

fun RAWalkingViewModel.commitSportDataResult(resource: Resource<String>){
    postShowTransLoadingViewEvent(false)
    resource.launch{
        var content = it
        if (it == null) {
            content = ""
        }
        commitLiveDataPrivate.value = content
    }
}
