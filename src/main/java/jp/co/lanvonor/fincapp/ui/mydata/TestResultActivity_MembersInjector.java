/*
 * Assigns TestResultActivity's AccessTokenRepository and FincDietCoachApiService fields directly.
 * This is how the values behind its @Inject fields are supplied.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

import com.lanvonor.data.service.FincDietCoachApiService;

public abstract class TestResultActivity_MembersInjector {

    public static void injectRepository(TestResultActivity instance, AccessTokenRepository repository) {
        instance.repository = repository;
    }

    public static void injectService(TestResultActivity instance, FincDietCoachApiService service) {
        instance.service = service;
    }
}
