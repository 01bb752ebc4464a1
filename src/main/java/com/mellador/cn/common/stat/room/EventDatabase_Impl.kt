/*
 * Room database implementation holding one table of events and a single EventDao2 instance. The
 * DAO is built lazily on first getEventDao call and reused after that. The open delegate receives
 * this instance and calls initTracker once a connection exists, which starts the invalidation
 * tracker. Table clearing and invalidation tracking both use the same decoded table name. No type
 * converters or auto-migrations are declared.
 */
package com.mellador.cn.common.stat.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.mellador.cn.advert.EventDao
import com.mellador.cn.advert.EventDao2
import com.mellador.cn.advert.StringDecoder
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class EventDatabase_Impl : EventDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still create only one DAO.
   */
  private val dao: Lazy<EventDao2> = lazy { createDao(this@EventDatabase_Impl) }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegateMarker = com.mellador.cn.advert.EventDatabaseOpenDelegate(this@EventDatabase_Impl)
    return _openDelegate
  }

  override fun clearAllTables(): Unit {
    // The false argument tells Room the table needs no foreign-key handling while it is cleared.
    performClear(false, StringDecoder.decode("8VAKnOBV", "lCZv8g=="))
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Empty shadow-table and view maps mean only the one named table is tracked for changes.
    return InvalidationTracker(this, shadowTablesMap, viewTables, StringDecoder.decode("5l7DcPdb", "gyimHg=="))
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // EventDao is registered with an empty list, so Room will not require any converter instance
    // for it.
    _typeConvertersMap.put(EventDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getEventDao(): EventDao = dao.value

  public companion object {
    @JvmStatic
    public fun createDao(_db: EventDatabase_Impl): EventDao2 = EventDao2(_db)

    // Lets the open delegate reach the protected tracker initialisation
    @JvmStatic
    public fun initTracker(_db: EventDatabase_Impl, connection: SQLiteConnection) {
      // Must run after the connection opens and before observers rely on change notifications.
      _db.internalInitInvalidationTracker(connection)
    }
  }
}
