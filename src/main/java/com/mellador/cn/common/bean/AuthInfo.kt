/*
 * Immutable holder for an identity-authentication result; its hand-written toString prints all
 * eight constructor fields.
 */
package com.mellador.cn.common.bean

data class AuthInfo(
        val address: String,
        val birthday: String,
        val description: String,
        val idcard: String,
        val name: String,
        val res: Int,
        val sex: String,
        val use_api: Int
) {
    override fun toString(): String {
        return "AuthInfo(address=$address, birthday=$birthday, description=$description, idcard=$idcard, name=$name, res=$res, sex=$sex, use_api=$use_api)"
    }
}
