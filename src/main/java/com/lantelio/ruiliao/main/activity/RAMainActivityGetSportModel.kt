/*
 * Fetches the sport modes from a new DataRepository and stores each non-null result in
 * LoginManager.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager
import kotlinx.coroutines.flow.collectLatest

// 获取运动模式
    suspend fun getSportModel() {
        val source: DataRepositorySource = DataRepository()
        // collectLatest cancels handling of an older emission once a newer one arrives.
        source.getSportModel().collectLatest {
            it.launch { model ->
                if (model != null) {
                    LoginManager.setSportModels(model)
                }
            }
        }
    }
