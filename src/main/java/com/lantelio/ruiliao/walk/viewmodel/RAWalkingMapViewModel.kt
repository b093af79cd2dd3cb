/*
 * Loads stored location records from startTime onward and exposes them to the walking map as
 * read-only LiveData. Set startTime before calling getLocationRoom, because the query reads it.
 */
package com.lantelio.ruiliao.walk.viewmodel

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

class RAWalkingMapViewModel : BaseViewModel() {
    var startTime = 0L
    var dataRepository: DataRepositorySource = DataRepository()
    private val allLocationLiveDataPrivate = MutableLiveData<List<LocationRoom>>()
    val allLocationLiveData: LiveData<List<LocationRoom>>
        get() = allLocationLiveDataPrivate


    fun getLocationRoom() {
        viewModelScope.launch {
            val allStudent = dataRepository.getLocationRoom(startTime)
            // collectLatest cancels work on an older emission once a newer one arrives, so only
            // the latest list is published.
            allStudent.collectLatest {
                it.launch {
                    // A null payload is skipped and leaves the last published list in place.
                    it?.let { allLocationLiveDataPrivate.value = it }
                }
            }
        }
    }
}
