package com.mellador.cn.common.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.authRequestJob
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
        findViewById<TextView>(R.id.tv_later)!!.setOnClickListener {
            onLaterClick(this,it)
        }
        findViewById<TextView>(R.id.tv_agree)!!
            .setOnClickListener { onAgreeClick(this,it) }
        val mTvLater = findViewById<TextView>(R.id.tv_later)!!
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
        val oud = MmkvStore.mmkv?.decodeBool(StringDecoder.decode("Y3O2R31xoVlkZL1Deg==", "KCXpBg=="), false) ?: false
        if (oud && AppLifecycleObserver.lastUsageTime >= AppLifecycleObserver.authThresholdMs) {
            mTvLater.visibility = View.GONE
        }
        EventReporter.reportEvent(EventType.userAction, StringDecoder.decode("m1V4uYdRdLC2WXezhm9qvYZH", "6TAZ1Q=="), StringDecoder.decode("taGiPsCC1HX055NatbOFPPqY2WrF6Jhh", "UA882w=="), null)
    }

    override fun onDestroy() {
        LoadingDialogHelper.dismissLoading()
        super.onDestroy()
    }

    override fun onCloseRequested() {
    }

    fun onVerifySuccess(isOnline: Boolean, userName: String, idCardNum: String) {
        AdLog.logDebug("实名验证成功, 是否线上：$isOnline")
        EventReporter.reportEvent(EventType.userAction, StringDecoder.decode("R4OWV1uHml5qkJJJXICOZEaTlFhQlYQ=", "Neb3Ow=="), StringDecoder.decode("4UOaqZRg7OKgBavN4mWUqY5y", "BO0ETA=="), null)
        MmkvStore.encodeBool(StringDecoder.decode("4OnmJ/7r8Tnq/Poj++s=", "q7+5Zg=="), true)
        MmkvStore.encodeString(StringDecoder.decode("3821EsHPogza2qcW", "lJvqUw=="), userName)
        MmkvStore.encodeString(StringDecoder.decode("hwLRcJkAxm6FENFyjQbK", "zFSOMQ=="), idCardNum)
        MmkvStore.encodeBool(StringDecoder.decode("rkVSZbBHRXupUllhtw==", "5RMNJA=="), false)
        Toast.makeText(this, StringDecoder.decode("gNfcUvX0qhnBke02g/HSUu/m", "ZXlCtw=="), Toast.LENGTH_SHORT).show()
        LaunchManager.checkAgeRestriction()
        finish()
    }

    companion object {

        const val DEFAULT_FLAG = 0

        fun onAgreeClick(activity: AuthActivity, view: View) {
            val switch = if (AppConfigManager.bmsConfig?.rnAuthApi == DEFAULT_FLAG) DEFAULT_FLAG + 1 else DEFAULT_FLAG
            EventReporter.reportEvent(
                EventType.userAction,
                StringDecoder.decode("FJZqSAiSZkE5mmVCCaxoSA+QYA==", "ZvMLJA=="),
                StringDecoder.decode("8VJJgYRxP8qwFHjl8UBug75rMOatGVDf", "FPzXZA=="),
                linkedMapOf<String, Any>(StringDecoder.decode("LEBH2w==", "WCEl6g==") to StringDecoder.decode(if (switch != DEFAULT_FLAG) "zL1wt822" else "Y8rnKWXC5A==", if (switch != DEFAULT_FLAG) "o9Mc3g==" else "DKyBRQ==")))
            val mEtName = activity.findViewById<EditText>(R.id.et_name)!!
            val mEtNum = activity.findViewById<EditText>(R.id.et_id_card)!!
            val mNameTips = activity.findViewById<TextView>(R.id.tv_name_input_tips)!!
            val mNumTips = activity.findViewById<TextView>(R.id.tv_id_input_tips)!!
            val numContent = mEtNum.text.toString().trim { it <= ' ' }

            val userName = mEtName.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(userName)) {
                Toast.makeText(activity, StringDecoder.decode("EW/9jUdTr+BcJe32HFDH", "+cBKZQ=="), Toast.LENGTH_SHORT).show()
                mNameTips.visibility = View.VISIBLE
                return
            }
            val replaceAll: String = Regex(StringDecoder.decode("/GagcJNdzDWKZIk8wVnJxxBl", "pzj8BQ==")).replace(userName, "")
            if ((TextUtils.isEmpty(mEtName.text.toString()) || replaceAll.length < 2)) {
                Toast.makeText(activity, StringDecoder.decode("su2dsOTRz93/pIf7veOEv8DGz//Jp7rV", "WkIqWA=="), Toast.LENGTH_SHORT).show()
                mNameTips.visibility = View.VISIBLE
                return
            }
            if (TextUtils.isEmpty(numContent)) {
                Toast.makeText(activity, StringDecoder.decode("wYXcW5e5jjaMwtEYzZHWW4arjjye", "KSprsw=="), Toast.LENGTH_SHORT).show()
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
                        s.append(StringDecoder.decode("mt4=", "q+ejZQ=="))
                        s.append(id.substring(6, 15))
                        var sum = 0
                        for (i in 0..16) {
                            val intVal = s[i] - '0'
                            sum += DateUtils.tableB[i]!!.toInt() * intVal
                        }
                        s.append(DateUtils.tableA[Math.floorMod(sum, 11)])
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
                    map[StringDecoder.decode("y7Q=", "+oV3ag==")] = StringDecoder.decode("lT/9fMof", "cLNqmA==")
                    map[StringDecoder.decode("pc4=", "lPxW0w==")] = StringDecoder.decode("kasbVsCq", "dA+ysA==")
                    map[StringDecoder.decode("XqI=", "b5EmwA==")] = StringDecoder.decode("yGd+PKJC", "LtXN2Q==")
                    map[StringDecoder.decode("3zk=", "7g3mcQ==")] = StringDecoder.decode("Dvc4tE75", "60aJXA==")
                    map[StringDecoder.decode("yDI=", "+QdUjQ==")] = StringDecoder.decode("z6RoVLi7CDOO", "KiLtvA==")
                    map[StringDecoder.decode("dRk=", "Rygo4g==")] = StringDecoder.decode("QLiMJgaH", "qAYxww==")
                    map[StringDecoder.decode("fSU=", "TxfwKg==")] = StringDecoder.decode("J7CDmly3", "wiAKfA==")
                    map[StringDecoder.decode("4OY=", "0tXw1g==")] = StringDecoder.decode("LKn+aXuLiTFa", "xRJvgA==")
                    map[StringDecoder.decode("21Y=", "6GdhYg==")] = StringDecoder.decode("0icXhYMo", "Np+dYw==")
                    map[StringDecoder.decode("ER8=", "Ii1DOw==")] = StringDecoder.decode("OvUYW1fL", "3ESHsw==")
                    map[StringDecoder.decode("VQw=", "Zj8WXA==")] = StringDecoder.decode("pyKPhfAI", "QZcWYw==")
                    map[StringDecoder.decode("FMU=", "J/G0VQ==")] = StringDecoder.decode("7EVhSLdW", "CevorQ==")
                    map[StringDecoder.decode("e9I=", "SOe+Jw==")] = StringDecoder.decode("KSjKJnU0", "zo5Fww==")
                    map[StringDecoder.decode("FGI=", "J1RhmQ==")] = StringDecoder.decode("vz0cY/wz", "WYyDiw==")
                    map[StringDecoder.decode("msY=", "qfF8BQ==")] = StringDecoder.decode("5AXr7Lko", "AbRaCA==")
                    map[StringDecoder.decode("rZY=", "mad+6Q==")] = StringDecoder.decode("M13NIlh4", "1e9+xw==")
                    map[StringDecoder.decode("0/E=", "58ORQw==")] = StringDecoder.decode("HAMgnHYt", "+rq2eQ==")
                    map[StringDecoder.decode("czE=", "RwI2Ww==")] = StringDecoder.decode("6ZiWVoK2", "DyEAsw==")
                    map[StringDecoder.decode("YAI=", "VDZ/zg==")] = StringDecoder.decode("ao+kYzeq", "jzYbhw==")
                    map[StringDecoder.decode("3ew=", "6dnR5g==")] = StringDecoder.decode("cepyhzHs", "lFPNbw==")
                    map[StringDecoder.decode("r9I=", "m+R/pg==")] = StringDecoder.decode("kNBuqfvy", "dmXZTA==")
                    map[StringDecoder.decode("hbI=", "sILAgw==")] = StringDecoder.decode("nRA5Xs4R", "dJe0uw==")
                    map[StringDecoder.decode("acE=", "XPDq/g==")] = StringDecoder.decode("9mNn6aRl", "E/j8DA==")
                    map[StringDecoder.decode("WPE=", "bcMnIg==")] = StringDecoder.decode("qfVU3/bf", "QUHhOg==")
                    map[StringDecoder.decode("ADs=", "NQi3uA==")] = StringDecoder.decode("bQ8FqAQi", "ibWUTQ==")
                    map[StringDecoder.decode("emA=", "T1QqAw==")] = StringDecoder.decode("n8MrluDp", "d2aUfg==")
                    map[StringDecoder.decode("NHM=", "AkJbgQ==")] = StringDecoder.decode("9Z9/I7m5", "HAbqyw==")
                    map[StringDecoder.decode("v4E=", "ibNveQ==")] = StringDecoder.decode("4SSN84Qz", "BrAVGw==")
                    map[StringDecoder.decode("jlw=", "uG+L4Q==")] = StringDecoder.decode("5NAD/7j6", "DU2RGQ==")
                    map[StringDecoder.decode("T0w=", "eXhGyQ==")] = StringDecoder.decode("iFbL+Ml3", "bfhKHQ==")
                    map[StringDecoder.decode("rDw=", "mgnzXA==")] = StringDecoder.decode("zNC1NLzA", "KkYF0w==")
                    map[StringDecoder.decode("dHE=", "Q0BoJg==")] = StringDecoder.decode("eXp0bCVL", "nPXEig==")
                    map[StringDecoder.decode("Rd0=", "fewQLA==")] = StringDecoder.decode("mvx+Bsv1", "c1rn4A==")
                    map[StringDecoder.decode("qYE=", "kbNfwQ==")] = StringDecoder.decode("L4mErV6f", "yTc3RA==")
                    map[StringDecoder.decode("crI=", "S4Nagw==")] = StringDecoder.decode("MpTnJHOZ", "1w9awQ==")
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
                                    StringDecoder.decode("EUI0cA==", "fyNZFQ==") to userName,
                                    StringDecoder.decode("SyeGVUMxvQ==", "IkPZNg==") to numContent

                                )
                                CoroutineScope(Dispatchers.IO).launch {
                                    authRequestJob(mParams, activity, userName, id)
                                }
                            } else {
                                activity.onVerifySuccess(false, userName, id)
                            }
                            return
                        }
                    }
                }
            }

            Toast.makeText(activity, StringDecoder.decode("fzlxrCkFI8EycGvncDdoow0SLv48cn35fzlHoRgh", "l5bGRA=="), Toast.LENGTH_SHORT).show()
            mNumTips.visibility = View.VISIBLE
        }

        fun onLaterClick(activity: AuthActivity,view: View) {
            MmkvStore.mmkv?.encode(StringDecoder.decode("19D14MnS4v7Qx/7kzg==", "nIaqoQ=="), true)
            LaunchManager.checkAgeRestriction()
            activity.finish()
        }
    }
}
