/*
 * Implements SchedulerProvider with RxJava's stock schedulers and maps ui() to the Android main
 * thread. Code written against SchedulerProvider picks threads through these calls rather than
 * naming the schedulers itself.
 */
package jp.co.lanvonor.fincapp.utils

import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun newThread(): Scheduler {
        return Schedulers.newThread()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }
}
