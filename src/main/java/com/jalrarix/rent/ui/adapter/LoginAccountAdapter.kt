/*
 * Shows login accounts in a RecyclerView, binding each account's avatar, real name and username
 * into a row and passing the tapped account's uid to onClick. A tap hides the row's image hint,
 * shows its text hint, and remembers both views in iv and tv. resetLoginStatus later puts that
 * remembered row back to its default hints. If the remembered holder is rebound, the memory is
 * dropped, because that view now shows a fresh row.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.LoginAccount

class LoginAccountAdapter(private val accounts: List<LoginAccount>, private val onClick: (uid: String)->Unit) : RecyclerView.Adapter<LoginAccountAdapter.ViewHolder>() {
    /**
     * Image hint of the last tapped row, or null; it is paired with tv and read by
     * resetLoginStatus.
     */
    private var iv: ImageView? = null
    private var tv: TextView? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_account, parent, false))
    override fun getItemCount(): Int = accounts.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            avatar.setImageURI(accounts[position].pic)
            tvTrueName.text = accounts[position].truename
            tvUsername.text = accounts[position].username
            // Every bind starts from the default state (image shown, text hidden), since holders
            // are reused across positions.
            ivLoginHint.visibility = View.VISIBLE
            tvLoginHint.visibility = View.GONE
            // Rebinding the remembered holder means it now shows another position with default
            // hints, so the reference is dropped and resetLoginStatus no longer touches it.
            if (iv === ivLoginHint) {
                iv = null
                tv = null
            }
            itemView.setOnClickListener {
                ivLoginHint.visibility = View.GONE
                tvLoginHint.visibility = View.VISIBLE
                iv = ivLoginHint
                tv = tvLoginHint
                // position is captured when the row is bound, so the uid comes from the position
                // this holder was last bound to.
                onClick(accounts[position].uid)
            }
        }
    }

    /**
     * Returns the last tapped row to its default hints; does nothing if no row was tapped or its
     * holder has been rebound since.
     */
    fun resetLoginStatus() {
        iv?.visibility = View.VISIBLE
        tv?.visibility = View.GONE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: SimpleDraweeView = view.findViewById(R.id.avatar)
        val tvTrueName: TextView = view.findViewById(R.id.tv_true_name)
        val tvUsername: TextView = view.findViewById(R.id.tv_username)
        val tvLoginHint: TextView = view.findViewById(R.id.tv_login_hint)
        val ivLoginHint: ImageView = view.findViewById(R.id.iv_login_hint)
    }
}
