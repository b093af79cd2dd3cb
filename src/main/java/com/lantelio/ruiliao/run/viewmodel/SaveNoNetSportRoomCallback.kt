/*
 * Sets the view model's no-network flag to true whenever invoked, whatever the resource holds.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource

internal class SaveNoNetSportRoomCallback(private val viewModel: RARuningViewModel){

      suspend operator fun invoke(resource:Resource<Unit>){
          //展示无网络条目
          viewModel.noNetLiveDataPrivate.value=true
    }
}
