/*
 * Declares one callback the host implements to load further items.
 */
package com.dalralia.gen_procuratura.main.news

interface OnLoadMoreListener {
    fun onLoadMore()
}
