package com.lantelio.ruiliao.train.viewmodel

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.net.utils.MoshiUtils
import com.lantelio.ruiliao.bean.CourseDetailBean
import com.lantelio.ruiliao.utils.LoginManager

/**
 * The course to download: the six lists are filled by the activity, one entry per action file.
 */
class RATrainDownloadViewModel : BaseViewModel() {

    var urls = ArrayList<String>()
    var imgUrls = ArrayList<String>()
    var fileNames = ArrayList<String>()
    var actionNames = ArrayList<String>()
    var actionTimes = ArrayList<String>()
    var spaceTimes = ArrayList<String>()

    /**
     * 解析 Flutter 传来的课程 JSON，存入 LoginManager.courseBean，供训练、动作详情和结果页读取
     */
    fun getCourseDetail() {
        if (LoginManager.courseBeanJsonString.isNotEmpty()) {
            LoginManager.courseBean = MoshiUtils.moshiBuild.adapter(CourseDetailBean::class.java)
                .fromJson(LoginManager.courseBeanJsonString)
        }
    }

    fun getCourseBean(): CourseDetailBean? {
        return LoginManager.courseBean
    }
}
