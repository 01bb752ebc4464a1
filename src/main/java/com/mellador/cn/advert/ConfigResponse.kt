package com.mellador.cn.advert

import com.mellador.cn.common.bean.BmsConfig

/** 配置接口的返回即 BMS 配置 */
typealias ConfigResponse = BmsConfig
