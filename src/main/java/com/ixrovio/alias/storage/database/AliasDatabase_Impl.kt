/*
 * Room database implementation behind `AliasDatabase`, holding one table, `DbWord`, whose primary
 * key `phrase` maps to an `alias`. The open delegate creates `DbWord` and the master identity row
 * when the database is first created, and it starts invalidation tracking on each open. It also
 * checks that the on-disk `DbWord` schema matches the expected columns before the database is
 * used. One DAO is built lazily and served through `getDao`, and no auto-migrations are
 * registered.
 */
package com.ixrovio.alias.storage.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import dao.DbDao
import dao.DbDao_Impl

import kotlin.reflect.KClass

class AliasDatabase_Impl : AliasDatabase() {
  /**
   * `lazy` uses synchronized initialization by default, so `DbDao_Impl` is built once, on the
   * first `getDao` call, and then shared.
   */
  private val dao: Lazy<DbDao> = lazy { DbDao_Impl(this) }


  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<kotlin.String, kotlin.String>()
    val _viewTables = mutableMapOf<kotlin.String, Set<kotlin.String>>()
    // `DbWord` is the only observed table, and the empty maps mean there are no shadow tables or
    // views to map.
    return InvalidationTracker(this, shadowTablesMap, _viewTables, "DbWord")
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Schema version 1 is used here. The same identity hash is passed in both hash slots and also
    // written to `room_master_table` below, so later opens can check that the stored schema
    // matches.
    val _openDelegate = object : RoomOpenDelegate(1, "a60968dd9848fc6472b1789a321f4041", "a60968dd9848fc6472b1789a321f4041") {
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbWord` (`phrase` TEXT NOT NULL, `alias` TEXT NOT NULL, PRIMARY KEY(`phrase`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 together with `INSERT OR REPLACE` keeps a single identity row, even if
        // this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a60968dd9848fc6472b1789a321f4041')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DbWord`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

       override fun onOpen(connection: SQLiteConnection) {
        // This must run on every open so that change observers see writes to `DbWord`.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDbWord = mutableMapOf<kotlin.String, TableInfo.Column>()
        // Primary-key position 1 marks `phrase` as the sole key column, while `alias` has position
        // 0 and is not part of the key. Both columns are declared not-null, matching the `CREATE
        // TABLE` statement.
        _columnsDbWord["phrase"] = TableInfo.Column("phrase", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsDbWord["alias"] = TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val _foreignKeysDbWord = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDbWord = mutableSetOf<TableInfo.Index>()
        val _infoDbWord = TableInfo("DbWord", _columnsDbWord, _foreignKeysDbWord, _indicesDbWord)
        val _existingDbWord = TableInfo.read(connection, "DbWord")
        // Any mismatch fails validation, for example a nullable `alias` column on disk, and the
        // message then shows both the Expected and Found table descriptions.
        if (!_infoDbWord.equals(_existingDbWord)) {
          return RoomOpenDelegate.ValidationResult(false, """
              DbWord(com.ixrovio.alias.storage.database.entities.DbWord).
               Expected:
              """.trimIndent() + _infoDbWord + """
               
               Found:
              """.trimIndent() + _existingDbWord)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // `DbDao` is registered with an empty list because it needs no type converters.
    _typeConvertersMap[DbDao::class] = emptyList()
    return _typeConvertersMap
  }

  override fun getDao(): DbDao = dao.value

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      ArrayList()
}
