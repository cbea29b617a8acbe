/*
 * Declares one no-argument callback, onNewsCallBack, for implementers.
 */
package com.dalralia.gen_procuratura.main.news

interface NewsCallBackListener {
    fun onNewsCallBack()
}
