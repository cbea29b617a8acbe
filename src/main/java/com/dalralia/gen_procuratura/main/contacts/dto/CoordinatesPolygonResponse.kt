/*
 * Gson-mapped region outline: coordinates nests three list levels of Doubles, and multiCoordinates
 * (JSON multi_coordinates) nests four. Both may be null.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CoordinatesPolygonResponse(
    val coordinates: ArrayList<ArrayList<ArrayList<Double>>>? = null,
    @SerializedName("multi_coordinates")
    val multiCoordinates: ArrayList<ArrayList<ArrayList<ArrayList<Double>>>>? = null
)
