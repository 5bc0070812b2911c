package com.jalrarix.rent.ui.fragment

private const val ARG_PARAM1 = "param1"
