/*
 * Shows puzzle layout previews as a selectable list. Each row draws its PuzzleLayout in a
 * SquarePuzzleView with lines on and touch off. A tap on a NumberSlantLayout calls choice with
 * type 0, and a tap on a NumberStraightLayout calls it with type 1, each with the layout's theme.
 * The tap then stores the row as choicePosition and rebinds all rows, so only the chosen preview
 * gets the primary line colour.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.view.puzzle.slant.NumberSlantLayout
import com.jalrarix.rent.ui.view.puzzle.straight.NumberStraightLayout
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.SquarePuzzleView

class PuzzleAdapter(private val layoutData: List<PuzzleLayout>, val choice: (type:Int,p:Int) -> Unit) :
    RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder>() {

    /**
     * Starts at 0, so the first preview is highlighted before any tap. With an empty list no row
     * matches.
     */
    private var choicePosition=0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PuzzleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_puzzle, parent, false)
        return PuzzleViewHolder(view)
    }

    override fun getItemCount(): Int =layoutData.size

    override fun onBindViewHolder(holder: PuzzleViewHolder, position: Int) {
        val layout = layoutData[holder.layoutPosition]
        // The preview is display only: touch is turned off so the view cannot be dragged or
        // changed, and the whole row takes the tap.
        holder.itemView.findViewById<SquarePuzzleView>(R.id.puzzle_choice).setNeedDrawLine(true)
        holder.itemView.findViewById<SquarePuzzleView>(R.id.puzzle_choice).setNeedDrawOuterLine(true)
        holder.itemView.findViewById<SquarePuzzleView>(R.id.puzzle_choice).setTouchEnable(false)
        holder.itemView.findViewById<SquarePuzzleView>(R.id.puzzle_choice).puzzleLayout=layout
        holder.itemView.setOnClickListener {
            // A layout of any other class fires no callback but is still marked as selected below.
            if (layout is NumberSlantLayout) {
                choice.invoke(0,(layout as NumberSlantLayout).theme)
            } else if (layout is NumberStraightLayout) {
                choice.invoke(1,(layout as NumberStraightLayout).theme)
            }
            // The position is read at tap time from the holder, so it tracks the row even if the
            // list shifted since the bind.
            choicePosition=holder.layoutPosition
            notifyDataSetChanged()
        }
        // Both branches set the line colour, because a recycled holder would otherwise keep the
        // highlight of its previous row.
        if (choicePosition==holder.layoutPosition) {
            holder.itemView.findViewById<SquarePuzzleView>(R.id.puzzle_choice).setLineColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
        } else {
            holder.itemView.findViewById<SquarePuzzleView>(R.id.puzzle_choice).setLineColor(Color.parseColor("#E1E1E1"))
        }
    }

    class PuzzleViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
