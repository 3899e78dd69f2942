/*
 * Maps each ad slot to a numeric position id, a description and its AdBigType category, so several
 * slots can share one category.
 */
package com.caldavio.wifi.ad.bean

/**
 * Ids are unique but not in declaration order, so ordinal and id differ.
 */
enum class AdPositonType(val adPostionId: Int, val desc: String, val bigType: AdBigType) {

    AD_SPLASH_COLD(1, "开屏--冷启", AdBigType.BIG_TYPE_SPLASH),
    AD_SPLASH_HOT(2, "开屏热启", AdBigType.BIG_TYPE_SPLASH),
    AD_SPLASH_COLD2(37,"开屏--冷启广告位2",AdBigType.BIG_TYPE_SPLASH),

    AD_JILI_HOME_FLOAT_COINS(38,"悬浮金币--主界面悬浮金币",AdBigType.BIG_TYPE_REWARD_VIDEO),
    AD_JILI_HOME_EXCHANGE_FOOT(39,"步数兑换金币",AdBigType.BIG_TYPE_REWARD_VIDEO),
    AD_XXL_DAY_CHALLENGE_SELECT(40,"每日下方--每日挑战难度选择底部的信息流",AdBigType.BIG_TYPE_XXL),
    AD_JILI_DAY_CHALLENGE_SIGNUP(41,"每日任务",AdBigType.BIG_TYPE_REWARD_VIDEO),

    /**
     * The only dialog-category slot; no slot here uses the banner, fixed or undefined categories.
     */
    AD_DIALOG_COMMON(42,"通用弹窗",AdBigType.BIG_TYPE_DIALOG),

    /**
     * Ids jump back to 15 and 18 here before resuming at 43.
     */
    AD_JILI_FRAG(15, "碎片激励", AdBigType.BIG_TYPE_REWARD_VIDEO),
    AD_XXL_SETTING(18, "设置下方", AdBigType.BIG_TYPE_XXL),
    AD_XXL_INVITE_FRIENDS(43, "邀请好友", AdBigType.BIG_TYPE_XXL),
    AD_JILI_TASK_REWARD(44, "弹窗激励", AdBigType.BIG_TYPE_REWARD_VIDEO),
    AD_JILI_DRINK_WATER_CLOCKIN(45, "喝水打卡", AdBigType.BIG_TYPE_REWARD_VIDEO),
    AD_JILI_GET_UP_CLOCKIN(46, "早起打卡", AdBigType.BIG_TYPE_REWARD_VIDEO),
    AD_JILI_ANSWER_REWARD(47, "答题奖励", AdBigType.BIG_TYPE_REWARD_VIDEO),
    AD_JILI_MEDAL_REWARD(48, "领取勋章奖励", AdBigType.BIG_TYPE_REWARD_VIDEO),
    AD_JILI_WEEK_REWARD(49, "新手挑战", AdBigType.BIG_TYPE_REWARD_VIDEO),


}
