/*
 * Parses the JSON bodies that RequestFactory builds and checks their shape. Each has a methodName
 * and a paramValues array holding exactly one element. That element is an object, a bare string or
 * an empty string, depending on the request. An empty captcha is left out of the verify-code
 * parameters.
 */
package com.caldavio.wifi.model.net

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class RequestFactoryTest {

    @Test
    fun bodyWrapsTheParameterAsTheOnlyElement() {
        val map = JsonParser.parseString(RequestFactory.wifiWithdraw("3", "张三", "a@b.c")).asJsonObject
        assertEquals("apptools.clean.center.api.wifi.withdrawservice.withdrawbyid", map["methodName"].asString)
        val params = map["paramValues"].asJsonArray
        assertEquals(1, params.size())
        // withdrawType is not an argument of wifiWithdraw, so the factory fills it in by itself.
        assertEquals("alipay", params[0].asJsonObject["withdrawType"].asString)

        val bare = JsonParser.parseString(RequestFactory.fragExchangeRewardDetail("7")).asJsonObject
        assertEquals("7", bare["paramValues"].asJsonArray[0].asString)
        assertEquals("", JsonParser.parseString(RequestFactory.getWifiTaskList()).asJsonObject["paramValues"].asJsonArray[0].asString)
    }

    @Test
    fun verifyCodeLeavesOutAnEmptyCaptcha() {
        val params = { captcha: String ->
            JsonParser.parseString(RequestFactory.requestVerifyCode("13800138000", captcha))
                .asJsonObject["paramValues"].asJsonArray[0].asJsonObject
        }
        assertFalse(params("").has("captchaCode"))
        assertEquals("ab12", params("ab12")["captchaCode"].asString)
    }
}
