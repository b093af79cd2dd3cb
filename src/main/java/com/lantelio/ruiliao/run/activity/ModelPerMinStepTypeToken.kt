/*
 * Carries the generic type List<Int> for code that needs the full type, not just List.
 */
package com.lantelio.ruiliao.run.activity

import com.telsaren.lib.net.utils.TypeToken

class ModelPerMinStepTypeToken : TypeToken<List<Int>>() {
}
