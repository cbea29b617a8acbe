package com.dalralia.gen_procuratura.geo.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * A country from config/countries/, kept in the countries table.
 */
@Entity(tableName = "countries")
data class CountryItem(
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = null,
)
