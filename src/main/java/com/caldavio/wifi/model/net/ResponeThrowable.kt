package com.caldavio.wifi.model.net

/**
 * A failed request: the server's code, or one of ApiException's codes, with a short description.
 */
class ResponeThrowable(val code: Int, val desc: String) : Exception(desc)
