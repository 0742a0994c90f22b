/*
 * Builds the settings screen as a list whose entries depend on the signed-in user, the release
 * region, the account's email status and whether external services are available.
 * onActivityCreated adds the ID and version footers, then uses combineLatest over the cached user,
 * the account status and three availability streams to filter the SETTING enum into settingList
 * and rebuild the adapter. Clicks index into that same settingList, so the list shown and the list
 * clicked always come from one emission. The host activity must implement WholeSettingInterface,
 * which receives the logout and upgrade callbacks. Every subscription goes into one
 * CompositeDisposable that is disposed in onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ListFragment;

import com.lanvonor.domain.fitStats.FitStatsAvailability;
import com.lanvonor.domain.fitStats.FitStatsUseCase;
import com.lanvonor.domain.nec.LspfAvailability;
import com.lanvonor.domain.nec.LspfUseCase;
import com.lanvonor.domain.settingstepranking.RxSettingStepRankingUseCase;
import com.lanvonor.domain.settingstepranking.StepRankingContentsAvailability;
import com.lanvonor.domain.users.UsersAccountStatus;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function5;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.common.AnonymousUserCheckType;
import jp.co.lanvonor.fincapp.domain.model.common.FincAccountKind;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import jp.co.lanvonor.fincapp.domain.provider.Setting;
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsWithdrawalDescriptionActivity;
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcActivity;
import jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsActivity;
import jp.co.lanvonor.fincapp.ui.passcode.PassCodeSettingActivity;
import jp.co.lanvonor.fincapp.ui.settings.agreement.TermsOfServiceSettingActivity;
import jp.co.lanvonor.fincapp.ui.settings.email.EmailSettingActivity;
import jp.co.lanvonor.fincapp.ui.settings.password.PasswordSettingActivity;
import jp.co.lanvonor.fincapp.ui.settings.privacy.PrivacyFromOthersActivity;
import jp.co.lanvonor.fincapp.ui.settings.sns.SnsSettingActivity;
import jp.co.lanvonor.fincapp.ui.settings.stepranking.SettingStepRankingActivity;
import jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingActivity;
import jp.co.lanvonor.fincapp.ui.socialgroup.blocklist.BlockUserListActivity;
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity;
import jp.co.lanvonor.fincapp.ui.withdrawals.WithdrawalsActivity;
import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.lanvonor.fincapp.utils.config.BuildConfigWrapperKt;
import jp.co.fincapp.R;

import timber.log.Timber;

public class SettingFragment extends ListFragment implements HasAndroidInjector {

    private TextView versionTextView;
    private TextView userIdTextView;
    private TextView deviceIdTextView;

    /**
     * Holds every stream this fragment subscribes to, including those started from click handlers,
     * so that onDestroy can dispose all of them at once.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();
    /**
     * Replaced with a new list on each combined emission rather than changed in place. The adapter
     * and onListItemClick both read it by position, so the two stay in step.
     */
    private ArrayList<SETTING> settingList = new ArrayList<>();
    /**
     * Set in onAttach from the host context and used only by the logout confirmation dialogs.
     */
    private WholeSettingInterface wholeSettingInterface;

    @Inject FitStatsUseCase fitStatsUseCase;
    @Inject LspfUseCase lspfUseCase;
    @Inject RxSettingStepRankingUseCase rxSettingStepRankingUseCase;

    /**
     * Callbacks the host activity must provide. onAttach rejects any context that does not
     * implement them.
     */
    interface WholeSettingInterface {
        void showConciergeForUpgrade();

        void showConciergeForLogout();

        void logout();
    }

    /**
     * Returns the installed package's versionName. If the package lookup throws
     * NameNotFoundException, the stack trace is printed and the empty string is returned, so the
     * footer then reads "ver " with nothing after it.
     */
    @SuppressWarnings("ConstantConditions")
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String versionName = "";
        try {
            versionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Fetches the account status from the service as a single result and maps the DTO to a
     * UsersAccountStatus. It is converted to an Observable so it can join the other combineLatest
     * sources. The list view's context is used, so this needs the view to exist.
     */
    private Observable<UsersAccountStatus> getAccount() {
        return FincServiceFactory.getInstance(getListView().getContext())
                .createDietCoachService()
                .usersAccountStatus()
                .map(UsersAccountStatus.Companion::fromDTO)
                .toObservable();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Footers are added here, before any adapter is set, because updateAdapter only runs later
        // when the combined stream first emits; older ListView versions accept footers only before
        // setAdapter.
        createFooterView();
        getListView().setDivider(null);

        // Fills the user ID, device ID and version footers from the cached user, separately from
        // the menu stream. Errors are only logged.
        compositeSubscription.add(MeHandler.getCacheMe(requireContext())
                .subscribe(me -> {
                    updateFooter(me);
                }, throwable -> {
                    Timber.e(throwable);
                }));

        // combineLatest emits nothing until each of the five sources has emitted at least once.
        // After that, any new value from one source re-runs the filters using the latest values of
        // the other four, so a later availability update rebuilds the whole menu.
        compositeSubscription.add(Observable.combineLatest(
                MeHandler.getCacheMe(requireContext()).subscribeOn(Schedulers.io()),
                getAccount().subscribeOn(Schedulers.io()),
                fitStatsUseCase.getAvailability().toObservable(),
                lspfUseCase.getAvailability().toObservable(),
                rxSettingStepRankingUseCase.getAvailability().toObservable(),
                new Function5<CacheMe, UsersAccountStatus, FitStatsAvailability, LspfAvailability, StepRankingContentsAvailability, ArrayList>() {

                    @Override
                    public ArrayList apply(CacheMe me, UsersAccountStatus usersAccountStatus, FitStatsAvailability fitStatsAvailability, LspfAvailability lspfAvailability, StepRankingContentsAvailability stepRankingContentsAvailability) {
                        final ArrayList<SETTING> list = new ArrayList<>();

                        // Walks the enum in declaration order, which is also the display order. An
                        // entry is kept only if all five filters pass, and each filter is called
                        // only while the earlier ones still pass. Titles go through the same
                        // filters, so a header such as EXTERNAL_SERVICE can vanish along with its
                        // entries.
                        Arrays.stream(SETTING.values())
                                .filter(setting -> isMenuAvailable(me, setting))
                                .filter(setting -> filterByRegion(setting))
                                .filter(setting -> filterByHasLoginMailAddress(usersAccountStatus, setting))
                                .filter(setting -> filterByExternalServicesAvailability(fitStatsAvailability, lspfAvailability, setting))
                                .filter(setting -> filterStepRankingContentAvailability(stepRankingContentsAvailability, setting))
                                .forEach(list::add);

                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The Function5 returns a raw ArrayList, so the cast restores the element
                    // type. Each emission swaps in a new adapter on the main thread.
                    settingList = (ArrayList<SETTING>) list;
                    updateAdapter();
                }, throwable -> {
                    Timber.e(throwable);
                }));

        // The fetches are triggered only after the combined subscription exists, which is where
        // the availability streams are consumed.
        fitStatsUseCase.fetchAvailability();
        lspfUseCase.fetchAvailability();
        rxSettingStepRankingUseCase.fetchAvailability();
    }

    @Override
    public void onResume() {
        // Re-fetches the Fit Stats and LSPF availability each time the screen resumes, for example
        // after coming back from a disconnect screen. Step ranking availability is fetched only
        // once, in onActivityCreated.
        super.onResume();
        fitStatsUseCase.fetchAvailability();
        lspfUseCase.fetchAvailability();
    }

    /**
     * Japan builds keep every entry. Any other region drops the SNS connect, block list and
     * privacy-from-others entries; all other entries pass.
     */
    private boolean filterByRegion(SETTING setting) {
        if (BuildConfigWrapperKt.isJapan()) return true;  // 日本リリースの場合: 全てのメニューを表示
        // 日本以外リリースの場合: 一部のメニュー (SNS連携、ブロックリストなど) を非表示
        return !(setting == SETTING.ACCOUNT_CONNECT
                || setting == SETTING.BLOCK_LIST
                || setting == SETTING.PRIVACY_FROM_OTHERS);
    }

    /**
     * Checks are made in order and the first match decides: an anonymous account kind uses the
     * anonymous flag, otherwise a Fincrew user uses the Fincrew flag, otherwise the default flag
     * is used. For example, PERSONAL_INFO has default false, anonymous false and Fincrew true, so
     * it shows only for Fincrew users.
     */
    private boolean isMenuAvailable(CacheMe me, SETTING setting) {
        if (me.getAccountKind() instanceof FincAccountKind.Anonymous) { // 匿名ユーザーであれば
            return setting.isAvailableForAnonymous();
        } else if (me.isFincrew()) {
            return setting.isAvailableForFincrew();
        }

        return setting.isDefaultAvailable();
    }


    /**
     * Hides email and password entries according to the first status that matches. Anonymous hides
     * email reset, resend, password reset and register. Registered-but-unverified hides password
     * reset and register. SNS-authenticated with no email hides email reset, resend and password
     * reset. Registered hides resend and register. If no status matches, every entry passes.
     */
    private boolean filterByHasLoginMailAddress(UsersAccountStatus usersAccountStatus, SETTING setting) {

        // Writes the full status and each flag at verbose level under the "email" tag, once for
        // every enum value the earlier filters let through, so one emission logs many times.
        Timber.tag("email").v("filterByHasLoginMailAddress() usersAccountStatus: %s", usersAccountStatus.toString());
        Timber.tag("email").v("isAnonymous: %s", usersAccountStatus.isAnonymous());
        Timber.tag("email").v("isRegisteredUnverifiedEmail: %s", usersAccountStatus.isRegisteredUnverifiedEmail());
        Timber.tag("email").v("isAuthenticatedWithSNSAndUnregisteredEmail: %s", usersAccountStatus.isAuthenticatedWithSNSAndUnregisteredEmail());
        Timber.tag("email").v("isRegistered: %s", usersAccountStatus.isRegistered());

        if (usersAccountStatus.isAnonymous()) {
            if (setting == SETTING.EMAIL_RESET
                    || setting == SETTING.AUTH_EMAIL_RESEND
                    || setting == SETTING.PASSWORD_RESET
                    || setting == SETTING.REGISTER_EMAIL_AND_PASSWORD) {
                return false;
            }
        } else if (usersAccountStatus.isRegisteredUnverifiedEmail()) {
            if (setting == SETTING.PASSWORD_RESET || setting == SETTING.REGISTER_EMAIL_AND_PASSWORD) {
                return false;
            }
        } else if (usersAccountStatus.isAuthenticatedWithSNSAndUnregisteredEmail()) {
            if (setting == SETTING.EMAIL_RESET
                    || setting == SETTING.AUTH_EMAIL_RESEND
                    || setting == SETTING.PASSWORD_RESET) {
                return false;
            }
        } else if (usersAccountStatus.isRegistered()) {
            if (setting == SETTING.AUTH_EMAIL_RESEND || setting == SETTING.REGISTER_EMAIL_AND_PASSWORD) {
                return false;
            }
        }
        return true;
    }

    /**
     * The EXTERNAL_SERVICE header and the Fit Stats disconnect entry both depend on the Fit Stats
     * flag being available-and-registered, so they show or hide together. The LSPF disconnect
     * entry returns false whatever lspfAvailability holds, so it never reaches the list.
     */
    private boolean filterByExternalServicesAvailability(FitStatsAvailability fitStatsAvailability, LspfAvailability lspfAvailability, SETTING setting) {

        if (setting == SETTING.EXTERNAL_SERVICE) {
            return fitStatsAvailability.getAvailableAndRegistered();
        } else if (setting == SETTING.DISCONNECT_FIT_STATS) {
            return fitStatsAvailability.getAvailableAndRegistered();
        } else if (setting == SETTING.DISCONNECT_NEC_LSPF) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the step ranking entry depends on its availability flag; every other entry passes.
     */
    private boolean filterStepRankingContentAvailability(final StepRankingContentsAvailability availability, final SETTING setting) {
        if (setting == SETTING.SETTING_STEP_RANKING) {
            return availability.isStepRankingAvailable();
        }

        return true;
    }

    /**
     * Inflates two copies of the ID row layout (user ID and device ID) and keeps their value
     * TextViews for updateFooter. All three footers are added as not selectable, so tapping them
     * does nothing.
     */
    @SuppressWarnings("ConstantConditions")
    private void createFooterView() {

        View userIdFooterView = View.inflate(getActivity(), R.layout.list_item_setting_id, null);
        ((TextView) userIdFooterView.findViewById(R.id.name)).setText(R.string.user_id);
        userIdTextView = userIdFooterView.findViewById(R.id.id);
        getListView().addFooterView(userIdFooterView, this, false);

        View deviceIdFooterView = View.inflate(getActivity(), R.layout.list_item_setting_id, null);
        ((TextView) deviceIdFooterView.findViewById(R.id.name)).setText(R.string.device_id);
        deviceIdTextView = deviceIdFooterView.findViewById(R.id.id);
        getListView().addFooterView(deviceIdFooterView, this, false);

        // The version footer, the list background colour and the disabled footer dividers are set
        // only when an activity is attached. Otherwise versionTextView stays null, and
        // updateFooter skips it.
        if (getActivity() != null) {
            View versionTextView = View.inflate(getActivity(), R.layout.fragment_whole_settings_footer, null);
            this.versionTextView = versionTextView.findViewById(R.id.version);
            getListView().addFooterView(versionTextView, this, false);
            getListView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.finc_primary));
            getListView().setFooterDividersEnabled(false);
        }
    }

    /**
     * Each view is null-checked because the footers may not have been created, for example the
     * version footer when no activity was attached.
     */
    private void updateFooter(CacheMe me) {
        if (userIdTextView != null) {
            userIdTextView.setText(String.valueOf(me.getFincUserId()));
        }
        if (deviceIdTextView != null) {
            deviceIdTextView.setText(Setting.getAndroidId(requireContext()));
        }
        if (versionTextView != null) {
            versionTextView.setText("ver " + getVersionName(getActivity()));
        }
    }

    /**
     * A new adapter is built on every update rather than notifying the old one. The title layout
     * goes to header rows and the item layout to every other row.
     */
    private void updateAdapter() {
        setListAdapter(new SettingListAdapter(getActivity(),
                R.layout.list_item_title_whole_settings,
                R.layout.list_item_whole_settings,
                settingList));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection has to finish in onAttach because the use cases it supplies are first used in
        // onActivityCreated.
        AndroidSupportInjection.inject(this);

        // Fails fast with IllegalArgumentException when the host cannot receive the logout
        // callbacks, instead of failing later when a dialog button is pressed.
        if (!(context instanceof WholeSettingInterface)) {
            throw new IllegalArgumentException(context + " has to be a instance of WholeSettingInterface");
        }
        wholeSettingInterface = (WholeSettingInterface) context;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The list rows are followed by non-selectable footers, so the positions of real entries
        // run from zero to settingList.size() minus one and map straight onto settingList.
        if (position > settingList.size()) {
            return;
        }
        // Title rows never reach this point because the adapter reports them as disabled. Each
        // other entry either opens its screen or shows a confirmation dialog.
        SETTING setting = settingList.get(position);
        switch (setting) {
            case BLOCK_LIST:
                startActivity(BlockUserListActivity.createIntent(getActivity()));
                break;
            case TERM_OF_SERVICE:
                startActivity(TermsOfServiceSettingActivity.createIntent(getActivity()));
                break;
            case PRIVACY_POLICY:
                startActivity(FincWebViewBaseActivity.createIntent(getActivity(), "https://links.example/privacy"));
                break;
            case LICENSE:
                openLicensesActivity();
                break;
            case EMAIL_RESET:
                startActivity(EmailSettingActivity.createIntent(getActivity()));
                break;
            case AUTH_EMAIL_RESEND:
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.confirm_title)
                        .setMessage(R.string.confirm_resend_auth_email_alert_message)
                        .setPositiveButton(R.string.confirm_resend_auth_email_alert_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the resend request on the IO scheduler. Completion does
                                // nothing, and errors are only logged. The subscription goes into
                                // the shared composite so leaving the screen disposes it.
                                compositeSubscription.add(FincServiceFactory.getInstance(requireContext())
                                        .createDietCoachService()
                                        .resendConfirmationEmail()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new DisposableCompletableObserver() {
                                            @Override
                                            public void onError(Throwable e) {
                                                Timber.e(e);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        }));
                            }
                        })
                        .setNegativeButton(R.string.confirm_resend_auth_email_alert_negative, null)
                        .show();
                break;
            case PASSWORD_RESET:
                startActivity(PasswordSettingActivity.createIntent(getActivity()));
                break;
            case PASS_CODE_LOCK:
                startActivity(PassCodeSettingActivity.createIntent(getActivity()));
                break;
            case REGISTER_EMAIL_AND_PASSWORD:
                startActivity(UsersAccountSettingActivity.Companion.createIntent(getActivity()));
                break;
            case PERSONAL_INFO:
                // Reads the cached user and opens the web view at that user's private settings
                // URL. A new activity starts for every value the stream emits, and errors are only
                // logged.
                compositeSubscription.add(MeHandler
                        .getCacheMe(getContext())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<CacheMe>() {
                            @Override
                            public void onNext(CacheMe me) {
                                startActivity(FincWebViewBaseActivity.createIntent(getContext(), me.getFincrewPrivateSettingUrl()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));

                break;
            case PRIVACY:
                startActivity(MyPageSettingActivity.Factory.createIntent(getActivity()));
                break;
            case PRIVACY_FROM_OTHERS:
                startActivity(PrivacyFromOthersActivity.Companion.createIntent(getActivity()));
                break;
            case SETTING_STEP_RANKING:
                startActivity(SettingStepRankingActivity.Companion.createIntent(getActivity()));
                break;
            case PUSH_NOTIFICATION:
                startActivity(NotificationSettingCategoryGroupsActivity.Companion.createIntent(getActivity()));
                break;
            case DISCONNECT_FIT_STATS:
                startActivity(FitStatsWithdrawalDescriptionActivity.Companion.createIntent(getActivity()));
                break;
            case DISCONNECT_NEC_LSPF:
                // Uses requireContext rather than getActivity, so this throws
                // IllegalStateException if the fragment is detached.
                startActivity(NecLspfSvcActivity.createIntentForWithdrawalLink(requireContext()));
                break;
            case ACCOUNT_CONNECT:
                startActivity(SnsSettingActivity.createIntent(getActivity()));
                break;
            case LOGOUT:
                confirmLogout();
                break;
            case WITHDRAWAL:
                confirmWithdrawal();
                break;
        }
    }

    /**
     * Decides on the main thread whether the user is anonymous, then picks which dialog to show.
     * Errors print a stack trace and no dialog appears.
     */
    private void confirmLogout() {
        compositeSubscription.add(AnonymousUserCheckUtils.isAnonymousUserObservable(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showConfirmDialog(result);
                }, Throwable::printStackTrace));
    }

    /**
     * Opens the withdrawal screen only after the user confirms. Cancel just closes the dialog.
     */
    private void confirmWithdrawal() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.others_withdrawal_confirm_title)
                .setMessage(R.string.others_withdrawal_confirm_message)
                .setPositiveButton(R.string.others_withdrawal_confirm_ok, (dialog, which) -> {
                    startActivity(new Intent(requireContext(), WithdrawalsActivity.class));
                })
                .setNegativeButton(R.string.others_withdrawal_confirm_cancel, null)
                .show();
    }

    /**
     * Anonymous users get the upgrade dialog, whose two buttons send them to the host's upgrade
     * flow or to its logout flow. Other users get a plain OK/Cancel dialog, where OK calls the
     * host's logout.
     */
    private void showConfirmDialog(boolean isAnonymousUser) {
        if (isAnonymousUser) {
            AnonymousUserCheckUtils.showUpgradeAccountDialog(
                    getContext(),
                    AnonymousUserCheckType.LOGOUT,
                    (dialog, which) -> wholeSettingInterface.showConciergeForUpgrade(),
                    (dialog, which) -> wholeSettingInterface.showConciergeForLogout());
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.others_logout_title)
                    .setMessage(R.string.others_logout_confirm_title)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> wholeSettingInterface.logout())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void openLicensesActivity() {
        // Opens the open-source licenses screen from the Google Play services library, passing the
        // localized title as the "title" extra.
        Intent intent = new Intent(getContext(), OssLicensesMenuActivity.class);
        intent.putExtra("title", getString(R.string.settings_title_license));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Disposes the subscriptions before the superclass teardown, so no callback can reach a
        // destroyed fragment. A disposed CompositeDisposable also disposes anything added to it
        // later straight away.
        compositeSubscription.dispose();
        super.onDestroy();
        // Hands the fragment to the leak watcher after destruction, at which point nothing should
        // still reference it.
        FincLeakCanary.INSTANCE.watch(this);
    }

    /**
     * Renders two row kinds, section titles and tappable entries, with different layouts. Both
     * layouts must contain a TextView with the title_text ID.
     */
    private static class SettingListAdapter extends ArrayAdapter<SETTING> {
        private LayoutInflater inflater;
        private int layoutId;
        private int titleLayoutId;

        SettingListAdapter(Context context, int titleLayoutId, int layoutId, List<SETTING> objects) {
            super(context, layoutId, objects);
            inflater = LayoutInflater.from(context);
            this.titleLayoutId = titleLayoutId;
            this.layoutId = layoutId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SETTING setting = getItem(position);
            // A null item still gets an inflated item row, so the list never receives a null view.
            if (setting == null) {
                return inflater.inflate(layoutId, parent, false);
            }
            ViewHolder holder;
            // getViewTypeCount is not overridden, so the list may offer a recycled row of the
            // other kind. Comparing the holder's isTitle flag catches that case and inflates the
            // right layout instead of reusing the wrong one.
            if (convertView == null || ((ViewHolder) convertView.getTag()).isTitle != setting.isTitle) {
                convertView = inflater.inflate(setting.isTitle() ? titleLayoutId : layoutId, parent, false);
                holder = new ViewHolder();
                //noinspection ConstantConditions
                holder.titleView = convertView.findViewById(com.lanvonor.data.R.id.title_text);
                holder.isTitle = setting.isTitle();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setText(getContext().getString(setting.getResId()));

            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            SETTING setting = getItem(position);
            // Titles and null items are disabled, which stops them from taking clicks and keeps
            // them out of onListItemClick.
            return setting != null && !setting.isTitle;
        }

        /**
         * Cached on each row's tag: the title view, plus which layout the row was inflated from.
         */
        private class ViewHolder {
            private TextView titleView;
            private boolean isTitle;
        }
    }

    /**
     * The declaration order here is the display order, with each category title placed before its
     * entries. Note that the constructor arguments after resId run isTitle, default, anonymous,
     * Fincrew, while the fields are declared in a different order.
     */
    private enum SETTING {

        ACCOUNT_CATEGORY(R.string.settings_category_title_account, true, true, true, true),
        EMAIL_RESET(R.string.others_email_address_reset, false, true, true, true),
        AUTH_EMAIL_RESEND(R.string.auth_email_resend, false, true, true, true),
        PASSWORD_RESET(R.string.others_password_reset, false, true, true, true),
        /**
         * Shown by default and to Fincrew users but hidden for anonymous users; it is also subject
         * to the step ranking availability filter.
         */
        SETTING_STEP_RANKING(R.string.setting_step_ranking, false, true, false, true),
        REGISTER_EMAIL_AND_PASSWORD(R.string.register_login_email_and_password, false, true, true, true),
        ACCOUNT_CONNECT(R.string.others_sns_connect_title, false, true, true, true),
        PRIVACY_CATEGORY(R.string.settings_category_title_privacy, true, true, true, true),
        BLOCK_LIST(R.string.group_block_user_list_title, false, true, true, true),
        PASS_CODE_LOCK(R.string.others_passcode_title, false, true, true, true),
        PRIVACY(R.string.record_setting, false, true, true, true),
        PRIVACY_FROM_OTHERS(R.string.others_privacy_from_others, false, true, true, true),
        TERM_OF_SERVICE(R.string.onboarding_term_of_service_title, false, true, true, true),
        PRIVACY_POLICY(R.string.others_privacy_policy, false, true, true, true),
        NOTIFICATION_CATEGORY(R.string.settings_category_title_notification, true, true, true, true),
        PUSH_NOTIFICATION(R.string.others_push_notification_title, false, true, true, true),
        EXTERNAL_SERVICE(R.string.settings_category_title_external_service, true, true, true, true),
        DISCONNECT_FIT_STATS(R.string.disconnect_fit_stats_title, false, true, true, true),
        DISCONNECT_NEC_LSPF(R.string.disconnect_nec_lspf_title, false, true, true, true),
        OTHER_CATEGORY(R.string.settings_category_title_others, true, true, true, true),
        LICENSE(R.string.settings_title_license, false, true, true, true),
        PERSONAL_INFO(R.string.others_personal_info_title, false, false, false, true),
        LOGOUT(R.string.others_logout_title, false, true, true, true),
        /**
         * The last flag hides withdrawal from Fincrew users; default and anonymous users still see
         * it.
         */
        WITHDRAWAL(R.string.others_withdrawal_title, false, true, true, false),  // Fincrewユーザーには非表示にするため注意
        ;

        private int resId;
        private boolean isTitle;
        private boolean isAvailableForAnonymous;
        private boolean isAvailableForFincrew;
        private boolean defaultAvailable;

        SETTING(int resId, boolean isTitle, boolean defaultAvailable, boolean isAvailableForAnonymous, boolean isAvailableForFincrew) {
            this.resId = resId;
            this.isTitle = isTitle;
            this.isAvailableForAnonymous = isAvailableForAnonymous;
            this.isAvailableForFincrew = isAvailableForFincrew;
            this.defaultAvailable = defaultAvailable;
        }

        public int getResId() {
            return resId;
        }

        public boolean isAvailableForAnonymous() {
            return isAvailableForAnonymous;
        }

        public boolean isAvailableForFincrew() {
            return isAvailableForFincrew;
        }

        public boolean isDefaultAvailable() {
            return defaultAvailable;
        }

        public boolean isTitle() {
            return isTitle;
        }
    }

    // injector

    @Inject DispatchingAndroidInjector androidInjector;

    /**
     * Returns the injector Dagger fills in, so child fragments can be injected through this
     * fragment.
     */
    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }
}
