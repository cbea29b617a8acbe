/*
 * Room database with region and country tables. It is handed out as one lazily built, process-wide
 * instance, and callers reach the geo queries through geoDao().
 */
package com.dalralia.gen_procuratura.base;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dalralia.gen_procuratura.geo.dao.GeoDao;
import com.dalralia.gen_procuratura.geo.dto.CountryItem;
import com.dalralia.gen_procuratura.geo.dto.RegionItem;

@Database(entities = {RegionItem.class, CountryItem.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public abstract GeoDao geoDao();

    private static volatile AppDataBase instance;
    private static final String DB_NAME = "genprocuratura_data_base";

    // Synchronized, so two first calls that race still build only one database. The application
    // context is stored instead of the caller's context, so the singleton never holds an activity.
    public static synchronized AppDataBase getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        // With destructive fallback, raising the version without a migration drops and recreates
        // both tables, and the stored geo rows are lost.
        instance = Room.databaseBuilder(
                context.getApplicationContext(),
                AppDataBase.class,
                DB_NAME)
                .fallbackToDestructiveMigration()
                .build();

        return instance;
    }
}
