@file:JvmName("HomeSellRentAdapterKt")

package com.jalrarix.rent.pages.home

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.blankj.utilcode.util.SizeUtils

/**
 * Styles text bold, 18sp, #333333. "/" is checked before "|". "3/10" styles "3" and leaves "/10"
 * plain. "5|8" styles "5" and "8" but not the bar. With neither character, the whole string is
 * styled.
 */
fun String.spannableFormat(): SpannableStringBuilder{
    val spannableStringBuilder = SpannableStringBuilder(this)
    val styleSpan = StyleSpan(Typeface.BOLD)
    val absoluteSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(18f))
    val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
    val indexOf = this.indexOf("/")
    val indexOf1 = this.indexOf("|")
    if (indexOf!=-1){
        spannableStringBuilder.setSpan(styleSpan,0,indexOf,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(absoluteSizeSpan,0,indexOf,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan,0,indexOf,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }else if (indexOf1!=-1){
        spannableStringBuilder.setSpan(styleSpan,0,indexOf1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(absoluteSizeSpan,0,indexOf1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan,0,indexOf1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // New span objects are needed, because setting an already attached span again moves it
        // instead of adding a second range.
        val styleSpan2 = StyleSpan(Typeface.BOLD)
        val absoluteSizeSpan2 = AbsoluteSizeSpan(SizeUtils.sp2px(18f))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#333333"))
        spannableStringBuilder.setSpan(styleSpan2,indexOf1+1,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(absoluteSizeSpan2,indexOf1+1,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan2,indexOf1+1,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableStringBuilder
    }else {
        spannableStringBuilder.setSpan(styleSpan,0,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(absoluteSizeSpan,0,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan,0,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }


}
