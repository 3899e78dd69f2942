package com.caldavio.wifi.utils

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KvUtilTest {

    @Test
    fun valuesSurviveARestartAndAbsentKeysGiveTheDefault() {
        KvUtil.encodeString("kv_s", "值")
        KvUtil.encodeBoolean("kv_b", true)
        KvUtil.encodeInt("kv_i", 42)
        // a restart: App.onCreate initializes MMKV again, which reads the stored file
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals("值", KvUtil.decodeString("kv_s"))
        assertTrue(KvUtil.decodeBoolean("kv_b", false))
        assertEquals(42, KvUtil.decodeInt("kv_i", 0))
        assertEquals("d", KvUtil.decodeString("kv_none", "d"))
        assertEquals(7, KvUtil.decodeInt("kv_none", 7))
    }
}
