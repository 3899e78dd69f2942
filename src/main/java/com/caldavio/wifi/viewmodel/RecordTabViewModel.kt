/*
 * Exposes three paged record lookups as suspend functions. Each passes its page number, page size
 * and type strings to the injected repository and returns only the data list from the response.
 */
package com.caldavio.wifi.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.wifi.model.bean.FragRecordBean
import com.caldavio.wifi.model.bean.GoldRecordBean
import com.caldavio.wifi.model.repository.RecordTabRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecordTabViewModel @Inject constructor(
    private val recordTabRepository: RecordTabRepository
): ViewModel() {

    suspend fun getGoldRecord(pageNo: String,pageSize: String, type: String): List<GoldRecordBean?>? {
        // The response's code and description are dropped here, so a null result only shows that
        // the response carried no data list.
        return recordTabRepository.getGoldRecord(pageNo,pageSize,type).data
    }

    suspend fun getFragRecord(pageNo: String,pageSize: String, type: String): List<FragRecordBean?>? {
        return recordTabRepository.getFragRecord(pageNo,pageSize,type).data
    }

    suspend fun getGoldCouponRecord(pageNo: String,pageSize: String, type: String): List<GoldRecordBean?>? {
        return recordTabRepository.getGoldCouponRecord(pageNo,pageSize,type).data
    }

}
