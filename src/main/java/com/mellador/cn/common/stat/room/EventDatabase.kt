package com.mellador.cn.common.stat.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mellador.cn.advert.EventDao
import com.mellador.cn.advert.StringDecoder

/**
 * The event store; Room builds its generated EventDatabase_Impl.
 */
abstract class EventDatabase : RoomDatabase() {
    abstract fun getEventDao(): EventDao

    companion object {
        operator fun invoke(context: Context): EventDatabase =
            Room.databaseBuilder(context.applicationContext, EventDatabase::class.java, StringDecoder.decode("6k/Du/hS8rrrRcOr7g7JvQ==", "nSCt3w==")).build()
    }
}
