/*
 * Builds a photo collage from picture paths passed in as arguments, then saves it as an image
 * file. initFragment stores the layout type, border size, theme and paths in a Bundle, and
 * initParams reads them back to pick a slant layout (type 0, 2 or 3 areas) or a straight layout
 * (type 1, 2 to 9 areas). It then sets up the SquarePuzzleView and posts loadPhotoFromRes. That
 * method loads each picture through Picasso and adds all pieces in one pass once the last awaited
 * bitmap arrives. getPuzzle writes the current view to a new PNG file.
 */
package com.jalrarix.rent.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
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
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.params.InitParams
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.SquarePuzzleView
import java.io.File

/**
 * Holds one collage screen. initParams must run after the view exists, because every step uses
 * requireView.
 */
class PuzzleFragment: BaseFragment() {
    companion object{
        // fragment静态方法，用于初始化
        fun initFragment(type:Int, borderSize:Int, themeId:Int, pics:ArrayList<String>):PuzzleFragment {
            // The keys written here must match the ones initParams reads, or it gets 0 for the
            // numbers and throws on the null list.
            val puzzleFragment = PuzzleFragment()
            val params = Bundle()
            params.putInt("type", type)
            params.putInt("borderSize", borderSize)
            params.putInt("themeId", themeId)
            params.putStringArrayList("pics", pics)
            puzzleFragment.arguments = params
            return puzzleFragment
        }
    }

    /**
     * Stays -1 until initParams reads the arguments.
     */
    private var type = -1
    private var borderSize = -1
    private var themeId = -1
    /**
     * Each entry is handed to Picasso.load as is, so it may be a local path or a remote address.
     */
    var pics = arrayListOf<String>()
    /**
     * Holds strong references to the pending Picasso targets, because Picasso keeps targets only
     * weakly and an unreferenced target could be collected before its callback runs.
     */
    val targets by lazy {
        arrayListOf<Target>()
    }
    /**
     * Null when the type and border size pair has no matching layout, for example type 0 with
     * border size 4.
     */
    var puzzleLayout:PuzzleLayout?=null

    override fun initViews() = R.layout.fragment_puzzle
    // fragment的初始化参数，注意：fragment无intent，只有params
    override fun initParams() {
        // Throws if the fragment was created without arguments, so it should be made through
        // initFragment.
        type = arguments!!.getInt("type")
        borderSize = arguments!!.getInt("borderSize")
        themeId = arguments!!.getInt("themeId")
        pics = arguments!!.getStringArrayList("pics")!!

        // For example, type 1 with borderSize 4 gives FourStraightLayout, and any type other than
        // 0 or 1 gives null.
        puzzleLayout = if (type==0) {
            when (borderSize) {
                2->TwoSlantLayout(themeId)
                3->ThreeSlantLayout(themeId)
                else->null
            }
        } else if (type==1) {
            when (borderSize) {
                2->TwoStraightLayout(themeId)
                3->ThreeStraightLayout(themeId)
                4->FourStraightLayout(themeId)
                5->FiveStraightLayout(themeId)
                6->SixStraightLayout(themeId)
                7->SevenStraightLayout(themeId)
                8->EightStraightLayout(themeId)
                9->NineStraightLayout(themeId)
                else->null
            }
        } else {
            null
        }
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setPuzzleLayout(puzzleLayout)
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setNeedDrawLine(false)
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setNeedDrawOuterLine(false)
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setLineSize(4)
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setLineColor(Color.BLACK)
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setSelectedLineColor(Color.BLACK)
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setHandleBarColor(Color.BLACK)
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setAnimateDuration(300)
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).setPiecePadding(10f)
        // Loading waits until this posted runnable runs, so it starts only after the view has been
        // set up with the layout above.
        requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view).post{
            loadPhotoFromRes()
        }
    }

    // 填充画廊
    private fun loadPhotoFromRes() {
        // Bitmaps are added in the order Picasso finishes them, which may differ from the order of
        // pics.
        val bitmaps = arrayListOf<Bitmap>()
        // Loads no more pictures than there are areas. For example, 6 pics into 4 areas loads only
        // the first 4. A picture that fails to load is taken off, so size counts those awaited.
        var size = if (pics.size>puzzleLayout!!.areaCount) {
            puzzleLayout!!.areaCount
        } else {
            pics.size
        }
        for (i in 0 until size) {
            val target = object:Target{
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    bitmaps.add(bitmap)
                    // Pieces are added only once every awaited bitmap has arrived.
                    if (bitmaps.size==size) {
                        // When there are at least as many bitmaps as areas, the else branch hands
                        // the whole list over in one call.
                        if (size<puzzleLayout!!.areaCount){
                            // With fewer bitmaps than areas, the loaded bitmaps are reused in turn.
                            // For example, 2 bitmaps into 4 areas gives 0, 1, 0, 1.
                            for (i in 0 until puzzleLayout!!.areaCount) {
                                // The view is null if the fragment's view was destroyed before
                                // loading finished, and then no pieces are added.
                                if (view?.findViewById<SquarePuzzleView>(R.id.puzzle_view)!=null) {
                                    view?.findViewById<SquarePuzzleView>(R.id.puzzle_view)?.addPiece(bitmaps[i%size])
                                }
                            }
                        }else {
                            if (view?.findViewById<SquarePuzzleView>(R.id.puzzle_view)!=null) {
                                view?.findViewById<SquarePuzzleView>(R.id.puzzle_view)?.addPieces(bitmaps)
                            }
                        }
                    }
                    // Drops the strong reference once this target has delivered its bitmap.
                    targets.remove(this)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    // The areas go to the pictures that load. If those have all arrived already,
                    // the last one is handed in again so that the pieces are added.
                    size--
                    if (size > 0 && bitmaps.size == size) {
                        // For example, with 3 pics and 4 areas, suppose two load and the third
                        // fails. Then size becomes 2 and equals bitmaps.size, so the second bitmap
                        // is removed and passed back in. It is added again, the count reaches 2,
                        // and the 4 areas get bitmaps 0, 1, 0, 1.
                        onBitmapLoaded(bitmaps.removeAt(size - 1), Picasso.LoadedFrom.MEMORY)
                    }
                }
            }
            // 此处的图片路径不一定是本地图片路径
            Picasso.with(Utils.getApp())
                    .load(pics[i])
                    .config(Bitmap.Config.RGB_565)
                    .into(target)
            targets.add(target)
        }
    }

    fun getPuzzle():String? {
        // Naming the file by the current time in milliseconds gives each save its own file. The
        // parent folders are created first so createNewFile can succeed.
        val file = File(InitParams.IMAGE_PATH, "${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        file.createNewFile()
        // Returns whatever savePuzzle returns for this view and file.
        return OtherUtils.savePuzzle(requireView().findViewById<SquarePuzzleView>(R.id.puzzle_view), file, 80)
    }

    override fun loadData() {
    }
}
