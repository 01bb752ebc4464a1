package com.mellador.cn.advert

import android.app.Activity

/** A screen's entry in NetworkMonitor.listeners: the activity that shows the network-error dialog. */
class ActivityHolder(val activity: Activity)
