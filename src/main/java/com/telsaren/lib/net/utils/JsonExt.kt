/*
 * Extension form of toJson(any), callable on any value, null included.
 */
package com.telsaren.lib.net.utils

fun Any?.toJson(): String = toJson(this)
