package com.dalralia.gen_procuratura.main.news.dto

/**
 * The filters of one news list; null means no filter.
 */
data class NewsQueries(
    var region: String? = null,
    var category: Int? = null,
    var query: String? = null,
    var from: String? = null,
    var to: String? = null,
    var rubrics: String? = null
)
