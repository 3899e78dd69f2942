package com.caldavio.wifi.ad.bean

//弹窗类型的广告位的 统一接口,把弹窗类型的广告位归为一类
interface DialogAdBean {

}
