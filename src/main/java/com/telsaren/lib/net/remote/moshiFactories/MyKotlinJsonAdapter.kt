package com.telsaren.lib.net.remote.moshiFactories

/**
 * Loaded by name rather than as a class literal, so initializing this file throws if
 * kotlin.Metadata is not on the classpath.
 */
private val KOTLIN_METADATA = Class.forName("kotlin.Metadata") as Class<out Annotation>

/** Used for an absent parameter. */
private val ABSENT_VALUE = Any()
