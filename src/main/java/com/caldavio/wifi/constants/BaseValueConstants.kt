/*
 * Shared defaults: a missing-int marker, a step type tag, corner radii as floats and paging values
 * for requests.
 */
package com.caldavio.wifi.constants

object BaseValueConstants {

    /**
     * int默认值
     */
    const val VALUE_DEFAULT_INT = -1

    /**
     * 步数类型
     */
    const val VALUE_STEP_TYPE = "step"

    /**
     * 圆角设置
     */
    const val RADIUS_CORNER_COMMON = 8f
    const val RADIUS_CORNER_COMMON_LARGE = 50f

    /**
     * Same values as the two COMMON radii above.
     */
    const val RADIUS_CORNER_8 = 8f

    const val RADIUS_CORNER_50 = 50f

    /**
     * 接口参数请求默认值
     */
    const val REQUEST_DEFAULT_PAGE_NO = 1
    const val REQUEST_PAGE_SIZE_DEFAULT = 20
}
