package com.telsaren.lib.net.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiUtils {

    /**
     * Generated adapters where a class has one, reflection for the other Kotlin classes.
     */
    val moshiBuild: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
