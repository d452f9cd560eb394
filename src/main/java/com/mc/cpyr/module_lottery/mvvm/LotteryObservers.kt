package com.mc.cpyr.module_lottery.mvvm

import app.anim.filter.LoggerFactory
import app.lottery.ui.AppComponentHolder
import app.lottery.ui.GoldObserver
import app.lottery.ui.LotteryEventObserver
import app.lottery.ui.ProgressObserver

/** Logs a step of the lottery page, under the name the page logs by. */
fun LoggerFactory.AdLogger.onNavigate(msg: String) = log(msg)

/** Counts the wheel's turns; when it stops, shows the prize it stopped on (every fifth time after a rewarded video). */
fun RotationObserver(fragment: LotteryFragment) = LotteryEventObserver<Any>(AppComponentHolder(fragment))

/** Shows each step of the gold count in the page's wallet. */
fun ValueObserver(fragment: LotteryFragment) = GoldObserver<Any>(ProgressObserver(fragment))
