package com.telsaren.lib.base.utils

/**
 * The same main-thread helper as the net module's.
 */
typealias ThreadUtils = com.telsaren.lib.net.utils.ThreadUtils
