/*
 * Fetches the sport model list through DataRepository in viewModelScope, stores a non-null payload
 * in LoginManager and then signals sportModelLiveData with true.
 */
package com.lantelio.ruiliao.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RASportModelViewModel  :BaseViewModel(){

    private val sportModelLiveDataPrivate = MutableLiveData<Boolean>()
    val sportModelLiveData: LiveData<Boolean> = sportModelLiveDataPrivate

    fun getSportModel (){
        viewModelScope.launch {
            val dataRepositorySource: DataRepositorySource = DataRepository()
            dataRepositorySource.getSportModel().collectLatest { resource->
                resource.launch {
                    // A null payload is ignored: nothing is stored and sportModelLiveData is not
                    // set.
                    it?.let {
                        // The models are stored before the signal, so an observer reacting to true
                        // can already read them from LoginManager.
                        LoginManager.setSportModels(it)
                        sportModelLiveDataPrivate.value = true
                    }
                }
            }
        }
    }
}
