/*
 * Customer record whose fields are fixed except remark, which is a var so it can be edited in
 * place; show_btn is the only integer field.
 */
package com.jalrarix.rent.beans

data class CepCustomerInfo(
        val id: String,
        val name: String,
        val status_text: String,
        val status_color: String,
        val area: String,
        val price: String,
        var remark: String,
        val detail: String,
        val ctime: String,
        val show_btn: Int,
        val remark_default: String
)
