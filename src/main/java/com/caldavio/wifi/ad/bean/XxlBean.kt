package com.caldavio.wifi.ad.bean

//信息流实体统一接口,广告类型的信息流,也是实现统一Xxl接口
interface XxlBean {

}
