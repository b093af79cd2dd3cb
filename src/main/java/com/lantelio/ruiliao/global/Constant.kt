/*
 * Holds shared constants in a companion object so callers read them as Constant.NAME without an
 * instance: string keys for persisted preferences, integer codes 100 through 125 for notifying
 * activities, and string keys for cached values.
 */
package com.lantelio.ruiliao.global

class Constant {
    companion object {
        //数据持久化
        const val SP_FIRST_INSTALL = "first_install"
        const val SP_LANGUAGE = "user_Language"

        //通知Activity常量
        const val REFRESH_STEP = 100
        /**
         * The notification codes run consecutively from 100 and no two share a value, so a new
         * code should take the next unused number, 126, to keep a receiver that switches on the
         * value from confusing two events.
         */
        const val SYNC_DATA = 101
        const val START_LOCATION = 102
        const val SHARE = 103
        const val LOGOUT = 104
        const val UPDATEALIAS = 105
        const val REFRESH_HOME = 106
        const val CHANGE_LANGUAGE = 107
        const val CHANGE_SETTING = 108
        const val REFRESH_DEVICE_LIST = 109
        const val OPEN_Ignore_Battery = 110
        const val REFRESH_Ignore_Battery = 111
        const val REFRESH_Run_Date = 112
        const val REFRESH_Walk_Date = 113
        const val REFRESH_Binding_Device = 114
        const val Setting_Device_Alisa = 115
        const val Add_Device = 116
        const val Delete_Device = 117
        const val REFRESH_Device_Sex = 118
        const val REFRESH_Device_Birthday = 119
        const val REFRESH_Device_Height = 120
        const val REFRESH_Device_Weight = 121
        const val REFRESH_Device_Goal = 122
        const val Link_Device = 123
        const val WECHAT_LOGIN = 124
        const val GET_WECHAT_CODE = 125

        //Cache
        const val APPVERSION = "appVersion"
        const val MAIN_DEVICE_MAC = "main_device_mac"
        const val MAIN_DEVICE_Id = "main_device_id"
        const val MET_RUN = "met_run"
        const val MET_WALK = "met_walk"
    }
}
