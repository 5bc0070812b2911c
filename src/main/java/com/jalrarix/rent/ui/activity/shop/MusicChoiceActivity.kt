/*
 * Lets the user pick a background track from a server list, preview it, and submit it to have a
 * video composed, which is then downloaded and shared. loadData calls vm.posterMusicList; its
 * observer fills beans, which back the adapter, and preselects the first fetched track. Adapter
 * callbacks either play a preview through the single shared MediaPlayer or set choiceMusic. The
 * commit button sends the chosen key and the toggle flag to vm.posterVideo, and that observer
 * downloads the result and shares it. The player is configured by init() at the end of initParams,
 * and it is stopped and released in onDestroy.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.PosterMusicResponse
import com.jalrarix.rent.beans.PosterVideoResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.adapter.MusicChoiceAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.MusicChoiceViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

class MusicChoiceActivity : BaseRentActivity() {

    private val vm: MusicChoiceViewModel by lazy {
        MusicChoiceViewModel()
    }
    /**
     * Shared with the adapter by reference, so changes here show after notifyDataSetChanged.
     */
    private val beans = arrayListOf<PosterMusicResponse>()
    private val adapter: MusicChoiceAdapter by lazy {
        // The first callback starts a preview only when the item has a non-empty file_path. The
        // second records the selection that the commit button reads.
        MusicChoiceAdapter(beans, {
            if (!TextUtils.isEmpty(it.file_path)) {
                play(it.file_path!!)
            }
        }, {
            choiceMusic = it
        })
    }
    /**
     * Stays null until the list loads or the user picks an item, and commit does nothing while it
     * is null.
     */
    private var choiceMusic: PosterMusicResponse? = null
    /**
     * Starts true to match the selected icon set in initParams, and is sent to posterVideo as 1 or
     * 0.
     */
    private var choice = true
    /**
     * One player instance is reused for every preview, and play() resets it before each new
     * source.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    override fun initViews(): Int {
        return R.layout.activity_musicchoice
    }

    override fun loadData() {
        vm.posterMusicList()
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "选择设置"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_musicchoice_title).text = "显示个人姓名与手机号"

        // This initial icon must agree with choice = true.
        findViewById<ImageView>(R.id.iv_musicchoice_choice).setImageResource(R.mipmap.ic_choice_select)
        findViewById<RelativeLayout>(R.id.layout_musicchoice_hasmusic).setOnClickListener {
            if (choice) {
                findViewById<ImageView>(R.id.iv_musicchoice_choice).setImageResource(R.mipmap.ic_choice_normal)
            } else {
                findViewById<ImageView>(R.id.iv_musicchoice_choice).setImageResource(R.mipmap.ic_choice_select)
            }
            // The flag flips after the icon swap, so the icon always shows the new value of the
            // flag.
            choice = !choice
        }
        findViewById<TextView>(R.id.tv_musicchoice_commit).setOnClickListener {
            if (choiceMusic!=null) {
                // The "value1" extra must be present, because !! throws if it is missing. An item
                // with an empty key, such as the blank leading entry, sends "" as the key.
                vm.posterVideo(intent.getStringArrayListExtra("value1")!!, if (TextUtils.isEmpty(choiceMusic!!.key)) {
                    ""
                } else {
                    choiceMusic!!.key!!
                }, if (choice) {
                    1
                } else {
                    0
                })
            }
        }
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_musicchoice).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_musicchoice).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_musicchoice).adapter = adapter

        vm.posterMusicResponse?.observe(this, object : BaseObserver2<MutableList<PosterMusicResponse>>() {
            override fun onSucess(tResource: Resource<MutableList<PosterMusicResponse>>?) {
                if (tResource?.data != null) {
                    // An empty PosterMusicResponse goes ahead of the fetched tracks, so fetched
                    // item k sits at adapter position k+1.
                    beans.add(PosterMusicResponse())
                    beans.addAll(tResource.data!!)
                    adapter.notifyDataSetChanged()
                    // Preselects the first fetched track, not the blank entry. With 3 tracks,
                    // choiceMusic is data[0], which is shown at position 1.
                    if (tResource.data?.size ?: 0 > 0) {
                        choiceMusic = tResource.data?.get(0)
                    }
                }
            }

            override fun onError(tResource: Resource<MutableList<PosterMusicResponse>>?) {

            }
        })

        vm.posterVideoResponse?.observe(this, object : BaseObserver2<PosterVideoResponse>(this, "视频正在合成") {
            override fun onSucess(tResource: Resource<PosterVideoResponse>?) {
                if (tResource?.data != null) {
                    // video_path must be non-null here, because !! throws otherwise. The share
                    // runs only in the download callback and uses copyShareContent from the
                    // HouseModel passed as the "value" extra.
                    vm.downloadImage(tResource.data!!.video_path!!, this@MusicChoiceActivity) {
                        val model = intent.getSerializableExtra("value") as HouseModel
                        val text = model.copyShareContent
                        this@MusicChoiceActivity.shareVideo(text)
                    }
                }
            }

            override fun onError(tResource: Resource<PosterVideoResponse>?) {
                ToastUtils.showShort("视频合成失败")
            }
        })

        //配置MediaPlayer
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        // The bar is set dark before super.onCreate runs the base setup.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again, which is acceptable because the activity
        // is ending.
        stop()
    }

    /**
     * 初始化
     */
    private fun init() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // Playback starts only from this callback, after prepareAsync() completes in play().
        mediaPlayer.setOnPreparedListener { mp -> mp.start() }
    }

    /**
     * 播放
     */
    private fun play(url: String) {
        // reset() below returns the player to the idle state, so setDataSource is accepted even
        // after a previous track.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(url)
            // prepareAsync() loads the url in the background and returns at once.
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // A source that cannot be opened is skipped and nothing is played.
        }
    }

    /**
     * 停止
     */
    private fun stop() {
        mediaPlayer.stop()
        mediaPlayer.release()
    }

}
