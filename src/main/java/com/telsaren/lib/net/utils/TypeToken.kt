package com.telsaren.lib.net.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Keeps a generic type at runtime: object : TypeToken<List<Int>>() {}.type
 */
abstract class TypeToken<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
