package com.jalrarix.rent.ui.fragment

private const val param1 = "param1"

private const val param2 = "param2"
