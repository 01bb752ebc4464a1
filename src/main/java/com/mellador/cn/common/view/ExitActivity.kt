package com.mellador.cn.common.view

import android.app.Activity
import android.os.Bundle
import android.os.Process

/** Closes the app: finishes every activity of the task and ends the process. */
class ExitActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
