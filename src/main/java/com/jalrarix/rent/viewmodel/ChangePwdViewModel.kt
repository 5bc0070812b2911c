/*
 * Drives the password change. getCode requests a verification code, and changePwd submits the new
 * password together with that code. Both copy their string arguments, including token and city,
 * into a request bean and post it. switchMap then runs the repository's getCode or editPwd and
 * exposes the Resource result.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.ChangePwdRequest
import com.jalrarix.rent.beans.CodeRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 修改密码
 */
class ChangePwdViewModel : ViewModel() {

    /**
     * Holds the latest password change request; each new posting makes changePwdResonse run
     * editPwd again.
     */
    private val changePwdRequest = MutableLiveData<ChangePwdRequest>()

    /**
     * While observed, the result of only the most recent changePwd call is forwarded here.
     */
    var changePwdResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(changePwdRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().editPwd(it)
        }
    }

    //获取验证码
    private val getCodeRequest = MutableLiveData<CodeRequest>()

    //获取验证码接口
    var getCodeResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(getCodeRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getCode(it)
        }
    }

    /**
     * All five values pass through unchanged; no validation of the password, code or token happens
     * here.
     */
    fun changePwd(phone: String, newpwd: String, code: String, token: String, city: String) {
        val changePwdRequest = ChangePwdRequest()
        changePwdRequest.phone = phone
        changePwdRequest.newpwd = newpwd
        changePwdRequest.code = code
        changePwdRequest.token = token
        changePwdRequest.city = city
        this.changePwdRequest.value = changePwdRequest
    }

    //验证码
    fun getCode(phone: String, token: String,city: String) {
        val codeRequest = CodeRequest()
        codeRequest.phone = phone
        // Unlike the change-phone flow, this code request also carries token and city, alongside
        // its own fixed kind.
        codeRequest.kind = "4"
        codeRequest.token = token
        codeRequest.city = city
        getCodeRequest.value = codeRequest
    }
}
