/*
 * Implements SpeechService.SpeechCallback with empty bodies, so neither initialization outcome
 * triggers anything.
 */
package com.lantelio.ruiliao.run.view

import com.lantelio.ruiliao.utils.SpeechService

/**
 * 语音初始化回调，无需处理
 */
class RunSpeechCallback : SpeechService.SpeechCallback {
    override fun onInitSuccess() {}
    override fun onInitFailure() {}
}
