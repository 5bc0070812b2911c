/*
 * Shows one home-page task point card and, when it is tapped, opens the WeChat mini program that
 * the task point describes. newInstance stores the TaskPoint as a Serializable argument.
 * onCreateView reads it back, passes it to the data-binding layout, and makes the root click build
 * a WXLaunchMiniProgram request. The binding is valid only between onCreateView and onDestroyView.
 */
package com.jalrarix.rent.pages.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.FragmentTaskPointBinding
import com.jalrarix.rent.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class TaskPointFragment():Fragment() {
    private var _binding:FragmentTaskPointBinding?=null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument gives null rather than a crash; the layout then binds null and the
        // launch request gets a null userName and path.
        val taskPoint = arguments?.getSerializable(ARG_TASK_POINT) as HomeResponse.TaskPoint?
        _binding = FragmentTaskPointBinding.inflate(inflater,container,false).apply {
            // Ties any LiveData the layout observes to the view's lifecycle, so updates stop once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            this.taskPoint = taskPoint
        }
        binding.root.setOnClickListener { v ->
            val api = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
            if(!api.isWXAppInstalled){
                // Shows a toast saying WeChat is not installed and ends the click without sending
                // anything.
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                return@setOnClickListener
            }
            // userName carries the mini program id and path the page inside it; the release build
            // of the mini program is requested.
            val req = WXLaunchMiniProgram.Req().apply {
                userName = taskPoint?.xcx_appId
                path = taskPoint?.xcx_href
                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            api.sendReq(req)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which the fragment itself can outlive.
        _binding = null
    }

    companion object {
        private const val ARG_TASK_POINT = "task_point"

        /**
         * Use this factory so the argument survives fragment recreation; the bare constructor
         * leaves taskPoint null.
         */
        @JvmStatic
        fun newInstance(taskPoint:HomeResponse.TaskPoint)=TaskPointFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TASK_POINT,taskPoint)
            }
        }
    }
}
