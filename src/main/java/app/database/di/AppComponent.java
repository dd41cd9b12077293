/*
 * Builds and holds the app's object graph and fills screens from it. The constructor wires, in
 * dependency order, the contact database, a ContactSyncManager over it, an HTTP logging
 * interceptor, one OkHttpClient provider shared by two Retrofit providers, and the CircleBackApi
 * and NabUserApi built on them. It then builds ViewModel factories over those providers and
 * gathers them into a class-keyed map behind a single ViewModelFactory provider. A screen is
 * filled in two steps. A per-screen provider field, read through its getter, gives an injector
 * factory whose a(Object) returns an injector, and that injector's a(Object) copies component
 * objects into the screen's fields.
 */
package app.database.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.contacts.sort.SelectFilterFragment;
import app.contacts.sort.SelectPrimaryContactFragment;
import app.contacts.sort.SelectSortFragment;
import app.contacts.sync.ContactSyncManager;
import app.contacts.sync.ContactSyncManagerFactory;
import app.api.callback.ApiRequestManager;
import app.api.callback.ApiRequestManagerFactory;
import app.api.callback.BackupRepository;
import app.api.callback.BackupRepositoryFactory;
import app.api.callback.PendingCalls;
import app.api.callback.PendingCallsFactory;
import app.network.di.ViewModelFactory;
import app.contacts.cleanup.di.ViewModelFactoryProvider;
import app.database.init.ApiServiceProvider;
import app.database.init.ContactDatabaseProvider;
import app.database.init.DatabaseHolder;
import app.database.init.DatabaseTag;
import app.database.init.EscApiServiceProvider;
import app.database.init.HttpLoggingInterceptorProvider;
import app.database.init.OkHttpClientProvider;
import app.database.init.RetrofitMainProvider;
import app.database.init.RetrofitNabProvider;
import app.export.csv.AnalysisFragment;
import app.export.csv.AnalysisLevelFragment;
import app.export.csv.DuplicateContactFragment;
import app.export.csv.MergeContactFragment;
import app.export.csv.ResultFragment;
import app.export.csv.SettingFragment;
import app.export.csv.WebFragment;
import app.network.CircleBackApi;
import app.network.NabUserApi;
import app.network.settings.EducationalHelpFragment;
import app.network.settings.ItemActionHandler;
import app.network.settings.NetworkSettingsFragment;
import app.network.settings.UpdatesEducationFragment;
import app.mivotro.MivoTroDialogFragment;
import app.viewmodel.BackupDetailViewModel;
import app.viewmodel.BackupDetailViewModelFactory;
import app.viewmodel.BackupViewModel;
import app.viewmodel.BackupViewModelFactory;
import app.viewmodel.ContactDataViewModel;
import app.viewmodel.ContactDataViewModelFactory;
import app.viewmodel.ContactListViewModel;
import app.viewmodel.ContactListViewModel2;
import app.viewmodel.ContactListViewModel2Factory;
import app.viewmodel.ContactListViewModelFactory;
import app.viewmodel.ContactLookupViewModel;
import app.viewmodel.ContactLookupViewModelFactory;
import app.viewmodel.ContactSelectionViewModel;
import app.viewmodel.ContactSelectionViewModelFactory;
import app.viewmodel.ContactSyncViewModel;
import app.viewmodel.ContactSyncViewModelFactory;
import app.viewmodel.DuplicateContactsViewModel;
import app.viewmodel.DuplicateContactsViewModelFactory;
import app.viewmodel.DuplicatesViewModel;
import app.viewmodel.DuplicatesViewModelFactory;
import app.viewmodel.EditContactViewModel;
import app.viewmodel.EditContactViewModelFactory;
import app.viewmodel.EmailSignatureViewModel;
import app.viewmodel.EmailSignatureViewModel2;
import app.viewmodel.EmailSignatureViewModel2Factory;
import app.viewmodel.EmailSignatureViewModelFactory;
import app.viewmodel.HomeViewModel;
import app.viewmodel.HomeViewModelFactory;
import app.viewmodel.ManageNetworkViewModel;
import app.viewmodel.ManageNetworkViewModelFactory;
import app.viewmodel.MergeContactViewModel;
import app.viewmodel.MergeContactViewModelFactory;
import app.viewmodel.MissingInfoViewModel;
import app.viewmodel.MissingInfoViewModelFactory;
import app.viewmodel.NabUploadViewModel;
import app.viewmodel.NabUploadViewModelFactory;
import app.viewmodel.OAuthSettingsViewModel;
import app.viewmodel.OAuthSettingsViewModelFactory;
import app.viewmodel.SplashViewModel;
import app.viewmodel.SplashViewModelFactory;
import app.viewmodel.UpdatesViewModel;
import app.viewmodel.UpdatesViewModelFactory;

import com.fenratix.cleanup.database.ContactDatabase;
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity;
import com.fenratix.cleanup.ui.activities.AnalysisActivity;
import com.fenratix.cleanup.ui.activities.BackupActivity;
import com.fenratix.cleanup.ui.activities.BackupDetailActivity;
import com.fenratix.cleanup.ui.activities.ContactListActivity;
import com.fenratix.cleanup.ui.activities.ESCEducationalActivity;
import com.fenratix.cleanup.ui.activities.ESCProblemActivity;
import com.fenratix.cleanup.ui.activities.EditContactActivity;
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity;
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity;
import com.fenratix.cleanup.ui.activities.HomeActivity;
import com.fenratix.cleanup.ui.activities.ManageNetworkActivity;
import com.fenratix.cleanup.ui.activities.MergeContactActivity;
import com.fenratix.cleanup.ui.activities.MissingInformationActivity;
import com.fenratix.cleanup.ui.activities.OtherActivity;
import com.fenratix.cleanup.ui.activities.SignInInitialActivity;
import com.fenratix.cleanup.ui.activities.SingleSignOnActivity;
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity;
import com.fenratix.cleanup.ui.activities.SplashActivity;
import com.fenratix.cleanup.ui.activities.UpdatesActivity;
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity;
import com.fenratix.cleanup.ui.activities.UpdatesEducationActivity;
import com.fenratix.cleanup.ui.activities.WelcomeActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class AppComponent {
    /**
     * Wraps the application Context given to the constructor. The sync manager factory and several
     * ViewModel factories receive this wrapper, but no injector reads it, so screens never get the
     * Context from here.
     */
    public t.a.a<Context> context;
    /**
     * Database provider wrapped in q.b.b_2. Activities read it directly. The sync manager, the
     * BackupRepository factory and the ContactSelection, Home, NabUpload, OAuthSettings and
     * Updates ViewModel factories receive this same wrapped provider.
     */
    public t.a.a<ContactDatabase> contactDatabase;
    /**
     * Holds the ContactSyncManager provider, built from context and contactDatabase. Every
     * activity injector writes it into contactsHelper, and every ViewModel factory built in the
     * constructor receives it.
     */
    public t.a.a<ContactSyncManager> contactDatabaseRepository;
    /**
     * Main Retrofit provider, built from databaseTag and the wrapped OkHttpClient provider.
     * EscApiServiceProvider builds the CircleBackApi from it.
     */
    public t.a.a<Retrofit> retrofitMainProvider;
    /**
     * Holds the HttpLoggingInterceptor provider, created from databaseTag. Inside this class, only
     * OkHttpClientProvider consumes it.
     */
    public t.a.a<HttpLoggingInterceptor> applicationProvider;
    /**
     * Holds the OkHttpClient provider. Both RetrofitMainProvider and RetrofitNabProvider receive
     * this one wrapped instance, so the two Retrofit providers are built on the same client
     * provider.
     */
    public t.a.a<OkHttpClient> preferencesProvider;
    /**
     * Holds the CircleBackApi provider. provideSettings calls get() on it for every screen it
     * serves, and ApiRequestManagerFactory wraps it for the ViewModel factories.
     */
    public t.a.a<CircleBackApi> settingsRepository;
    /**
     * The fields from here through eventProvider hold factories for the type in their generic
     * argument. A field's name does not tell its type, so go by the declared type and by the map
     * key it is registered under.
     */
    public t.a.a<ContactSelectionViewModel> contactSyncProvider;
    public t.a.a<HomeViewModel> accountProvider;
    public t.a.a<DuplicatesViewModel> jobProvider;
    /**
     * BackupRepository factory built from contactDatabase and not wrapped. It must be assigned
     * before the ContactList, DuplicateContacts and Backup ViewModel factories, which take it as
     * an argument.
     */
    public t.a.a<BackupRepository> networkProvider;
    public t.a.a<ContactListViewModel> updateProvider;
    public t.a.a<MissingInfoViewModel> backupProvider;
    public t.a.a<ContactLookupViewModel> cleanupProvider;
    public t.a.a<MergeContactViewModel> analysisProvider;
    public t.a.a<ContactDataViewModel> notificationProvider;
    public t.a.a<DuplicateContactsViewModel> mergeProvider;
    public t.a.a<ContactListViewModel2> workProvider;
    public t.a.a<BackupViewModel> viewModelProvider;
    public t.a.a<BackupDetailViewModel> viewStateProvider;
    /**
     * ApiRequestManager factory over settingsRepository. It is passed to the eight ViewModel
     * factories from NabUpload through EditContact. Screens do not read it; they get their manager
     * from provideSettings.
     */
    public t.a.a<ApiRequestManager> settingsProvider;
    /**
     * Second Retrofit provider, from RetrofitNabProvider. It reads the preferencesProvider field,
     * so the field must be set before it.
     */
    public t.a.a<Retrofit> dataProvider;
    /**
     * NabUserApi provider built from the second Retrofit. Within this class, only
     * PendingCallsFactory consumes it.
     */
    public t.a.a<NabUserApi> signatureProvider;
    /**
     * PendingCalls factory over the NabUserApi provider. NabUploadViewModelFactory is the only
     * factory that receives it.
     */
    public t.a.a<PendingCalls> pageProvider;
    public t.a.a<NabUploadViewModel> syncProvider;
    public t.a.a<OAuthSettingsViewModel> schedulerProvider;
    public t.a.a<EmailSignatureViewModel> contactsProvider;
    public t.a.a<ContactSyncViewModel> loaderProvider;
    public t.a.a<ManageNetworkViewModel> emailProvider;
    public t.a.a<EmailSignatureViewModel2> errorProvider;
    public t.a.a<UpdatesViewModel> tokenProvider;
    public t.a.a<EditContactViewModel> eventProvider;
    /**
     * Map from ViewModel class to its provider, filled with 21 entries in the constructor.
     * ViewModelFactoryProvider is built over the same object stored here.
     */
    public t.a.a<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider;
    /**
     * The single ViewModelFactory source the injectors use. Each injector calls get() on it once
     * for every factory field it fills.
     */
    public t.a.a<ViewModelFactory> activityHandlerProvider;
    /**
     * Injector-factory provider for BackupDetailActivity. Unlike the fields below it, this field
     * holds the base SwitchingProvider rather than a subclass.
     */
    public t.a.a<?> backupDetailActivityFactory;

    public t.a.a<?> analysisActivityFactory;

    public t.a.a<?> contactListActivityFactory;

    public t.a.a<?> homeActivityFactory;

    public t.a.a<?> welcomeActivityFactory;

    public t.a.a<?> splashActivityFactory;

    public t.a.a<?> backupActivityFactory;

    public t.a.a<?> otherActivityFactory;

    public t.a.a<?> missingInformationActivityFactory;

    public t.a.a<?> fullPartialResultActivityFactory;

    public t.a.a<?> addNewNetworkActivityFactory;

    /**
     * Despite its name, this serves AnalysisFragment through AnalysisInjectorFactory.
     * AnalysisActivity has its own provider in analysisActivityFactory.
     */
    public t.a.a<?> analysisInjectorFactory;

    public t.a.a<?> editContactActivityFactory;

    public t.a.a<?> updatesActivityFactory;

    public t.a.a<?> updatesEducationActivityFactory;

    public t.a.a<?> updatesAdvanceActivityFactory;

    /**
     * Serves AnalysisLevelFragment. Its injector sets no fields on the fragment.
     */
    public t.a.a<?> analysisLevelFactory;

    public t.a.a<?> signInInitialActivityFactory;

    public t.a.a<?> singleSignOnActivityFactory;

    public t.a.a<?> singleSignOnLoginActivityFactory;

    public t.a.a<?> escEducationalActivityFactory;

    public t.a.a<?> emailSignatureActivityFactory;

    public t.a.a<?> manageNetworkActivityFactory;

    public t.a.a<?> mergeContactActivityFactory;

    /**
     * The numbered fields carry no screen name, and the subclass stored in each one decides its
     * screen. 1 is ESCProblemActivity, 2 SettingFragment, 3 MivoTroDialogFragment, 4 WebFragment,
     * 5 SelectFilterFragment, 6 DuplicateContactFragment and 7 ResultFragment.
     */
    public t.a.a<?> memberInjectorFactory1;

    public t.a.a<?> memberInjectorFactory2;

    public t.a.a<?> memberInjectorFactory3;

    public t.a.a<?> memberInjectorFactory4;

    public t.a.a<?> memberInjectorFactory5;

    public t.a.a<?> memberInjectorFactory6;

    public t.a.a<?> memberInjectorFactory7;

    /**
     * Continuing the mapping: 8 is SelectPrimaryContactFragment, 9 SelectSortFragment, 10
     * MergeContactFragment, 11 NetworkSettingsFragment, 12 EducationalHelpFragment, 13
     * UpdatesEducationFragment and 14 ItemActionHandler.
     */
    public t.a.a<?> memberInjectorFactory8;

    public t.a.a<?> memberInjectorFactory9;

    public t.a.a<?> memberInjectorFactory10;

    public t.a.a<?> memberInjectorFactory11;

    public t.a.a<?> memberInjectorFactory12;

    public t.a.a<?> memberInjectorFactory13;

    public t.a.a<?> memberInjectorFactory14;

    // CleanupApp reads each screen's provider as <screen>InjectorProvider.
    public t.a.a<?> getBackupDetailActivityInjectorProvider() { return backupDetailActivityFactory; }
    /**
     * These getters return the stored providers without building anything. Calling get() on a
     * result creates a new injector factory each time.
     */
    public t.a.a<?> getAnalysisActivityInjectorProvider() { return analysisActivityFactory; }
    public t.a.a<?> getContactListActivityInjectorProvider() { return contactListActivityFactory; }
    public t.a.a<?> getHomeActivityInjectorProvider() { return homeActivityFactory; }
    public t.a.a<?> getWelcomeActivityInjectorProvider() { return welcomeActivityFactory; }
    public t.a.a<?> getSplashActivityInjectorProvider() { return splashActivityFactory; }
    public t.a.a<?> getBackupActivityInjectorProvider() { return backupActivityFactory; }
    public t.a.a<?> getOtherActivityInjectorProvider() { return otherActivityFactory; }
    public t.a.a<?> getMissingInformationActivityInjectorProvider() { return missingInformationActivityFactory; }
    public t.a.a<?> getFullPartialResultActivityInjectorProvider() { return fullPartialResultActivityFactory; }
    public t.a.a<?> getAddNewNetworkActivityInjectorProvider() { return addNewNetworkActivityFactory; }
    /**
     * Returns the AnalysisFragment provider. This is separate from the AnalysisActivity provider
     * returned just above.
     */
    public t.a.a<?> getAnalysisFragmentInjectorProvider() { return analysisInjectorFactory; }
    public t.a.a<?> getEditContactActivityInjectorProvider() { return editContactActivityFactory; }
    public t.a.a<?> getUpdatesActivityInjectorProvider() { return updatesActivityFactory; }
    public t.a.a<?> getUpdatesEducationActivityInjectorProvider() { return updatesEducationActivityFactory; }
    public t.a.a<?> getUpdatesAdvanceActivityInjectorProvider() { return updatesAdvanceActivityFactory; }
    /**
     * Returns the AnalysisLevelFragment provider, whose injector writes nothing into the fragment.
     */
    public t.a.a<?> getAnalysisLevelFragmentInjectorProvider() { return analysisLevelFactory; }
    public t.a.a<?> getSignInInitialActivityInjectorProvider() { return signInInitialActivityFactory; }
    public t.a.a<?> getSingleSignOnActivityInjectorProvider() { return singleSignOnActivityFactory; }
    public t.a.a<?> getSingleSignOnLoginActivityInjectorProvider() { return singleSignOnLoginActivityFactory; }
    public t.a.a<?> getEscEducationalActivityInjectorProvider() { return escEducationalActivityFactory; }
    public t.a.a<?> getEmailSignatureActivityInjectorProvider() { return emailSignatureActivityFactory; }
    public t.a.a<?> getManageNetworkActivityInjectorProvider() { return manageNetworkActivityFactory; }
    public t.a.a<?> getMergeContactActivityInjectorProvider() { return mergeContactActivityFactory; }
    /**
     * From here the getters return the numbered fields. The screen each one serves matches its
     * getter name only because of the subclass the constructor stores in that field.
     */
    public t.a.a<?> getEscProblemActivityInjectorProvider() { return memberInjectorFactory1; }
    public t.a.a<?> getSettingFragmentInjectorProvider() { return memberInjectorFactory2; }
    public t.a.a<?> getMivoTroDialogFragmentInjectorProvider() { return memberInjectorFactory3; }
    public t.a.a<?> getWebFragmentInjectorProvider() { return memberInjectorFactory4; }
    public t.a.a<?> getSelectFilterFragmentInjectorProvider() { return memberInjectorFactory5; }
    public t.a.a<?> getDuplicateContactFragmentInjectorProvider() { return memberInjectorFactory6; }
    public t.a.a<?> getResultFragmentInjectorProvider() { return memberInjectorFactory7; }
    public t.a.a<?> getSelectPrimaryContactFragmentInjectorProvider() { return memberInjectorFactory8; }
    public t.a.a<?> getSelectSortFragmentInjectorProvider() { return memberInjectorFactory9; }
    public t.a.a<?> getMergeContactFragmentInjectorProvider() { return memberInjectorFactory10; }
    public t.a.a<?> getNetworkSettingsFragmentInjectorProvider() { return memberInjectorFactory11; }
    public t.a.a<?> getEducationalHelpFragmentInjectorProvider() { return memberInjectorFactory12; }
    public t.a.a<?> getUpdatesEducationFragmentInjectorProvider() { return memberInjectorFactory13; }
    /**
     * ItemActionHandler is not a screen, but it is injected the same way and receives only
     * viewModelFactory.
     */
    public t.a.a<?> getItemActionHandlerInjectorProvider() { return memberInjectorFactory14; }

    /**
     * Builds the graph in the order its parts need. First come the 38 injector providers, which
     * only capture this. Next are the context, database, sync manager and network chain, then the
     * ViewModel factories built from those fields, and last the map and the ViewModelFactory
     * provider. A null appContext throws only after the injector providers are assigned.
     */
    public AppComponent(DatabaseHolder databaseHolder, DatabaseTag databaseTag, Application application, Context appContext, String value, SwitchingProvider switchingProvider) {
        // Every provider here receives this. Its get() later creates an inner-class injector
        // factory bound to this component, and no other field is read until injection runs, so
        // assigning these first is harmless.
        backupDetailActivityFactory = new SwitchingProvider(this);
        analysisActivityFactory = new AnalysisActivityFactory(this);
        contactListActivityFactory = new ContactListActivityFactory(this);
        homeActivityFactory = new HomeActivityFactory(this);
        welcomeActivityFactory = new WelcomeActivityFactory(this);
        splashActivityFactory = new SplashActivityFactory(this);
        backupActivityFactory = new BackupActivityFactory(this);
        otherActivityFactory = new OtherActivityFactory(this);
        missingInformationActivityFactory = new MissingInformationActivityFactory(this);
        fullPartialResultActivityFactory = new FullPartialResultActivityFactory(this);
        addNewNetworkActivityFactory = new AddNewNetworkActivityFactory(this);
        analysisInjectorFactory = new AnalysisInjectorFactory(this);
        editContactActivityFactory = new EditContactActivityFactory(this);
        updatesActivityFactory = new UpdatesActivityFactory(this);
        updatesEducationActivityFactory = new UpdatesEducationActivityFactory(this);
        updatesAdvanceActivityFactory = new UpdatesAdvanceActivityFactory(this);
        analysisLevelFactory = new AnalysisLevelFactory(this);
        signInInitialActivityFactory = new SignInInitialActivityFactory(this);
        singleSignOnActivityFactory = new SingleSignOnActivityFactory(this);
        singleSignOnLoginActivityFactory = new SingleSignOnLoginActivityFactory(this);
        escEducationalActivityFactory = new EscEducationalActivityFactory(this);
        emailSignatureActivityFactory = new EmailSignatureActivityFactory(this);
        manageNetworkActivityFactory = new ManageNetworkActivityFactory(this);
        mergeContactActivityFactory = new MergeContactActivityFactory(this);
        // The numbered providers follow the same pattern. Which screen each one serves is set only
        // by the subclass named here, so swapping two lines would route two screens' injection to
        // each other.
        memberInjectorFactory1 = new MemberInjectorFactory1(this);
        memberInjectorFactory2 = new MemberInjectorFactory2(this);
        memberInjectorFactory3 = new MemberInjectorFactory3(this);
        memberInjectorFactory4 = new MemberInjectorFactory4(this);
        memberInjectorFactory5 = new MemberInjectorFactory5(this);
        memberInjectorFactory6 = new MemberInjectorFactory6(this);
        memberInjectorFactory7 = new MemberInjectorFactory7(this);
        memberInjectorFactory8 = new MemberInjectorFactory8(this);
        memberInjectorFactory9 = new MemberInjectorFactory9(this);
        memberInjectorFactory10 = new MemberInjectorFactory10(this);
        memberInjectorFactory11 = new MemberInjectorFactory11(this);
        memberInjectorFactory12 = new MemberInjectorFactory12(this);
        memberInjectorFactory13 = new MemberInjectorFactory13(this);
        memberInjectorFactory14 = new MemberInjectorFactory14(this);
        // Throws NullPointerException with the message "instance cannot be null" before any
        // database or network provider is created.
        Objects.requireNonNull(appContext, "instance cannot be null");
        // Downstream factories are handed this q.b.c wrapper rather than the raw Context.
        this.context = new q.b.c<>(appContext);
        // Raw local typed as t.a.a. The generic field it is later stored in is not checked at
        // compile time, so a provider yielding the wrong type fails with ClassCastException only
        // where get() is read into a typed field.
        t.a.a database = new ContactDatabaseProvider(databaseHolder);
        // the double-check sentinel is read but not used
        Object uninitialized = q.b.b_2.a;
        // The instanceof test wraps a provider in q.b.b_2 only when it is not one already, so no
        // provider is wrapped twice. The same test guards every wrapped provider below.
        if (!(database instanceof q.b.b_2)) {
            database = new q.b.b_2<>(database);
        }
        this.contactDatabase = database;
        // Takes the wrapped database local, so the sync manager and the contactDatabase field read
        // through one wrapper rather than separate ones.
        t.a.a syncManager = new ContactSyncManagerFactory(this.context, database);
        if (!(syncManager instanceof q.b.b_2)) {
            syncManager = new q.b.b_2<>(syncManager);
        }
        this.contactDatabaseRepository = syncManager;
        // The network chain runs interceptor, client, Retrofit, API. Each step takes the wrapped
        // local built just before it, and databaseTag is passed to all four.
        t.a.a loggingInterceptor = new HttpLoggingInterceptorProvider(databaseTag);
        if (!(loggingInterceptor instanceof q.b.b_2)) {
            loggingInterceptor = new q.b.b_2<>(loggingInterceptor);
        }
        this.applicationProvider = loggingInterceptor;
        // The client provider receives the wrapped interceptor. A second call to the interceptor's
        // get() goes through that same wrapper.
        t.a.a okHttpClient = new OkHttpClientProvider(databaseTag, loggingInterceptor);
        if (!(okHttpClient instanceof q.b.b_2)) {
            okHttpClient = new q.b.b_2<>(okHttpClient);
        }
        this.preferencesProvider = okHttpClient;
        // Main Retrofit built on the wrapped client. The second Retrofit below reuses the same
        // client provider through the preferencesProvider field.
        t.a.a retrofit = new RetrofitMainProvider(databaseTag, okHttpClient);
        if (!(retrofit instanceof q.b.b_2)) {
            retrofit = new q.b.b_2<>(retrofit);
        }
        this.retrofitMainProvider = retrofit;
        // Produces the CircleBackApi that provideSettings and ApiRequestManagerFactory both read
        // through settingsRepository.
        t.a.a escApi = new EscApiServiceProvider(databaseTag, retrofit);
        if (!(escApi instanceof q.b.b_2)) {
            escApi = new q.b.b_2<>(escApi);
        }
        this.settingsRepository = escApi;
        // From here the ViewModel factories read fields, not locals. contactDatabaseRepository and
        // contactDatabase are already set above; moving these lines earlier would hand the
        // factories null.
        this.contactSyncProvider = new ContactSelectionViewModelFactory(contactDatabaseRepository, contactDatabase);
        this.accountProvider = new HomeViewModelFactory(context, contactDatabaseRepository, contactDatabase);
        this.jobProvider = new DuplicatesViewModelFactory(contactDatabaseRepository);
        this.networkProvider = new BackupRepositoryFactory(contactDatabase);
        this.updateProvider = new ContactListViewModelFactory(contactDatabaseRepository, networkProvider);
        this.backupProvider = new MissingInfoViewModelFactory(contactDatabaseRepository);
        this.cleanupProvider = new ContactLookupViewModelFactory(contactDatabaseRepository);
        this.analysisProvider = new MergeContactViewModelFactory(contactDatabaseRepository);
        this.notificationProvider = new ContactDataViewModelFactory(contactDatabaseRepository);
        this.mergeProvider = new DuplicateContactsViewModelFactory(contactDatabaseRepository, networkProvider);
        this.workProvider = new ContactListViewModel2Factory(contactDatabaseRepository);
        this.viewModelProvider = new BackupViewModelFactory(contactDatabaseRepository, networkProvider);
        this.viewStateProvider = new BackupDetailViewModelFactory(contactDatabaseRepository);
        this.settingsProvider = new ApiRequestManagerFactory(settingsRepository);
        // Reads the preferencesProvider field, which holds the same wrapped OkHttpClient provider
        // the main Retrofit was built with.
        t.a.a nabRetrofit = new RetrofitNabProvider(databaseTag, preferencesProvider);
        if (!(nabRetrofit instanceof q.b.b_2)) {
            nabRetrofit = new q.b.b_2<>(nabRetrofit);
        }
        this.dataProvider = nabRetrofit;
        // The NabUserApi provider is wrapped like the CircleBackApi one, and PendingCallsFactory
        // receives the wrapped local.
        t.a.a nabApi = new ApiServiceProvider(databaseTag, nabRetrofit);
        if (!(nabApi instanceof q.b.b_2)) {
            nabApi = new q.b.b_2<>(nabApi);
        }
        this.signatureProvider = nabApi;
        this.pageProvider = new PendingCallsFactory(nabApi);
        // Takes five providers: the sync manager, context, the ApiRequestManager factory,
        // PendingCalls and the database. It is the only ViewModel factory that uses the NabUserApi
        // side.
        this.syncProvider = new NabUploadViewModelFactory(contactDatabaseRepository, context, settingsProvider, pageProvider, contactDatabase);
        this.schedulerProvider = new OAuthSettingsViewModelFactory(contactDatabaseRepository, context, settingsProvider, contactDatabase);
        this.contactsProvider = new EmailSignatureViewModelFactory(context, settingsProvider, contactDatabaseRepository);
        this.loaderProvider = new ContactSyncViewModelFactory(context, settingsProvider, contactDatabaseRepository);
        this.emailProvider = new ManageNetworkViewModelFactory(context, settingsProvider, contactDatabaseRepository);
        this.errorProvider = new EmailSignatureViewModel2Factory(context, settingsProvider, contactDatabaseRepository);
        // The Updates factory differs from its neighbours by also taking contactDatabase, passed
        // before the sync manager.
        this.tokenProvider = new UpdatesViewModelFactory(context, settingsProvider, contactDatabase, contactDatabaseRepository);
        this.eventProvider = new EditContactViewModelFactory(context, settingsProvider, contactDatabaseRepository);
        // R0 receives 21, which equals the number of put calls that follow. The map is a
        // LinkedHashMap, so entries keep the order they are put in.
        LinkedHashMap map = b.h.a.a.i0.R0(21);
        // The one entry taken from a static holder instance rather than a field, and the only one
        // put without the null check.
        map.put(SplashViewModel.class, SplashViewModelFactory.Holder.INSTANCE);
        // Each requireNonNull throws NullPointerException with the message "provider" if its field
        // is still null. That would happen if a factory assignment above were moved below this
        // block.
        Objects.requireNonNull(contactSyncProvider, "provider");
        // Keys are distinct classes. A repeated key would make put replace the earlier provider
        // with no error.
        map.put(ContactSelectionViewModel.class, contactSyncProvider);
        Objects.requireNonNull(accountProvider, "provider");
        map.put(HomeViewModel.class, accountProvider);
        Objects.requireNonNull(jobProvider, "provider");
        map.put(DuplicatesViewModel.class, jobProvider);
        Objects.requireNonNull(updateProvider, "provider");
        map.put(ContactListViewModel.class, updateProvider);
        Objects.requireNonNull(backupProvider, "provider");
        map.put(MissingInfoViewModel.class, backupProvider);
        Objects.requireNonNull(cleanupProvider, "provider");
        map.put(ContactLookupViewModel.class, cleanupProvider);
        Objects.requireNonNull(analysisProvider, "provider");
        map.put(MergeContactViewModel.class, analysisProvider);
        Objects.requireNonNull(notificationProvider, "provider");
        map.put(ContactDataViewModel.class, notificationProvider);
        Objects.requireNonNull(mergeProvider, "provider");
        map.put(DuplicateContactsViewModel.class, mergeProvider);
        Objects.requireNonNull(workProvider, "provider");
        map.put(ContactListViewModel2.class, workProvider);
        Objects.requireNonNull(viewModelProvider, "provider");
        map.put(BackupViewModel.class, viewModelProvider);
        Objects.requireNonNull(viewStateProvider, "provider");
        map.put(BackupDetailViewModel.class, viewStateProvider);
        Objects.requireNonNull(syncProvider, "provider");
        map.put(NabUploadViewModel.class, syncProvider);
        Objects.requireNonNull(schedulerProvider, "provider");
        map.put(OAuthSettingsViewModel.class, schedulerProvider);
        Objects.requireNonNull(contactsProvider, "provider");
        map.put(EmailSignatureViewModel.class, contactsProvider);
        Objects.requireNonNull(loaderProvider, "provider");
        map.put(ContactSyncViewModel.class, loaderProvider);
        Objects.requireNonNull(emailProvider, "provider");
        map.put(ManageNetworkViewModel.class, emailProvider);
        Objects.requireNonNull(errorProvider, "provider");
        map.put(EmailSignatureViewModel2.class, errorProvider);
        Objects.requireNonNull(tokenProvider, "provider");
        map.put(UpdatesViewModel.class, tokenProvider);
        Objects.requireNonNull(eventProvider, "provider");
        map.put(EditContactViewModel.class, eventProvider);
        // Wraps the filled map in q.b.d with null as the second argument. The same object is
        // stored in viewModelMapProvider and passed to ViewModelFactoryProvider, so the map must
        // be complete before this line.
        q.b.d viewModelMap = (q.b.d) (this.viewModelMapProvider = new q.b.d<>(map, null));
        // Built last because it needs the finished map. Once wrapped, it becomes
        // activityHandlerProvider, the field every injector reads for view-model factories.
        t.a.a factoryProvider = new ViewModelFactoryProvider(viewModelMap);
        if (!(factoryProvider instanceof q.b.b_2)) {
            factoryProvider = new q.b.b_2<>(factoryProvider);
        }
        this.activityHandlerProvider = factoryProvider;
    }

    /**
     * Builds a new ApiRequestManager on every call from settingsRepository.get(), so each injected
     * screen gets its own manager instead of one from settingsProvider. It is static and takes the
     * component explicitly; the inner injectors pass AppComponent.this.
     */
    public static ApiRequestManager provideSettings(AppComponent component) {
        return new ApiRequestManager(component.settingsRepository.get());
    }

    /**
     * Inner class. It is created with component.new, so it carries this AppComponent, and the
     * injector it returns is created against the same component.
     */
    public final class BackupDetailActivityInjectorFactory implements q.a.a.a_2 {
        public BackupDetailActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            // Casting first means an instance of the wrong type fails with ClassCastException. A
            // null passes the cast, so requireNonNull is what rejects it, and a new injector is
            // returned for each call.
            BackupDetailActivity activity = (BackupDetailActivity) instance;
            Objects.requireNonNull(activity);
            return new BackupDetailActivityInjector(activity);
        }
    }

    /**
     * Reads the component's fields only when a(Object) runs, not at construction, so each
     * injection sees the providers as they are at that moment.
     */
    public final class BackupDetailActivityInjector implements q.a.a {
        public BackupDetailActivityInjector(BackupDetailActivity activity) {
        }

        @Override
        public void a(Object instance) {
            // Casts the argument and delegates. The returned instance is discarded because the
            // fields are set on the object passed in.
            injectBackupDetailActivity((BackupDetailActivity) instance);
        }

        /**
         * Sets five fields in order: the sync manager, the database, a fresh ApiRequestManager,
         * then viewModelFactory and viewModelFactory3. Each of the last two comes from its own
         * get() call on activityHandlerProvider.
         */
        private BackupDetailActivity injectBackupDetailActivity(BackupDetailActivity backupDetailActivity) {
            // Because the providers were assigned through raw types, a provider yielding the wrong
            // type fails here with ClassCastException, not in the constructor.
            backupDetailActivity.contactsHelper = contactDatabaseRepository.get();
            backupDetailActivity.contactDatabase = contactDatabase.get();
            backupDetailActivity.eSCRepository = provideSettings(AppComponent.this);
            backupDetailActivity.viewModelFactory = activityHandlerProvider.get();
            backupDetailActivity.viewModelFactory3 = activityHandlerProvider.get();
            return backupDetailActivity;
        }
    }

    /**
     * Builds the AnalysisActivity injector. The casting and null check follow the same rules as
     * the BackupDetailActivity factory.
     */
    public final class AnalysisActivityInjectorFactory implements q.a.a.a_2 {
        public AnalysisActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            AnalysisActivity activity = (AnalysisActivity) instance;
            Objects.requireNonNull(activity);
            return new AnalysisActivityInjector(activity);
        }
    }

    public final class AnalysisActivityInjector implements q.a.a {
        public AnalysisActivityInjector(AnalysisActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectAnalysisActivity((AnalysisActivity) instance);
        }

        /**
         * Same first four fields as the other activities. The second factory goes into
         * analysisViewModelFactory instead of a numbered field.
         */
        private AnalysisActivity injectAnalysisActivity(AnalysisActivity analysisActivity) {
            analysisActivity.contactsHelper = contactDatabaseRepository.get();
            analysisActivity.contactDatabase = contactDatabase.get();
            analysisActivity.eSCRepository = provideSettings(AppComponent.this);
            analysisActivity.viewModelFactory = activityHandlerProvider.get();
            analysisActivity.analysisViewModelFactory = activityHandlerProvider.get();
            return analysisActivity;
        }
    }

    /**
     * Builds the ContactListActivity injector. A non-ContactListActivity argument fails at the
     * cast, and null fails at requireNonNull.
     */
    public final class ContactListActivityInjectorFactory implements q.a.a.a_2 {
        public ContactListActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            ContactListActivity activity = (ContactListActivity) instance;
            Objects.requireNonNull(activity);
            return new ContactListActivityInjector(activity);
        }
    }

    public final class ContactListActivityInjector implements q.a.a {
        public ContactListActivityInjector(ContactListActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectContactListActivity((ContactListActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory4. Both factory fields are filled by
         * separate get() calls on the same provider.
         */
        private ContactListActivity injectContactListActivity(ContactListActivity contactListActivity) {
            contactListActivity.contactsHelper = contactDatabaseRepository.get();
            contactListActivity.contactDatabase = contactDatabase.get();
            contactListActivity.eSCRepository = provideSettings(AppComponent.this);
            contactListActivity.viewModelFactory = activityHandlerProvider.get();
            contactListActivity.viewModelFactory4 = activityHandlerProvider.get();
            return contactListActivity;
        }
    }

    /**
     * Builds the HomeActivity injector. A new factory is made each time the home provider's get()
     * is called.
     */
    public final class HomeActivityInjectorFactory implements q.a.a.a_2 {
        public HomeActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            HomeActivity activity = (HomeActivity) instance;
            Objects.requireNonNull(activity);
            return new HomeActivityInjector(activity);
        }
    }

    public final class HomeActivityInjector implements q.a.a {
        public HomeActivityInjector(HomeActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectHomeActivity((HomeActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory9. eSCRepository comes from
         * provideSettings, so it is a new manager, not the one the ViewModel factories use.
         */
        private HomeActivity injectHomeActivity(HomeActivity homeActivity) {
            homeActivity.contactsHelper = contactDatabaseRepository.get();
            homeActivity.contactDatabase = contactDatabase.get();
            homeActivity.eSCRepository = provideSettings(AppComponent.this);
            homeActivity.viewModelFactory = activityHandlerProvider.get();
            homeActivity.viewModelFactory9 = activityHandlerProvider.get();
            return homeActivity;
        }
    }

    /**
     * Builds the WelcomeActivity injector, with the same casting and null rules as its siblings.
     */
    public final class WelcomeActivityInjectorFactory implements q.a.a.a_2 {
        public WelcomeActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            WelcomeActivity activity = (WelcomeActivity) instance;
            Objects.requireNonNull(activity);
            return new WelcomeActivityInjector(activity);
        }
    }

    public final class WelcomeActivityInjector implements q.a.a {
        public WelcomeActivityInjector(WelcomeActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectWelcomeActivity((WelcomeActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory15, the highest-numbered factory field
         * among these injectors.
         */
        private WelcomeActivity injectWelcomeActivity(WelcomeActivity welcomeActivity) {
            welcomeActivity.contactsHelper = contactDatabaseRepository.get();
            welcomeActivity.contactDatabase = contactDatabase.get();
            welcomeActivity.eSCRepository = provideSettings(AppComponent.this);
            welcomeActivity.viewModelFactory = activityHandlerProvider.get();
            welcomeActivity.viewModelFactory15 = activityHandlerProvider.get();
            return welcomeActivity;
        }
    }

    /**
     * Builds the SplashActivity injector. Splash's ViewModel is the one map entry supplied by a
     * static holder.
     */
    public final class SplashActivityInjectorFactory implements q.a.a.a_2 {
        public SplashActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            SplashActivity activity = (SplashActivity) instance;
            Objects.requireNonNull(activity);
            return new SplashActivityInjector(activity);
        }
    }

    public final class SplashActivityInjector implements q.a.a {
        public SplashActivityInjector(SplashActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectSplashActivity((SplashActivity) instance);
        }

        /**
         * Same fields as the other activities, plus viewModelFactory12.
         */
        private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
            splashActivity.contactsHelper = contactDatabaseRepository.get();
            splashActivity.contactDatabase = contactDatabase.get();
            // Builds the manager inline rather than through provideSettings. The result is the
            // same: a new ApiRequestManager over settingsRepository.get().
            splashActivity.eSCRepository = new ApiRequestManager(settingsRepository.get());
            splashActivity.viewModelFactory = activityHandlerProvider.get();
            splashActivity.viewModelFactory12 = activityHandlerProvider.get();
            return splashActivity;
        }
    }

    /**
     * Builds the BackupActivity injector, returned by getBackupActivityInjectorProvider through
     * backupActivityFactory.
     */
    public final class BackupActivityInjectorFactory implements q.a.a.a_2 {
        public BackupActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            BackupActivity activity = (BackupActivity) instance;
            Objects.requireNonNull(activity);
            return new BackupActivityInjector(activity);
        }
    }

    public final class BackupActivityInjector implements q.a.a {
        public BackupActivityInjector(BackupActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectBackupActivity((BackupActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory2. AddNewNetworkActivity's injector
         * writes a field with the same name.
         */
        private BackupActivity injectBackupActivity(BackupActivity backupActivity) {
            backupActivity.contactsHelper = contactDatabaseRepository.get();
            backupActivity.contactDatabase = contactDatabase.get();
            backupActivity.eSCRepository = provideSettings(AppComponent.this);
            backupActivity.viewModelFactory = activityHandlerProvider.get();
            backupActivity.viewModelFactory2 = activityHandlerProvider.get();
            return backupActivity;
        }
    }

    /**
     * Builds the OtherActivity injector, with the same casting and null rules as the others.
     */
    public final class OtherActivityInjectorFactory implements q.a.a.a_2 {
        public OtherActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            OtherActivity activity = (OtherActivity) instance;
            Objects.requireNonNull(activity);
            return new OtherActivityInjector(activity);
        }
    }

    public final class OtherActivityInjector implements q.a.a {
        public OtherActivityInjector(OtherActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectOtherActivity((OtherActivity) instance);
        }

        /**
         * Sets only the four shared fields. There is no second factory field, so
         * activityHandlerProvider.get() is called once.
         */
        private OtherActivity injectOtherActivity(OtherActivity otherActivity) {
            otherActivity.contactsHelper = contactDatabaseRepository.get();
            otherActivity.contactDatabase = contactDatabase.get();
            otherActivity.eSCRepository = provideSettings(AppComponent.this);
            otherActivity.viewModelFactory = activityHandlerProvider.get();
            return otherActivity;
        }
    }

    /**
     * Builds the MissingInformationActivity injector.
     */
    public final class MissingInformationActivityInjectorFactory implements q.a.a.a_2 {
        public MissingInformationActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            MissingInformationActivity activity = (MissingInformationActivity) instance;
            Objects.requireNonNull(activity);
            return new MissingInformationActivityInjector(activity);
        }
    }

    public final class MissingInformationActivityInjector implements q.a.a {
        public MissingInformationActivityInjector(MissingInformationActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectMissingInformationActivity((MissingInformationActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory10. The matching MissingInfoViewModel
         * factory is keyed in the map under MissingInfoViewModel.class.
         */
        private MissingInformationActivity injectMissingInformationActivity(MissingInformationActivity missingInformationActivity) {
            missingInformationActivity.contactsHelper = contactDatabaseRepository.get();
            missingInformationActivity.contactDatabase = contactDatabase.get();
            missingInformationActivity.eSCRepository = provideSettings(AppComponent.this);
            missingInformationActivity.viewModelFactory = activityHandlerProvider.get();
            missingInformationActivity.viewModelFactory10 = activityHandlerProvider.get();
            return missingInformationActivity;
        }
    }

    /**
     * Builds the FullPartialResultActivity injector.
     */
    public final class FullPartialResultActivityInjectorFactory implements q.a.a.a_2 {
        public FullPartialResultActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            FullPartialResultActivity activity = (FullPartialResultActivity) instance;
            Objects.requireNonNull(activity);
            return new FullPartialResultActivityInjector(activity);
        }
    }

    public final class FullPartialResultActivityInjector implements q.a.a {
        public FullPartialResultActivityInjector(FullPartialResultActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectFullPartialResultActivity((FullPartialResultActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory8.
         */
        private FullPartialResultActivity injectFullPartialResultActivity(FullPartialResultActivity fullPartialResultActivity) {
            fullPartialResultActivity.contactsHelper = contactDatabaseRepository.get();
            fullPartialResultActivity.contactDatabase = contactDatabase.get();
            fullPartialResultActivity.eSCRepository = provideSettings(AppComponent.this);
            fullPartialResultActivity.viewModelFactory = activityHandlerProvider.get();
            fullPartialResultActivity.viewModelFactory8 = activityHandlerProvider.get();
            return fullPartialResultActivity;
        }
    }

    /**
     * Builds the AddNewNetworkActivity injector.
     */
    public final class AddNewNetworkActivityInjectorFactory implements q.a.a.a_2 {
        public AddNewNetworkActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            AddNewNetworkActivity activity = (AddNewNetworkActivity) instance;
            Objects.requireNonNull(activity);
            return new AddNewNetworkActivityInjector(activity);
        }
    }

    public final class AddNewNetworkActivityInjector implements q.a.a {
        public AddNewNetworkActivityInjector(AddNewNetworkActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectAddNewNetworkActivity((AddNewNetworkActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory2, the same field name BackupActivity's
         * injector fills.
         */
        private AddNewNetworkActivity injectAddNewNetworkActivity(AddNewNetworkActivity addNewNetworkActivity) {
            addNewNetworkActivity.contactsHelper = contactDatabaseRepository.get();
            addNewNetworkActivity.contactDatabase = contactDatabase.get();
            addNewNetworkActivity.eSCRepository = provideSettings(AppComponent.this);
            addNewNetworkActivity.viewModelFactory = activityHandlerProvider.get();
            addNewNetworkActivity.viewModelFactory2 = activityHandlerProvider.get();
            return addNewNetworkActivity;
        }
    }

    /**
     * Builds the AnalysisFragment injector. Its provider is analysisInjectorFactory, which is
     * distinct from the AnalysisActivity one.
     */
    public final class AnalysisFragmentInjectorFactory implements q.a.a.a_2 {
        public AnalysisFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            AnalysisFragment fragment = (AnalysisFragment) instance;
            Objects.requireNonNull(fragment);
            return new AnalysisFragmentInjector(fragment);
        }
    }

    public final class AnalysisFragmentInjector implements q.a.a {
        public AnalysisFragmentInjector(AnalysisFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectAnalysisFragment((AnalysisFragment) instance);
        }

        /**
         * Fragments receive only the ViewModelFactory, not the database, the sync manager or an
         * ApiRequestManager.
         */
        private AnalysisFragment injectAnalysisFragment(AnalysisFragment analysisFragment) {
            analysisFragment.viewModelFactory = activityHandlerProvider.get();
            return analysisFragment;
        }
    }

    /**
     * Builds the EditContactActivity injector.
     */
    public final class EditContactActivityInjectorFactory implements q.a.a.a_2 {
        public EditContactActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            EditContactActivity activity = (EditContactActivity) instance;
            Objects.requireNonNull(activity);
            return new EditContactActivityInjector(activity);
        }
    }

    public final class EditContactActivityInjector implements q.a.a {
        public EditContactActivityInjector(EditContactActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectEditContactActivity((EditContactActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory6. The EditContact ViewModel factory
         * behind it takes context, settingsProvider and the sync manager.
         */
        private EditContactActivity injectEditContactActivity(EditContactActivity editContactActivity) {
            editContactActivity.contactsHelper = contactDatabaseRepository.get();
            editContactActivity.contactDatabase = contactDatabase.get();
            editContactActivity.eSCRepository = provideSettings(AppComponent.this);
            editContactActivity.viewModelFactory = activityHandlerProvider.get();
            editContactActivity.viewModelFactory6 = activityHandlerProvider.get();
            return editContactActivity;
        }
    }

    /**
     * Builds the UpdatesActivity injector.
     */
    public final class UpdatesActivityInjectorFactory implements q.a.a.a_2 {
        public UpdatesActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            UpdatesActivity activity = (UpdatesActivity) instance;
            Objects.requireNonNull(activity);
            return new UpdatesActivityInjector(activity);
        }
    }

    public final class UpdatesActivityInjector implements q.a.a {
        public UpdatesActivityInjector(UpdatesActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectUpdatesActivity((UpdatesActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory13.
         */
        private UpdatesActivity injectUpdatesActivity(UpdatesActivity updatesActivity) {
            updatesActivity.contactsHelper = contactDatabaseRepository.get();
            updatesActivity.contactDatabase = contactDatabase.get();
            updatesActivity.eSCRepository = provideSettings(AppComponent.this);
            updatesActivity.viewModelFactory = activityHandlerProvider.get();
            updatesActivity.viewModelFactory13 = activityHandlerProvider.get();
            return updatesActivity;
        }
    }

    /**
     * Builds the UpdatesEducationActivity injector. This is separate from the
     * UpdatesEducationFragment one, which is served by memberInjectorFactory13.
     */
    public final class UpdatesEducationActivityInjectorFactory implements q.a.a.a_2 {
        public UpdatesEducationActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            UpdatesEducationActivity activity = (UpdatesEducationActivity) instance;
            Objects.requireNonNull(activity);
            return new UpdatesEducationActivityInjector(activity);
        }
    }

    public final class UpdatesEducationActivityInjector implements q.a.a {
        public UpdatesEducationActivityInjector(UpdatesEducationActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectUpdatesEducationActivity((UpdatesEducationActivity) instance);
        }

        /**
         * Sets only the four shared fields, with no numbered factory field.
         */
        private UpdatesEducationActivity injectUpdatesEducationActivity(UpdatesEducationActivity updatesEducationActivity) {
            updatesEducationActivity.contactsHelper = contactDatabaseRepository.get();
            updatesEducationActivity.contactDatabase = contactDatabase.get();
            updatesEducationActivity.eSCRepository = provideSettings(AppComponent.this);
            updatesEducationActivity.viewModelFactory = activityHandlerProvider.get();
            return updatesEducationActivity;
        }
    }

    /**
     * Builds the UpdatesAdvanceActivity injector.
     */
    public final class UpdatesAdvanceActivityInjectorFactory implements q.a.a.a_2 {
        public UpdatesAdvanceActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            UpdatesAdvanceActivity activity = (UpdatesAdvanceActivity) instance;
            Objects.requireNonNull(activity);
            return new UpdatesAdvanceActivityInjector(activity);
        }
    }

    public final class UpdatesAdvanceActivityInjector implements q.a.a {
        public UpdatesAdvanceActivityInjector(UpdatesAdvanceActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectUpdatesAdvanceActivity((UpdatesAdvanceActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory14.
         */
        private UpdatesAdvanceActivity injectUpdatesAdvanceActivity(UpdatesAdvanceActivity updatesAdvanceActivity) {
            updatesAdvanceActivity.contactsHelper = contactDatabaseRepository.get();
            updatesAdvanceActivity.contactDatabase = contactDatabase.get();
            updatesAdvanceActivity.eSCRepository = provideSettings(AppComponent.this);
            updatesAdvanceActivity.viewModelFactory = activityHandlerProvider.get();
            updatesAdvanceActivity.viewModelFactory14 = activityHandlerProvider.get();
            return updatesAdvanceActivity;
        }
    }

    /**
     * Builds the AnalysisLevelFragment injector. Casting and null checks still run even though
     * injection writes nothing.
     */
    public final class AnalysisLevelFragmentInjectorFactory implements q.a.a.a_2 {
        public AnalysisLevelFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            AnalysisLevelFragment fragment = (AnalysisLevelFragment) instance;
            Objects.requireNonNull(fragment);
            return new AnalysisLevelFragmentInjector(fragment);
        }
    }

    public final class AnalysisLevelFragmentInjector implements q.a.a {
        public AnalysisLevelFragmentInjector(AnalysisLevelFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectAnalysisLevelFragment((AnalysisLevelFragment) instance);
        }

        private AnalysisLevelFragment injectAnalysisLevelFragment(AnalysisLevelFragment analysisLevelFragment) {
            // no members to inject
            return analysisLevelFragment;
        }
    }

    /**
     * Builds the SignInInitialActivity injector.
     */
    public final class SignInInitialActivityInjectorFactory implements q.a.a.a_2 {
        public SignInInitialActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            SignInInitialActivity activity = (SignInInitialActivity) instance;
            Objects.requireNonNull(activity);
            return new SignInInitialActivityInjector(activity);
        }
    }

    public final class SignInInitialActivityInjector implements q.a.a {
        public SignInInitialActivityInjector(SignInInitialActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectSignInInitialActivity((SignInInitialActivity) instance);
        }

        /**
         * Sets only the four shared fields, calling activityHandlerProvider.get() once.
         */
        private SignInInitialActivity injectSignInInitialActivity(SignInInitialActivity signInInitialActivity) {
            signInInitialActivity.contactsHelper = contactDatabaseRepository.get();
            signInInitialActivity.contactDatabase = contactDatabase.get();
            signInInitialActivity.eSCRepository = provideSettings(AppComponent.this);
            signInInitialActivity.viewModelFactory = activityHandlerProvider.get();
            return signInInitialActivity;
        }
    }

    /**
     * Builds the SingleSignOnActivity injector.
     */
    public final class SingleSignOnActivityInjectorFactory implements q.a.a.a_2 {
        public SingleSignOnActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            SingleSignOnActivity activity = (SingleSignOnActivity) instance;
            Objects.requireNonNull(activity);
            return new SingleSignOnActivityInjector(activity);
        }
    }

    public final class SingleSignOnActivityInjector implements q.a.a {
        public SingleSignOnActivityInjector(SingleSignOnActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectSingleSignOnActivity((SingleSignOnActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory11.
         */
        private SingleSignOnActivity injectSingleSignOnActivity(SingleSignOnActivity singleSignOnActivity) {
            singleSignOnActivity.contactsHelper = contactDatabaseRepository.get();
            singleSignOnActivity.contactDatabase = contactDatabase.get();
            singleSignOnActivity.eSCRepository = provideSettings(AppComponent.this);
            singleSignOnActivity.viewModelFactory = activityHandlerProvider.get();
            singleSignOnActivity.viewModelFactory11 = activityHandlerProvider.get();
            return singleSignOnActivity;
        }
    }

    /**
     * Builds the SingleSignOnLoginActivity injector, which is distinct from
     * SingleSignOnActivity's.
     */
    public final class SingleSignOnLoginActivityInjectorFactory implements q.a.a.a_2 {
        public SingleSignOnLoginActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            SingleSignOnLoginActivity activity = (SingleSignOnLoginActivity) instance;
            Objects.requireNonNull(activity);
            return new SingleSignOnLoginActivityInjector(activity);
        }
    }

    public final class SingleSignOnLoginActivityInjector implements q.a.a {
        public SingleSignOnLoginActivityInjector(SingleSignOnLoginActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectSingleSignOnLoginActivity((SingleSignOnLoginActivity) instance);
        }

        /**
         * Sets only the four shared fields, with no numbered factory field.
         */
        private SingleSignOnLoginActivity injectSingleSignOnLoginActivity(SingleSignOnLoginActivity singleSignOnLoginActivity) {
            singleSignOnLoginActivity.contactsHelper = contactDatabaseRepository.get();
            singleSignOnLoginActivity.contactDatabase = contactDatabase.get();
            singleSignOnLoginActivity.eSCRepository = provideSettings(AppComponent.this);
            singleSignOnLoginActivity.viewModelFactory = activityHandlerProvider.get();
            return singleSignOnLoginActivity;
        }
    }

    /**
     * Builds the ESCEducationalActivity injector. The cast uses the ESC-capitalised class name.
     */
    public final class EscEducationalActivityInjectorFactory implements q.a.a.a_2 {
        public EscEducationalActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            ESCEducationalActivity activity = (ESCEducationalActivity) instance;
            Objects.requireNonNull(activity);
            return new EscEducationalActivityInjector(activity);
        }
    }

    public final class EscEducationalActivityInjector implements q.a.a {
        public EscEducationalActivityInjector(ESCEducationalActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectESCEducationalActivity((ESCEducationalActivity) instance);
        }

        /**
         * Sets only the four shared fields.
         */
        private ESCEducationalActivity injectESCEducationalActivity(ESCEducationalActivity escEducationalActivity) {
            escEducationalActivity.contactsHelper = contactDatabaseRepository.get();
            escEducationalActivity.contactDatabase = contactDatabase.get();
            escEducationalActivity.eSCRepository = provideSettings(AppComponent.this);
            escEducationalActivity.viewModelFactory = activityHandlerProvider.get();
            return escEducationalActivity;
        }
    }

    /**
     * Builds the ESCProblemActivity injector. Its provider is memberInjectorFactory1, not a field
     * named after the screen.
     */
    public final class EscProblemActivityInjectorFactory implements q.a.a.a_2 {
        public EscProblemActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            ESCProblemActivity activity = (ESCProblemActivity) instance;
            Objects.requireNonNull(activity);
            return new EscProblemActivityInjector(activity);
        }
    }

    public final class EscProblemActivityInjector implements q.a.a {
        public EscProblemActivityInjector(ESCProblemActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectESCProblemActivity((ESCProblemActivity) instance);
        }

        /**
         * Sets the shared four fields. The second factory goes into problemViewModelFactory
         * instead of a numbered field.
         */
        private ESCProblemActivity injectESCProblemActivity(ESCProblemActivity escProblemActivity) {
            escProblemActivity.contactsHelper = contactDatabaseRepository.get();
            escProblemActivity.contactDatabase = contactDatabase.get();
            escProblemActivity.eSCRepository = provideSettings(AppComponent.this);
            escProblemActivity.viewModelFactory = activityHandlerProvider.get();
            escProblemActivity.problemViewModelFactory = activityHandlerProvider.get();
            return escProblemActivity;
        }
    }

    /**
     * Builds the EmailSignatureActivity injector.
     */
    public final class EmailSignatureActivityInjectorFactory implements q.a.a.a_2 {
        public EmailSignatureActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            EmailSignatureActivity activity = (EmailSignatureActivity) instance;
            Objects.requireNonNull(activity);
            return new EmailSignatureActivityInjector(activity);
        }
    }

    public final class EmailSignatureActivityInjector implements q.a.a {
        public EmailSignatureActivityInjector(EmailSignatureActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectEmailSignatureActivity((EmailSignatureActivity) instance);
        }

        /**
         * Sets the shared four fields plus viewModelFactory7.
         */
        private EmailSignatureActivity injectEmailSignatureActivity(EmailSignatureActivity emailSignatureActivity) {
            emailSignatureActivity.contactsHelper = contactDatabaseRepository.get();
            emailSignatureActivity.contactDatabase = contactDatabase.get();
            emailSignatureActivity.eSCRepository = provideSettings(AppComponent.this);
            emailSignatureActivity.viewModelFactory = activityHandlerProvider.get();
            emailSignatureActivity.viewModelFactory7 = activityHandlerProvider.get();
            return emailSignatureActivity;
        }
    }

    /**
     * Builds the ManageNetworkActivity injector.
     */
    public final class ManageNetworkActivityInjectorFactory implements q.a.a.a_2 {
        public ManageNetworkActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            ManageNetworkActivity activity = (ManageNetworkActivity) instance;
            Objects.requireNonNull(activity);
            return new ManageNetworkActivityInjector(activity);
        }
    }

    public final class ManageNetworkActivityInjector implements q.a.a {
        public ManageNetworkActivityInjector(ManageNetworkActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectManageNetworkActivity((ManageNetworkActivity) instance);
        }

        /**
         * Writes the same four fields as the activities that have no numbered factory field.
         */
        private ManageNetworkActivity injectManageNetworkActivity(ManageNetworkActivity manageNetworkActivity) {
            manageNetworkActivity.contactsHelper = contactDatabaseRepository.get();
            manageNetworkActivity.contactDatabase = contactDatabase.get();
            manageNetworkActivity.eSCRepository = provideSettings(AppComponent.this);
            manageNetworkActivity.viewModelFactory = activityHandlerProvider.get();
            // a second factory is obtained but not stored
            ViewModelFactory unusedFactory = activityHandlerProvider.get();
            return manageNetworkActivity;
        }
    }

    /**
     * Builds the MergeContactActivity injector. This is separate from MergeContactFragment's,
     * which is served by memberInjectorFactory10.
     */
    public final class MergeContactActivityInjectorFactory implements q.a.a.a_2 {
        public MergeContactActivityInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            MergeContactActivity activity = (MergeContactActivity) instance;
            Objects.requireNonNull(activity);
            return new MergeContactActivityInjector(activity);
        }
    }

    public final class MergeContactActivityInjector implements q.a.a {
        public MergeContactActivityInjector(MergeContactActivity activity) {
        }

        @Override
        public void a(Object instance) {
            injectMergeContactActivity((MergeContactActivity) instance);
        }

        /**
         * Sets only the four shared fields.
         */
        private MergeContactActivity injectMergeContactActivity(MergeContactActivity mergeContactActivity) {
            mergeContactActivity.contactsHelper = contactDatabaseRepository.get();
            mergeContactActivity.contactDatabase = contactDatabase.get();
            mergeContactActivity.eSCRepository = provideSettings(AppComponent.this);
            mergeContactActivity.viewModelFactory = activityHandlerProvider.get();
            return mergeContactActivity;
        }
    }

    /**
     * Builds the SettingFragment injector, served by memberInjectorFactory2.
     */
    public final class SettingFragmentInjectorFactory implements q.a.a.a_2 {
        public SettingFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            SettingFragment fragment = (SettingFragment) instance;
            Objects.requireNonNull(fragment);
            return new SettingFragmentInjector(fragment);
        }
    }

    public final class SettingFragmentInjector implements q.a.a {
        public SettingFragmentInjector(SettingFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectSettingFragment((SettingFragment) instance);
        }

        /**
         * Sets only viewModelFactory, from one get() call.
         */
        private SettingFragment injectSettingFragment(SettingFragment settingFragment) {
            settingFragment.viewModelFactory = activityHandlerProvider.get();
            return settingFragment;
        }
    }

    /**
     * Builds the MivoTroDialogFragment injector, served by memberInjectorFactory3. The cast and
     * null check run even though nothing is written.
     */
    public final class MivoTroDialogFragmentInjectorFactory implements q.a.a.a_2 {
        public MivoTroDialogFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            MivoTroDialogFragment fragment = (MivoTroDialogFragment) instance;
            Objects.requireNonNull(fragment);
            return new MivoTroDialogFragmentInjector(fragment);
        }
    }

    public final class MivoTroDialogFragmentInjector implements q.a.a {
        public MivoTroDialogFragmentInjector(MivoTroDialogFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectMivoTroDialogFragment((MivoTroDialogFragment) instance);
        }

        private MivoTroDialogFragment injectMivoTroDialogFragment(MivoTroDialogFragment mivoTroDialogFragment) {
            // no members to inject
            return mivoTroDialogFragment;
        }
    }

    /**
     * Builds the WebFragment injector, served by memberInjectorFactory4.
     */
    public final class WebFragmentInjectorFactory implements q.a.a.a_2 {
        public WebFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            WebFragment fragment = (WebFragment) instance;
            Objects.requireNonNull(fragment);
            return new WebFragmentInjector(fragment);
        }
    }

    public final class WebFragmentInjector implements q.a.a {
        public WebFragmentInjector(WebFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectWebFragment((WebFragment) instance);
        }

        private WebFragment injectWebFragment(WebFragment webFragment) {
            // no members to inject
            return webFragment;
        }
    }

    /**
     * Builds the SelectFilterFragment injector, served by memberInjectorFactory5.
     */
    public final class SelectFilterFragmentInjectorFactory implements q.a.a.a_2 {
        public SelectFilterFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            SelectFilterFragment fragment = (SelectFilterFragment) instance;
            Objects.requireNonNull(fragment);
            return new SelectFilterFragmentInjector(fragment);
        }
    }

    public final class SelectFilterFragmentInjector implements q.a.a {
        public SelectFilterFragmentInjector(SelectFilterFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectSelectFilterFragment((SelectFilterFragment) instance);
        }

        /**
         * Sets only viewModelFactory.
         */
        private SelectFilterFragment injectSelectFilterFragment(SelectFilterFragment selectFilterFragment) {
            selectFilterFragment.viewModelFactory = activityHandlerProvider.get();
            return selectFilterFragment;
        }
    }

    /**
     * Builds the DuplicateContactFragment injector, served by memberInjectorFactory6.
     */
    public final class DuplicateContactFragmentInjectorFactory implements q.a.a.a_2 {
        public DuplicateContactFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            DuplicateContactFragment fragment = (DuplicateContactFragment) instance;
            Objects.requireNonNull(fragment);
            return new DuplicateContactFragmentInjector(fragment);
        }
    }

    public final class DuplicateContactFragmentInjector implements q.a.a {
        public DuplicateContactFragmentInjector(DuplicateContactFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectDuplicateContactFragment((DuplicateContactFragment) instance);
        }

        /**
         * Sets only viewModelFactory. Whichever ViewModel the fragment asks for is resolved
         * through the class-keyed map behind it.
         */
        private DuplicateContactFragment injectDuplicateContactFragment(DuplicateContactFragment duplicateContactFragment) {
            duplicateContactFragment.viewModelFactory = activityHandlerProvider.get();
            return duplicateContactFragment;
        }
    }

    /**
     * Builds the ResultFragment injector, served by memberInjectorFactory7.
     */
    public final class ResultFragmentInjectorFactory implements q.a.a.a_2 {
        public ResultFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            ResultFragment fragment = (ResultFragment) instance;
            Objects.requireNonNull(fragment);
            return new ResultFragmentInjector(fragment);
        }
    }

    public final class ResultFragmentInjector implements q.a.a {
        public ResultFragmentInjector(ResultFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectResultFragment((ResultFragment) instance);
        }

        /**
         * Sets only viewModelFactory.
         */
        private ResultFragment injectResultFragment(ResultFragment resultFragment) {
            resultFragment.viewModelFactory = activityHandlerProvider.get();
            return resultFragment;
        }
    }

    /**
     * Builds the SelectPrimaryContactFragment injector, served by memberInjectorFactory8.
     */
    public final class SelectPrimaryContactFragmentInjectorFactory implements q.a.a.a_2 {
        public SelectPrimaryContactFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            SelectPrimaryContactFragment fragment = (SelectPrimaryContactFragment) instance;
            Objects.requireNonNull(fragment);
            return new SelectPrimaryContactFragmentInjector(fragment);
        }
    }

    public final class SelectPrimaryContactFragmentInjector implements q.a.a {
        public SelectPrimaryContactFragmentInjector(SelectPrimaryContactFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectSelectPrimaryContactFragment((SelectPrimaryContactFragment) instance);
        }

        /**
         * Sets only viewModelFactory.
         */
        private SelectPrimaryContactFragment injectSelectPrimaryContactFragment(SelectPrimaryContactFragment selectPrimaryContactFragment) {
            selectPrimaryContactFragment.viewModelFactory = activityHandlerProvider.get();
            return selectPrimaryContactFragment;
        }
    }

    /**
     * Builds the SelectSortFragment injector, served by memberInjectorFactory9.
     */
    public final class SelectSortFragmentInjectorFactory implements q.a.a.a_2 {
        public SelectSortFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            SelectSortFragment fragment = (SelectSortFragment) instance;
            Objects.requireNonNull(fragment);
            return new SelectSortFragmentInjector(fragment);
        }
    }

    public final class SelectSortFragmentInjector implements q.a.a {
        public SelectSortFragmentInjector(SelectSortFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectSelectSortFragment((SelectSortFragment) instance);
        }

        /**
         * Sets only viewModelFactory.
         */
        private SelectSortFragment injectSelectSortFragment(SelectSortFragment selectSortFragment) {
            selectSortFragment.viewModelFactory = activityHandlerProvider.get();
            return selectSortFragment;
        }
    }

    /**
     * Builds the MergeContactFragment injector, served by memberInjectorFactory10.
     */
    public final class MergeContactFragmentInjectorFactory implements q.a.a.a_2 {
        public MergeContactFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            MergeContactFragment fragment = (MergeContactFragment) instance;
            Objects.requireNonNull(fragment);
            return new MergeContactFragmentInjector(fragment);
        }
    }

    public final class MergeContactFragmentInjector implements q.a.a {
        public MergeContactFragmentInjector(MergeContactFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectMergeContactFragment((MergeContactFragment) instance);
        }

        /**
         * Sets only viewModelFactory. The activity of the same name also receives the database and
         * the sync manager.
         */
        private MergeContactFragment injectMergeContactFragment(MergeContactFragment mergeContactFragment) {
            mergeContactFragment.viewModelFactory = activityHandlerProvider.get();
            return mergeContactFragment;
        }
    }

    /**
     * Builds the NetworkSettingsFragment injector, served by memberInjectorFactory11.
     */
    public final class NetworkSettingsFragmentInjectorFactory implements q.a.a.a_2 {
        public NetworkSettingsFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            NetworkSettingsFragment fragment = (NetworkSettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new NetworkSettingsFragmentInjector(fragment);
        }
    }

    public final class NetworkSettingsFragmentInjector implements q.a.a {
        public NetworkSettingsFragmentInjector(NetworkSettingsFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectNetworkSettingsFragment((NetworkSettingsFragment) instance);
        }

        /**
         * Sets only viewModelFactory.
         */
        private NetworkSettingsFragment injectNetworkSettingsFragment(NetworkSettingsFragment networkSettingsFragment) {
            networkSettingsFragment.viewModelFactory = activityHandlerProvider.get();
            return networkSettingsFragment;
        }
    }

    /**
     * Builds the EducationalHelpFragment injector, served by memberInjectorFactory12.
     */
    public final class EducationalHelpFragmentInjectorFactory implements q.a.a.a_2 {
        public EducationalHelpFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            EducationalHelpFragment fragment = (EducationalHelpFragment) instance;
            Objects.requireNonNull(fragment);
            return new EducationalHelpFragmentInjector(fragment);
        }
    }

    public final class EducationalHelpFragmentInjector implements q.a.a {
        public EducationalHelpFragmentInjector(EducationalHelpFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectEducationalHelpFragment((EducationalHelpFragment) instance);
        }

        private EducationalHelpFragment injectEducationalHelpFragment(EducationalHelpFragment educationalHelpFragment) {
            // no members to inject
            return educationalHelpFragment;
        }
    }

    /**
     * Builds the UpdatesEducationFragment injector, served by memberInjectorFactory13.
     */
    public final class UpdatesEducationFragmentInjectorFactory implements q.a.a.a_2 {
        public UpdatesEducationFragmentInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            UpdatesEducationFragment fragment = (UpdatesEducationFragment) instance;
            Objects.requireNonNull(fragment);
            return new UpdatesEducationFragmentInjector(fragment);
        }
    }

    public final class UpdatesEducationFragmentInjector implements q.a.a {
        public UpdatesEducationFragmentInjector(UpdatesEducationFragment fragment) {
        }

        @Override
        public void a(Object instance) {
            injectUpdatesEducationFragment((UpdatesEducationFragment) instance);
        }

        private UpdatesEducationFragment injectUpdatesEducationFragment(UpdatesEducationFragment updatesEducationFragment) {
            // no members to inject
            return updatesEducationFragment;
        }
    }

    /**
     * Builds the ItemActionHandler injector, served by memberInjectorFactory14. The handler goes
     * through the same cast-then-null-check path as the screens.
     */
    public final class ItemActionHandlerInjectorFactory implements q.a.a.a_2 {
        public ItemActionHandlerInjectorFactory(SwitchingProvider switchingProvider) {
        }

        @Override
        public q.a.a a(Object instance) {
            ItemActionHandler handler = (ItemActionHandler) instance;
            Objects.requireNonNull(handler);
            return new ItemActionHandlerInjector(handler);
        }
    }

    public final class ItemActionHandlerInjector implements q.a.a {
        public ItemActionHandlerInjector(ItemActionHandler handler) {
        }

        @Override
        public void a(Object instance) {
            injectItemActionHandler((ItemActionHandler) instance);
        }

        /**
         * Sets only viewModelFactory on the handler, from one get() call.
         */
        private ItemActionHandler injectItemActionHandler(ItemActionHandler itemActionHandler) {
            itemActionHandler.viewModelFactory = activityHandlerProvider.get();
            return itemActionHandler;
        }
    }

    /**
     * Provides BackupDetailActivity's injector factory. The other screens' *Factory providers below
     * extend it, each making its own screen's factory.
     */
    public static class SwitchingProvider implements t.a.a {
        /**
         * The component whose inner injector factories get() creates. It is final, so a provider
         * stays tied to the component that built it.
         */
        final AppComponent component;

        /**
         * Package-private. The AppComponent constructor passes this when it fills the
         * injector-provider fields.
         */
        SwitchingProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Creates a new BackupDetailActivity injector factory on every call. Each subclass
            // below overrides only this method and reuses the component field.
            return component.new BackupDetailActivityInjectorFactory(this);
        }
    }

    /**
     * Each subclass passes the component up and overrides get() to build one screen's factory with
     * component.new. The field the constructor stores it in is what links it to a getter.
     */
    static final class AnalysisActivityFactory extends SwitchingProvider {
        AnalysisActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new AnalysisActivityInjectorFactory(this); }
    }

    static final class ContactListActivityFactory extends SwitchingProvider {
        ContactListActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new ContactListActivityInjectorFactory(this); }
    }

    static final class HomeActivityFactory extends SwitchingProvider {
        HomeActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new HomeActivityInjectorFactory(this); }
    }

    static final class WelcomeActivityFactory extends SwitchingProvider {
        WelcomeActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new WelcomeActivityInjectorFactory(this); }
    }

    static final class SplashActivityFactory extends SwitchingProvider {
        SplashActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new SplashActivityInjectorFactory(this); }
    }

    static final class BackupActivityFactory extends SwitchingProvider {
        BackupActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new BackupActivityInjectorFactory(this); }
    }

    static final class OtherActivityFactory extends SwitchingProvider {
        OtherActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new OtherActivityInjectorFactory(this); }
    }

    static final class MissingInformationActivityFactory extends SwitchingProvider {
        MissingInformationActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new MissingInformationActivityInjectorFactory(this); }
    }

    static final class FullPartialResultActivityFactory extends SwitchingProvider {
        FullPartialResultActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new FullPartialResultActivityInjectorFactory(this); }
    }

    static final class AddNewNetworkActivityFactory extends SwitchingProvider {
        AddNewNetworkActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new AddNewNetworkActivityInjectorFactory(this); }
    }

    /**
     * Builds AnalysisFragment's factory even though the class name omits Fragment. It is stored in
     * analysisInjectorFactory.
     */
    static final class AnalysisInjectorFactory extends SwitchingProvider {
        AnalysisInjectorFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new AnalysisFragmentInjectorFactory(this); }
    }

    static final class EditContactActivityFactory extends SwitchingProvider {
        EditContactActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new EditContactActivityInjectorFactory(this); }
    }

    static final class UpdatesActivityFactory extends SwitchingProvider {
        UpdatesActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new UpdatesActivityInjectorFactory(this); }
    }

    static final class UpdatesEducationActivityFactory extends SwitchingProvider {
        UpdatesEducationActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new UpdatesEducationActivityInjectorFactory(this); }
    }

    static final class UpdatesAdvanceActivityFactory extends SwitchingProvider {
        UpdatesAdvanceActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new UpdatesAdvanceActivityInjectorFactory(this); }
    }

    /**
     * Builds AnalysisLevelFragment's factory and is stored in analysisLevelFactory.
     */
    static final class AnalysisLevelFactory extends SwitchingProvider {
        AnalysisLevelFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new AnalysisLevelFragmentInjectorFactory(this); }
    }

    static final class SignInInitialActivityFactory extends SwitchingProvider {
        SignInInitialActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new SignInInitialActivityInjectorFactory(this); }
    }

    static final class SingleSignOnActivityFactory extends SwitchingProvider {
        SingleSignOnActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new SingleSignOnActivityInjectorFactory(this); }
    }

    static final class SingleSignOnLoginActivityFactory extends SwitchingProvider {
        SingleSignOnLoginActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new SingleSignOnLoginActivityInjectorFactory(this); }
    }

    static final class EscEducationalActivityFactory extends SwitchingProvider {
        EscEducationalActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new EscEducationalActivityInjectorFactory(this); }
    }

    static final class EmailSignatureActivityFactory extends SwitchingProvider {
        EmailSignatureActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new EmailSignatureActivityInjectorFactory(this); }
    }

    static final class ManageNetworkActivityFactory extends SwitchingProvider {
        ManageNetworkActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new ManageNetworkActivityInjectorFactory(this); }
    }

    static final class MergeContactActivityFactory extends SwitchingProvider {
        MergeContactActivityFactory(AppComponent component) { super(component); }
        @Override public Object get() { return component.new MergeContactActivityInjectorFactory(this); }
    }

    /**
     * The numbered subclasses are named by position, not screen. This one builds
     * ESCProblemActivity's factory and is returned by getEscProblemActivityInjectorProvider.
     */
    static final class MemberInjectorFactory1 extends SwitchingProvider {
        MemberInjectorFactory1(AppComponent component) { super(component); }
        @Override public Object get() { return component.new EscProblemActivityInjectorFactory(this); }
    }

    /**
     * Builds SettingFragment's factory; it is stored in memberInjectorFactory2.
     */
    static final class MemberInjectorFactory2 extends SwitchingProvider {
        MemberInjectorFactory2(AppComponent component) { super(component); }
        @Override public Object get() { return component.new SettingFragmentInjectorFactory(this); }
    }

    /**
     * Builds MivoTroDialogFragment's factory; it is stored in memberInjectorFactory3.
     */
    static final class MemberInjectorFactory3 extends SwitchingProvider {
        MemberInjectorFactory3(AppComponent component) { super(component); }
        @Override public Object get() { return component.new MivoTroDialogFragmentInjectorFactory(this); }
    }

    /**
     * Builds WebFragment's factory; it is stored in memberInjectorFactory4.
     */
    static final class MemberInjectorFactory4 extends SwitchingProvider {
        MemberInjectorFactory4(AppComponent component) { super(component); }
        @Override public Object get() { return component.new WebFragmentInjectorFactory(this); }
    }

    /**
     * Builds SelectFilterFragment's factory; it is stored in memberInjectorFactory5.
     */
    static final class MemberInjectorFactory5 extends SwitchingProvider {
        MemberInjectorFactory5(AppComponent component) { super(component); }
        @Override public Object get() { return component.new SelectFilterFragmentInjectorFactory(this); }
    }

    /**
     * Builds DuplicateContactFragment's factory; it is stored in memberInjectorFactory6.
     */
    static final class MemberInjectorFactory6 extends SwitchingProvider {
        MemberInjectorFactory6(AppComponent component) { super(component); }
        @Override public Object get() { return component.new DuplicateContactFragmentInjectorFactory(this); }
    }

    /**
     * Builds ResultFragment's factory; it is stored in memberInjectorFactory7.
     */
    static final class MemberInjectorFactory7 extends SwitchingProvider {
        MemberInjectorFactory7(AppComponent component) { super(component); }
        @Override public Object get() { return component.new ResultFragmentInjectorFactory(this); }
    }

    /**
     * Builds SelectPrimaryContactFragment's factory; it is stored in memberInjectorFactory8.
     */
    static final class MemberInjectorFactory8 extends SwitchingProvider {
        MemberInjectorFactory8(AppComponent component) { super(component); }
        @Override public Object get() { return component.new SelectPrimaryContactFragmentInjectorFactory(this); }
    }

    /**
     * Builds SelectSortFragment's factory; it is stored in memberInjectorFactory9.
     */
    static final class MemberInjectorFactory9 extends SwitchingProvider {
        MemberInjectorFactory9(AppComponent component) { super(component); }
        @Override public Object get() { return component.new SelectSortFragmentInjectorFactory(this); }
    }

    /**
     * Builds MergeContactFragment's factory; it is stored in memberInjectorFactory10.
     */
    static final class MemberInjectorFactory10 extends SwitchingProvider {
        MemberInjectorFactory10(AppComponent component) { super(component); }
        @Override public Object get() { return component.new MergeContactFragmentInjectorFactory(this); }
    }

    /**
     * Builds NetworkSettingsFragment's factory; it is stored in memberInjectorFactory11.
     */
    static final class MemberInjectorFactory11 extends SwitchingProvider {
        MemberInjectorFactory11(AppComponent component) { super(component); }
        @Override public Object get() { return component.new NetworkSettingsFragmentInjectorFactory(this); }
    }

    /**
     * Builds EducationalHelpFragment's factory; it is stored in memberInjectorFactory12.
     */
    static final class MemberInjectorFactory12 extends SwitchingProvider {
        MemberInjectorFactory12(AppComponent component) { super(component); }
        @Override public Object get() { return component.new EducationalHelpFragmentInjectorFactory(this); }
    }

    /**
     * Builds UpdatesEducationFragment's factory; it is stored in memberInjectorFactory13.
     */
    static final class MemberInjectorFactory13 extends SwitchingProvider {
        MemberInjectorFactory13(AppComponent component) { super(component); }
        @Override public Object get() { return component.new UpdatesEducationFragmentInjectorFactory(this); }
    }

    /**
     * Builds ItemActionHandler's factory; it is stored in memberInjectorFactory14, the last of the
     * 38 providers.
     */
    static final class MemberInjectorFactory14 extends SwitchingProvider {
        MemberInjectorFactory14(AppComponent component) { super(component); }
        @Override public Object get() { return component.new ItemActionHandlerInjectorFactory(this); }
    }
}
