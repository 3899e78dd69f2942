/*
 * Defines the fixed set of trackable events, each pairing a numeric id with a readable name.
 * TrackingManager.upload copies an entry's id, constant name and cname into an upload record.
 */
package com.caldavio.wifi.tracking

enum class TrackingEnum (
    val id: Int,
    val cname: String,
) {
    /**
     * Ids come in grouped ranges (1–7, 101–112, 201–202, 301, 1001–1004, 2001), and the id, not
     * the ordinal, is what gets uploaded.
     */
    HomeTab(1,"首页Tab"),
    FloatVideo(2,"漂浮红包"),
    FloatCoins(3,"漂浮金币"),
    MoreProduct(4,"更多商品"),
    Product(5,"对应商品"),
    DrinkClockIn(6,"喝水打卡"),
    GetUpClockIn(7,"早起打卡"),
    EggsTab(101,"鸡蛋Tab"),
    DayChallenge(102,"每日挑战"),
    JuniorMode(103,"初级任务"),
    SeniorMode(104,"高级任务"),
    WeekChallenge(105,"新手挑战"),
    WcPoster(106,"新手挑战宣传页"),
    WcCompleteTaskAndPay(107,"任务完成后支付步骤"),
    PayForTask(108,"参加任务--点击支付跳转"),
    MonthChallenge(109,"30日任务挑战"),
    MonthPoster(110,"30日任务宣传页"),
    MonthTaskDetail(111,"30日任务详情介绍页"),
    MonthPrePay(112,"任务前置支付页面"),
    CoinsTab(201,"赚金币Tab"),
    CheckIn(202,"签到送手机"),
    MineTab(301,"个人中心Tab"),
    Common(1001,"通用页面"),
    Splash(1002,"冷起开屏activity"),
    Main(1003,"主页面activity"),
    WechatLogin(2001,"微信登录按钮click"),
    /**
     * Declared after WechatLogin although its id is lower, so ordinal order does not follow id
     * order.
     */
    weekGuide(1004,"新户引导按钮click")
}
