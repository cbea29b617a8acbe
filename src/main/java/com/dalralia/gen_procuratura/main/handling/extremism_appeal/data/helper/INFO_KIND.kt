package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper

/**
 * Each value equals the lowercase constant name; read value rather than name anyway.
 */
enum class INFO_KIND(val value: String) {//video / image / text / online / other
    VIDEO("video"),
    IMAGE("image"),
    TEXT("text"),
    ONLINE("online"),
    OTHER("other")
}
