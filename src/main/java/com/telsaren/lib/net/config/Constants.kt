/*
 * Shared constants for a JSON Content-Type header and UTF-8 encoding.
 */
package com.telsaren.lib.net.config

/**
 * @Description  网络配置
 */
const val contentType = "Content-Type"
const val contentTypeValue = "application/json"
const val Encoding = "UTF-8"
