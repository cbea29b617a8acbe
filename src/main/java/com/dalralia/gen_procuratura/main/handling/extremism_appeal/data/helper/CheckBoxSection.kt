package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper

/**
 * The comment after each section lists the choices held by its matching option enum.
 */
enum class CheckBoxSection {
    INFO_SOURCE, //website / photo video storage / email / group / news / knowledge bank
    INFO_TYPE, //riot / extremism / event / terrorism
    INFO_KIND,//video / image / text / online / other
    INFO_ACCESS//free / limited / paid
}
