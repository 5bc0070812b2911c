/*
 * Lists cities under letter headings, built from a flat list where String elements are headings
 * and CityResponse elements are cities. getItemViewType maps each element to TITLE or ITEM,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder fills it
 * through numbered binding variables. City rows also receive the shared Presenter. The row whose
 * city_name equals lastChoiceCity's shows a choice mark.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterCityLetterBinding
import com.jalrarix.rent.databinding.AdapterCityNameBinding

import java.util.Locale

class CityAdapter(
    private val beans: ArrayList<Any>,
    private val presenter: Presenter,
    private val lastChoiceCity: CityResponse?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type ids for letter headings and city rows; the three overridden methods must use the
     * same values.
     */
    private var TITLE = 0
    private val ITEM = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> {
                val binding = DataBindingUtil.inflate<AdapterCityLetterBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_city_letter,
                    parent,
                    false
                )
                CityLetterViewHolder(binding)
            }
            ITEM -> {
                val binding = DataBindingUtil.inflate<AdapterCityNameBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_city_name,
                    parent,
                    false
                )
                CityNameViewHolder(binding)
            }
            else -> throw Exception("未知类型")
        }
    }

    override fun getItemCount(): Int = beans.size
    /**
     * Headings are upper-cased with the device's default locale before binding, so a heading "b"
     * shows as "B". executePendingBindings applies the variables at once instead of on the next
     * frame, so a recycled row does not briefly show its previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Numeric arguments of setVariable are data binding variable ids
        if (getItemViewType(position) == TITLE) {
            (holder as CityLetterViewHolder).vd.setVariable(
                13,
                (beans[position]as String).uppercase(Locale.getDefault())
            )
            holder.vd.executePendingBindings()
        } else if (getItemViewType(position) == ITEM) {
            (holder as CityNameViewHolder).vd.setVariable(14, beans[position] as CityResponse)
            holder.vd.setVariable(35, presenter)
            holder.vd.executePendingBindings()
            // Cities are matched to the last choice by city_name only. Both branches set
            // visibility because holders are reused, and without the else a recycled row could
            // keep the mark; INVISIBLE hides the icon but keeps its space.
            if (lastChoiceCity != null && lastChoiceCity.city_name == (beans[position] as CityResponse).city_name) {
                holder.vd.root.findViewById<ImageView>(R.id.iv_adapter_city_choice).visibility =
                    View.VISIBLE
            } else {
                holder.vd.root.findViewById<ImageView>(R.id.iv_adapter_city_choice).visibility =
                    View.INVISIBLE
            }
        }
    }

    /**
     * The element's class decides the row: String gives TITLE, CityResponse gives ITEM, and other
     * types fall back to the base adapter's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (beans[position] is String) {
            TITLE
        } else if (beans[position] is CityResponse) {
            ITEM
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * The holders only keep the binding; onBindViewHolder sets its variables by numeric id through
     * the ViewDataBinding type.
     */
    class CityLetterViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        val vd: ViewDataBinding

        init {
            this.vd = viewDataBinding
        }
    }

    class CityNameViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        val vd: ViewDataBinding

        init {
            this.vd = viewDataBinding
        }
    }

}
