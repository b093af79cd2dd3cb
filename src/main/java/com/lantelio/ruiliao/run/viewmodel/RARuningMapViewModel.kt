/*
 * Loads stored location records from the repository, starting at startTime, and publishes each
 * result through read-only LiveData that observers watch. Set startTime before calling
 * getLocationRoom.
 */
package com.lantelio.ruiliao.run.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.utils.ext.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RARuningMapViewModel : BaseViewModel() {

    var dataRepository: DataRepositorySource = DataRepository()

    private val allLocationLiveDataPrivate = MutableLiveData<List<LocationRoom>>()

    val allLocationLiveData: LiveData<List<LocationRoom>>
        get() = allLocationLiveDataPrivate

    /**
     * Read only when getLocationRoom starts collecting, so a later change affects only later
     * calls.
     */
    var startTime: Long = 0

    var currentSpeed: String = ""

    fun getLocationRoom() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission once a newer one arrives.
            dataRepository.getLocationRoom(startTime).collectLatest {
                it.launch(
                    success = {
                        it?.let {
                            // A null result is skipped, so observers keep the previous list.
                            allLocationLiveDataPrivate.value = it
                        }
                    })
            }
        }
    }

}
