/*
 * Application entry point that builds the dependency graph at startup and exposes a Dagger
 * dispatching injector for activities and fragments. onCreate first runs a locked call, then the
 * base Application setup, then creates one DatabaseHolder that both the i0.n calls and the
 * DaggerAppComponent constructor receive. The component supplies one injector provider per class.
 * These are gathered into a class-keyed map and handed, with an empty string-keyed map, to
 * DispatchingAndroidInjector. androidInjector() returns that injector, so it can only be used
 * after onCreate has finished.
 */
package com.fenratix.cleanup

import android.app.Application
import android.content.Context
import app.contacts.sort.SelectFilterFragment
import app.contacts.sort.SelectPrimaryContactFragment
import app.contacts.sort.SelectSortFragment
import app.database.di.AppComponent as DaggerAppComponent
import app.database.init.DatabaseHolder
import app.database.init.DatabaseTag as DatabaseModule
import app.export.csv.AnalysisFragment
import app.export.csv.AnalysisLevelFragment
import app.export.csv.DuplicateContactFragment
import app.export.csv.MergeContactFragment
import app.export.csv.ResultFragment
import app.export.csv.SettingFragment
import app.export.csv.WebFragment
import app.network.settings.EducationalHelpFragment
import app.network.settings.ItemActionHandler
import app.network.settings.NetworkSettingsFragment
import app.network.settings.UpdatesEducationFragment
import app.mivotro.MivoTroDialogFragment
import b.h.a.a.i0
import com.fenratix.cleanup.ui.activities.AddNewNetworkActivity
import com.fenratix.cleanup.ui.activities.AnalysisActivity
import com.fenratix.cleanup.ui.activities.BackupActivity
import com.fenratix.cleanup.ui.activities.BackupDetailActivity
import com.fenratix.cleanup.ui.activities.ContactListActivity
import com.fenratix.cleanup.ui.activities.ESCEducationalActivity
import com.fenratix.cleanup.ui.activities.ESCProblemActivity
import com.fenratix.cleanup.ui.activities.EditContactActivity
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.ManageNetworkActivity
import com.fenratix.cleanup.ui.activities.MergeContactActivity
import com.fenratix.cleanup.ui.activities.MissingInformationActivity
import com.fenratix.cleanup.ui.activities.OtherActivity
import com.fenratix.cleanup.ui.activities.SignInInitialActivity
import com.fenratix.cleanup.ui.activities.SingleSignOnActivity
import com.fenratix.cleanup.ui.activities.SingleSignOnLoginActivity
import com.fenratix.cleanup.ui.activities.SplashActivity
import com.fenratix.cleanup.ui.activities.UpdatesActivity
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity
import com.fenratix.cleanup.ui.activities.UpdatesEducationActivity
import com.fenratix.cleanup.ui.activities.WelcomeActivity
import androidx.multidex.MultiDexApplication
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import java.util.Collections
import javax.inject.Provider

/**
 * Implementing HasAndroidInjector is how dagger.android finds, through the Application, the
 * injector it uses for activities and fragments.
 */
class CleanupApp : MultiDexApplication(), HasAndroidInjector {

    /**
     * Assigned only at the end of onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the field itself, so every caller gets the same injector instance.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        // Runs while holding the monitor of the b.d.a.a.c class object and before
        // super.onCreate(), so it finishes before the base setup. It receives this application and
        // null.
        synchronized(b.d.a.a.c::class.java) { b.d.a.a.c.a(this, null) }
        // Runs after the locked call and before all of the setup below.
        super.onCreate()
        // Only this one holder is built, so i0.n and the component constructor share the same
        // instance.
        val dbHolder = DatabaseHolder(this)
        // Each of these four calls pairs a value with a Class object. The application is passed
        // twice, once under Application and once under Context.
        i0.n(this, Application::class.java)
        i0.n(this, Context::class.java)
        // This is the same string that is passed to the component constructor below, so changing
        // only one of them makes the two disagree.
        i0.n("https://api.example", String::class.java)
        i0.n(dbHolder, DatabaseHolder::class.java)
        // The arguments, in order, are the shared holder, a new DatabaseModule, this application
        // twice, the same string as above, and null. Every injector provider read below comes from
        // this one component.
        val component = DaggerAppComponent(dbHolder, DatabaseModule(), this, this, "https://api.example", null)

        //map activity
        val map
                : MutableMap<Any, Any> = i0.R0(38)
        // Twenty-three activity classes are added, each mapped to its matching provider on the
        // component. An activity missing from this map cannot be injected by the dispatching
        // injector.
        map.put(SplashActivity::class.java, component.splashActivityInjectorProvider)
        map.put(WelcomeActivity::class.java, component.welcomeActivityInjectorProvider)
        map.put(HomeActivity::class.java, component.homeActivityInjectorProvider)
        map.put(OtherActivity::class.java, component.otherActivityInjectorProvider)
        map.put(AnalysisActivity::class.java, component.analysisActivityInjectorProvider)
        map.put(ContactListActivity::class.java, component.contactListActivityInjectorProvider)
        map.put(MissingInformationActivity::class.java, component.missingInformationActivityInjectorProvider)
        map.put(FullPartialResultActivity::class.java, component.fullPartialResultActivityInjectorProvider)
        map.put(BackupActivity::class.java, component.backupActivityInjectorProvider)
        map.put(BackupDetailActivity::class.java, component.backupDetailActivityInjectorProvider)
        map.put(MergeContactActivity::class.java, component.mergeContactActivityInjectorProvider)
        map.put(EmailSignatureActivity::class.java, component.emailSignatureActivityInjectorProvider)
        map.put(ESCEducationalActivity::class.java, component.escEducationalActivityInjectorProvider)
        map.put(SingleSignOnActivity::class.java, component.singleSignOnActivityInjectorProvider)
        map.put(SingleSignOnLoginActivity::class.java, component.singleSignOnLoginActivityInjectorProvider)
        map.put(SignInInitialActivity::class.java, component.signInInitialActivityInjectorProvider)
        map.put(ESCProblemActivity::class.java, component.escProblemActivityInjectorProvider)
        map.put(ManageNetworkActivity::class.java, component.manageNetworkActivityInjectorProvider)
        map.put(AddNewNetworkActivity::class.java, component.addNewNetworkActivityInjectorProvider)
        map.put(UpdatesActivity::class.java, component.updatesActivityInjectorProvider)
        map.put(UpdatesEducationActivity::class.java, component.updatesEducationActivityInjectorProvider)
        map.put(UpdatesAdvanceActivity::class.java, component.updatesAdvanceActivityInjectorProvider)
        map.put(EditContactActivity::class.java, component.editContactActivityInjectorProvider)

        //map fragment
        map.put(MivoTroDialogFragment::class.java, component.mivoTroDialogFragmentInjectorProvider)
        // Together with the entry just above, 15 entries follow, giving 38 in all. Every key is a
        // distinct class, so no put replaces an earlier one.
        map.put(SettingFragment::class.java, component.settingFragmentInjectorProvider)
        map.put(AnalysisLevelFragment::class.java, component.analysisLevelFragmentInjectorProvider)
        map.put(WebFragment::class.java, component.webFragmentInjectorProvider)
        map.put(SelectFilterFragment::class.java, component.selectFilterFragmentInjectorProvider)
        map.put(AnalysisFragment::class.java, component.analysisFragmentInjectorProvider)
        map.put(ResultFragment::class.java, component.resultFragmentInjectorProvider)
        map.put(DuplicateContactFragment::class.java, component.duplicateContactFragmentInjectorProvider)
        map.put(MergeContactFragment::class.java, component.mergeContactFragmentInjectorProvider)
        map.put(SelectPrimaryContactFragment::class.java, component.selectPrimaryContactFragmentInjectorProvider)
        map.put(SelectSortFragment::class.java, component.selectSortFragmentInjectorProvider)
        map.put(EducationalHelpFragment::class.java, component.educationalHelpFragmentInjectorProvider)
        map.put(NetworkSettingsFragment::class.java, component.networkSettingsFragmentInjectorProvider)
        map.put(ItemActionHandler::class.java, component.itemActionHandlerInjectorProvider)
        map.put(UpdatesEducationFragment::class.java, component.updatesEducationFragmentInjectorProvider)
        // The map holds 38 entries at this point, so the emptyMap branch is never taken. The
        // result is a read-only view of map, so writes through injectors throw
        // UnsupportedOperationException.
        val injectors
                : MutableMap<Any, Any> = if (map.isEmpty()) Collections.emptyMap<Any, Any>() else Collections
                .unmodifiableMap(map)
        // There are no string-keyed injectors, so the class-keyed map alone resolves every lookup.
        val seeds
                : Map<Any, Any> = Collections.emptyMap<Any, Any>()
        // The unchecked casts change only the static types, so a wrongly typed value would fail
        // when the injector uses it, not here. Because this assignment comes last,
        // androidInjector() is ready once onCreate returns.
        this.androidInjector = DispatchingAndroidInjector_Factory
                .newInstance(
                        injectors as Map<Class<*>, Provider<AndroidInjector.Factory<*>>>, seeds as Map<String, Provider<AndroidInjector.Factory<*>>>
                )
    }
}
