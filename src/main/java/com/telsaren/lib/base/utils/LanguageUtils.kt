/*
 * Resolves which locale the app should display and applies it to Android contexts and resources,
 * restarting the UI when the language is switched. Every path goes through one resolution rule: a
 * known language name maps to its locale; otherwise the first system locale is used if its
 * language is supported, and English if not. createConfigurationContext builds a new context from
 * the resolved locale. getNewLocalContext wraps that context so later override configurations keep
 * the locale. updateApplicationLocale instead rewrites an existing Resources object in place.
 */
package com.telsaren.lib.base.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import java.util.HashMap
import java.util.Locale

class LanguageUtils {
    companion object {
        private val TAG = LanguageUtils::class.java.simpleName

        /**
         * 支持的语言，键为语言名称；系统语言不在支持范围内时统一使用英文
         */
        private val supportLanguage: HashMap<String, Locale> = object : HashMap<String, Locale>(4) {
            init {
                put("English", Locale.ENGLISH)
                put("Chinese", Locale.SIMPLIFIED_CHINESE)
            }
        }


        /**
         * 获取切换了国际语言的context对象
         *
         * @param context 上下文句柄
         * @return 根据系统语言重新配置的上下文句柄
         */
        fun attachBaseContext(context: Context?): Context? {
            // getLanguage yields a code such as "zh", never a name key, so this overload always
            // resolves through the system-locale fallback.
            return createConfigurationContext(
                context,
                getLanguage(context)
            )
        }

        fun attachBaseContext(context: Context?, language: String): Context? {
            return createConfigurationContext(
                context,
                language
            )
        }

        /**
         * Example: "Chinese" gives zh_CN directly; "fr" on a de_DE device gives ENGLISH because
         * "de" matches neither "en" nor "zh".
         */
        private fun getLanguageLocale(language: String?): Locale {
            return if (supportLanguage.containsKey(language)) {
                supportLanguage[language]!!
            } else {
                val localLocale = systemLocal
                for (support in supportLanguage.keys) {
                    if (TextUtils.equals(
                            supportLanguage[support]!!.language,
                            localLocale.language
                        )
                    ) {
                        // The whole system locale is returned, region included, so a zh_TW device
                        // keeps zh_TW rather than switching to SIMPLIFIED_CHINESE.
                        return localLocale
                    }
                }
                Locale.ENGLISH
            }
        }

        /**
         * 查询当前语言
         *
         * @param context 上下文句柄
         * @return 返回当前语言对应的Locale
         */
        fun getCurrentLocale(context: Context): Locale {
            // Applies the same resolution as getLanguageLocale to the system language code, so the
            // result follows the device setting, not the context.
            val language = getLanguage(context)
            if (supportLanguage.containsKey(language)) {
                return supportLanguage[language]!!
            } else {
                val localLocale = systemLocal
                for (support in supportLanguage.keys) {
                    if (TextUtils.equals(
                            supportLanguage[support]!!.language,
                            localLocale.language
                        )
                    ) {
                        return localLocale
                    }
                }
                return Locale.ENGLISH
            }
        }

        fun getLanguage(context: Context?): String {
            // Reads from device-wide system resources, so the context argument does not affect the
            // returned code.
            return Resources.getSystem().configuration.locales.get(0).language
        }

        private val systemLocal: Locale
            private get() = Resources.getSystem().configuration.locales.get(0)


        /**
         * Sets the resolved locale on the configuration returned by the context's resources and
         * hands back the same context; no new context is built.
         */
        private fun updateConfiguration(context: Context?, language: String?): Context? {
            var conf: Configuration? = null
            val res = context?.resources
            if (res != null) {
                conf = res.configuration
            }
            val locale = getLanguageLocale(language)
            Log.e(TAG, "updateLocalApiLow==== " + locale.language)
            conf?.setLocales(LocaleList(locale))
            return context
        }

        /**
         * A null context gives null resources and configuration, and the method returns null.
         */
        private fun createConfigurationContext(context: Context?, language: String?): Context? {
            val res = context?.resources
            val conf = res?.configuration
            val locale = getLanguageLocale(language)
            Log.d(TAG, "current Language locale = $locale")

            val mLocaleList = LocaleList(locale)

            conf?.setLocales(mLocaleList)
            return if (conf != null) {
                // The `!!` holds because a non-null configuration implies a non-null context; the
                // returned context carries the resolved locale in a single-entry LocaleList.
                context!!.createConfigurationContext(conf)
            } else {
                null
            }
        }


        /**
         * 切换语言后重启Activity
         *
         * @param language 切换后的语言类型
         * @param activity 当前展示UI的Activity
         * @param cls      重启的Activity的类
         */
        fun switchLanguage(language: String, activity: Activity, cls: Class<*>) {
            val intentToRestartActivity = Intent(activity, cls)
            // CLEAR_TASK with NEW_TASK removes the activities already in the task, so the target
            // starts as the only activity and is created fresh.
            intentToRestartActivity.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intentToRestartActivity)
            // Finishing the caller keeps it from staying visible under the restarted activity.
            activity.finish()
        }

        /**
         * 切换语言后重启Activity
         *
         * @param language 切换后的语言类型
         * @param activity 当前展示UI的Activity
         * @param cls      重启的Activity的类
         * @param bundle   携带的参数
         */
        fun switchLanguage(
            language: String,
            activity: Activity,
            cls: Class<*>,
            bundle: Bundle?
        ) {
            // Same restart as the overload above, except any supplied extras are copied onto the
            // intent first.
            val intentToRestartActivity = Intent(activity, cls)
            if (bundle != null) {
                intentToRestartActivity.putExtras(bundle)
            }
            intentToRestartActivity.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intentToRestartActivity)
            activity.finish()
        }


        /**
         * 包装上下文，使覆盖配置始终使用重新配置后的语言设置
         */
        fun getNewLocalContext(newBase: Context): Context {
            // Falls back to newBase, unlocalized, if building the localized wrapper throws.
            var newBaseLanguage: Context?
            try {
                newBaseLanguage = attachBaseContext(newBase)
                val config = newBaseLanguage?.resources?.configuration
                val newContext: ContextWrapper =
                    object : ContextThemeWrapper(newBaseLanguage, R.style.Theme_AppCompat_Empty) {
                        override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
                            // Any override configuration applied later is first overwritten with
                            // the localized configuration, so the override cannot drop the chosen
                            // locale.
                            overrideConfiguration.setTo(config)
                            super.applyOverrideConfiguration(overrideConfiguration)
                        }
                    }
                return newContext
            } catch (e: Exception) {
                e.printStackTrace()
            }
            newBaseLanguage = newBase
            return newBaseLanguage
        }

        fun getNewLocalContext(newBase: Context?, language: String): Context? {
            var newBaseLanguage: Context?
            try {
                // Same as the overload above, but with an explicit language. A null newBase yields
                // a null localized base, and in that case the wrapper's override configuration is
                // reset to a null configuration.
                newBaseLanguage = attachBaseContext(newBase, language)
                val config = newBaseLanguage?.resources?.configuration
                val newContext: ContextWrapper =
                    object : ContextThemeWrapper(newBaseLanguage, R.style.Theme_AppCompat_Empty) {
                        override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                            // The incoming override may be null here; only a non-null one is
                            // overwritten before passing it on.
                            overrideConfiguration?.setTo(config)
                            super.applyOverrideConfiguration(overrideConfiguration)
                        }
                    }
                return newContext
            } catch (e: Exception) {
                e.printStackTrace()
            }
            newBaseLanguage = newBase
            return newBaseLanguage
        }


        /**
         * 设置应用语言类型
         *
         * @param context     上下文句柄
         * @param newLanguage 需要设置的应用语言类型
         */
        fun updateApplicationLocale(context: Context, newLanguage: String) {
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            // Example: "Chinese" sets zh_CN; an unknown name on an en_US device sets en_US.
            val locale = getLanguageLocale(newLanguage)
            configuration.setLocales(LocaleList(locale))
            // Unlike createConfigurationContext, this pushes the change into the existing
            // Resources, so objects already holding these resources see the new locale.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
