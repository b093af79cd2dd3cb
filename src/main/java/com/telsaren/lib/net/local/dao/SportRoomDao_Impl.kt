/*
 * Stores and reads SportRoom objects in the SPORT table through Room's connection API. Three
 * statement adapters are built once in init and carry the insert, delete-by-id and update SQL. The
 * write methods hand those adapters a connection from performBlocking with a writable transaction.
 * The read methods take a read-only connection and prepare a SELECT. They bind its arguments, look
 * up all sixteen columns by name, then step the rows into new SportRoom objects. The column lists,
 * bind indexes and constructor argument order must stay in step across the class, and each
 * statement a method prepares itself is closed in a finally block.
 */
package com.telsaren.lib.net.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.telsaren.lib.net.local.entity.SportRoom
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SportRoomDao_Impl(db: RoomDatabase) : SportRoomDao {
  /**
   * Database whose connections every method borrows through performBlocking; the class holds no
   * other handle to storage and keeps no cached rows.
   */
  private val db: RoomDatabase

  /**
   * Used only by insertRoom; built once in init, so each call reuses the same SQL text and binding
   * code.
   */
  private val insertAdapter: EntityInsertAdapter<SportRoom>

  /**
   * Used only by deleteRoom; it matches rows on id alone, so every other field of the passed
   * object is ignored.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<SportRoom>

  /**
   * Shared by updateRoom and updateRooms; it rewrites all sixteen columns of the row whose id
   * equals the entity's id.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<SportRoom>

  /**
   * Each val above has no initializer, so Kotlin requires this block to assign every one of them
   * exactly once before any method can run.
   */
  init {
    this.db = db
    this.insertAdapter = object : EntityInsertAdapter<SportRoom>() {
      // nullif(?, 0) turns a bound id of 0 into NULL. If id is the table's integer primary key,
      // SQLite then picks the key itself, while a nonzero id is stored as given. OR ABORT makes a
      // constraint conflict, such as a duplicate nonzero id, fail the statement with an exception.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `SPORT` (`id`,`type`,`status`,`stime`,`etime`,`subType`,`step`,`distance`,`num`,`length`,`calorie`,`pace`,`pace_min`,`pace_max`,`feeling`,`sportTimes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes 1 to 16 must follow the column order in createQuery. SQLite accepts a value of any
      // type in most columns, so swapping two bind lines of compatible types would store values in
      // the wrong columns without any error. Int fields widen to Long and distance widens from
      // Float to Double; both conversions are exact.
      protected override fun bind(statement: SQLiteStatement, entity: SportRoom) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindLong(3, entity.status.toLong())
        statement.bindLong(4, entity.stime)
        statement.bindLong(5, entity.etime)
        statement.bindText(6, entity.subType)
        statement.bindLong(7, entity.step.toLong())
        statement.bindDouble(8, entity.distance.toDouble())
        statement.bindLong(9, entity.num.toLong())
        statement.bindLong(10, entity.length.toLong())
        statement.bindDouble(11, entity.calorie)
        statement.bindDouble(12, entity.pace)
        statement.bindDouble(13, entity.pace_min)
        statement.bindDouble(14, entity.pace_max)
        statement.bindLong(15, entity.feeling.toLong())
        statement.bindLong(16, entity.sportTimes.toLong())
      }
    }
    // Only the id is bound, so a stale or partly filled copy of a row still deletes the stored row
    // with the same id.
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<SportRoom>() {
      protected override fun createQuery(): String = "DELETE FROM `SPORT` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SportRoom) {
        statement.bindLong(1, entity.id)
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<SportRoom>() {
      // SET id = ? gets the same value as the WHERE id = ?, so the key never changes. OR ABORT
      // turns a constraint conflict into an exception instead of a partial write.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `SPORT` SET `id` = ?,`type` = ?,`status` = ?,`stime` = ?,`etime` = ?,`subType` = ?,`step` = ?,`distance` = ?,`num` = ?,`length` = ?,`calorie` = ?,`pace` = ?,`pace_min` = ?,`pace_max` = ?,`feeling` = ?,`sportTimes` = ? WHERE `id` = ?"

      // Indexes 1 to 16 repeat the insert binding in the same column order. Any column added to
      // the SET list needs a matching line here, and the WHERE index must shift with it.
      protected override fun bind(statement: SQLiteStatement, entity: SportRoom) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindLong(3, entity.status.toLong())
        statement.bindLong(4, entity.stime)
        statement.bindLong(5, entity.etime)
        statement.bindText(6, entity.subType)
        statement.bindLong(7, entity.step.toLong())
        statement.bindDouble(8, entity.distance.toDouble())
        statement.bindLong(9, entity.num.toLong())
        statement.bindLong(10, entity.length.toLong())
        statement.bindDouble(11, entity.calorie)
        statement.bindDouble(12, entity.pace)
        statement.bindDouble(13, entity.pace_min)
        statement.bindDouble(14, entity.pace_max)
        statement.bindLong(15, entity.feeling.toLong())
        statement.bindLong(16, entity.sportTimes.toLong())
        // Index 17 fills the WHERE clause. An id that matches no row changes nothing and raises no
        // error.
        statement.bindLong(17, entity.id)
      }
    }
  }

  /**
   * The arguments false, true ask for a writable connection inside a transaction.
   * insertAndReturnId returns the row id SQLite reports for the new row; with id 0 sent as NULL,
   * that is the key SQLite chose. A conflict throws, and the transaction is rolled back.
   */
  public override fun insertRoom(room: SportRoom): Long = performBlocking(db, false, true) { _connection ->
    return@performBlocking insertAdapter.insertAndReturnId(_connection, room)
  }

  /**
   * handle returns the number of rows deleted: 1 when a row has the entity's id and 0 when none
   * does, so callers can tell a miss from a hit.
   */
  public override fun deleteRoom(room: SportRoom): Int = performBlocking(db, false, true) { _connection ->
    var _result: Int = deleteAdapter.handle(_connection, room)
    return@performBlocking _result
  }

  /**
   * Returns the count of rows changed. A count of 0 means no stored row had the entity's id,
   * because the update never inserts.
   */
  public override fun updateRoom(room: SportRoom): Int = performBlocking(db, false, true) { _connection ->
    var _result: Int = updateAdapter.handle(_connection, room)
    return@performBlocking _result
  }

  /**
   * All updates in the list share one transaction, so an exception on any entity rolls back the
   * ones before it. An empty list changes nothing. The per-row counts are not returned.
   */
  public override fun updateRooms(list: List<SportRoom>) {
    performBlocking(db, false, true) { _connection ->
      updateAdapter.handleMultiple(_connection, list)
    }
  }

  /**
   * The arguments true, false ask for a read-only connection with no transaction. Rows come back
   * newest stime first: stored stimes 100, 300 and 200 are returned as 300, 200, 100. Rows with
   * equal stime have no fixed order. An empty table yields an empty list.
   */
  public override fun queryAllRooms(): List<SportRoom> {
    // SQLite matches identifiers without regard to case, so SPORT and STIME here refer to the same
    // table and column as the lower-case names used elsewhere.
    val _sql: String = "SELECT * FROM SPORT ORDER BY STIME DESC"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Every index is looked up once by name before any row is read, so the position of columns
        // in SELECT * does not matter. A result missing any of the sixteen names throws before
        // stepping starts.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStime: Int = getColumnIndexOrThrow(_stmt, "stime")
        val _columnIndexOfEtime: Int = getColumnIndexOrThrow(_stmt, "etime")
        val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCalorie: Int = getColumnIndexOrThrow(_stmt, "calorie")
        val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
        val _columnIndexOfPaceMin: Int = getColumnIndexOrThrow(_stmt, "pace_min")
        val _columnIndexOfPaceMax: Int = getColumnIndexOrThrow(_stmt, "pace_max")
        val _columnIndexOfIFeel: Int = getColumnIndexOrThrow(_stmt, "feeling")
        val _columnIndexOfSportTimes: Int = getColumnIndexOrThrow(_stmt, "sportTimes")
        val _result: MutableList<SportRoom> = mutableListOf()
        // step moves to the next row and returns false after the last one, so the loop runs once
        // per matching row and not at all on an empty result.
        while (_stmt.step()) {
          val _item: SportRoom
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: Int
          // Integer columns come back as Long and are cut to Int by keeping the low 32 bits. A
          // stored 4294967297 would read back as 1. The same applies to step, num, length, feeling
          // and sportTimes.
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpStime: Long
          _tmpStime = _stmt.getLong(_columnIndexOfStime)
          val _tmpEtime: Long
          _tmpEtime = _stmt.getLong(_columnIndexOfEtime)
          val _tmpSubType: String
          _tmpSubType = _stmt.getText(_columnIndexOfSubType)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          val _tmpDistance: Float
          // distance is stored as a double but read back as Float. A value written from a Float
          // round-trips exactly, while a double written by other SQL loses precision here.
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpLength: Int
          _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
          val _tmpCalorie: Double
          _tmpCalorie = _stmt.getDouble(_columnIndexOfCalorie)
          val _tmpPace: Double
          _tmpPace = _stmt.getDouble(_columnIndexOfPace)
          val _tmpPace_min: Double
          _tmpPace_min = _stmt.getDouble(_columnIndexOfPaceMin)
          val _tmpPace_max: Double
          _tmpPace_max = _stmt.getDouble(_columnIndexOfPaceMax)
          val _tmpIFeel: Int
          _tmpIFeel = _stmt.getLong(_columnIndexOfIFeel).toInt()
          val _tmpSportTimes: Int
          _tmpSportTimes = _stmt.getLong(_columnIndexOfSportTimes).toInt()
          // The arguments are positional, so their order must match SportRoom's constructor. The
          // same sixteen-argument call is repeated in every reading method, and all of them must
          // change together.
          _item = SportRoom(_tmpId,_tmpType,_tmpStatus,_tmpStime,_tmpEtime,_tmpSubType,_tmpStep,_tmpDistance,_tmpNum,_tmpLength,_tmpCalorie,_tmpPace,_tmpPace_min,_tmpPace_max,_tmpIFeel,_tmpSportTimes)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Looks for an exact stime match and returns at most one row. If several rows share the stime,
   * only the first one stepped is returned, and with no ORDER BY that choice is left to SQLite.
   * Returns null when nothing matches.
   */
  public override fun queryRoom(stime: Long): SportRoom? {
    val _sql: String = "SELECT * FROM SPORT WHERE STIME = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // stime is bound as a 64-bit integer, so the comparison is exact, with no rounding.
        _stmt.bindLong(_argIndex, stime)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStime: Int = getColumnIndexOrThrow(_stmt, "stime")
        val _columnIndexOfEtime: Int = getColumnIndexOrThrow(_stmt, "etime")
        val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCalorie: Int = getColumnIndexOrThrow(_stmt, "calorie")
        val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
        val _columnIndexOfPaceMin: Int = getColumnIndexOrThrow(_stmt, "pace_min")
        val _columnIndexOfPaceMax: Int = getColumnIndexOrThrow(_stmt, "pace_max")
        val _columnIndexOfIFeel: Int = getColumnIndexOrThrow(_stmt, "feeling")
        val _columnIndexOfSportTimes: Int = getColumnIndexOrThrow(_stmt, "sportTimes")
        val _result: SportRoom?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpStime: Long
          _tmpStime = _stmt.getLong(_columnIndexOfStime)
          val _tmpEtime: Long
          _tmpEtime = _stmt.getLong(_columnIndexOfEtime)
          val _tmpSubType: String
          _tmpSubType = _stmt.getText(_columnIndexOfSubType)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          val _tmpDistance: Float
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpLength: Int
          _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
          val _tmpCalorie: Double
          _tmpCalorie = _stmt.getDouble(_columnIndexOfCalorie)
          val _tmpPace: Double
          _tmpPace = _stmt.getDouble(_columnIndexOfPace)
          val _tmpPace_min: Double
          _tmpPace_min = _stmt.getDouble(_columnIndexOfPaceMin)
          val _tmpPace_max: Double
          _tmpPace_max = _stmt.getDouble(_columnIndexOfPaceMax)
          val _tmpIFeel: Int
          _tmpIFeel = _stmt.getLong(_columnIndexOfIFeel).toInt()
          val _tmpSportTimes: Int
          _tmpSportTimes = _stmt.getLong(_columnIndexOfSportTimes).toInt()
          _result = SportRoom(_tmpId,_tmpType,_tmpStatus,_tmpStime,_tmpEtime,_tmpSubType,_tmpStep,_tmpDistance,_tmpNum,_tmpLength,_tmpCalorie,_tmpPace,_tmpPace_min,_tmpPace_max,_tmpIFeel,_tmpSportTimes)
        } else {
          // No matching row leaves the result null. That is the only case where this overload
          // returns null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose status, type and subType all equal the arguments, in no guaranteed
   * order, or an empty list when none match.
   */
  public override fun queryRoom(
    type: String,
    subType: String,
    status: Int,
  ): List<SportRoom> {
    val _sql: String = "SELECT * FROM SPORT WHERE STATUS = ? AND TYPE = ? AND SUBTYPE = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indexes follow the placeholder order in the SQL (status, type, subType), not the
        // parameter order (type, subType, status). Reordering either one without the other would
        // compare type against the status column.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, type)
        _argIndex = 3
        _stmt.bindText(_argIndex, subType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStime: Int = getColumnIndexOrThrow(_stmt, "stime")
        val _columnIndexOfEtime: Int = getColumnIndexOrThrow(_stmt, "etime")
        val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCalorie: Int = getColumnIndexOrThrow(_stmt, "calorie")
        val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
        val _columnIndexOfPaceMin: Int = getColumnIndexOrThrow(_stmt, "pace_min")
        val _columnIndexOfPaceMax: Int = getColumnIndexOrThrow(_stmt, "pace_max")
        val _columnIndexOfIFeel: Int = getColumnIndexOrThrow(_stmt, "feeling")
        val _columnIndexOfSportTimes: Int = getColumnIndexOrThrow(_stmt, "sportTimes")
        val _result: MutableList<SportRoom> = mutableListOf()
        while (_stmt.step()) {
          val _item: SportRoom
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpStime: Long
          _tmpStime = _stmt.getLong(_columnIndexOfStime)
          val _tmpEtime: Long
          _tmpEtime = _stmt.getLong(_columnIndexOfEtime)
          val _tmpSubType: String
          _tmpSubType = _stmt.getText(_columnIndexOfSubType)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          val _tmpDistance: Float
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpLength: Int
          _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
          val _tmpCalorie: Double
          _tmpCalorie = _stmt.getDouble(_columnIndexOfCalorie)
          val _tmpPace: Double
          _tmpPace = _stmt.getDouble(_columnIndexOfPace)
          val _tmpPace_min: Double
          _tmpPace_min = _stmt.getDouble(_columnIndexOfPaceMin)
          val _tmpPace_max: Double
          _tmpPace_max = _stmt.getDouble(_columnIndexOfPaceMax)
          val _tmpIFeel: Int
          _tmpIFeel = _stmt.getLong(_columnIndexOfIFeel).toInt()
          val _tmpSportTimes: Int
          _tmpSportTimes = _stmt.getLong(_columnIndexOfSportTimes).toInt()
          _item = SportRoom(_tmpId,_tmpType,_tmpStatus,_tmpStime,_tmpEtime,_tmpSubType,_tmpStep,_tmpDistance,_tmpNum,_tmpLength,_tmpCalorie,_tmpPace,_tmpPace_min,_tmpPace_max,_tmpIFeel,_tmpSportTimes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Like the three-argument overload but with any subType. status is bound first because its
   * placeholder comes first in the SQL.
   */
  public override fun queryRoom(type: String, status: Int): List<SportRoom> {
    val _sql: String = "SELECT * FROM SPORT WHERE STATUS = ? AND TYPE = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStime: Int = getColumnIndexOrThrow(_stmt, "stime")
        val _columnIndexOfEtime: Int = getColumnIndexOrThrow(_stmt, "etime")
        val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCalorie: Int = getColumnIndexOrThrow(_stmt, "calorie")
        val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
        val _columnIndexOfPaceMin: Int = getColumnIndexOrThrow(_stmt, "pace_min")
        val _columnIndexOfPaceMax: Int = getColumnIndexOrThrow(_stmt, "pace_max")
        val _columnIndexOfIFeel: Int = getColumnIndexOrThrow(_stmt, "feeling")
        val _columnIndexOfSportTimes: Int = getColumnIndexOrThrow(_stmt, "sportTimes")
        val _result: MutableList<SportRoom> = mutableListOf()
        while (_stmt.step()) {
          val _item: SportRoom
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpStime: Long
          _tmpStime = _stmt.getLong(_columnIndexOfStime)
          val _tmpEtime: Long
          _tmpEtime = _stmt.getLong(_columnIndexOfEtime)
          val _tmpSubType: String
          _tmpSubType = _stmt.getText(_columnIndexOfSubType)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          val _tmpDistance: Float
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpLength: Int
          _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
          val _tmpCalorie: Double
          _tmpCalorie = _stmt.getDouble(_columnIndexOfCalorie)
          val _tmpPace: Double
          _tmpPace = _stmt.getDouble(_columnIndexOfPace)
          val _tmpPace_min: Double
          _tmpPace_min = _stmt.getDouble(_columnIndexOfPaceMin)
          val _tmpPace_max: Double
          _tmpPace_max = _stmt.getDouble(_columnIndexOfPaceMax)
          val _tmpIFeel: Int
          _tmpIFeel = _stmt.getLong(_columnIndexOfIFeel).toInt()
          val _tmpSportTimes: Int
          _tmpSportTimes = _stmt.getLong(_columnIndexOfSportTimes).toInt()
          _item = SportRoom(_tmpId,_tmpType,_tmpStatus,_tmpStime,_tmpEtime,_tmpSubType,_tmpStep,_tmpDistance,_tmpNum,_tmpLength,_tmpCalorie,_tmpPace,_tmpPace_min,_tmpPace_max,_tmpIFeel,_tmpSportTimes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows with the given status across every type and subType, in no guaranteed order.
   */
  public override fun queryRoom(status: Int): List<SportRoom> {
    val _sql: String = "SELECT * FROM SPORT WHERE STATUS = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStime: Int = getColumnIndexOrThrow(_stmt, "stime")
        val _columnIndexOfEtime: Int = getColumnIndexOrThrow(_stmt, "etime")
        val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCalorie: Int = getColumnIndexOrThrow(_stmt, "calorie")
        val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
        val _columnIndexOfPaceMin: Int = getColumnIndexOrThrow(_stmt, "pace_min")
        val _columnIndexOfPaceMax: Int = getColumnIndexOrThrow(_stmt, "pace_max")
        val _columnIndexOfIFeel: Int = getColumnIndexOrThrow(_stmt, "feeling")
        val _columnIndexOfSportTimes: Int = getColumnIndexOrThrow(_stmt, "sportTimes")
        val _result: MutableList<SportRoom> = mutableListOf()
        while (_stmt.step()) {
          val _item: SportRoom
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpStime: Long
          _tmpStime = _stmt.getLong(_columnIndexOfStime)
          val _tmpEtime: Long
          _tmpEtime = _stmt.getLong(_columnIndexOfEtime)
          val _tmpSubType: String
          _tmpSubType = _stmt.getText(_columnIndexOfSubType)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          val _tmpDistance: Float
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpLength: Int
          _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
          val _tmpCalorie: Double
          _tmpCalorie = _stmt.getDouble(_columnIndexOfCalorie)
          val _tmpPace: Double
          _tmpPace = _stmt.getDouble(_columnIndexOfPace)
          val _tmpPace_min: Double
          _tmpPace_min = _stmt.getDouble(_columnIndexOfPaceMin)
          val _tmpPace_max: Double
          _tmpPace_max = _stmt.getDouble(_columnIndexOfPaceMax)
          val _tmpIFeel: Int
          _tmpIFeel = _stmt.getLong(_columnIndexOfIFeel).toInt()
          val _tmpSportTimes: Int
          _tmpSportTimes = _stmt.getLong(_columnIndexOfSportTimes).toInt()
          _item = SportRoom(_tmpId,_tmpType,_tmpStatus,_tmpStime,_tmpEtime,_tmpSubType,_tmpStep,_tmpDistance,_tmpNum,_tmpLength,_tmpCalorie,_tmpPace,_tmpPace_min,_tmpPace_max,_tmpIFeel,_tmpSportTimes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The status values 1 and 2 are fixed in the SQL, and only type is bound. The parentheses matter
   * because AND binds tighter than OR. Without them, TYPE = ? AND STATUS = 1 OR STATUS = 2 would
   * also return status-2 rows of every type.
   */
  public override fun queryUnUploadRoom(type: String): List<SportRoom> {
    val _sql: String = "SELECT * FROM SPORT WHERE TYPE = ? AND (STATUS = 1 OR STATUS = 2)"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStime: Int = getColumnIndexOrThrow(_stmt, "stime")
        val _columnIndexOfEtime: Int = getColumnIndexOrThrow(_stmt, "etime")
        val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCalorie: Int = getColumnIndexOrThrow(_stmt, "calorie")
        val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
        val _columnIndexOfPaceMin: Int = getColumnIndexOrThrow(_stmt, "pace_min")
        val _columnIndexOfPaceMax: Int = getColumnIndexOrThrow(_stmt, "pace_max")
        val _columnIndexOfIFeel: Int = getColumnIndexOrThrow(_stmt, "feeling")
        val _columnIndexOfSportTimes: Int = getColumnIndexOrThrow(_stmt, "sportTimes")
        val _result: MutableList<SportRoom> = mutableListOf()
        while (_stmt.step()) {
          val _item: SportRoom
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpStime: Long
          _tmpStime = _stmt.getLong(_columnIndexOfStime)
          val _tmpEtime: Long
          _tmpEtime = _stmt.getLong(_columnIndexOfEtime)
          val _tmpSubType: String
          _tmpSubType = _stmt.getText(_columnIndexOfSubType)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          val _tmpDistance: Float
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpLength: Int
          _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
          val _tmpCalorie: Double
          _tmpCalorie = _stmt.getDouble(_columnIndexOfCalorie)
          val _tmpPace: Double
          _tmpPace = _stmt.getDouble(_columnIndexOfPace)
          val _tmpPace_min: Double
          _tmpPace_min = _stmt.getDouble(_columnIndexOfPaceMin)
          val _tmpPace_max: Double
          _tmpPace_max = _stmt.getDouble(_columnIndexOfPaceMax)
          val _tmpIFeel: Int
          _tmpIFeel = _stmt.getLong(_columnIndexOfIFeel).toInt()
          val _tmpSportTimes: Int
          _tmpSportTimes = _stmt.getLong(_columnIndexOfSportTimes).toInt()
          _item = SportRoom(_tmpId,_tmpType,_tmpStatus,_tmpStime,_tmpEtime,_tmpSubType,_tmpStep,_tmpDistance,_tmpNum,_tmpLength,_tmpCalorie,_tmpPace,_tmpPace_min,_tmpPace_max,_tmpIFeel,_tmpSportTimes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single step runs the DELETE inside a writable transaction. A status that matches nothing
   * leaves the table unchanged, and the number of rows removed is not reported.
   */
  public override fun deleteRoomByStatus(status: Int) {
    val _sql: String = "DELETE FROM SPORT WHERE STATUS = ?"
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row but keeps the table. Nothing is bound, and the step runs once inside a
   * writable transaction.
   */
  public override fun deleteAllRoom() {
    val _sql: String = "DELETE FROM SPORT"
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list of converter classes. Every field in the bind and read code maps
     * directly to a SQLite integer, real or text value with no converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
