package com.telsaren.lib.net.utils

/**
 * JSON text of any value, by its runtime class.
 */
fun toJson(any: Any?): String = MoshiUtils.moshiBuild.adapter(Any::class.java).toJson(any)
