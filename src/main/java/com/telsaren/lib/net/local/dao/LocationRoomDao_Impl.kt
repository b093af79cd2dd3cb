package com.telsaren.lib.net.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.telsaren.lib.net.local.entity.LocationRoom
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LocationRoomDao_Impl(db: RoomDatabase) : LocationRoomDao {
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<LocationRoom>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<LocationRoom>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<LocationRoom>

  init {
    this.db = db
    this.insertAdapter = object : EntityInsertAdapter<LocationRoom>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Location` (`id`,`stime`,`time`,`longitude`,`latitude`,`step`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocationRoom) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.stime)
        statement.bindLong(3, entity.time)
        statement.bindDouble(4, entity.longitude)
        statement.bindDouble(5, entity.latitude)
        statement.bindLong(6, entity.step.toLong())
        statement.bindDouble(7, entity.distance)
      }
    }
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<LocationRoom>() {
      protected override fun createQuery(): String = "DELETE FROM `Location` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocationRoom) {
        statement.bindLong(1, entity.id)
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<LocationRoom>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Location` SET `id` = ?,`stime` = ?,`time` = ?,`longitude` = ?,`latitude` = ?,`step` = ?,`distance` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocationRoom) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.stime)
        statement.bindLong(3, entity.time)
        statement.bindDouble(4, entity.longitude)
        statement.bindDouble(5, entity.latitude)
        statement.bindLong(6, entity.step.toLong())
        statement.bindDouble(7, entity.distance)
        statement.bindLong(8, entity.id)
      }
    }
  }

  public override fun insertRoom(room: LocationRoom): Long = performBlocking(db, false, true) { _connection ->
    return@performBlocking insertAdapter.insertAndReturnId(_connection, room)
  }

  public override fun deleteRoom(room: LocationRoom): Int = performBlocking(db, false, true) { _connection ->
    var _result: Int = deleteAdapter.handle(_connection, room)
    return@performBlocking _result
  }

  public override fun updateRoom(room: LocationRoom): Int = performBlocking(db, false, true) { _connection ->
    var _result: Int = updateAdapter.handle(_connection, room)
    return@performBlocking _result
  }

  public override fun updateRooms(list: List<LocationRoom>) {
    performBlocking(db, false, true) { _connection ->
      updateAdapter.handleMultiple(_connection, list)
    }
  }

  public override fun queryRoom(stime: Long): List<LocationRoom> {
    val _sql: String = "select * from Location where stime = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stime)
        __readRooms(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun queryAllRooms(): List<LocationRoom> {
    val _sql: String = "select * from Location order by stime"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        __readRooms(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteRoomByTime(stime: Long): Int {
    val _sql: String = "Delete from Location where stime = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stime)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllRoom() {
    val _sql: String = "Delete from Location"
    performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __readRooms(_stmt: SQLiteStatement): List<LocationRoom> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfStime: Int = getColumnIndexOrThrow(_stmt, "stime")
    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
    val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
    val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
    val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
    val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
    val _result: MutableList<LocationRoom> = mutableListOf()
    while (_stmt.step()) {
      val _item: LocationRoom
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpStime: Long
      _tmpStime = _stmt.getLong(_columnIndexOfStime)
      val _tmpTime: Long
      _tmpTime = _stmt.getLong(_columnIndexOfTime)
      val _tmpLongitude: Double
      _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
      val _tmpLatitude: Double
      _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
      val _tmpStep: Int
      _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
      val _tmpDistance: Double
      _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
      _item = LocationRoom(_tmpId,_tmpStime,_tmpTime,_tmpLongitude,_tmpLatitude,_tmpStep,_tmpDistance)
      _result.add(_item)
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
