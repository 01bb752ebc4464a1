package com.mellador.cn.advert

import java.security.MessageDigest
import java.util.TreeMap

class ConsistentHashSelector(patterns: Map<String, Int>) {
    val ring: TreeMap<Int, String> = TreeMap()
    val totalWeight: Int

    init {
        require(patterns.isNotEmpty()) { StringDecoder.decode("", "") }
        val validEntries = patterns.entries.filter { it.value > 0 }

        require(validEntries.isNotEmpty()) { StringDecoder.decode("", "") }

        var currentWeight = 0
        for (entry in validEntries) {
            val pattern = entry.key
            val weight = entry.value
            currentWeight += weight
            ring[currentWeight] = pattern
        }
        this.totalWeight = currentWeight
    }

    fun select(userId: String): String {
        require(!userId.isBlank()) { StringDecoder.decode("", "") }

        val intHash: Int = try {
            val digest = MessageDigest.getInstance(StringDecoder.decode("", ""))
            val bytes = digest.digest(userId.toByteArray(Charsets.UTF_8))

            // 取摘要前 4 字节组成非负整数
            ((bytes[0].toInt() and 0xFF) shl 24) or
                    ((bytes[1].toInt() and 0xFF) shl 16) or
                    ((bytes[2].toInt() and 0xFF) shl 8) or
                    (bytes[3].toInt() and 0xFF) and 0x7FFFFFFF
        } catch (e: Exception) {
            kotlin.math.abs(userId.hashCode())
        }

        var slot = intHash % totalWeight
        if (slot < 0) slot += totalWeight

        val entry = ring.higherEntry(slot)
        return entry?.value ?: ring.lastEntry()?.value ?: ""
    }
}
