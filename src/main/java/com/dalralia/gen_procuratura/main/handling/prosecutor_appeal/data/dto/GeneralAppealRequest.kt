/*
 * Describes the JSON body of an appeal request for Gson: each mutable property is bound by
 * SerializedName to a snake_case key, so renaming a property leaves the wire format unchanged.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, which is sent as an empty value, while a null is
 * left out under Gson's default settings; address and phone are sent under author_ keys.
 */
data class GeneralAppealRequest(
    @SerializedName("author_type")
    var authorType: String?= "",

    @SerializedName("author_name")
    var authorName: String?= "",

    @SerializedName("author_surname")
    var authorSurname: String?= "",

    @SerializedName("author_patronymic")
    var authorPatronymic: String?= "",

    @SerializedName("author_email")
    var authorEmail: String?= "",

    @SerializedName("representative_fio")
    var representativeFio: String?= "",

    @SerializedName("organization")
    var organization: String?= "",

    @SerializedName("outgoing_document_number")
    var outgoingDocumentNumber: String?= "",

    @SerializedName("proc_uuid")
    var procUuid: String?= "",

    @SerializedName("author_address")
    var address: String?="",

    @SerializedName("author_phone")
    var phone: String?="",

    @SerializedName("appeal_text")
    var appealText: String?="",

    @SerializedName("appeal_region")
    var appealRegion: String?="",

    @SerializedName("appeal_theme")
    var appealTheme: String?="",

    @SerializedName("appeal_type")
    var appealType: String?=""
    )
