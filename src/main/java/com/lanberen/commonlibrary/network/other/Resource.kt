package com.lanberen.commonlibrary.network.other

import io.reactivex.rxjava3.disposables.Disposable

/**
 * One state of a request as a LiveData carries it: loading (with the request's disposable, so it
 * can be cancelled), success with data, or error with the exception.
 */
class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val exception: NetworkException?,
    val disposable: Disposable?
) {
    enum class Status { LOADING, SUCESS, ERROR }

    companion object {
        @JvmStatic
        fun <T> loading(disposable: Disposable?): Resource<T> = Resource(Status.LOADING, null, null, disposable)

        @JvmStatic
        fun <T> sucess(data: T?): Resource<T> = Resource(Status.SUCESS, data, null, null)

        @JvmStatic
        fun <T> error(exception: NetworkException?): Resource<T> = Resource(Status.ERROR, null, exception, null)
    }
}
