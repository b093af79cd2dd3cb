/*
 * Declares the Room database that holds the Sport and Location tables at schema version 3 and
 * hands out one process-wide instance. getDatabase builds it lazily from the application context
 * and registers hand-written migrations, so version 1 or 2 files are upgraded in place on open.
 */
package com.telsaren.lib.net.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telsaren.lib.net.local.dao.LocationRoomDao
import com.telsaren.lib.net.local.dao.SportRoomDao
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom

@Database(entities = [SportRoom::class, LocationRoom::class], version = 3, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun sportRoomDao(): SportRoomDao
    abstract fun locationRoomDao(): LocationRoomDao

    companion object {
        /**
         * Cached singleton; read and written only inside the synchronized getDatabase.
         */
        private var instance: AppDatabase? = null

        /**
         * Synchronized on the companion so two threads can't each build a database. The first call
         * builds and caches it; later calls return the cache and ignore their context argument.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            instance?.let {
                return it
            }
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "app_database"
            )
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .build().apply {
                    instance = this
                }
        }

        // 下一版本迁移，数据库表新增了字段
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get length 0 and feeling 1, so the NOT NULL constraint holds for
                // old data.
                database.execSQL("ALTER TABLE Sport ADD COLUMN length INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE Sport ADD COLUMN feeling INTEGER NOT NULL DEFAULT 1")
            }
        }

        // 下一版本迁移，数据库表新增了字段
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Old rows get sportTimes 0; Room chains this after MIGRATION_1_2 when opening a
                // version 1 file.
                database.execSQL("ALTER TABLE Sport ADD COLUMN sportTimes INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
