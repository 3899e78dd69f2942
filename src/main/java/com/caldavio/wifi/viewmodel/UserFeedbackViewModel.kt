/*
 * Passes a feedback email and content to the injected repository and returns the full response
 * wrapper unchanged, so callers check its code and description themselves.
 */
package com.caldavio.wifi.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.repository.UserFeedbackRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserFeedbackViewModel @Inject constructor(
    private val userFeedbackRepository: UserFeedbackRepository
): ViewModel() {


    suspend fun feedBack(email: String, content: String): BaseEntity<Any>{
        return userFeedbackRepository.feedBack(email,content)
    }
}
