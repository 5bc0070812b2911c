/*
 * Lets the user pick a collage layout for the photo paths passed in the "value1" extra and preview
 * it, then hands the finished collage on to SharePuzzleActivity. loadPuzzleData fills beans with
 * layout variants that match the photo count. The adapter lists those variants, and a tap calls
 * addPuzzle, which swaps in a new PuzzleFragment preview. jumpNext reads the preview's result from
 * that fragment and forwards it with the "value" extra.
 */
package com.jalrarix.rent.ui.activity.shop

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.other.SingleActivity
import com.jalrarix.rent.ui.adapter.PuzzleAdapter
import com.jalrarix.rent.ui.fragment.PuzzleFragment
import com.jalrarix.rent.ui.view.puzzle.slant.NumberSlantLayout
import com.jalrarix.rent.ui.view.puzzle.slant.ThreeSlantLayout
import com.jalrarix.rent.ui.view.puzzle.slant.TwoSlantLayout
import com.jalrarix.rent.ui.view.puzzle.straight.EightStraightLayout
import com.jalrarix.rent.ui.view.puzzle.straight.FiveStraightLayout
import com.jalrarix.rent.ui.view.puzzle.straight.FourStraightLayout
import com.jalrarix.rent.ui.view.puzzle.straight.NineStraightLayout
import com.jalrarix.rent.ui.view.puzzle.straight.SevenStraightLayout
import com.jalrarix.rent.ui.view.puzzle.straight.SixStraightLayout
import com.jalrarix.rent.ui.view.puzzle.straight.ThreeStraightLayout
import com.jalrarix.rent.ui.view.puzzle.straight.TwoStraightLayout
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.xiaopo.flying.puzzle.PuzzleLayout

class PuzzleActivity : SingleActivity() {
    /**
     * The preview currently shown; jumpNext reads its result, so it stays null until addPuzzle has
     * run at least once.
     */
    private var fragment: PuzzleFragment? = null
    /**
     * Holds the layout choices. The adapter shares this same list, so loadPuzzleData must fill it
     * before the adapter is created.
     */
    private val beans by lazy { ArrayList<PuzzleLayout>() }
    private val adapter: PuzzleAdapter by lazy {
        // The adapter reports each tap as a type and themeId, and these go straight into addPuzzle
        // to rebuild the preview.
        PuzzleAdapter(beans) { type, themeId -> addPuzzle(type, themeId) }
    }

    override fun initViews(): Int {
        return R.layout.activity_puzzle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {
        // Type 0 for slant layouts, 1 for straight layouts
        if (beans.size != 0)
            // Does nothing while beans is empty, for example when the photo count is outside 2..9.
            // The class of the first layout picks the type, and themeId 0 shows the first variant.
            addPuzzle(if (beans[0] is NumberSlantLayout) 0 else 1, 0)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_nav_right).text = "下一步"
        findViewById<TextView>(R.id.tv_nav_right).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener { jumpNext() }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "选择样式"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.text_color))

        // This must run before the adapter is first touched on the last line, because the lazy
        // adapter is built around whatever beans holds by then.
        loadPuzzleData()

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_puzzle).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_puzzle).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_puzzle).adapter = adapter
    }

    internal fun addPuzzle(type: Int, themeId: Int) {
        // Needs the "value1" extra, since !! throws if it is absent. The fragment receives the
        // photo count and the full path list along with the chosen type and themeId.
        fragment = PuzzleFragment.initFragment(type, intent.getStringArrayListExtra("value1")!!.size, themeId, intent.getStringArrayListExtra("value1")!!)
        // Replacing the fragment drops the previous preview from the container. Committing with
        // state loss allowed means a tap after the state has been saved still goes through.
        supportFragmentManager.beginTransaction().replace(R.id.layout_puzzle_real, fragment!!).commitAllowingStateLoss()
    }

    private fun loadPuzzleData() {
        // The photo count decides which layout families are offered, and each loop index becomes
        // that layout's variant number. For 2 photos that is 2 slant plus 6 straight, 8 in all,
        // and for 5 photos it is 17 straight. Any other count adds nothing.
        when (intent.getStringArrayListExtra("value1")!!.size) {
            2 -> {
                for (i in 0..1) {
                    beans.add(TwoSlantLayout(i))
                }
                for (i in 0..5) {
                    beans.add(TwoStraightLayout(i))
                }
            }
            3 -> {
                for (i in 0..5) {
                    beans.add(ThreeSlantLayout(i))
                }
                for (i in 0..5) {
                    beans.add(ThreeStraightLayout(i))
                }
            }
            4 -> for (i in 0..7) {
                beans.add(FourStraightLayout(i))
            }
            5 -> for (i in 0..16) {
                beans.add(FiveStraightLayout(i))
            }
            6 -> for (i in 0..12) {
                beans.add(SixStraightLayout(i))
            }
            7 -> for (i in 0..8) {
                beans.add(SevenStraightLayout(i))
            }
            8 -> for (i in 0..10) {
                beans.add(EightStraightLayout(i))
            }
            9 -> for (i in 0..7) {
                beans.add(NineStraightLayout(i))
            }
        }
    }

    @NeedPermission(methodName = "jumpNext",
            permissionTitle = "存储",
            permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
            permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun jumpNext() {
        // A missing fragment or a null or empty result leaves the user on this screen without
        // feedback.
        val puzzle = fragment?.getPuzzle()
        if (!puzzle.isNullOrEmpty()) {
            val intent = Intent(this@PuzzleActivity, SharePuzzleActivity::class.java)
            // The house data passes through unchanged so that the share screen can build its
            // poster text.
            intent.putExtra("value", getIntent().getSerializableExtra("value"))
            intent.putExtra("value1", puzzle)
            startActivity(intent)
        }
    }
}
