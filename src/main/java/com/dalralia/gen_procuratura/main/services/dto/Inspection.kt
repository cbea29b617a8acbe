/*
 * Gson-mapped record for one inspection, with every field declared nullable, so callers must
 * handle absent values.
 */
package com.dalralia.gen_procuratura.main.services.dto

import com.google.gson.annotations.SerializedName

/**
 * Even id, inn and ogrn are strings, so long numbers or leading zeros pass through unchanged.
 */
data class Inspection(
    @SerializedName("prosecName") val prosecName: String?,
    @SerializedName("inn") val inn: String?,
    @SerializedName("federalLaw") val federalLaw: String?,
    @SerializedName("number") val number: String?,  // номер записи
    @SerializedName("faceName") val faceName: String?,  // наименование лица
    @SerializedName("id") val id: String?,  // ид записи
    @SerializedName("inspectionTarget") val inspectionTarget: String?, // цель проверки
    @SerializedName("ogrn") val ogrn: String?,
    @SerializedName("startMonth") val startMonth: String?,  // дата начала
    @SerializedName("frguOrgName") val frguOrgName: String?, // проверяющий орган
)
