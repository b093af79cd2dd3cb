/*
 * Loads the splash advertisement and publishes it through adsLiveData as an (image, url) pair.
 * getSplashAds starts a coroutine in viewModelScope, fills a header map and collects the
 * repository's splash-ads flow. Each emission is handed to the launch extension's success, failure
 * and fail callbacks. A Map payload is turned into JSON and parsed by Moshi into RASplashAdsBean.
 * Each other outcome publishes two empty strings, so observers can treat an empty image as no ad.
 */
package com.lantelio.ruiliao.main.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RASplashAdsBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.toJson
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.RequestHeaderUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import kotlin.Pair

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * 描述:   启动页 ViewModel
 */
class SplashViewModel : BaseViewModel(){
    /**
     * Only this class writes the pair; observers read it through the read-only adsLiveData.
     */
    private val adsLiveDataPrivate = MutableLiveData<Pair<String,String>>()
    val adsLiveData: LiveData<Pair<String,String>>
        get() = adsLiveDataPrivate


    fun getSplashAds(){
        viewModelScope.launch {

            //请求头处理
            val headMap = HashMap<String, Any?>()
            RequestHeaderUtils.getRequestHeader(headMap)

            //请求网络
            val dataRepositorySource: DataRepositorySource = DataRepository()
           // collectLatest cancels the handling of an earlier emission if a new one arrives before
           // that handling finishes.
           dataRepositorySource.getSplashAds().collectLatest { it ->
                //请求回调
                it.launch(success = {
                    if (null != it ){
                        // Only a Map is parsed; it is serialized back to JSON so Moshi can build
                        // the typed bean from it.
                        if (it is Map<*,*>){
                            val amapListStr = toJson(it)
                            //返回模型
                            val moshi: Moshi =
                                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            val jsonAdapter: JsonAdapter<RASplashAdsBean> =
                                moshi.adapter(RASplashAdsBean::class.java)
                            val result = jsonAdapter.fromJson(amapListStr)
                            // Missing fields become empty strings; for example, a bean with image
                            // set and url null yields (image, "").
                            adsLiveDataPrivate.value = Pair(result?.image?:"",result?.url?:"")

                            Log.e("SplashViewModel","getSplashAds: Map")

                        }else{
                            adsLiveDataPrivate.value = Pair("","")
                        }
                    }else{
                        adsLiveDataPrivate.value = Pair("","")
                    }

                },
                    failure = { _, _ ->
                        adsLiveDataPrivate.value = Pair("","")
                    },
                    fail = {
                        adsLiveDataPrivate.value = Pair("","")
                    })

            }
        }
    }

}
