/*
 * Renders home-page summary cards, one per TabBean, in a RecyclerView, and all binding runs
 * through the companion updateData. A caller can also run updateData on a single standalone view
 * with isOne set to true. updateData fills in the active and added counts, rebuilds the tab2 grid
 * after layout, labels the release button by the bean's type and picks the card background. Taps
 * on grid cells open activities chosen by cell name and card type, and the release button passes
 * its view and the type to the ReleaseType callback.
 */
package com.jalrarix.rent.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.ui.activity.house.HouseManageActivity
import com.jalrarix.rent.ui.activity.my.HouseBeanRechargeActivity

class HomeTabbarAdapter(val beans:List<HomeResponse.TabBean>, private val releaseType: ReleaseType)
    :RecyclerView.Adapter<HomeTabbarAdapter.HomeTabbarViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTabbarViewHolder
        = HomeTabbarViewHolder (LayoutInflater.from(parent?.context) .inflate(R.layout.adapter_home_tabbar, parent, false))

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: HomeTabbarViewHolder, position: Int) {
        // Reads the bean at the holder's layout position and always binds with isOne false, so
        // list cards take their background from the bean type.
        holder.setData(beans[holder.layoutPosition],releaseType)
    }

    class HomeTabbarViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        fun setData(value:HomeResponse.TabBean, releaseType: ReleaseType){
            updateData(itemView,value,releaseType,false);
        }
    }

    companion object {
        @SuppressLint("SetTextI18n")
        fun updateData(itemView: View, value:HomeResponse.TabBean,
                              releaseType: ReleaseType,isOne: Boolean){
            itemView.findViewById<TextView>(R.id.tv_home_active).text = "激活: ${value.tab1.active}/${value.tab1.active_total}"
            itemView.findViewById<TextView>(R.id.tv_home_add).text = value.tab1.add.toString()

            // The build is posted so it runs after layout, when measuredWidth is set. Removing the
            // existing children first stops a recycled card from stacking a second set of cells.
            itemView.findViewById<GridLayout>(R.id.grid_home_tab2).post {
                itemView.findViewById<GridLayout>(R.id.grid_home_tab2).removeAllViews()
                value.tab2.forEach { bean ->
                    val layoutParams= GridLayout.LayoutParams()
                    // Each cell gets a third of the grid's measured width and a fixed 60dp height,
                    // so a 900px-wide grid gives 300px cells.
                    layoutParams.width=itemView.findViewById<GridLayout>(R.id.grid_home_tab2).measuredWidth/3
                    layoutParams.height= SizeUtils.dp2px(60f)

                    val tab2View =
                        LayoutInflater.from(itemView.context).inflate(R.layout.view_home_tab2, null, false)
                    val view = tab2View.findViewById<TextView>(R.id.tv_home_tab2_value)
                    view.run {
                        // A value that contains a slash is split into a 14sp part before it and a
                        // 10sp part from the slash on, so "3/10" shows "3" large and "/10" small.
                        // Only the first two pieces are shown, so "1/2/3" shows "1" and "/2".
                        text = if (bean.value.indexOf("/")!=-1){
                            SpanUtils()
                                .append(bean.value.split("/")[0]).setFontSize(14,true)
                                .append("/${bean.value.split("/")[1]}").setFontSize(10,true)
                                .create()
                        }else{
                            SpanUtils().append(bean.value).setFontSize(14,true).create()
                        }
                    }
                    tab2View.findViewById<TextView>(R.id.tv_home_tab2_name).text = bean.name

                    // Branches are tried top to bottom and the first match wins. A "库存房源" cell on
                    // a card whose type is neither rent nor sell opens the sell screen. A "急推"
                    // cell on any non-rent card opens sell with "5". Any other name does nothing.
                    tab2View.setOnClickListener {
                        if (bean.name=="放心看"){
                            HouseManageActivity.start(itemView.context,"sell", "1")
                        }
                        else if (bean.name=="房豆"){
                            itemView.context.startActivity(Intent(itemView.context, HouseBeanRechargeActivity::class.java))
                        }
                        else if (value.type=="rent"&&bean.name=="库存房源"){
                            HouseManageActivity.start(itemView.context, "rent")
                        }
                        else if (value.type=="sell"&&bean.name=="库存房源"){
                            HouseManageActivity.start(itemView.context, "sell")
                        }
                        else if (bean.name=="库存房源"){
                            HouseManageActivity.start(itemView.context, "sell")
                        }
                        else if (value.type=="rent"&&bean.name=="急推"){
                            HouseManageActivity.start(itemView.context, "rent", "1")
                        }
                        else if (bean.name=="急推"){
                            HouseManageActivity.start(itemView.context, "sell", "5")
                        }
                    }
                    itemView.findViewById<GridLayout>(R.id.grid_home_tab2).addView(tab2View,layoutParams)
                }
            }

            // Any type string other than rent or sell gets the generic release label.
            itemView.findViewById<TextView>(R.id.layout_release).text = when(value.type){
                "rent"-> "发布出租"
                "sell"-> "发布出售"
                else-> "发布房源"
            }
            itemView.findViewById<TextView>(R.id.layout_release).setOnClickListener {
                releaseType.chooseReleaseType(it,value.type)
            }
            // isOne forces the combined background whatever the type. Otherwise the type picks the
            // background, and unknown types also get the combined one.
            if (isOne){
                itemView.setBackgroundResource(R.mipmap.bg_home_top_sellandrent)
            }else{
                itemView.setBackgroundResource(when(value.type){
                    "rent"-> R.mipmap.bg_home_top_rent
                    "sell"-> R.mipmap.bg_home_top_sell
                    else-> R.mipmap.bg_home_top_sellandrent
                })
            }
        }
    }

    /**
     * Callback supplied by the host for the release button; it receives the tapped view and the
     * bean's type string.
     */
    interface ReleaseType{
        fun chooseReleaseType(view: View,type:String)
    }


}
