/*
 * Implements the speech service callback, leaving both init handlers empty so that init success
 * and failure are ignored.
 */
package com.lantelio.ruiliao.walk.view

import com.lantelio.ruiliao.utils.SpeechService

class RAWalkSpeechCallback : SpeechService.SpeechCallback {
    override fun onInitSuccess() {
    }

    override fun onInitFailure() {
    }
}
