/*
 * Decides where a launch goes next and starts the contact upload for returning users. The stored
 * is_user_first_time flag, which defaults to true, picks the path. First-time users wait on the
 * splash view model's ready signal. Other users go through checkContactsPermission with flag 2,
 * which launches buildNabContactsList. progressData is observed on both paths: any value records
 * the contact count and upload flags in cleanup_preferences, then opens HomeActivity and closes
 * this screen.
 */
package com.fenratix.cleanup.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.databinding.ImageProgressBaseBinding
import app.network.di.ViewModelFactory
import app.setup.CleverTapHelper
import app.ui.listeners.SplashActivityObserver
import app.viewmodel.NabUploadViewModel
import app.viewmodel.SplashViewModel
import b.d.a.a.g0
import com.fenratix.cleanup.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    private lateinit var binding: ImageProgressBaseBinding

    @Inject
    lateinit var viewModelFactory12: ViewModelFactory
    /**
     * Both view models are built lazily, so nothing is resolved until onCreate first touches them,
     * which is after injection. ViewModelProvider keys them to this activity, so a recreated
     * activity gets the same instances.
     */
    private val contactsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
    }
    private val uploadViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NabUploadViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android expects, so injected members are
        // set before any lifecycle work.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val cleverTap = CleverTapHelper.getInstance(this)
        val profileUpdate = HashMap<String, Any>()
        // The device's ANDROID_ID becomes the user id in the profile map handed to the helper
        // below, along with a fixed build label and the helper's country code.
        val androidId: String = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        profileUpdate["user id"] = androidId
        profileUpdate["build number"] = "1.2.3(6)"
        profileUpdate["countryCode"] = cleverTap.getCountryCode()
        cleverTap.getInstance().e.d.n(profileUpdate)

        // With no stored flag the default true applies, so a fresh install counts as first time;
        // WelcomeActivity writes false once its loading ends.
        if (getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                .getBoolean("is_user_first_time", true)
        ) {
            contactsViewModel.ready.observe(this, SplashActivityObserver(this))
        }
        // Any emitted count ends the splash. A non-zero count is stored and both upload flags are
        // reset to false; for example, 42 stores total_contacts=42. Zero sets both flags true.
        // Each edit block is a separate write to the same file.
        uploadViewModel.progressData.observe(this, object : Observer<Int> {
            override fun onChanged(totalContacts: Int) {
                if (totalContacts != 0) {
                    applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).let {
                        it.edit {
                            putInt("total_contacts", totalContacts)
                        }
                    }
                    applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).let {
                        it.edit {
                            putBoolean("nab_upload_completed", false)
                        }
                    }
                    applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).let {
                        it.edit {
                            putBoolean("first_time_ucontact_uploaded", false)
                        }
                    }
                    logEvent("nab upload triggered")
                } else {
                    applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).let {
                        it.edit {
                            putBoolean("nab_upload_completed", true)
                        }
                    }
                    applicationContext!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                    ).let {
                        it.edit {
                            putBoolean("first_time_ucontact_uploaded", true)
                        }
                    }
                    logEvent("no new nab contacts found")
                }
                // Navigation follows the preference writes in both branches, and finish removes
                // the splash from the back stack.
                startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                finish()
            }
        })
        // This is the negation of the check above, so only one path runs per launch.
        if (!getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                .getBoolean("is_user_first_time", true)
        ) {
            checkContactsPermission(true, 2)
        }
    }

    /**
     * Passes both contacts permissions to g0.a with a lambda that does the flag's work. Flag 1
     * covers first-time onboarding, flag 2 starts the contact-list build, and any other value does
     * nothing there.
     */
    fun checkContactsPermission(askPermission: Boolean, flag: Int) {
        g0.a(
            this,
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        ) {
            when (flag) {
                1 -> {
                    // Flag 1 acts only while the user is still first-time, so a call after
                    // onboarding changes nothing.
                    if (getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                            .getBoolean("is_user_first_time", true)
                    ) {
                        // one week in milliseconds
                        var addDayLater = 604800000L
                        // The end time is now plus one week; for example, 1,000,000,000,000 ms
                        // becomes 1,000,604,800,000.
                        addDayLater += System.currentTimeMillis()
                        getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit {
                            putLong("user_app_end_time", addDayLater)
                        }
                        getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit {
                            putInt("user_visible_app", 1)
                        }
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                WelcomeActivity::class.java
                            )
                        )
                        finish()
                    }
                }
                // Running in viewModelScope means a configuration change does not cancel the
                // build, but leaving the activity for good does.
                2 -> uploadViewModel.viewModelScope.launch {
                    uploadViewModel.buildNabContactsList()
                }
            }
        }.a { result ->
            if (result.b()) {
                // When result.b() is true a dialog appears. OK calls result.a(), and Cancel
                // re-enters this method with flag 2, so the same permissions go to g0.a again.
                val builder = AlertDialog.Builder(this)
                builder.setMessage(this.resources.getString(R.string.allow_permission_to_access))
                builder.setPositiveButton(this.resources.getString(R.string.ok)) { _, _ ->
                    result.a()
                }
                builder.setNegativeButton(this.resources.getString(R.string.cancel)) { _, _ ->
                    checkContactsPermission(false, 2)
                }
                builder.show()
            }
            if (result.c()) {
                result.a()
            }
        }
    }
}
