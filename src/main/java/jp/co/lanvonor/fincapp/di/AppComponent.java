/*
 * Declares the application-wide injection component. Its Builder takes the Application before
 * build(), and the built component hands out the worker factory and injects into the application.
 */
package jp.co.lanvonor.fincapp.di;

import android.app.Application;

import jp.co.lanvonor.fincapp.AppWorkerFactory;
import jp.co.lanvonor.fincapp.FincApplication;

public interface AppComponent {


    //ワーカーファクトリを渡す
    AppWorkerFactory factory();

    //fincApplicationにインジェクタインスタンスを渡させる
    void inject(FincApplication fincApplication);

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }


}
