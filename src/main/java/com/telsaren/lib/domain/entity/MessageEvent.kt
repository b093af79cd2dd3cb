package com.telsaren.lib.domain.entity

/**
 * EventBus 消息：code 区分事件，bean 为附带值，map 为附带的参数
 */
class MessageEvent<T>(
    val code: Int,
    val bean: T,
    val map: Map<String, String>? = null
)
