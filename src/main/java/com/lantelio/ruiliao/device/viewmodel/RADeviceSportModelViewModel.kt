/*
 * Loads sport models from DataRepository in viewModelScope, saves each non-null result to
 * LoginManager, then sets sportModelLiveData to true, which is only a flag and is never set false.
 */
package com.lantelio.ruiliao.device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class RADeviceSportModelViewModel : BaseViewModel() {
    private val sportModelLiveDataPrivate: MutableLiveData<Boolean> = MutableLiveData()
    val sportModelLiveData: LiveData<Boolean> get() = sportModelLiveDataPrivate

    fun getSportModel() {
        viewModelScope.launch {
            val model = DataRepository().getSportModel()
            // collectLatest drops an unfinished earlier value when a new one arrives.
            model.collectLatest {
              it.launch {
                  // A null result skips both the save and the signal.
                  if (it != null) {
                      LoginManager.setSportModels(it)
                      sportModelLiveDataPrivate.value = true
                  }
              }
            }
        }
    }
}
