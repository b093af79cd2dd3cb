/*
 * Saves the jump_rope value from a global-settings result into LoginManager; a null payload leaves
 * the stored value unchanged.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.domain.entity.RAGlobalSettingsDataBean
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager

// 获取最多跳绳时间
fun handleGlobalSettings(result: Resource<RAGlobalSettingsDataBean>) {
    result.launch { data ->
        if (data != null) LoginManager.setMost_skip_min(data.jump_rope)

    }
}
