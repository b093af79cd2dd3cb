/*
 * Data holder of nine properties; only mValue and status can be reassigned after construction.
 */
package com.telsaren.lib.domain.entity

data class RATrainProgressBean(
    val name: String,
    val gifPath: String,
    val imgUrl: String,
    var mValue: Int,
    var status: String,
    val time: Int,
    val itemWidth: Int,
    val count: Int,
    val spaceTime: Int
)
