package com.jalrarix.rent.ui.activity.daren

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource
import java.io.Serializable

/**
 * Opens the reading of the block whose explanation arrived: status "1" (approved) asks first
 * whether to update it, "3" (under review) only says so, "0" and "2" open it at once.
 */
class ExplainBlockObserver(private val activity: FragmentActivity) : BaseObserver2<ExplainBlockResponse>(activity) {
    override fun onSucess(tResource: Resource<ExplainBlockResponse>?) {
        val data = tResource?.data ?: return
        when (data.status) {
            "1" -> ChoiceDialog.getInstanceByChoice("该小区已提交解读内容并通过审核，是否确认更新解读内容？", "确定", "取消").run {
                setOnDialogPosListener { read(data) }
                show(activity)
            }
            "3" -> ToastUtils.showShort("该小区已提交解读内容并正在审核，请选择其他小区进行解读")
            "0", "2" -> read(data)
        }
    }

    override fun onError(tResource: Resource<ExplainBlockResponse>?) {
    }

    private fun read(data: ExplainBlockResponse) {
        activity.startActivity(Intent(activity, ReadActivity::class.java).putExtra("value", data as Serializable))
    }
}
