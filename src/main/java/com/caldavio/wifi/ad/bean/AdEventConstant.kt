/*
 * Lists tracking events for video and stream ads, each with an event type key, string id and
 * display name.
 */
package com.caldavio.wifi.ad.bean

/**
 * eventId runs "1" to "10" in declaration order, so it is always one more than the ordinal.
 */
enum class AdEventConstant(var eventType: String, var eventId: String, var eventName: String) {
    VedioRequest("vedioRequest", "1", "视频广告拉取"),
    VedioExposure("vedioExposure", "2", "视频广告曝光"),
    VedioClick("vedioClick", "3", "视频广告点击"),
    VedioComplete("vedioComplete", "4", "视频观看完成"),
    VedioClose("vedioClose", "5", "视频关闭"),
    AdvStreamRequest("advStreamRequest", "6", "流式广告拉取"),
    AdvStreamExposure("advStreamExposure", "7", "流式广告曝光"),
    AdvStreamClick("advStreamClick", "8", "流式广告点击"),
    AdvLoading("advLoading", "9", "流式广告加载数据"),
    VedioLoading("vedioLoading", "10", "视频加载数据"),

}
