/*
 * Lets the user edit a free-text description and hands it back to the calling activity as a
 * result. The caller passes a title as the "value" extra and any earlier text as "value1".
 * initParams builds the navigation bar, wires the submit button and subscribes to text changes
 * before pre-filling the field. Submitting returns the text under "value1" with RESULT_OK. The
 * subscription is kept in a field and disposed in onDestroy.
 */
package com.jalrarix.rent.ui.activity.daren

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.jetbrains.anko.textColor

class MoreDespActivity : BaseRentActivity() {
    /**
     * Holds the text-change subscription made in initParams so onDestroy can dispose it and the
     * listener does not outlive the activity.
     */
    private var disposable: Disposable? = null
    override fun setStatusBarTranslucent(): Int = 0
    override fun initViews(): Int = R.layout.activity_moredesp
    override fun setStatusBarColor(): Int = Color.WHITE
    override fun loadData() {}
    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = intent.getStringExtra("value")
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_nav_right).text = "提交"
        findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#99FF5C35")
        findViewById<TextView>(R.id.tv_nav_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            // Below 10 characters the click does nothing and shows no message; for example, 9
            // characters leaves the screen open.
            val ed_moredesp = findViewById<EditText>(R.id.ed_moredesp)
            // Only submit once at least 10 characters have been entered
            if (ed_moredesp.text.toString().isNotEmpty() && ed_moredesp.text.toString().length >= 10) {
                val intent = Intent()
                intent.putExtra("value1", ed_moredesp.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // textChanges emits the current text on subscribe and on every edit. Each emission updates
        // the counter as length over 200 and sets the submit colour using the same 10-character
        // threshold as the click handler.
        disposable = findViewById<EditText>(R.id.ed_moredesp).textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { charSequence ->
                    findViewById<TextView>(R.id.tv_moredesp).text = "${charSequence.length}/200"
                    if (charSequence.isNotEmpty() && charSequence.length >= 10) {
                        findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#FF5C35")
                    } else {
                        findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#99FF5C35")
                    }
                }
        // Runs after subscribing, so prefilled text at once updates the counter and colour; a
        // missing extra gives null, which setText shows as empty.
        findViewById<EditText>(R.id.ed_moredesp).setText(intent.getStringExtra("value1"))
        findViewById<EditText>(R.id.ed_moredesp).requestFocus()
    }
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }
}
