/*
 * Collects a building number, unit number and room number in three text fields and returns them to
 * the caller as an activity result. Values from the launch intent prefill the fields, and the
 * first field that is still empty takes focus. Each field's text changes are observed through
 * RxBinding. Every change re-checks whether all three trimmed values are non-empty, which enables
 * or disables the confirm button and switches its colour. The confirm button must be looked up
 * before those subscriptions start, and the subscriptions are disposed when the activity is
 * destroyed.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.ActivityRoomAddBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_room_add.*

class RoomAddActivity : BaseRentDataBindingActivity<ActivityRoomAddBinding>() {
    // Holds the three text-change subscriptions so that onDestroy can release them together.
    private val publishDisposable = CompositeDisposable()

    // Confirm button in the title bar. isEnabled reaches it only through safe calls, so it has no
    // effect while this is still null.
    private var tvEnsure: TextView?=null

    private var blockId: String?=null

    private var buildNumber : String?=null
    private var unitNumber : String?=null

    override fun initViews(): Int {
        return R.layout.activity_room_add
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    // initTitle runs before checkOption because textChanges emits the current text as soon as it
    // is subscribed, and isEnabled needs tvEnsure assigned to act on that first emission. The
    // setText calls below then emit again with the prefilled values.
    override fun initParams() {
        initTitle()
        checkOption()
        blockId = intent?.getStringExtra("block_id_key")
        buildNumber = intent?.getStringExtra("build_num_key")
        unitNumber = intent?.getStringExtra("unit_num_key")
        et_build_number.setText(buildNumber)
        et_unit_number.setText(unitNumber)
        // Focus goes to the first empty field in order. For example, a build number of 5 with no
        // unit number puts the cursor in the unit field, and both present puts it in the room
        // field.
        if(TextUtils.isEmpty(buildNumber)){
            et_build_number.requestFocus()
        }else if(TextUtils.isEmpty(unitNumber)){
            et_unit_number.requestFocus()
        }else{
            et_room_number.requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置状态栏为黑色
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化标题
     */
    private fun initTitle(){
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_title).setText(R.string.additional_info)
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this,R.color.textColor_333333))
        tvEnsure = findViewById(R.id.tv_nav_right)
        tvEnsure?.setText(R.string.ensure)
        tvEnsure?.setTextColor(ContextCompat.getColor(this,R.color.textColorOrange))
        tvEnsure?.setOnClickListener {
            val intent = Intent()
            // Values are trimmed before they are returned, matching the trimmed check that enables
            // this button.
            intent.putExtra("build_num_key",et_build_number.text.toString().trim())
            intent.putExtra("unit_num_key",et_unit_number.text.toString().trim())
            intent.putExtra("room_num_key",et_room_number.text.toString().trim())
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    /**
     * 检测选项
     */
    private fun checkOption(){
        addTextChangeListener(et_build_number)
        addTextChangeListener(et_unit_number)
        addTextChangeListener(et_room_number)
    }

    /**
     * 绑定文本改变监听事件
     */
    private fun addTextChangeListener(text: TextView) {
        publishDisposable.add(text.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    isEnabled()
                })
    }

    /**
     * 设置生效
     */
    private fun isEnabled() {
        // Whitespace-only input counts as empty after trim, so "12", "3", "  " keeps the button
        // disabled and shown in the disabled colour.
        if (!TextUtils.isEmpty(et_build_number.text.toString().trim())
                && !TextUtils.isEmpty(et_unit_number.text.toString().trim())
                && !TextUtils.isEmpty(et_room_number.text.toString().trim())) {
            tvEnsure?.isEnabled = true
            tvEnsure?.setTextColor(ContextCompat.getColor(this,R.color.textColorOrange))
        } else {
            tvEnsure?.isEnabled = false
            tvEnsure?.setTextColor(ContextCompat.getColor(this,R.color.text_color_orange_disable))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the text listeners from calling isEnabled after the activity is
        // gone.
        publishDisposable.dispose()
    }

    override fun loadData() {}

}
