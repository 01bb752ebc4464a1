package com.mellador.cn.common.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.AuthRequestJob
import com.mellador.cn.advert.DateUtils
import com.mellador.cn.advert.EventReporter
import com.mellador.cn.advert.LaunchManager
import com.mellador.cn.advert.LoadingDialogHelper
import com.mellador.cn.advert.MmkvStore
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.common.AppLifecycleObserver
import com.mellador.cn.common.bean.EventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable

// 实名认证页面：校验姓名和身份证号
class AuthActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        AppLifecycleObserver.isReady = false
        findViewById<TextView>(R.id.tv_later).setOnClickListener {
            onLaterClick(this,it)
        }
        findViewById<TextView>(R.id.tv_agree)
            .setOnClickListener { onAgreeClick(this,it) }
        val mTvLater = findViewById<TextView>(R.id.tv_later)
        mTvLater.visibility = View.GONE
        val bmsConfig = AppConfigManager.bmsConfig
        if (bmsConfig == null) {
            mTvLater.visibility = View.GONE
        } else {
            if (bmsConfig.rnNoAuthBtn == DEFAULT_FLAG) {
                mTvLater.visibility = View.VISIBLE
            } else {
                mTvLater.visibility = View.GONE
            }
        }
        val oud = MmkvStore.mmkv?.decodeBool(StringDecoder.decode("", ""), false) ?: false
        if (oud && AppLifecycleObserver.lastUsageTime >= AppLifecycleObserver.authThresholdMs) {
            mTvLater.visibility = View.GONE
        }
        EventReporter.reportEvent(EventType.userAction, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null)
    }

    override fun onDestroy() {
        LoadingDialogHelper.dismissLoading()
        super.onDestroy()
    }

    override fun onCloseRequested() {
    }

    fun onVerifySuccess(isOnline: Boolean, userName: String, idCardNum: String) {
        AdLog.logDebug("实名验证成功, 是否线上：$isOnline")
        EventReporter.reportEvent(EventType.userAction, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null)
        MmkvStore.encodeBool(StringDecoder.decode("", ""), true)
        MmkvStore.encodeString(StringDecoder.decode("", ""), userName)
        MmkvStore.encodeString(StringDecoder.decode("", ""), idCardNum)
        MmkvStore.encodeBool(StringDecoder.decode("", ""), false)
        Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
        LaunchManager.checkAgeRestriction()
        finish()
    }

    companion object {

        const val DEFAULT_FLAG = 0

        fun onAgreeClick(activity: AuthActivity, view: View) {
            val switch = if (AppConfigManager.bmsConfig?.rnAuthApi == DEFAULT_FLAG) DEFAULT_FLAG + 1 else DEFAULT_FLAG
            EventReporter.reportEvent(
                EventType.userAction,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                linkedMapOf(StringDecoder.decode("", "") to StringDecoder.decode(if (switch != DEFAULT_FLAG) "" else "", if (switch != DEFAULT_FLAG) "" else "")))
            val mEtName = activity.findViewById<EditText>(R.id.et_name)
            val mEtNum = activity.findViewById<EditText>(R.id.et_id_card)
            val mNameTips = activity.findViewById<TextView>(R.id.tv_name_input_tips)
            val mNumTips = activity.findViewById<TextView>(R.id.tv_id_input_tips)
            val numContent = mEtNum.text.toString().trim { it <= ' ' }

            val userName = mEtName.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(userName)) {
                Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                mNameTips.visibility = View.VISIBLE
                return
            }
            val replaceAll: String = Regex(StringDecoder.decode("", "")).replace(userName, "")
            if ((TextUtils.isEmpty(mEtName.text.toString()) || replaceAll.length < 2)) {
                Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                mNameTips.visibility = View.VISIBLE
                return
            }
            if (TextUtils.isEmpty(numContent)) {
                Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                mNumTips.visibility = View.VISIBLE
                return
            }
            var id = numContent.trim { it <= ' ' }
            //等于15时为老的身份证
            val flag = id.length != 15
            println(flag)
            // 身份证号校验，不通过时跳到下方的错误提示
            run idCheck@{
                if (id.length == 15 || id.length == 18) {
                    if (id.length == 15) {
                        val s = StringBuilder(18)
                        s.append(id, 0, 6)
                        s.append(StringDecoder.decode("", ""))
                        s.append(id.substring(6, 15))
                        var sum = 0
                        for (i in 0..16) {
                            val intVal = s[i] - '0'
                            sum += DateUtils.tableB[i]!!.toInt() * intVal
                        }
                        s.append(DateUtils.tableA[sum % 11])
                        id = s.toString()
                        for (i in 0..16) {
                            if (s[i] !in '0'..'9') {
                                return@idCheck
                            }
                        }
                    } else {
                        for (i in 0..16) {
                            if (id[i] !in '0'..'9') {
                                return@idCheck
                            }
                        }
                    }
                    try {
                        val birthday = DateUtils.parseDate(id)
                        if (!birthday.before(Date()) || !birthday.after(DateUtils.epoch)) {
                            return@idCheck
                        }
                        val formateId = SimpleDateFormat(DateUtils.dateFormat).format(birthday)
                        val date = id.substring(6, 14)
                        if (date != formateId) {
                            return@idCheck
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@idCheck
                    }
                    // 身份证前两位地区码
                    val map = Hashtable<String, String>()
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    val areaId = id.substring(0, 2)
                    val s = map[areaId]
                    if (s != null) {
                        var sum = 0
                        for (i in 0..16) {
                            sum += (id[i] - '0') * DateUtils.tableB[i]!!.toInt()
                        }
                        if (DateUtils.tableA[sum % 11] == id[17].toString()) {
                            LoadingDialogHelper.showLoading(activity)
                            if (switch != DEFAULT_FLAG) {
                                val mParams: MutableMap<String, String> = mutableMapOf(
                                    StringDecoder.decode("", "") to userName,
                                    StringDecoder.decode("", "") to numContent

                                )
                                CoroutineScope(Dispatchers.IO).launch {
                                    AuthRequestJob(mParams, activity, userName, numContent)
                                }
                            } else {
                                activity.onVerifySuccess(false, userName, numContent)
                            }
                            return
                        }
                    }
                }
            }

            Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            mNumTips.visibility = View.VISIBLE
        }

        fun onLaterClick(activity: AuthActivity,view: View) {
            MmkvStore.mmkv?.encode(StringDecoder.decode("", ""), true)
            LaunchManager.checkAgeRestriction()
            activity.finish()
        }
    }
}
