/*
 * Hilt-injected view model that forwards sign-in, task, exchange and withdrawal calls to
 * MineRepository. Only center() keeps its result, publishing it through LiveData. Every other
 * method returns the repository result to the caller unchanged.
 */
package com.caldavio.wifi.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldavio.wifi.model.bean.CenterBean
import com.caldavio.wifi.model.repository.MineRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MineViewModel @Inject constructor(private val mineRepository: MineRepository) : ViewModel() {
    /**
     * Observers see the latest successful center response; a failed call leaves the previous value
     * in place.
     */
    val datas = MutableLiveData<CenterBean>()
    suspend fun center() {
        mineRepository.center().let {
            if (it.isSuccess){
                // postValue works from any coroutine thread, but quick successive posts may merge,
                // so observers see only the last.
                datas.postValue(it.data)
            }
        }
    }

    suspend fun getWifiSignInData() = mineRepository.getWifiSignInData()
    suspend fun getWifiTaskList() = mineRepository.getWifiTaskList()
    suspend fun getWifiwithdrawdetail() = mineRepository.getWifiwithdrawdetail()
    suspend fun taskGet(type: String) = mineRepository.taskGet(type)
    suspend fun taskGetById(questionId: String) = mineRepository.taskGetById(questionId)
    suspend fun wifiExchangeamount(powerCount: String) = mineRepository.wifiExchangeamount(powerCount)
    suspend fun wifiSignIn() = mineRepository.wifiSignIn()
    suspend fun wifiVedioSignIn() = mineRepository.wifiVedioSignIn()
    suspend fun wifiWithdraw(id: String, username: String, account: String) = mineRepository.wifiWithdraw(id, username, account)
}
