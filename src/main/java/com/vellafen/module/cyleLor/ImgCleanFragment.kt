package com.vellafen.module.cyleLor

/** The image page's second button listener (clean now), named after the page's listener registration. */
typealias `ImgCleanFragment$registerListener$2` = CleanClickListener
