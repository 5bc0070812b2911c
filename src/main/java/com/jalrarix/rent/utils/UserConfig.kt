/*
 * Persists the signed-in user's session and profile fields as key-value pairs in the default MMKV
 * instance. There is one read and one write method per key, and the object keeps no cached state
 * of its own. Every call fetches MMKV.defaultMMKV() afresh, so MMKV must be initialized before any
 * method here runs. Reads return a fixed default when a key is absent, writes overwrite the single
 * stored value, and removeAllInfo deletes the listed keys in one pass.
 */
package com.jalrarix.rent.utils

import com.tencent.mmkv.MMKV

/**
 * Keys are plain string literals repeated across the read, write and remove calls; if a key is
 * renamed in one place and not the others, the value is split across two keys.
 */
object UserConfig {

    /**
     * Returns the stored string, or the supplied default when the key was never written or has
     * been removed.
     */
    fun readWxCode(): String {
        return MMKV.defaultMMKV().decodeString("wx_code", "")
    }

    fun readWxImg(): String {
        return MMKV.defaultMMKV().decodeString("wx_img", "")
    }

    fun readUID(): String {
        return MMKV.defaultMMKV().decodeString("uid", "")
    }

    fun readRoleId(): String {
        return MMKV.defaultMMKV().decodeString("role_id", "")
    }

    fun readPassportUid(): String {
        return MMKV.defaultMMKV().decodeString("passport_uid", "")
    }

    fun readCity(): String {
        return MMKV.defaultMMKV().decodeString("city", "")
    }

    fun readToken(): String {
        return MMKV.defaultMMKV().decodeString("token", "")
    }

    fun readUsername(): String {
        // The key is "userName" in camel case, unlike the snake_case keys around it; writeUsername
        // and removeAllInfo use the same spelling.
        return MMKV.defaultMMKV().decodeString("userName", "")
    }

    fun readPwd(): String {
        return MMKV.defaultMMKV().decodeString("pwd", "")
    }

    fun readTrueName(): String {
        return MMKV.defaultMMKV().decodeString("trueName", "")
    }

    fun readSmallPhoto(): String {
        return MMKV.defaultMMKV().decodeString("smallPhoto", "")
    }

    fun readShopPhoto(): String {
        return MMKV.defaultMMKV().decodeString("shopPhoto", "")
    }

    fun readAgentShortName(): String {
        return MMKV.defaultMMKV().decodeString("agentshortname", "")
    }

    fun readStarLevel(): String {
        return MMKV.defaultMMKV().decodeString("starlevel", "")
    }

    fun readRegDate(): String {
        return MMKV.defaultMMKV().decodeString("regdate", "")
    }

    fun readTelNo(): String {
        return MMKV.defaultMMKV().decodeString("telno", "")
    }

    fun readCityName(): String {
        return MMKV.defaultMMKV().decodeString("city_name", "")
    }

    fun readJpushAlias(): String {
        return MMKV.defaultMMKV().decodeString("jpush_alias", "")
    }

    /**
     * Boolean flags default to false, so a flag that was cleared or never written reads as not
     * set.
     */
    fun readHasSell(): Boolean {
        return MMKV.defaultMMKV().decodeBool("has_sell", false)
    }

    fun readSellUid(): String {
        return MMKV.defaultMMKV().decodeString("sell_uid", "")
    }

    fun readHasRent(): Boolean {
        return MMKV.defaultMMKV().decodeBool("has_rent", false)
    }

    /**
     * Unlike the other string reads, login type defaults to "account", so after removeAllInfo it
     * reads back as "account" again.
     */
    fun readLoginType(): String {
        return MMKV.defaultMMKV().decodeString("login_type", "account")
    }

    /**
     * Each write replaces the previous value under its key at once; there is no batching across
     * fields.
     */
    fun writeUID(uid: String?) {
        MMKV.defaultMMKV().encode("uid", uid)
    }

    fun writeRoleId(role_id: String?) {
        MMKV.defaultMMKV().encode("role_id", role_id)
    }

    fun writePassportUid(passport_uid: String?) {
        MMKV.defaultMMKV().encode("passport_uid", passport_uid)
    }

    fun writeCity(city: String?) {
        MMKV.defaultMMKV().encode("city", city)
    }

    fun writeToken(token: String?) {
        MMKV.defaultMMKV().encode("token", token)
    }

    fun writeUsername(userName: String?) {
        MMKV.defaultMMKV().encode("userName", userName)
    }

    fun writePwd(pwd: String?) {
        MMKV.defaultMMKV().encode("pwd", pwd)
    }

    fun writeTrueName(trueName: String?) {
        MMKV.defaultMMKV().encode("trueName", trueName)
    }

    fun writeSmallPhoto(smallPhoto: String?) {
        MMKV.defaultMMKV().encode("smallPhoto", smallPhoto)
    }

    fun writeShopPhoto(shopPhoto: String?) {
        MMKV.defaultMMKV().encode("shopPhoto", shopPhoto)
    }

    fun writeAgentShortName(agentshortname: String?) {
        MMKV.defaultMMKV().encode("agentshortname", agentshortname)
    }

    fun writeStarLevel(starlevel: String?) {
        MMKV.defaultMMKV().encode("starlevel", starlevel)
    }

    fun writeRegDate(regdate: String?) {
        MMKV.defaultMMKV().encode("regdate", regdate)
    }

    fun writeTelNo(telno: String?) {
        MMKV.defaultMMKV().encode("telno", telno)
    }

    fun writeCityName(city_name: String?) {
        MMKV.defaultMMKV().encode("city_name", city_name)
    }

    fun writeJpushAlias(jpush_alias: String?) {
        MMKV.defaultMMKV().encode("jpush_alias", jpush_alias)
    }

    /**
     * Stored as an Int under show_im_phone, and this object has no reader for it; removeAllInfo
     * does not list this key, so the value persists after that call.
     */
    fun writeShowIMPhone(show_im_phone: Int) {
        MMKV.defaultMMKV().encode("show_im_phone", show_im_phone)
    }

    fun writeHasSell(sell: Boolean) {
        MMKV.defaultMMKV().encode("has_sell", sell)
    }

    /**
     * writeSellUid, writeLoginType, writeWxCode and writeWxImg take non-null Strings, so Kotlin
     * callers cannot pass null to them as they can to the writers above.
     */
    fun writeSellUid(sellUid: String) {
        MMKV.defaultMMKV().encode("sell_uid", sellUid)
    }

    fun writeHasRent(rent: Boolean) {
        MMKV.defaultMMKV().encode("has_rent", rent)
    }

    fun writeLoginType(loginType: String) {
        MMKV.defaultMMKV().encode("login_type", loginType)
    }

    fun writeWxCode(wxCode: String) {
        MMKV.defaultMMKV().encode("wx_code", wxCode)
    }

    fun writeWxImg(wxImg: String) {
        MMKV.defaultMMKV().encode("wx_img", wxImg)
    }

    /**
     * Deletes each listed key in turn from the default instance, after which the reads fall back
     * to their defaults. The list also includes sToken, is_certify, cert_name and cert_no, which
     * no method here writes, so values stored under those keys elsewhere are cleared too.
     */
    fun removeAllInfo() {
        MMKV.defaultMMKV().remove("uid")
        MMKV.defaultMMKV().remove("city")
        MMKV.defaultMMKV().remove("token")
        MMKV.defaultMMKV().remove("sToken")
        MMKV.defaultMMKV().remove("userName")
        MMKV.defaultMMKV().remove("pwd")
        MMKV.defaultMMKV().remove("trueName")
        MMKV.defaultMMKV().remove("smallPhoto")
        MMKV.defaultMMKV().remove("shopPhoto")
        MMKV.defaultMMKV().remove("agentshortname")
        MMKV.defaultMMKV().remove("starlevel")
        MMKV.defaultMMKV().remove("regdate")
        MMKV.defaultMMKV().remove("telno")
        MMKV.defaultMMKV().remove("city_name")
        MMKV.defaultMMKV().remove("is_certify")
        MMKV.defaultMMKV().remove("cert_name")
        MMKV.defaultMMKV().remove("cert_no")
        MMKV.defaultMMKV().remove("jpush_alias")
        // has_sell and has_rent are both removed, so both read as false afterwards.
        MMKV.defaultMMKV().remove("has_sell")

        MMKV.defaultMMKV().remove("sell_uid")

        MMKV.defaultMMKV().remove("has_rent")

        MMKV.defaultMMKV().remove("login_type")

        MMKV.defaultMMKV().remove("role_id")

        MMKV.defaultMMKV().remove("passport_uid")

        MMKV.defaultMMKV().remove("wx_code")

        MMKV.defaultMMKV().remove("wx_img")
    }
}
