/*
 * Checks that MainViewModel.getUpgradeConfig turns an upgrade answer it cannot parse into a result
 * with code ApiException.PARSE_ERROR and null data. It does this by swapping one field of the test
 * backend's upgrade config for an object, and the finally block puts the old value back for later
 * tests.
 */
package com.caldavio.wifi.model.repository

import com.caldavio.wifi.InitManager
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.model.net.ApiException
import com.caldavio.wifi.viewmodel.MainViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's repositories against the backend stand-in, as Hilt constructs them. */
@RunWith(RobolectricTestRunner::class)
class MineRepositoryTest {

    @Test
    fun anAnswerThatCannotBeReadComesBackAsAnErrorWithNullData() = runBlocking {
        val upgrade = TestBackend.server.upgrade()
        val desc = upgrade["updateDesc"]
        // nanoTime gives a session id that no other test uses.
        InitManager.session_id = "repo-garbage-${System.nanoTime()}"
        upgrade.add("updateDesc", JsonObject())
        try {
            val result = MainViewModel().getUpgradeConfig()!!
            assertEquals(ApiException.PARSE_ERROR, result.code)
            assertNull(result.data)
        } finally {
            upgrade.add("updateDesc", desc)
        }
    }
}
