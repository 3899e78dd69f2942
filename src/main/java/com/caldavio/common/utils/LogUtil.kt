/*
 * Defines three log tag constants and message-logging entry points, where logD lets the caller
 * choose a tag and defaults to BASE_TAG.
 */
package com.caldavio.common.utils

const val BASE_TAG = "base_tag"
const val HTTP_TAG = "http_tag"
const val TEST_TAG = "test_tag"


fun logD(msg: String, tag: String = BASE_TAG) {
}

fun logDh(msg: String) {
}

fun logTest(msg: String) {
}

fun logeTest(msg: String) {
}
