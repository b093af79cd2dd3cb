/*
 * Holds the login session as process-wide values in one companion object: the token, user info,
 * the current course, sport mode ids with their weights, the skip-timer limit, devices, sport
 * models and the push registration id. Nothing here loads or saves them. Other code assigns the
 * fields and reads them back, as RequestHeaderUtils does with token to build request headers.
 */
package com.lantelio.ruiliao.utils

import com.telsaren.lib.domain.entity.RASportModelBean
import com.lantelio.ruiliao.bean.CourseDetailBean
import com.lantelio.ruiliao.bean.UserInfoBean

//登录信息
class LoginManager {
    companion object {
        @JvmField var courseBean: CourseDetailBean? = null ///课程Bean
        //用户信息
        @JvmField var userInfo: UserInfoBean? = null

        //登录  token值
        @JvmField var token: String = ""

        //步行
        var sport_id_walk: String = "3"

        //步行里程权重
        var num_walk: String = ""

        //跑步模式id
        var sport_id_run: String = "2"

        //跑步模式里程权重
        var num_run: String = ""

        //跳绳
        var sport_id_skip: String = "1"

        //跳绳次数权重
        var num_skip: String = ""

        //健身模式id (体能)
        var sport_id_fitness: String = ""

        //健身模式那个权重
        @JvmField var num_fitness: String = ""

        //最大跳绳计时分钟数

        @JvmField var most_skip_min: Int = 0

        //设备列表
        var devices = listOf<MutableMap<String, String>>()

        //运动模式
        @JvmField var sportModels = listOf<RASportModelBean>()

        //用来作为 推送唯一标识
        @JvmField var registrationID = ""

        var courseBeanJsonString: String = ""

        // Java-style accessors, as the screens call them
        fun getToken(): String = token
        fun getUserInfo(): UserInfoBean? = userInfo
        fun getCourseBean(): CourseDetailBean? = courseBean
        fun getSportModels(): List<RASportModelBean> = sportModels
        fun setSportModels(models: List<RASportModelBean>) { sportModels = models }
        fun getNum_fitness(): String = num_fitness
        fun setNum_fitness(num: String) { num_fitness = num }
        fun setMost_skip_min(min: Int) { most_skip_min = min }
        fun getRegistrationID(): String = registrationID
    }

}
