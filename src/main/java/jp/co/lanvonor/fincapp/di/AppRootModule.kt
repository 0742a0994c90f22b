package jp.co.lanvonor.fincapp.di

import android.content.Context
import com.lanvonor.data.adviceagent.AdviceAgentApiService
import com.lanvonor.data.adviceagent.AdviceAgentCheckLocalDataStore
import com.lanvonor.data.adviceagent.AdviceRemoteDataStore
import com.lanvonor.data.appnotification.AppNotificationDao
import com.lanvonor.data.appnotification.AppNotificationLocalDataStore
import com.lanvonor.domain.util.SchedulerProvider
import jp.co.lanvonor.fincapp.ui.mydata.FincSmartScaleStatus
import jp.co.lanvonor.fincapp.utils.AppSchedulerProvider
import jp.co.lanvonor.fincapp.utils.MeterRepositoryImpl

/**
 * The bindings the committed modules take as given but do not provide themselves (their module
 * is not in the tree): the schedulers, and the stores whose classes have no injectable constructor.
 */
object AppRootModule {
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()

    fun provideAdviceAgentCheckLocalDataStore(context: Context): AdviceAgentCheckLocalDataStore =
        AdviceAgentCheckLocalDataStore(context)

    fun provideAdviceRemoteDataStore(service: AdviceAgentApiService): AdviceRemoteDataStore =
        AdviceRemoteDataStore(service)

    fun provideAppNotificationLocalDataStore(dao: AppNotificationDao): AppNotificationLocalDataStore =
        AppNotificationLocalDataStore(dao)

    fun provideMeterRepositoryImpl(context: Context, status: FincSmartScaleStatus): MeterRepositoryImpl =
        MeterRepositoryImpl(context, status)
}
