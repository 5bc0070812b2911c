package com.jalrarix.rent.beans

import java.util.ArrayList

/**
 * 黄金棒配置返回结果类
 */
class GetGrabConfigResponse {
    /**
     * 抢单的分配状态
     */
    var grabStatus: ArrayList<GrabConfigBean>? = null
    /**
     * 展示状态
     */
    var showStatus: ArrayList<GrabConfigBean>? = null
    /**
     * VR状态
     */
    var vrStatus: ArrayList<GrabConfigBean>? = null
}
