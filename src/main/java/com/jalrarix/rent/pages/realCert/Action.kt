/*
 * Describes a picture action the UI requests: a type plus an optional image URL.
 */
package com.jalrarix.rent.pages.realCert

data class Action(val type:String ="",val picUrl:String="")
