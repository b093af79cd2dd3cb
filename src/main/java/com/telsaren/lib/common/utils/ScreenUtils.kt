package com.telsaren.lib.common.utils

/**
 * 屏幕工具。尺寸换算与屏幕宽度在 com.telsaren.lib.common.utils.ext 中。
 */
object ScreenUtils
