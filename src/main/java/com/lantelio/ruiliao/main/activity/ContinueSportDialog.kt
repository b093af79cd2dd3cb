/*
 * Empty subclass binding RAContinueSportDialog to RAMainActivity; it adds no behaviour.
 */
package com.lantelio.ruiliao.main.activity

import com.lantelio.ruiliao.main.dialog.RAContinueSportDialog

internal class ContinueSportDialog(activity: RAMainActivity):
    RAContinueSportDialog(activity){

}
