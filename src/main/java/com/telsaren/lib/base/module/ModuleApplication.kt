package com.telsaren.lib.base.module

import com.telsaren.lib.base.BaseApplication

/**
 * 模块的Application，应用的Application继承它
 */
open class ModuleApplication : BaseApplication()
