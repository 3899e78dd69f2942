/*
 * String keys for Intent extras, Bundle arguments and stored values, plus one page size. Each key
 * must stay unique within the store that uses it, since equal strings would overwrite one another.
 * Some entries are plain val, so they cannot be used where a compile-time constant is required.
 */
package com.caldavio.wifi.constants

object BaseNameConstants {

    /**
     * 通用界面要加载的Fragment类
     */
    val KEY_CLASS = "key_class"

    /**
     * CommonActivity reads this Bundle with getBundleExtra and sets it unchanged as the fragment's
     * arguments; if it is absent, the arguments are null.
     */
    val KEY_BUNDLE_FRAG = "key_bundle_frag"

    val KEY_BMI = "key_bmi"

    val KEY_IS_NOTIFICATION_ON = "key_is_notification_on"


    const val KEY_ADDRESS = "key_address"

    const val ACCOUNT_TYPE = "account_type"
    const val ACCOUNT_INFO = "account_info"
    const val ACCOUNT_NAME = "account_name"
    const val ACCOUNT_PASSWORD = "account_password"

    /**
     * 语言
     */
    const val LANGUAGE = "language"
    const val SESSIONID = "sessionid"
    const val LAT = "lat"
    const val LNG = "lng"
    const val IS_LOGIN = "is_login"
    const val IS_AGREE_USE_PRIVAT_POLICY = "is_agree_use_privat_policy"

    /**
     * 用于bundle传值
     */
    const val KEY_BUNDLE = "key_bundle"
    const val KEY_STRING = "key_string"
    const val KEY_BOOLEAN = "key_boolean"
    const val KEY_INT = "key_int"
    const val KEY_LONG = "key_long"


    const val KEY_COIN_COUNT = "key_coin_count"
    const val KEY_COUPON_COUNT = "key_coupon_count"

    const val KEY_DAY_TIME = "key_day_time"
    const val KEY_IMEI = "key_imei"
    const val KEY_OAID = "key_oaid"
    const val KEY_CHANNEL_NAME = "key_channel_name"
    const val KEY_GOOD_ID = "key_good_id"
    const val KEY_IS_CLOSE_LOCK_SCREEN = "key_is_close_lock_screen"
    /**
     * These are distinct strings from LAT and LNG, so both pairs can be stored side by side.
     */
    const val KEY_LATITUDE ="key_latitude"
    const val KEY_LONGITUDE ="key_longitude"
    const val KEY_LOCATION_BEAN = "key_location_bean"
    const val KEY_DAY_STEP = "key_day_step"
    const val KEY_COUNT_STEP = "key_count_step"
    const val KEY_SAVE_BATTERY_CLEAN = "key_save_battery_clean"
    const val KEY_MOBILE_SPEED_CLEAN = "key_mobile_speed_clean"
    const val KEY_MOBLIE_LOW_TEM_CLEAN = "key_moblie_low_tem_clean"
    const val KEY_NET_SPEED_CLEAN = "key_net_speed_clean"
    const val KEY_IS_EGG = "key_is_egg"
    const val KEY_VIRUS_SCAN_CLEAN = "key_virus_scan_clean"
    const val KEY_AWARD_GOODS = "key_award_goods"
    const val KEY_BATTERY_VALUE = "key_battery_value"
    /**
     * The string value differs from the constant's name but not from any other key here, so it is
     * stored apart from KEY_DAY_TIME.
     */
    const val KEY_BATTERY_VALUE_DATE = "key_day_time_date"


    const val KEY_TODAY_DATE = "key_today_date"
    const val KEY_FIRST_DATE = "key_first_date"
    const val KEY_FIRST_OPEN = "key_first_open"
    const val KEY_PREVIOUS_COUNT = "key_previous_count"
    const val KEY_END_COUNT = "key_end_count"
    const val KEY_END_TIME = "key_end_time"
    const val KEY_HAS_SCANNED = "key_has_scanned"
    const val KEY_LAST_SHOW_OUT_DIALOG_TIME_MILL = "key_last_show_out_dialog_time_mill"

    const val KEY_STRING_WEB_URL = "key_string_web_url"
    const val KEY_STRING_WEB_TITLE = "key_string_web_title"
    const val KEY_IS_FLOAT_PERMISSION_AGREE = "key_is_float_permission_agree"

    val KEY_BODY_INFO = "key_body_info"

    const val AD_CONFIG_JSON = "ad_config_json"
    const val GLOBLE_BEAN_JSON = "globle_bean_json"

    const val KEY_NEWITENT_FOR_DEEP_CLEAN = "key_ni_for_dc"
    const val KEY_IS_FIRST_OPEN_APP = "key_is_first_open_app"
    /**
     * These values are upper case, and keys match case-sensitively, so they must be used exactly
     * as written.
     */
    const val KEY_DRINK_DATE = "KEY_DRINK_DATE"
    const val KEY_DRINK_TIMES = "KEY_DRINK_TIMES"
    const val KEY_DRINK_TIME = "KEY_DRINK_TIME"

    const val KEY_IS_ANSWER = "KEY_IS_ANSWER"
    const val KEY_ANSWER_DATE = "KEY_ANSWER_DATE"
    const val KEY_ANSWER_RIGHT = "KEY_ANSWER_RIGHT"
    const val KEY_ANSWER_WRONG = "KEY_ANSWER_WRONG"

    const val KEY_OPEN_WALLET_SHOW_DURATION = "key_open_wallet_show_duration"
    const val KEY_OPEN_WALLET_TO_WITHDRAW = "key_open_wallet_to_withdraw"

    const val KEY_ONEKEY_CLEAN = "key_onekey_clean"

    /**
     * Ten items per page, while BaseValueConstants.REQUEST_PAGE_SIZE_DEFAULT is twenty, so the
     * page size depends on which constant a caller uses.
     */
    const val DEFAULT_PAGE_SIZE = 10
}
