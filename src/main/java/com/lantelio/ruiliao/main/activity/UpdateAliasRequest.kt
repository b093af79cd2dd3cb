/*
 * Sends the registration ID from LoginManager, plus request headers, to
 * DataRepository.updateAlias, suspending while the returned flow is collected and ignoring every
 * emission.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.DataRepository
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest

suspend fun updateAliasRequest() {
    val log = HashMap<String, String>()
    log["reg_id"] = LoginManager.getRegistrationID()
    RequestHeaderUtils.getRequestHeader(log)
    DataRepository().updateAlias(log).collectLatest {

    }
}
