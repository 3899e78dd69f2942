/*
 * Holds a user's session id and user id, with nullable profile fields.
 */
package com.caldavio.wifi.model.bean

data class Account(
    var isNewUser: Boolean?,
    var sessionId: String,
    var userName: String?,
    var userLogo: String?,
    var userId: Int
)
