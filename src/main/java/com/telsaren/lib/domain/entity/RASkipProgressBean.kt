/*
 * Plain data holder; only mValue and status can change after construction.
 */
package com.telsaren.lib.domain.entity

data class RASkipProgressBean(val name:String,val gifPath:Int,var mValue:Int,var status:String,val time:Int,val itemWidth:Int,val count:Int)
