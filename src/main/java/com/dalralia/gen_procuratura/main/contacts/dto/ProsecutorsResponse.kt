/*
 * ProsecutorsItem list whose remove(index) delegates to removeAt under another JVM name.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

class ProsecutorsResponse : ArrayList<ProsecutorsItem>(){
    @JvmName("removeByIndex")
    fun remove(index: Int): ProsecutorsItem {
        return removeAt(index)
    }
}
