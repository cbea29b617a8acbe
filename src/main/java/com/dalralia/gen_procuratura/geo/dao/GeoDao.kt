/*
 * Room DAO over local regions and countries tables. List inserts store fetched items, Flowable
 * queries stream whole tables, and title lookups map a title back to an id.
 */
package com.dalralia.gen_procuratura.geo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dalralia.gen_procuratura.geo.dto.CountryItem
import com.dalralia.gen_procuratura.geo.dto.RegionItem

import io.reactivex.Flowable

@Dao
interface GeoDao {

    /**
     * With IGNORE, a conflicting item keeps the stored row rather than replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRegions(regionItems: List<RegionItem>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCountries(countries: List<CountryItem>)

    @Query("SELECT * FROM regions")
    fun getAllRegions(): Flowable<List<RegionItem>>

    @Query("SELECT * FROM countries")
    fun getAllCountries(): Flowable<List<CountryItem>>

    /**
     * Returns null when no region has the given title.
     */
    @Query("SELECT u_id from regions WHERE title = :title")
    fun getRegionUIdByTitle(title: String?): String?

    @Query("SELECT id from regions WHERE title = :title")
    fun getRegionIdByTitle(title: String?): Int?

    @Query("SELECT id from countries WHERE title = :title")
    fun getCountryIdByTitle(title: String?): Int?

}
