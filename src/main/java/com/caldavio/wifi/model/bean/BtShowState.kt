/*
 * Seven constants, each carrying a string name held in a mutable property.
 */
package com.caldavio.wifi.model.bean

enum class BtShowState(var btName:String) {
    HOMETAB("hometab"), COINSTAB("coinstab"), PHONETAB("phonetab"),
    VEDEOTAB("videotab"), MINETAB("minetab"),
    WITHDRAW("withdraw"), LOCKSCREEN("lockScreen")
}
