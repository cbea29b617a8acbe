/*
 * Holds the fields of an extremism appeal as nullable, mutable properties that Gson maps to
 * snake_case JSON keys through SerializedName, and the same class is used as both the request body
 * and the parsed response.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an empty instance can be created and filled field by field.
 * isAcceptedPrivacyPolicy has no SerializedName, so Gson uses the property name itself as its JSON
 * key.
 */
data class ExtremismRequestModel(
    @SerializedName("access_type")
    var accessType: ArrayList<String>? = null,
    @SerializedName("appeal_region")
    var appealRegion: String? = null,
    @SerializedName("appeal_text")
    var appealText: String? = null,
    @SerializedName("author_address")
    var authorAddress: String? = null,
    @SerializedName("author_country")
    var authorCountry: String? = null,
    @SerializedName("author_email")
    var authorEmail: String? = null,
    @SerializedName("author_index")
    var authorIndex: String? = null,
    @SerializedName("author_name")
    var authorName: String? = null,
    @SerializedName("author_patronymic")
    var authorPatronymic: String? = null,
    @SerializedName("author_phone")
    var authorPhone: String? = null,
    @SerializedName("author_region")
    var authorRegion: String? = null,
    @SerializedName("author_surname")
    var authorSurname: String? = null,
    @SerializedName("author_type")
    var authorType: String? = null,
    @SerializedName("information_type")
    var informationType: ArrayList<String>? = null,
    @SerializedName("information_view")
    var informationView: ArrayList<String>? = null,
    @SerializedName("source_of_information")
    var sourceOfInformation: ArrayList<String>? = null,
    @SerializedName("website_url")
    var websiteUrl: String? = null,
    var isAcceptedPrivacyPolicy: Boolean? = null
)
