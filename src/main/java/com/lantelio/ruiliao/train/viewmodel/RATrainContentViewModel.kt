/*
 * Holds the state of the training content screen: the chosen action index, the course, and the
 * lists built from it. getCourseDetail reads the course from LoginManager and collects, in action
 * order, every gif entry whose gif starts with "http". It then picks the entry at index. From that
 * entry's first detail it builds header and content rows for RATrainContentStepAdapter, and it
 * copies the decomposition into details for RATrainContentDetailAdapter. setIndex must therefore
 * be called before getCourseDetail. The lists are only appended to, never cleared.
 */
package com.lantelio.ruiliao.train.viewmodel

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.lantelio.ruiliao.bean.CourseDetailBean
import com.lantelio.ruiliao.bean.RATrainContentStepBean
import com.lantelio.ruiliao.utils.LoginManager

class RATrainContentViewModel : BaseViewModel() {

    /**
     * Position within the filtered gif list, not within the course's action list.
     */
    private var index = 0

    fun getIndex(): Int {
        return index
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    private var courseBean: CourseDetailBean? = null

    fun getCourseBean(): CourseDetailBean? {
        return courseBean
    }

    fun setCourseBean(courseBean: CourseDetailBean?) {
        this.courseBean = courseBean
    }

    private var gifBean: CourseDetailBean.CourseDetailActionGifBean? = null

    fun getGifBean(): CourseDetailBean.CourseDetailActionGifBean? {
        return gifBean
    }

    fun setGifBean(gifBean: CourseDetailBean.CourseDetailActionGifBean?) {
        this.gifBean = gifBean
    }

    private var gifBeans: MutableList<CourseDetailBean.CourseDetailActionGifBean> = ArrayList()

    /**
     * Returns the live list, so changes made by callers show up in the view model.
     */
    fun getGifBeans(): MutableList<CourseDetailBean.CourseDetailActionGifBean> {
        return gifBeans
    }

    fun setGifBeans(gifBeans: MutableList<CourseDetailBean.CourseDetailActionGifBean>) {
        this.gifBeans = gifBeans
    }

    private var steps: MutableList<RATrainContentStepBean> = ArrayList()

    fun getSteps(): MutableList<RATrainContentStepBean> {
        return steps
    }

    fun setSteps(steps: MutableList<RATrainContentStepBean>) {
        this.steps = steps
    }

    private var details: MutableList<CourseDetailBean.CourseDetailActionDecompositionBean> = ArrayList()

    fun getDetails(): MutableList<CourseDetailBean.CourseDetailActionDecompositionBean> {
        return details
    }

    fun setDetails(details: MutableList<CourseDetailBean.CourseDetailActionDecompositionBean>) {
        this.details = details
    }

    fun getCourseDetail() {
        courseBean = LoginManager.getCourseBean()
        // The !! operators throw a NullPointerException if the stored course or its action list is
        // null.
        courseBean!!.action!!.forEach { bean ->
            if (bean.list != null && bean.list?.isNotEmpty() == true) {
                // index counts the actions the training screen plays: those with a downloaded (http) gif
                bean.list?.filter { it.gif?.startsWith("http") == true }?.forEach { gifBean ->
                    gifBeans.add(gifBean)
                }
            }
        }
        // An index past the end leaves gifBean unset and steps and details empty. For example,
        // with 3 http gifs and index 3, nothing is built.
        if (gifBeans.isNotEmpty() && gifBeans.size > index) {
            gifBean = gifBeans[index]
            gifBean!!.let { gif ->
                if (gif.dateil != null && gif.dateil?.isNotEmpty() == true) {
                    // Only the first dateil entry feeds the step rows.
                    gifBean?.dateil!!.first().let { detail ->
                        if (detail.steps != null && detail.steps?.isNotEmpty() == true) {
                            // Sections are added in the order 步骤, 呼吸, 动作感觉, 常见错误, and each is
                            // skipped when empty. For example, steps ["a", "b"] with the others
                            // empty yields header(步骤, 0), then a(1), then b(1).
                            var step = RATrainContentStepBean("步骤", 0)
                            steps.add(step)
                            detail.steps?.forEach { s ->
                                step = RATrainContentStepBean(s, 1)
                                steps.add(step)
                            }
                        }
                        if (detail.breathe != null && detail.breathe?.isNotEmpty() == true) {
                            var step = RATrainContentStepBean("呼吸", 0)
                            steps.add(step)
                            detail.breathe?.forEach { s ->
                                step = RATrainContentStepBean(s, 1)
                                steps.add(step)
                            }
                        }
                        if (detail.sensation != null && detail.sensation?.isNotEmpty() == true) {
                            var step = RATrainContentStepBean("动作感觉", 0)
                            steps.add(step)
                            detail.sensation?.forEach { s ->
                                step = RATrainContentStepBean(s, 1)
                                steps.add(step)
                            }
                        }
                        if (detail.fault != null && detail.fault?.isNotEmpty() == true) {
                            var step = RATrainContentStepBean("常见错误", 0)
                            steps.add(step)
                            detail.fault?.forEach { s ->
                                step = RATrainContentStepBean(s, 1)
                                steps.add(step)
                            }
                        }
                    }
                }
                // Decomposition is copied even when dateil is missing or empty.
                if (gif.decomposition != null && gif.decomposition?.isNotEmpty() == true) {
                    details.addAll(gif.decomposition!!)
                }
            }
        }
    }

}
