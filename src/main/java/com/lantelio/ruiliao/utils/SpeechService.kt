package com.lantelio.ruiliao.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import com.lantelio.ruiliao.MyApp
import java.util.Locale

/**
 *  语音服务
 */
object SpeechService {
    interface SpeechCallback{
        fun onInitSuccess()
        fun onInitFailure()
    }
    private var textToSpeech: TextToSpeech? = null
    private var isReady = false
    private val pendingCallbacks = mutableListOf<SpeechCallback?>()

    fun init(activity: Context,callback: SpeechCallback?) {
        if (textToSpeech == null) {
            // The instance is assigned before onInit runs, so a second init while this one is
            // pending takes the else branch and waits for the result of this one.
            pendingCallbacks.add(callback)
            textToSpeech = TextToSpeech(activity) { status ->
                Log.e("SpeechService", "onInit: $status")
                //初始化成功
                if (status == TextToSpeech.SUCCESS) {
                    //   设置使用的语言
                    val language = MyApp.spUtils.getString("user_Language","")
                    // Any other stored language keeps the engine's default locale. An unsupported
                    // locale is only logged, and success is still reported.
                    if(language == "Chinese"){
                        val result = textToSpeech!!.setLanguage(Locale.CHINA)
                        //判断是否支持设置的语言
                        if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) { //不支持
                            Log.e("SpeechService", "onInit: 该tts不支持中文")
                        }
                    }else if (language == "English"){
                        val result = textToSpeech!!.setLanguage(Locale.UK)
                        //判断是否支持设置的语言
                        if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) { //不支持
                            Log.e("SpeechService", "onInit: 该tts不支持UK文")
                        }
                    }
                    isReady = true
                    takeWaiting().forEach { it?.onInitSuccess() }
                } else { //初始化失败
                    // Cleared so a later init call builds a new engine.
                    textToSpeech?.shutdown()
                    textToSpeech = null
                    takeWaiting().forEach { it?.onInitFailure() }
                }
            }
        } else {
            Log.e("SpeechService", "hadInit")
            // An engine that failed inside its constructor is kept with nothing waiting, and gets
            // success as before, so no screen waits for it.
            if (isReady || pendingCallbacks.isEmpty()) callback?.onInitSuccess() else pendingCallbacks.add(callback)
        }
    }

    /** The callbacks waiting for the engine, handed over once; the list is left empty. */
    private fun takeWaiting(): List<SpeechCallback?> {
        val waiting = pendingCallbacks.toList()
        pendingCallbacks.clear()
        return waiting
    }

    /**
     *   开始播放
     */
    fun speakText(text: String?) {
        if (textToSpeech != null) {
            //在这里就可以开始说话了
            textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, null)
        } else {
            // Calling this before init succeeds does nothing except log.
            Log.e("SpeechService", "语音还未初始化")
        }
    }

    /**
     *   停止 语音播放
     */
    fun stop() {
        if (null != textToSpeech) {
            textToSpeech?.stop()
        }
    }

    /**
     * After this, speakText does nothing until init is called again.
     */
    fun release(){
        if (textToSpeech != null){
            textToSpeech?.stop()
            textToSpeech?.shutdown()
            textToSpeech = null
            isReady = false
            pendingCallbacks.clear()
        }
    }
}
