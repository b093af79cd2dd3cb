package com.telsaren.lib.domain.entity

// 记录一段的睡眠数据
data class RASleepItemBean(
    //开始时间
    var stime: String="",
    //结束时间
    var etime: String="",
    //睡眠时长(结束时间-开始时间的秒数(>0))
    var length: Int=0,
    //睡眠数值(0深睡眠，1浅睡眠、2是快速眼动（不计算睡眠时间），3是醒来)
    var sleepStatus: Int=0
)
