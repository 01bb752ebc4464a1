package com.mellador.cn.advert

import com.google.gson.Gson
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL

/** Starts and stops stubs/server in its own JVM on the port the build's https.proxyPort names. */
object StubServerProcess {
    private val port = System.getProperty("https.proxyPort").toInt()
    private var process: Process? = null

    fun start() {
        if (process?.isAlive == true) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val gson = System.getProperty("java.class.path").split(File.pathSeparator).first { "gson-" in it }
        process = ProcessBuilder(java, "-cp", gson, "stubs/server/StubServer.java", port.toString())
            .redirectErrorStream(true).redirectOutput(File("target/stub-server.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroyForcibly() })
        repeat(300) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return
            Thread.sleep(50)
        }
        error("stub server did not start")
    }

    fun stop() {
        process?.destroyForcibly()?.waitFor()
        process = null
    }

    /** What the stub holds, read over the same proxy and TLS settings the app uses. */
    fun state(): Map<*, *> {
        val conn = URL("https://api.example/stub/state").openConnection() as HttpURLConnection
        return conn.inputStream.use { Gson().fromJson(it.reader(), Map::class.java) }
    }
}
