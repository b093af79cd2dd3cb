/*
 * Holds a course's detail as immutable data classes nested three levels deep: the course owns a
 * nullable list of action groups, each group holds a nullable list of entries, and each entry
 * holds nullable lists of detail and decomposition records.
 */
package com.lantelio.ruiliao.bean

data class CourseDetailBean(
    val content_id: Int,
    val category_id: Int,
    val name: String,
    val title: String,
    val description: String,
    val content: String,
    val action: List<CourseDetailActionBean>?,
    val expend: String?,
    val training_num: Int?)
{
    data class CourseDetailActionBean(
        val title: String?,
        val list: List<CourseDetailActionGifBean>?){}

    /**
     * Every field here may be null, so readers must check each one before use.
     */
    data class CourseDetailActionGifBean(
        val title: String?,
        val gif: String?,
        val img: String?,
        val time: String?,
        val space: String?,
        val dateil: List<CourseDetailActionDetailBean>?,
        val decomposition: List<CourseDetailActionDecompositionBean>?){}

    data class CourseDetailActionDetailBean(
        val steps: List<String>?,
        val breathe: List<String>?,
        val sensation: List<String>?,
        val fault: List<String>?){}

    data class CourseDetailActionDecompositionBean(
        val url: String?,
        val des: List<String>?){}
}
