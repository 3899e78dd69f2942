package com.caldavio.wifi.constants

/**
 * The properties are var, and each entry is one shared instance, so assigning a property changes
 * it for every user of that entry.
 */
enum class PageType(var type: String,var cNameType:String, var redirectUrl:String) {
    Main("main", "主页", "app://main"),
    Home("home", "首页", "app://home"),
    COINS("coins", "红包赚金币", "app://coins"),
    PHONE("phone","抽手机页面", "app://phone"),
    MINE("mine", "个人中心", "app://mine"),
    LOGIN("login", "登陆", "app://login"),
    SHARE("share", "分享", "app://share"),
    WifiList("wifilist", "wifi连接列表", "app://wifilist"),
    WifiCheck("wificheck", "wifi安全监测", "app://wificheck"),
    WifiSpeedCheck("wifispeedcheck", "wifi网络测速", "app://wifispeedcheck"),
    InviteFriends("invitefriends", "邀请好友", "app://invitefriends"),
    Settings("settings", "设置", "app://settings"),
    FragmentExchangeReward("fragmentExchangeReward", "碎片兑换", "app://fragmentExchangeReward"),
    FragRecord("fragrecord", "碎片记录", "app://fragrecord"),
    GoldRecord("goldrecord", "金币记录", "app://goldrecord"),
    ExchangeRecord("exchangerecord", "兑换记录", "app://exchangerecord"),
    WithdrawRecord("withdrawrecord", "提现历史", "app://withdrawrecord"),
    CustomerService("customerservice", "客服服务", "app://customerservice"),
    /**
     * Shares its display name with CustomerService, so cNameType alone cannot identify an entry.
     */
    GoldPointsWall("goldpointswall", "客服服务", "app://goldpointswall"),
    BindMoblilephone("bindMoblilephone", "绑定手机", "app://bindMoblilephone"),
    UserFeedBack("userfeedback", "用户反馈", "app://userfeedback"),
    Checkin("checkin", "签到", "app://checkin"),
    TaskVideo("taskvideo", "观看激励视频任务", "app://taskvideo"),
    /**
     * The only entry with an empty redirectUrl.
     */
    Href("href", "href类型", ""),

}
