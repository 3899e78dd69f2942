/*
 * Immutable wrapper around a non-null list of TaskItemBean entries.
 */
package com.caldavio.wifi.model.bean

data class TaskBean(
    val questionLists: List<TaskItemBean>
)
