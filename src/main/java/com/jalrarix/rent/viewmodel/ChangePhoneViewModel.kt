/*
 * Drives the change-phone flow. getCode asks for a verification code for a number, and changePhone
 * submits the number, tag and code. Both build a request bean and post it to a private
 * MutableLiveData. switchMap then calls the repository's getCode or editPhone and exposes the
 * Resource. The class does not enforce that getCode runs before changePhone.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.ChangePhoneRequest
import com.jalrarix.rent.beans.CodeRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class ChangePhoneViewModel: ViewModel() {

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

    //修改手机
    private val changePhoneRequest = MutableLiveData<ChangePhoneRequest>()

    //修改手机接口
    var changePhoneResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(changePhoneRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().editPhone(it)
        }
    }

    //验证码
    fun getCode(phone: String) {
        val codeRequest = CodeRequest()
        codeRequest.phone=phone
        // kind is fixed for this flow; ChangePwdViewModel sends its own fixed kind through the
        // same repository getCode call.
        codeRequest.kind="5"
        getCodeRequest.value=codeRequest
    }

    //修改手机号
    fun changePhone(phone: String, tag: String, code: String) {
        val changePhoneRequest = ChangePhoneRequest()
        changePhoneRequest.phone=phone
        changePhoneRequest.tag=tag
        changePhoneRequest.code=code
        // Arguments are copied unchanged, with no check on format or on a prior getCode.
        this.changePhoneRequest.value=changePhoneRequest
    }
}
