/*
 * Receives the building-list result for ReleaseSaleActivity: on success it stores the returned
 * list in buildBeans and opens building selection through goToBuild; on error it clears
 * buildBeans.
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.Resource

/**
 *  获取楼栋数据，成功后跳转到楼栋选择
 */
class BuildListObserver(private val activity:ReleaseSaleActivity): BaseObserver2<Any?>(activity) {

    override fun onError(tResource: Resource<Any?>?) {
        activity.buildBeans = null
    }

    override fun onSucess(tResource: Resource<Any?>?) {
        activity.buildBeans = tResource?.data as ArrayList<BuildBean>?
        activity.goToBuild()
    }
}
