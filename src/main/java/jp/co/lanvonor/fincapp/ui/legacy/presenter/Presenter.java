/*
 * Declares the two lifecycle calls every presenter implements: resume and unbind.
 */
package jp.co.lanvonor.fincapp.ui.legacy.presenter;

public interface Presenter {

    void resume();

    void unbind();

}
