/*
 * Wraps the view's queryUnUploadRoom call as a Runnable for posting or scheduling.
 */
package com.lantelio.ruiliao.run.view

class QueryUnUploadRoomTask(private val view: RARunView) : Runnable {
    override fun run() {
        view.queryUnUploadRoom()
    }
}
