/*
 * Carries the fields of an appeal, with Gson using snake_case keys; theme and type have fixed
 * defaults, and author and contact fields stay null until set.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question.data.dto

import com.google.gson.annotations.SerializedName

data class SwoAppealModel(
    @SerializedName("appeal_theme")
    val appealTheme: String = "566aea4c-c19b-44b7-a7b8-dc9d35440001",
    @SerializedName("appeal_type")
    val appealType: String = "1a6e07c6-cc98-11e8-bdfa-f2801f1b9fd2",
    @SerializedName("author_type")
    var authorType: String? = null,
    @SerializedName("author_surname")
    var authorSurname: String? = null,
    @SerializedName("author_name")
    var authorName: String? = null,
    @SerializedName("author_patronymic")
    var authorPatronymic: String? = null,
    @SerializedName("organization")
    var organization: String? = null,
    @SerializedName("representative_fio")
    var representativeFio: String? = null,
    @SerializedName("outgoing_document_number")
    var outgoingDocumentNumber: String? = null,
    @SerializedName("appeal_region")
    var appealRegion: String? = null,
    @SerializedName("author_email")
    var authorEmail: String? = null,
    @SerializedName("author_phone")
    var authorPhone: String? = null,
    @SerializedName("author_index")
    var authorIndex: String? = null,
    @SerializedName("appeal_text")
    var appealText: String? = null,
    var isAcceptedPrivacyPolicy: Boolean? = null
)
