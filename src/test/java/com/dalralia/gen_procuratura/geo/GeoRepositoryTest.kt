/*
 * Checks that the geo repository loads regions and countries from the stub server into Room and
 * reads them back. A fresh stub server runs around each test. The test takes the expected rows
 * straight from the stub's geo.json, starts both loads, and then polls the Room-backed LiveData
 * until the row counts match. It compares the rows by id and finally checks the title lookups
 * against the first served region and country.
 */
package com.dalralia.gen_procuratura.geo

import android.os.Looper
import androidx.lifecycle.LiveData
import com.dalralia.gen_procuratura.base.AppDataBase
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Regions and countries come from the stub server into Room and are read back through the
 * repository, as ContactsViewModel and NewsViewModel use them.
 */
@RunWith(RobolectricTestRunner::class)
class GeoRepositoryTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(StubServer.portFromSettings(File("src/main/res/values/settings.xml")), File("stubs/server/data"))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper until the LiveData holds a value that passes the check. */
    private fun <T> await(liveData: LiveData<T>, check: (T) -> Boolean): T {
        // An empty observer keeps the LiveData active; Room's LiveData runs its query only while
        // it is observed.
        liveData.observeForever { }
        repeat(500) {
            // idle runs the queued main-looper tasks, where LiveData values are delivered; the
            // sleep gives the background load time, about 10 s over 500 rounds.
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.let { if (check(it)) return it }
            Thread.sleep(20)
        }
        fail("no value in time")
        // fail always throws, but to Kotlin it returns Unit, so this throw is what lets the
        // function end with type T.
        throw IllegalStateException()
    }

    @Test
    fun regionsAndCountriesLoadFromTheServerIntoRoomAndReadBack() {
        val served = JsonParser.parseString(File("stubs/server/data/geo.json").readText()).asJsonObject
        val servedRegions = served.getAsJsonArray("regions").map { it.asJsonObject }
            .map { Triple(it["id"].asInt, it["title"].asString, it["uid"].asString) }
        val servedCountries = served.getAsJsonArray("countries").map { it.asJsonObject }
            .map { it["id"].asInt to it["title"].asString }
        val repository = GeoRepository.getInstance(AppDataBase.getInstance(RuntimeEnvironment.getApplication()).geoDao())!!

        repository.loadRegions()
        repository.loadCountries()

        // Waits on the count, not the content, because an earlier, partial value can arrive first;
        // both sides are sorted by id because Room's order is not the file's.
        val regions = await(repository.getAllRegions()) { it.size == servedRegions.size }
        assertEquals(servedRegions.sortedBy { it.first }, regions.map { Triple(it.id, it.title, it.uid) }.sortedBy { it.first })
        val countries = await(repository.getAllCountries()) { it.size == servedCountries.size }
        assertEquals(servedCountries.sortedBy { it.first }, countries.map { it.id to it.title }.sortedBy { it.first })
        // The first served region supplies the title used for both lookups.
        val (id, title, uid) = servedRegions.first()
        assertEquals(uid, repository.getRegionUIdByTitle(title))
        assertEquals(id, repository.getRegionIdByTitle(title))
        assertEquals(servedCountries.first().first, repository.getCountryIdByTitle(servedCountries.first().second))
    }
}
