/*
 * Holds one tracking event as strings, filled positionally by TrackingManager.upload.
 */
package com.caldavio.wifi.tracking

data class TrackingUploadBean(
    var uuid: String,
    var eventId: String,
    var eventType: String,
    var eventName: String,
    var createTime: String,
    var extendData: String
)
