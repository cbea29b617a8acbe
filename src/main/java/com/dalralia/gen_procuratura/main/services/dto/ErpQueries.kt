/*
 * Mutable holder of optional text query parameters, each starting as null until a caller sets it.
 */
package com.dalralia.gen_procuratura.main.services.dto

class ErpQueries {
    var search: String? = null
    var knmType: String? = null
    var frguOrgName: String? = null
    var supervisionName: String? = null
    var prosecutorName: String? = null
    var startMonth: String? = null
    var faceName: String? = null
    /**
     * Dates and the year are kept as plain strings, so no format is checked here.
     */
    var fromDate: String? = null
    var toDate: String? = null
    var status: String? = null
    var subjectType: String? = null
    var inn: String? = null
    var ogrn: String? = null
    var year: String? = null
}
