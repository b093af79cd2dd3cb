/*
 * Wraps the view's queryUnUploadRoom call as a Runnable, so it runs on whatever thread executes
 * it.
 */
package com.lantelio.ruiliao.walk.view

//RA: --------------------------------------------------
//RA: 查询未提交服务器的记录
//RA: --------------------------------------------------
class RAWalkUnUploadRunnable(private val view: RAWalkView) : Runnable {
    override fun run() {
        view.queryUnUploadRoom()
    }
}
