/*
 * Gson-mapped map point whose geometry array holds longitude at index 0 and latitude at index 1,
 * read through the derived properties. Equality and hashing compare geometry contents and
 * properties but ignore id.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

import com.google.gson.annotations.SerializedName

/**
 * Модель обслуживающей организации (GIS)
 */
data class GisOffice(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("geometry")
    val geometry: Array<Double>? = null,
    @SerializedName("properties")
    val properties: OfficeProperty? = null
) {
    /**
     * Null when geometry is null. A geometry with fewer than two elements throws
     * ArrayIndexOutOfBoundsException.
     */
    val latitude: Double?
        get() = geometry?.get(1)

    val longitude: Double?
        get() = geometry?.get(0)

    /**
     * contentEquals compares array elements, whereas the default equals would compare array
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GisOffice

        if (geometry != null) {
            if (other.geometry == null) return false
            if (!geometry.contentEquals(other.geometry)) return false
        } else if (other.geometry != null) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geometry?.contentHashCode() ?: 0
        result = 31 * result + (properties?.hashCode() ?: 0)
        return result
    }

}
