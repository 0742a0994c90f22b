package com.lanvonor.domain.util

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Runs all work on the calling thread, so a test sees each result as soon as it acts. */
object InPlaceSchedulers : SchedulerProvider {
    override fun computation(): Scheduler = Schedulers.trampoline()
    override fun io(): Scheduler = Schedulers.trampoline()
    override fun newThread(): Scheduler = Schedulers.trampoline()
    override fun ui(): Scheduler = Schedulers.trampoline()
}
