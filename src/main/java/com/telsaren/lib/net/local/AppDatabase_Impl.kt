/*
 * Concrete Room database behind AppDatabase that creates, validates and tracks the Sport and
 * Location tables and builds the two DAO implementations. Room calls createOpenDelegate when
 * opening the file. On a fresh file the delegate creates the tables; on an older one it runs
 * pre-migrate cleanup before the migrations. It then checks the live schema against the expected
 * column lists, and onOpen starts the invalidation tracker. Both DAOs share this database instance
 * and are created on first use.
 */
package com.telsaren.lib.net.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.telsaren.lib.net.local.dao.LocationRoomDao
import com.telsaren.lib.net.local.dao.LocationRoomDao_Impl
import com.telsaren.lib.net.local.dao.SportRoomDao
import com.telsaren.lib.net.local.dao.SportRoomDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first sportRoomDao call and reused afterwards; lazy's default mode makes that
   * creation thread-safe.
   */
  private val _sportRoomDao: Lazy<SportRoomDao> = lazy {
    SportRoomDao_Impl(this)
  }

  private val _locationRoomDao: Lazy<LocationRoomDao> = lazy {
    LocationRoomDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 3 must equal the @Database version. The first hash is the identity hash that
    // createAllTables stores and that Room compares with room_master_table on open, so any schema
    // change needs a new hash.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "f14176df7ca455c7f0b3e02454612493", "60f837ce8791286fb3dbe5996b381b11") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Runs only on a brand-new file. Its column list already includes length, feeling and
        // sportTimes, the columns that the migrations in AppDatabase add to older files.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Sport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `status` INTEGER NOT NULL, `stime` INTEGER NOT NULL, `etime` INTEGER NOT NULL, `subType` TEXT NOT NULL, `step` INTEGER NOT NULL, `distance` REAL NOT NULL, `num` INTEGER NOT NULL, `length` INTEGER NOT NULL, `calorie` REAL NOT NULL, `pace` REAL NOT NULL, `pace_min` REAL NOT NULL, `pace_max` REAL NOT NULL, `feeling` INTEGER NOT NULL, `sportTimes` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stime` INTEGER NOT NULL, `time` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `step` INTEGER NOT NULL, `distance` REAL NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the identity hash under fixed row id 42, so the next open can tell that the file
        // matches this schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f14176df7ca455c7f0b3e02454612493')")
      }

      // Drops the two entity tables but leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Sport`")
        connection.execSQL("DROP TABLE IF EXISTS `Location`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking for Sport and Location so observers learn of writes; it relies on
        // the table names given in createInvalidationTracker.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration from AppDatabase and removes full-text-search sync triggers
        // left in the file.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Called after creation or migration. It builds the expected TableInfo for each table, reads
      // the real one from the file, and on the first mismatch returns false with both
      // descriptions, which makes Room refuse to open. E.g. a version 2 file migrated without the
      // sportTimes column would fail on Sport.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSport: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        // Arguments: name, SQL type, NOT NULL flag, primary-key position (1 only for id, 0
        // elsewhere), default value, and where the info came from.
        _columnsSport.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSport.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsSport.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsSport.put("stime", TableInfo.Column("stime", "INTEGER", true, 0, null, 1))
        _columnsSport.put("etime", TableInfo.Column("etime", "INTEGER", true, 0, null, 1))
        _columnsSport.put("subType", TableInfo.Column("subType", "TEXT", true, 0, null, 1))
        _columnsSport.put("step", TableInfo.Column("step", "INTEGER", true, 0, null, 1))
        _columnsSport.put("distance", TableInfo.Column("distance", "REAL", true, 0, null, 1))
        _columnsSport.put("num", TableInfo.Column("num", "INTEGER", true, 0, null, 1))
        _columnsSport.put("length", TableInfo.Column("length", "INTEGER", true, 0, null, 1))
        _columnsSport.put("calorie", TableInfo.Column("calorie", "REAL", true, 0, null, 1))
        _columnsSport.put("pace", TableInfo.Column("pace", "REAL", true, 0, null, 1))
        _columnsSport.put("pace_min", TableInfo.Column("pace_min", "REAL", true, 0, null, 1))
        _columnsSport.put("pace_max", TableInfo.Column("pace_max", "REAL", true, 0, null, 1))
        _columnsSport.put("feeling", TableInfo.Column("feeling", "INTEGER", true, 0, null, 1))
        _columnsSport.put("sportTimes", TableInfo.Column("sportTimes", "INTEGER", true, 0, null, 1))
        val _foreignKeysSport: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSport: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoSport: TableInfo = TableInfo("Sport", _columnsSport, _foreignKeysSport,
            _indicesSport)
        // Reads the table's actual columns, foreign keys and indices from the open connection.
        val _existingSport: TableInfo = read(connection, "Sport")
        // Equality compares columns, foreign keys and indices, so an extra, missing or retyped
        // column fails here.
        if (!_infoSport.equals(_existingSport)) {
          return ValidationResult(false, """
              |Sport(com.telsaren.lib.net.local.entity.SportRoom).
              | Expected:
              |""".trimMargin() + _infoSport + """
              |
              | Found:
              |""".trimMargin() + _existingSport)
        }
        val _columnsLocation: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsLocation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLocation.put("stime", TableInfo.Column("stime", "INTEGER", true, 0, null, 1))
        _columnsLocation.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        _columnsLocation.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        _columnsLocation.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        _columnsLocation.put("step", TableInfo.Column("step", "INTEGER", true, 0, null, 1))
        _columnsLocation.put("distance", TableInfo.Column("distance", "REAL", true, 0, null, 1))
        val _foreignKeysLocation: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf<TableInfo.ForeignKey>()
        val _indicesLocation: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoLocation: TableInfo = TableInfo("Location", _columnsLocation, _foreignKeysLocation,
            _indicesLocation)
        val _existingLocation: TableInfo = read(connection, "Location")
        if (!_infoLocation.equals(_existingLocation)) {
          return ValidationResult(false, """
              |Location(com.telsaren.lib.net.local.entity.LocationRoom).
              | Expected:
              |""".trimMargin() + _infoLocation + """
              |
              | Found:
              |""".trimMargin() + _existingLocation)
        }
        // Reached only when both tables match.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf<String,
        MutableSet<String>>()
    // Watches exactly Sport and Location; there are no shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Sport", "Location")
  }

  public override fun clearAllTables() {
    // Passes false because no foreign keys need switching off while the rows of both tables are
    // deleted.
    super.performClear(false, "Sport", "Location")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>,
        List<KClass<*>>>()
    // Each DAO reports the type converter classes it needs; Room checks that they are supplied
    // when it builds the database.
    _typeConvertersMap.put(SportRoomDao::class, SportRoomDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationRoomDao::class, LocationRoomDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: there are no auto-migrations, so every upgrade comes from the migrations
   * added in AppDatabase.getDatabase.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> =
        mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily built DAO, the same instance on every call.
   */
  public override fun sportRoomDao(): SportRoomDao = _sportRoomDao.value

  public override fun locationRoomDao(): LocationRoomDao = _locationRoomDao.value
}
