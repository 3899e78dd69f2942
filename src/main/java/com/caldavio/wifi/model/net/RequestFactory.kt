/*
 * Builds the JSON request bodies for the app's remote calls without doing any network I/O itself.
 * Each public function picks a dotted method name and one parameter value, then hands both to
 * buildJson, which wraps the value in a one-element list and serializes a two-key object with one
 * shared, lazily created Gson instance. The parameter is one of four kinds: a single scalar, an
 * empty string for calls that take no input, a string-keyed map, or a list holding one upload
 * bean. tempUpload is the exception: it gathers device and session fields into a map, serializes
 * that map first, and passes the resulting text as the parameter.
 */
package com.caldavio.wifi.model.net

import android.os.Build
import android.text.TextUtils

import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.caldavio.wifi.App
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.ad.bean.AdPositonType
import com.caldavio.wifi.ad.upload.AdEventUploadBean
import com.caldavio.wifi.constants.BaseKeyAppIdConstants
import com.caldavio.wifi.tracking.TrackingUploadBean
import com.caldavio.wifi.utils.CommonUtil

/**
 * Singleton whose only state is the lazy Gson below, so its functions can be called in any order
 * and any number of times.
 */
object RequestFactory {

    /**
     * Default for optional text arguments; requestVerifyCode treats it the same as a missing
     * value.
     */
    const val EMPTY_STRING = ""
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still end up sharing a
     * single Gson instance.
     */
    val gson by lazy { Gson() }

    /**
     * 发送验证码
     */
    fun requestVerifyCode(mobilePhone: String, captchaCode: String = EMPTY_STRING): String {
        // The map becomes the only element of paramValues, giving a body shaped like
        // {"methodName":"...","paramValues":[{"mobilePhone":"..."}]}.
        return buildJson("apptools.clean.center.api.user.userservice.sendverifycode", hashMapOf<String, String>().apply {
            this["mobilePhone"] = mobilePhone
            // TextUtils.isEmpty is true for the default empty string, so the captchaCode key is
            // left out entirely rather than sent as "".
            if (!TextUtils.isEmpty(captchaCode)) {
                this["captchaCode"] = captchaCode
            }
        })
    }

    /**
     * 提现
     */
    fun wifiWithdraw(id: String, username: String, account: String, withdrawType: String = "alipay"): String {
        // All four keys are always present; withdrawType falls back to "alipay" when the caller
        // omits it.
        return buildJson("apptools.clean.center.api.wifi.withdrawservice.withdrawbyid", hashMapOf<String, String>().apply {
            this["id"] = id
            this["username"] = username
            this["account"] = account
            this["withdrawType"] = withdrawType
        })
    }

    /**
     * 广告数据上传
     */
    fun adEventUpLoad(adEventUploadBean: AdEventUploadBean): String {
        // buildJson adds its own list around this one, so the bean ends up nested two levels deep:
        // paramValues is [[{...bean fields...}]].
        return buildJson("apptools.clean.center.api.eventtrackingservice.advertisingtracking", arrayListOf(adEventUploadBean))
    }

    /**
     * 绑定手机号
     */
    fun bindMobile(mobilePhone: String, smsCode: String, captchaCode: String, msgId: String): String {
        // Unlike requestVerifyCode, captchaCode is put in unconditionally, so an empty value is
        // sent as "".
        return buildJson("apptools.clean.center.api.user.userservice.bindmobile", hashMapOf<String, String>().apply {
            this["mobilePhone"] = mobilePhone
            this["smsCode"] = smsCode
            this["captchaCode"] = captchaCode
            this["msgId"] = msgId
        })
    }

    /**
     * 构建统一结构的请求json
     */
    fun <T> buildJson(methodName: String, json: T): String {
        // Uses a HashMap, so the order of methodName and paramValues in the output text is not
        // fixed.
        return hashMapOf<String, Any>().apply {
            // Every call carries exactly one parameter: an empty string becomes [""], an Int 3
            // becomes [3], and a map becomes [{...}].
            val paramValues = mutableListOf<T>().apply {
                this.add(json)
            }
            this["methodName"] = methodName
            this["paramValues"] = paramValues
        }.run {
            // For Map<String, Any> values, Gson serializes by runtime type, so maps and beans
            // become objects, lists become arrays, strings become strings, and Int becomes a
            // number.
            gson.toJson(this)
        }
    }

    /**
     * 是否可以看视频
     */
    fun canOpenHiVideo(): String {
        // Calls with no input pass an empty string as a placeholder, so paramValues is [""] rather
        // than an empty array.
        return buildJson("apptools.clean.center.api.checkincenterservice.canlookvidio", "")
    }

    /**
     * 个人中心接口
     */
    fun center(): String {
        return buildJson("apptools.clean.center.api.usercenterservice.getusercenter", "")
    }

    /**
     * 检查月度挑战报名状态
     */
    fun checkapplyForMonth(): String {
        return buildJson("apptools.clean.center.api.walk.monthquestionservice.checkapply", "")
    }

    fun doFragQuestionTask(): String {
        return buildJson("apptools.clean.center.api.checkincenterservice.dofragmentquestion", "")
    }

    fun doRegister(code: String, status: String, androidId: String): String {
        return buildJson("apptools.clean.center.api.user.userservice.doregister", hashMapOf<String, String>().apply {
            this["code"] = code
            this["status"] = status
            this["androidId"] = androidId
        })
    }

    /**
     * 请求任务奖励翻倍
     */
    fun doubleGet(questionType: String): String {
        // A bare string parameter is sent directly, for example paramValues ["abc"], not wrapped
        // in a keyed object.
        return buildJson("apptools.clean.center.api.usercenterservice.doublequestionbyid", questionType)
    }

    /**
     * 金币兑换
     */
    fun exchangeCoin(): String {
        return buildJson("apptools.clean.center.api.walk.walkhomeservice.exchangegold", "")
    }

    fun exchangeReward(exchangeId: String, username: String, mobile: String, address: String): String {
        return buildJson("apptools.clean.center.api.checkincenterservice.exchangereward", hashMapOf<String, String>().apply {
            this["exchangeId"] = exchangeId
            this["username"] = username
            this["mobile"] = mobile
            this["address"] = address
        })
    }

    fun fragExchangeRewardDetail(id: String): String {
        return buildJson("apptools.clean.center.api.checkincenterservice.getexchangerewarddetail", id)
    }

    fun getAchievementDetails(achievementId: String): String {
        return buildJson("apptools.clean.center.api.walk.achievementservice.getachievements", achievementId)
    }

    fun getAchievementList(): String {
        return buildJson("apptools.clean.center.api.walk.achievementservice.getuserachievements", "")
    }

    /**
     * 获取用户填写的地址
     */
    fun getAddress(): String {
        return buildJson("apptools.clean.center.api.walk.mallcenterservice.getuseraddressdetail", "")
    }

    /**
     * 答题完成后提交正确次数，领取奖励
     */
    fun getAnswerAward(rightCount: Int): String {
        // rightCount is an Int, so it is serialized as a JSON number: 3 yields [3], not ["3"].
        return buildJson("apptools.clean.center.api.walk.answerservice.givereward", rightCount)
    }

    /**
     * 获取每日答题
     */
    fun getDayChallenge(): String {
        return buildJson("apptools.clean.center.api.walk.dayquestionservice.getdaychallenge", "")
    }

    /**
     * 获取每日答题记录
     */
    fun getDayChallengeRecord(): String {
        return buildJson("apptools.clean.center.api.walk.dayquestionservice.getdaychallengerecord", "")
    }

    fun getEggsTaskData(): String {
        return buildJson("apptools.clean.center.api.walk.walkcenterservice.getquestionposterdata", "")
    }

    /**
     * Paging values are typed as strings, so they go out quoted, for example "pageNo":"1".
     */
    fun getFragRecord(pageNo: String, pageSize: String, type: String): String {
        return buildJson("apptools.clean.center.api.checkincenterservice.getfragmentdetail", hashMapOf<String, String>().apply {
            this["pageNo"] = pageNo
            this["pageSize"] = pageSize
            this["type"] = type
        })
    }

    fun getGlobleConfig(): String {
        return buildJson("apptools.clean.center.api.user.userservice.getuserbasedata", "")
    }

    fun getGoldCouponRecord(pageNo: String, pageSize: String, type: String): String {
        return buildJson("apptools.clean.center.api.walk.walkcenterservice.getgolddetailrecord", hashMapOf<String, String>().apply {
            this["pageNo"] = pageNo
            this["pageSize"] = pageSize
            this["type"] = type
        })
    }

    fun getGoldRecord(pageNo: String, pageSize: String, type: String): String {
        return buildJson("apptools.clean.center.api.usercenterservice.getgolddetailrecord", hashMapOf<String, String>().apply {
            this["pageNo"] = pageNo
            this["pageSize"] = pageSize
            this["type"] = type
        })
    }

    /**
     * 获取商品详情
     */
    fun getGoodDetail(goodId: String): String {
        return buildJson("apptools.clean.center.api.walk.mallcenterservice.getgoodsdetail", goodId)
    }

    fun getGoods(pageNo: String, pageSize: String): String {
        return buildJson("apptools.clean.center.api.walk.mallcenterservice.getgoods", hashMapOf<String, String>().apply {
            this["pageNo"] = pageNo
            this["pageSize"] = pageSize
        })
    }

    fun getHealthData(): String {
        return buildJson("apptools.clean.center.api.walk.walkcenterservice.gethealthdata", "")
    }

    /**
     * The date text is forwarded exactly as given; no formatting or validation happens here.
     */
    fun getHomeData(date: String): String {
        return buildJson("apptools.clean.center.api.walk.walkhomeservice.gethomepage", date)
    }

    fun getMonthQuestionHome(): String {
        return buildJson("apptools.clean.center.api.walk.monthquestionservice.getquestionhome", "")
    }

    fun getOrders(pageNo: String, pageSize: String): String {
        return buildJson("apptools.clean.center.api.walk.mallcenterservice.getorders", hashMapOf<String, String>().apply {
            this["pageNo"] = pageNo
            this["pageSize"] = pageSize
        })
    }

    /**
     * 获取答题题目
     */
    fun getQuestions(): String {
        return buildJson("apptools.clean.center.api.walk.answerservice.getquestions", "")
    }

    /**
     * 获取答题预计收益
     */
    fun getQuestionsCoin(rightCount: Int): String {
        // Same parameter shape as getAnswerAward, a single numeric count, but it is sent under a
        // different method name.
        return buildJson("apptools.clean.center.api.walk.answerservice.getestimatedincome", rightCount)
    }

    /**
     * 获取升级信息
     */
    fun getUpgradeConfig(): String {
        return buildJson("apptools.clean.center.api.appupgradeservice.upgrade", "")
    }

    fun getWeekQuestionApply(): String {
        return buildJson("apptools.clean.center.api.walk.weekquestionservice.apply", "")
    }

    fun getWeekQuestionHome(): String {
        return buildJson("apptools.clean.center.api.walk.weekquestionservice.getweekquestionhome", "")
    }

    fun getWifiCenterData(): String {
        return buildJson("apptools.clean.center.api.wifi.withdrawservice.getwithdrawcenterdata", "")
    }

    fun getWifiSignInData(): String {
        return buildJson("apptools.clean.center.api.wifi.signinservice.getsignindata", "")
    }

    fun getWifiTaskList(): String {
        return buildJson("apptools.clean.center.api.wifi.signinservice.getwifiquestions", "")
    }

    fun getWifiwithdrawdetail(): String {
        return buildJson("apptools.clean.center.api.userwithdrawservice.getwithdrawdetail", "")
    }

    /**
     * 获取签到主页数据
     */
    fun givePhoneGift(): String {
        return buildJson("apptools.clean.center.api.checkincenterservice.getcheckinmainpage", "")
    }

    /**
     * 放弃任务
     */
    fun giveupMonthTask(): String {
        return buildJson("apptools.clean.center.api.walk.monthquestionservice.giveup", "")
    }

    fun login(androidId: String): String {
        // A single-key map, so the body is [{"androidId":"..."}]; compare doRegister, which sends
        // androidId together with code and status.
        return buildJson("apptools.clean.center.api.user.userservice.anonymousregister", hashMapOf<String, String>().apply {
            this["androidId"] = androidId
        })
    }

    /**
     *http 任务通知后台
     */
    fun notifySeverWhenOpenHerf(questionId: String): String {
        return buildJson("apptools.clean.center.api.usercenterservice.userdohref", questionId)
    }

    fun paymentForMonth(): String {
        return buildJson("apptools.clean.center.api.walk.monthquestionservice.payment", "")
    }

    fun postAchievement(achievementId: String): String {
        return buildJson("apptools.clean.center.api.walk.achievementservice.giveachievementreward", achievementId)
    }

    fun receiveVideogoldreward(): String {
        return buildJson("apptools.clean.center.api.walk.walkhomeservice.receivegoldrewardbyvedio", "")
    }

    fun receivegoldreward(id: String): String {
        return buildJson("apptools.clean.center.api.walk.walkhomeservice.receivegoldreward", id)
    }

    fun reissueForMonth(day: String): String {
        return buildJson("apptools.clean.center.api.walk.monthquestionservice.reissue", day)
    }

    fun requstAdPostionConfig(): String {
        return buildJson("apptools.clean.center.api.advertisingservice.getalladvertisinglist", hashMapOf<String, Any>().apply {
            // values() returns the constants in declaration order, so the ids are collected in
            // that order, one per constant, and duplicate ids are kept.
            val ids = mutableListOf<Int>()
            for (value in AdPositonType.values()) {
                ids.add(value.adPostionId)
            }
            // Serialized as a numeric array inside the map; constants with ids 1 and 2 would give
            // paramValues [{"appAdsenseId":[1,2]}].
            this["appAdsenseId"] = ids
        })
    }

    /**
     * 邀请好友
     */
    fun shareToFriends(): String {
        return buildJson("apptools.clean.center.api.usercenterservice.userinviting", "")
    }

    fun signIn(): String {
        return buildJson("apptools.clean.center.api.checkincenterservice.checkin", "")
    }

    fun signUpByVedio(questionId: String): String {
        return buildJson("apptools.clean.center.api.walk.dayquestionservice.signupbyvedio", questionId)
    }

    fun signUpForGetReward(questionId: String): String {
        return buildJson("apptools.clean.center.api.walk.dayquestionservice.apply", questionId)
    }

    fun signUpForMonth(): String {
        return buildJson("apptools.clean.center.api.walk.monthquestionservice.apply", "")
    }

    fun signUpForMonthGetReward(): String {
        return buildJson("apptools.clean.center.api.walk.monthquestionservice.getreward", "")
    }

    fun taskGet(questionType: String): String {
        return buildJson("apptools.clean.center.api.usercenterservice.usercompletequestion", questionType)
    }

    fun taskGetById(questionId: String): String {
        return buildJson("apptools.clean.center.api.usercenterservice.usercompletequestionbyid", questionId)
    }

    /**
     * 埋点
     */
    fun tempUpload(msg: String, flag: String): String {
        // The map allows null values. Under Gson's default settings, entries whose value is null
        // are dropped from the output instead of being written as null.
        return hashMapOf<String, String?>().apply {
            this["sysVersion"] = "${Build.VERSION.RELEASE}"
            this["model"] = DeviceUtils.getModel()
            this["manufacturer"] = DeviceUtils.getManufacturer()
            this["msg"] = msg
            // Captured at the moment of the call as epoch milliseconds and stored as text, not as
            // a number.
            this["timeMills"] = "${System.currentTimeMillis()}"
            this["flag"] = flag
            this["appId"] = BaseKeyAppIdConstants.XYSL_ID
            this["channel"] = App.channelName
            this["deviceType"] = "android"
            this["uid"] = CommonUtil.androidId
            this["imei"] = CommonUtil.imei
            this["oaid"] = InitManager.oaid
            this["appVersion"] = BaseKeyAppIdConstants.XYSL_APP_VERSION
            // The string template turns the version code into text, so it is sent quoted like
            // every other field in this map.
            this["appVersionCode"] = "${BaseKeyAppIdConstants.XYSL_APP_VERSION_CODE}"
            this["sessionid"] = InitManager.session_id

        }.run {
            // The map is serialized twice. paramValues holds one JSON string whose content is the
            // escaped object, for example ["{\"flag\":\"x\",...}"], not a nested object.
            buildJson("apptools.clean.center.api.eventtrackingservice.tempupload", gson.toJson(this))
        }
    }

    fun trackingUpLoad(trackingUploadBean: TrackingUploadBean): String {
        // Uses the same double list nesting as adEventUpLoad: paramValues is [[{...}]].
        return buildJson("apptools.clean.center.api.eventtrackingservice.trackingupload", arrayListOf(trackingUploadBean))
    }

    fun userFeedBack(email: String, content: String): String {
        return buildJson("apptools.clean.center.api.usercenterservice.feedback", hashMapOf<String, String>().apply {
            this["email"] = email
            this["content"] = content
        })
    }

    fun wakeTaskComplete(questionType: String): String {
        return buildJson("apptools.clean.center.api.usercenterservice.getusercompletequestionstatus", questionType)
    }

    fun wifiExchangeamount(powerCount: String): String {
        // powerCount is passed as text inside a one-key map, so it is sent quoted rather than as a
        // JSON number.
        return buildJson("apptools.clean.center.api.wifi.signinservice.exchangeamount", hashMapOf<String, String>().apply {
            this["powerCount"] = powerCount
        })
    }

    fun wifiSignIn(): String {
        return buildJson("apptools.clean.center.api.wifi.signinservice.sign", "")
    }

    /**
     * Differs from wifiSignIn only in the method name; both send the empty-string placeholder as
     * their parameter.
     */
    fun wifiVedioSignIn(): String {
        return buildJson("apptools.clean.center.api.wifi.signinservice.vediosign", "")
    }

    /**
     * 写入健康数据
     */
    fun writeHealthData(male: String, age: String, height: String, weight: String, targetStep: String, bmi: String): String {
        // All six values are forwarded as strings exactly as received; nothing here checks ranges
        // or converts units.
        return buildJson("apptools.clean.center.api.walk.walkcenterservice.wirtehealthdata", hashMapOf<String, String>().apply {
            this["male"] = male
            this["age"] = age
            this["height"] = height
            this["weight"] = weight
            this["targetStep"] = targetStep
            this["bmi"] = bmi
        })
    }
}
