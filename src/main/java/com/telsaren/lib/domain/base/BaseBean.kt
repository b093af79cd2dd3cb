package com.telsaren.lib.domain.base

import java.io.Serializable

/**自定义封装的bean
 */
abstract class BaseBean : Serializable
