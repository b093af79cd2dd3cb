/*
 * Carries the generic type List<Double> for code that needs the full type, not just List.
 */
package com.lantelio.ruiliao.run.activity

import com.telsaren.lib.net.utils.TypeToken

class ModelPerMinStepLengthTypeToken : TypeToken<List<Double>>() {
}
