/*
 * A titled step row; its mutable itemType, default 0, picks the adapter's view type.
 */
package com.lantelio.ruiliao.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RATrainContentStepBean(
    val title: String?,
    override var itemType: Int = 0
) : MultiItemEntity
{

}
