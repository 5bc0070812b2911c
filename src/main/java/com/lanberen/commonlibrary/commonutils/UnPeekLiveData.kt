package com.lanberen.commonlibrary.commonutils

import androidx.lifecycle.LiveData

import java.util.Timer
import java.util.TimerTask

/**
 * 设置不倒灌自动清空数据的非粘性的liveData
 */
class UnPeekLiveData<T>: LiveData<T>() {

    private var mTask: TimerTask? = null
    private var mTimer: Timer? = null

    // 后台线程中调用，必须调用postValue(T value)
    // 前台线程中调用，必须调用setValue(T value)
    override fun setValue(value: T?) {
        super.setValue(value)
        // A newer value restarts the one-second window.
        mTask?.cancel()
        mTimer?.cancel()
        if (value != null) {
            mTask = object: TimerTask(){
                override fun run() {
                    clear()
                }
            }
            mTimer = Timer()
            mTimer!!.schedule(mTask!!, 1000 )//1秒后自动清除数据
        }
    }

    private fun clear(){
        // This runs on the timer thread, so it must post. The null then reaches setValue, which
        // ends the timer's thread and schedules no further clear.
        super.postValue(null)//清除数据
    }
}
