package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.UserSourceBean

class UserSourceTypeToken : TypeToken<UserSourceBean>()
