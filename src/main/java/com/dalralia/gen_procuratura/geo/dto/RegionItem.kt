package com.dalralia.gen_procuratura.geo.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * A region from config/regions/, kept in the regions table.
 */
@Entity(tableName = "regions")
data class RegionItem(
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = null,
    @ColumnInfo(name = "u_id")
    @SerializedName("uid")
    var uid: String? = null,
)
