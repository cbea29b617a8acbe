/*
 * Holds an appeal's fields, which Gson maps to snake_case JSON keys; every property is mutable and
 * nullable, so an instance can start empty and be filled later.
 */
package com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.dto

import com.google.gson.annotations.SerializedName

/**
 * isAppliedEarlier defaults to true and ogrn to an empty string, while the rest default to null;
 * isAcceptedPrivacyPolicy has no SerializedName, so Gson's default naming keys it by its property
 * name.
 */
data class LineApealModel(
    @SerializedName(value = "appeal_region")var appealRegion: String? = null,
    @SerializedName(value = "appeal_text") var appealText: String? = null,
    @SerializedName(value = "author_address") var authorAddress: String? = null,
    @SerializedName("author_email")var authorEmail: String? = null,
    @SerializedName("author_name")var authorName: String? = null,
    @SerializedName("author_patronymic") var authorPatronymic: String? = null,
    @SerializedName("author_region")var authorRegion: String? = null,
    @SerializedName("author_surname")var authorSurname: String? = null,
    @SerializedName("company_name")var companyName: String? = null,
    @SerializedName("is_applied_earlier") var isAppliedEarlier: Boolean? = true,
    @SerializedName("ogrn") var ogrn: String? = "",
    var isAcceptedPrivacyPolicy: Boolean? = null
)
