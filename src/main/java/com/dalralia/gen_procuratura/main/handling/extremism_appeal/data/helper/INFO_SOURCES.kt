package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper

/**
 * MEDIA and KNOWLEDGE carry values unlike their names, so always read value, not name.
 */
enum class INFO_SOURCES(val value : String) { //website / photo video storage / email / group / news / knowledge bank
    WEBSITE("website"),
    MEDIA("photo_video_storage"),
    EMAIL("email"),
    GROUP("group"),
    NEWS("news"),
    KNOWLEDGE("knowledge_bank")
}
