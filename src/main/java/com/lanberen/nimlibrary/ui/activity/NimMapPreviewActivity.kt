/*
 * Shows the intent's location as centred text: the address, then latitude and longitude on the
 * next line. A missing coordinate shows as 0.0 and a missing address as the text null.
 */
package com.lanberen.nimlibrary.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 位置消息预览：extras "address"、"lat"、"lng"
 */
class NimMapPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.gravity = Gravity.CENTER
        text.text = "${intent.getStringExtra("address")}\n${intent.getDoubleExtra("lat", 0.0)}, ${intent.getDoubleExtra("lng", 0.0)}"
        setContentView(text)
    }
}
