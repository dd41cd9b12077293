/*
 * Shows contact update suggestions, first as a list and then, for a chosen entry, as a detail view
 * of suggested additions, out-of-date values and personal info, where the user accepts, rejects or
 * ignores each one. onCreate sets up the binding, asks UpdatesViewModel to load suggestions, and
 * passes a set of observer objects to the view model's fields; those observers then drive the UI.
 * The list, detail, advanced and no-updates containers are switched by visibility, and
 * onBackPressed picks its action from whichever one is visible. The companion fields reloadPending
 * and selectedIndex link an action to the next reload: an action sets reloadPending, and when the
 * new list arrives, listObserver reopens the detail view at selectedIndex instead of staying on
 * the list.
 */
package com.fenratix.cleanup.ui.activities

import android.animation.LayoutTransition
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.contacts.adapters.UpdatesAdapter
import app.contacts.viewholder.SuggestionViewHolder
import app.databinding.UpdatesBinding
import app.duplicates.ContactMatch
import app.network.di.ViewModelFactory
import app.ui.listeners.DismissDialogListener2
import app.ui.listeners.UpdateCancelListener
import app.ui.listeners.UpdatesBackClickListener
import app.ui.listeners.UpdatesBackClickListenerAlt
import app.ui.listeners.UpdatesMenuClickListener
import app.util2.CleanupUtils
import app.viewmodel.MergeOnlyContactCoroutine
import app.viewmodel.UpdatesViewModel
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.JobSuggestionValues
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.api.response.SubDetails
import com.fenratix.cleanup.api.response.SuggestionsResponse
import com.fenratix.cleanup.database.entity.ContactDataEntity
import java.util.Locale
import p.l.d
import p.q.b0
import p.q.d0
import p.q.e0
import p.q.r_2
import p.q.y_2
import p.q.a
import p.q.b
import p.q.e
import v.a.s0

class UpdatesActivity : BaseActivity(), SuggestionViewHolder.SuggestionListener {

  companion object {
    /**
     * Shared by every instance because it lives in the companion, so onCreate resets it. It is set
     * before each reload that should reopen the detail view, and listObserver or kind 0's failure
     * path clears it.
     */
    var reloadPending: Boolean = false
    /**
     * Position of the last tapped list row. listObserver clamps it to the new list's last index
     * before reopening the detail view.
     */
    var selectedIndex: Int = 0
  }

  lateinit var viewModelFactory13: ViewModelFactory
  lateinit var binding: UpdatesBinding
  lateinit var layoutManager: LinearLayoutManager
  /**
   * Read and cleared by UpdateObserver kind 0. When it is true, an accepted match goes to
   * MergeOnlyContactCoroutine instead of finishAccept.
   */
  var mergePending = false
  /**
   * lateinit, so showDetails or onSuggestionClick must assign it before onClick's accept, reject
   * or not-sure branches read it.
   */
  lateinit var suggestionsData: ContactMatch
  /**
   * Taken from the "escCount" intent extra, with 0 as the default, and passed on as
   * "totalContacts" when the dashboard button is tapped.
   */
  var escCount = 0

  // Resolves the view model from the store, creating it through the factory when it is missing
  val viewModel: UpdatesViewModel by lazy {
    val factory = viewModelFactory
    val store: e0 = viewModelStore
    // Local and anonymous classes have no canonical name, so the key can't be built and the lookup
    // fails early.
    val canonicalName = UpdatesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key is the fixed prefix followed by the class's canonical name, so every lookup for
    // UpdatesViewModel uses the same entry in the store.
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
    var model: y_2? = store.a[key]
    // A stored object of the right class is reused. Anything else, including a missing entry,
    // leads to a new instance being made and stored under the key.
    if (UpdatesViewModel::class.java.isInstance(model)) {
      if ((factory as Any) is d0) {
        ((factory as Any) as d0).b(model)
      }
    } else {
      // The factory's c is used when it can take the key as well as the class. Otherwise its a
      // gets the class alone.
      model = if ((factory as Any) is b0) {
        ((factory as Any) as b0).c(key, UpdatesViewModel::class.java)
      } else {
        factory.a(UpdatesViewModel::class.java)
      }
      // put returns whatever was stored under the key before, and b is called on that displaced
      // object.
      val previous = store.a.put(key, model)
      previous?.b()
    }
    model as UpdatesViewModel
  }

  /**
   * registerForActivityResult runs here as a property initializer, during construction, so the
   * registration happens before the activity starts, as the result API requires.
   */
  val advancedOptionLauncher = registerForActivityResult(
          ActivityResultContracts.StartActivityForResult(),
          ActivityResultHandler(0, this)
  )

  /**
   * Handles the result of the advanced options screen (0) and of the contact editor (1).
   */
  class ActivityResultHandler<O>(
          private val kind: Int,
          private val activity: UpdatesActivity
  ) : ActivityResultCallback<O> {

    // kind is fixed when the handler is created. 0 serves advancedOptionLauncher and 1 serves
    // contactEditLauncher, and any other value throws.
    override fun onActivityResult(aData: O) {
      when (kind) {
        0 -> {
          val result = aData as ActivityResult
          // On success it sets reloadPending before the reload, so listObserver reopens the detail
          // view at selectedIndex once the new list arrives.
          if (result.resultCode == Activity.RESULT_OK) {
            reloadPending = true
            activity.viewModel.loadSuggestions()
          } else {
            // On cancel or failure it shows and re-enables the menu and the three action buttons
            // again.
            activity.binding.mToolBar.btnMenu.visibility = View.VISIBLE
            activity.binding.buttonReject.isEnabled = true
            activity.binding.buttonAccept.isEnabled = true
            activity.binding.buttonNotSure.isEnabled = true
            activity.binding.mToolBar.btnMenu.isEnabled = true
          }
        }
        1 -> {
          val result = aData as ActivityResult
          // A cancelled edit changes nothing; only a successful edit triggers a reload.
          if (result.resultCode == Activity.RESULT_OK) {
            reloadPending = true
            activity.viewModel.loadSuggestions()
          }
        }
        else -> throw IllegalStateException()
      }
    }
  }

  val loadingObserver = object : r_2<Boolean> {

    override fun a(aData: Boolean) {
      // Acts on true only while the lifecycle state equals RESUMED. A false is applied in any
      // state, so the touch block is always cleared.
      if (lifecycle.currentState == Lifecycle.State.RESUMED || !aData)
      {
        // true maps to VISIBLE and false to GONE for the progress overlay.
        val visible = if (aData) View.VISIBLE else View.GONE
        binding.progressBar.outer.setVisibility(visible)
        if (aData) {
          // Blocks touches on the whole window while loading, so accept, reject and menu cannot
          // fire during a request. It is lifted by a false value in any state.
          window.setFlags(
                  WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                  WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
          )
        } else {
          window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
      }
    }
  }

  val messageObserver = object : r_2<String> {
    override fun a(aData: String?) {
      // Messages that arrive while the activity isn't resumed, or that are null or empty, are
      // dropped rather than queued.
      if (lifecycle.currentState == Lifecycle.State.RESUMED &&
              !aData.isNullOrEmpty()) {
        showSnackbar(binding.mainView, aData, null, null )
      }
    }
  }

  val suggestionsObserver2 = object : r_2<SuggestionsResponse> {

    override fun a(aData: SuggestionsResponse?) {
      if (lifecycle.currentState == Lifecycle.State.RESUMED) {

      }
    }
  }

  /**
   * Rebuilds the list for each non-empty result. An empty result switches to the no-updates view,
   * and a null result or a non-resumed state is ignored.
   */
  val listObserver = object : r_2<List<ContactMatch>> {
    override fun a(aData: List<ContactMatch>?) {
      if (lifecycle.currentState == Lifecycle.State.RESUMED &&
              aData != null) {
        if (!aData.isEmpty()) {
          if (binding.noUpdateView.visibility == View.VISIBLE) {
            binding.noUpdateView.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
          }
          // A fresh layout manager and adapter are made on every update. The adapter is stored on
          // the view model because showList and showDetails read its itemCount for the subtitle.
          layoutManager = LinearLayoutManager(this@UpdatesActivity)
          binding.recycler.layoutManager = layoutManager
          viewModel.adapter = UpdatesAdapter(this@UpdatesActivity)
          binding.recycler.adapter = viewModel.adapter

          val data = viewModel.adapter
          // Both items and allItems are replaced with the same new list, so no entries remain from
          // the previous load.
          data.items.clear()
          data.items.addAll(aData)
          data.allItems.clear()
          data.allItems.addAll(aData)
          data.notifyDataSetChanged()
          // After an action, it reopens the detail view instead of the list. For example, with 5
          // items left and selectedIndex 5 after the last row was handled, the index is clamped to
          // 4.
          if (reloadPending) {
            reloadPending = false
            // find index
            val items = viewModel.adapter.allItems
            var selected = true
            if (items.isEmpty()) {
              selected = false
            } else if (selectedIndex >= items.size) {
              selectedIndex = items.size - 1
            }
            if (selected) {
              // A null entry at the index shows nothing, and the list view stays as set above.
              items[selectedIndex]?.let { showDetails(it) }
            }
            else {
              showList()
            }

          } else {
            // With no pending reload, the subtitle shows the count, such as "3 " followed by the
            // contacts string.
            binding.mToolBar.subTitle.setText(
                    StringBuilder().append(aData.size.toString())
                            .append(" ")
                            .append(resources.getString(R.string.contacts)).toString())
            binding.mToolBar.subTitle.visibility = View.VISIBLE
          }
        } else {
          // Cleared here too, so a later non-empty list does not unexpectedly reopen the detail
          // view.
          reloadPending = false
          binding.updatesDetailsContainer.visibility = View.GONE
          binding.recycler.visibility = View.GONE
          binding.noUpdateView.visibility = View.VISIBLE
          binding.mToolBar.subTitle.setText(
                  "0 ".plus(resources.getString(R.string.contacts))
          )
          showSnackbar(binding.mainView, getString(R.string.no_updates_available), null, null )
        }
      }
    }
  }

  val acceptObserver = UpdateObserver<ContactMatch>(0, this)

  /**
   * Reacts to an accepted update (0), a merged contact (1) and a refresh event (2).
   */
  class UpdateObserver<T>(
          private val kind: Int,
          private val activity: UpdatesActivity
  ) : r_2<T> {
    override fun a(aData: T?) {
      // The value is cast to ContactMatch whatever T is, and a null value is ignored.
      val item = aData as ContactMatch?
      if (activity.lifecycle.currentState == Lifecycle.State.RESUMED &&
              item != null) {
        when (kind) {
          0 -> {
            activity.showSnackbar(activity.binding.mainView,
                    "Update accepted successfully", null,
                    null )
            // A pending merge is consumed once. loadingState is set to true, and a
            // MergeOnlyContactCoroutine for the item is handed to i0.E0.
            if (activity.mergePending) {
              activity.mergePending = false
              val viewModel = activity.viewModel
              viewModel.loadingState.setValue(true)
              i0.E0(s0.v, null, null,
                MergeOnlyContactCoroutine(viewModel, item, null), 3, null)
            } else {
              activity.viewModel.finishAccept(item)
            }
          }
          1 -> {
            activity.viewModel.loadSuggestions()
          }
          2 -> {
            activity.viewModel.loadSuggestions()
          }
          else -> throw IllegalStateException()
        }
      }
    }
  }

  val refreshObserver = UpdateObserver<ContactMatch>(2, this)

  val mergeSuccessObserver = UpdateObserver<ContactMatch>(1, this)

  /**
   * Runs whatever the value and lifecycle state: it returns to the list and reloads.
   */
  val mergeFailObserver = object : r_2<Boolean> {
    override fun a(aData: Boolean?) {
      showList()
      viewModel.loadSuggestions()
    }
  }

  /**
   * Shows the relogin dialog for any value, in any lifecycle state.
   */
  val reloadObserver = object : r_2<String> {
    override fun a(aData: String?) {
      showReloginDialog()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    i0.k0(this)
    super.onCreate(savedInstanceState)
    binding = d.e(this, R.layout.activity_updates)
    setSupportActionBar(binding.mToolBar.toolbar)
    binding.setActivity(this)
    // Because the flag lives in the companion, a true left by an earlier instance would make the
    // first list open a detail view, so it is reset here.
    reloadPending = false


    val intent: Intent? = getIntent()
    escCount = intent?.getIntExtra("escCount", 0) ?: 0

    binding.mToolBar.back.visibility = View.VISIBLE
    binding.mToolBar.title.text = resources.getString(R.string.updates_title)


    binding.mToolBar.back.setOnClickListener(UpdatesBackClickListener(this))

    viewModel.loadSuggestions()


    binding.mToolBar.back.setOnClickListener(UpdatesBackClickListenerAlt(this))
    // optionsMenu
    binding.mToolBar.btnMenu.setOnClickListener(UpdatesMenuClickListener(this))
    viewModel.loading.e(this, loadingObserver)
    viewModel.message.e(this, messageObserver)

    viewModel.suggestionsResponse.e(this, suggestionsObserver2)

    viewModel.suggestionsList.e(this, listObserver)
    viewModel.acceptSuccess.e(this, acceptObserver)
    viewModel.refresh.e(this, refreshObserver)
    viewModel.mergeSuccess.e(this, mergeSuccessObserver)
    viewModel.mergeFail.e(this, mergeFailObserver)
    viewModel.editContact.e(this, editContactObserver)
    viewModel.mergeFail.e(this, mergeFailObserver)
    viewModel.reloginRequired.e(this, reloadObserver)

  }

  val editContactObserver = object : r_2<ContactDataEntity> {
    override fun a(aData: ContactDataEntity?) {
      if (lifecycle.currentState == Lifecycle.State.RESUMED &&
              aData != null) {
        // The entity is passed to EditContactActivity through its contact field, not the Intent,
        // which carries no extras. That field must be set before the launch.
        EditContactActivity.contact = aData
        contactEditLauncher.launch(
                Intent(this@UpdatesActivity, EditContactActivity::class.java),
                null
        )
      }
    }
  }

  /**
   * Results from the contact editor go to ActivityResultHandler kind 1, which reloads only on
   * RESULT_OK.
   */
  val contactEditLauncher = registerForActivityResult(
          ActivityResultContracts.StartActivityForResult(),
          ActivityResultHandler(1, this)
  )

  fun showSuggestionSummary(b: ContactMatch) {
    // The views are reused between contacts, so text and highlight are reset before anything is
    // filled in.
    binding.basicDetails.company?.text = ""
    binding.basicDetails.jobTitle?.text = ""
    binding.basicDetails.company?.setBackgroundResource(0)
    binding.basicDetails.jobTitle?.setBackgroundResource(0)
    // Counts all job, phone and email suggestions, with a null list counting as 0. For example, 1
    // job, 2 phones and no emails give "3 " plus the plural string, and a total of 1 uses the
    // singular.
    var total =
            (b.suggestions?.jobInfos?.size ?: 0) + (b.suggestions?.phones?.size ?: 0) + (b.suggestions?.emails?.size ?: 0)
    binding.basicDetails.updateCount?.text = StringBuilder().append(total.toString())
            .append(" ").append(
                    if (total == 1) getString(R.string.update) else getString(
                            R.string.updates
                    )
            ).toString()

    val firstName = StringBuilder().append(b.uContact.firstName ?: "").toString()
    // With an empty first name, only lastName is shown, and it may be null.
    val name = if (firstName.isNotEmpty()) {
      StringBuilder().append(firstName).append(" ").append(b.uContact.lastName).toString()
    } else {
      b.uContact.lastName
    }
    binding.basicDetails.contactName?.text = name

    var suggestions: JobSuggestionValues? = null
    // Picks the first job suggestion whose operation is "Add", ignoring case.
    if (b.suggestions?.jobInfos != null) {
      for (index in 0 until b.suggestions?.jobInfos?.size!!) {
        if ("Add".equals(
                        b.suggestions?.jobInfos!![index].suggestionOperation, ignoreCase = true
                )
        ) {
          suggestions = b.suggestions?.jobInfos!![index]
          break
        }
      }
    }

    if (suggestions != null) {
      binding.basicDetails.company?.text = suggestions.companySuggestedValue
      binding.basicDetails.jobTitle?.text = suggestions.titleSuggestedValue
      // Suggested values are highlighted only when they are non-null and not blank after trimming.
      if (suggestions.companySuggestedValue != null && suggestions.companySuggestedValue!!
                      .trim() != ""
      ) {
        binding.basicDetails.company?.setBackgroundResource(R.drawable.siq_highlight)
      }
      if (suggestions.titleSuggestedValue != null && suggestions.titleSuggestedValue!!
                      .trim() != ""
      ) {
        binding.basicDetails.jobTitle?.setBackgroundResource(R.drawable.siq_highlight)
      }
    } else {
      var job = false
      // The current job is filled in only when the contact has no non-empty organization.
      // Otherwise the fields keep the empty reset values and are hidden below.
      val hasOrganization = b.uContact.jobs?.organization?.let { it.length > 0 }
      if (hasOrganization != true) {
        if (b.suggestions?.jobInfos != null) {
          for (suggestion in b.suggestions?.jobInfos!!) {
            if ("Remove".equals(
                            suggestion.suggestionOperation, ignoreCase = true
                    )
            ) {
              var check = false
              // A "Remove" suggestion matches when its current company equals the contact's
              // organization, or when both are null or empty.
              if (suggestion.companyCurrentValue != null && suggestion.companyCurrentValue == b.uContact.jobs?.organization ||
                      suggestion.companyCurrentValue == null && b.uContact.jobs?.organization.isNullOrEmpty()
              ) {
                check = true
              }
              var checkTitle = false
              // The title is compared only when the company did not match. A Remove suggestion
              // that matches neither sets job, and both fields are then left blank.
              if (!check && (suggestion.titleCurrentValue != null && suggestion.titleCurrentValue == b.uContact.jobs?.title ||
                      suggestion.titleCurrentValue == null && b.uContact.jobs?.title.isNullOrEmpty())
              ) {
                checkTitle = true
              }
              if (!check && !checkTitle) {
                job = true
                break
              }
            }
          }
        }
        binding.basicDetails.company?.text = if (job) "" else b.uContact.jobs?.organization
        binding.basicDetails.jobTitle?.text = if (job) "" else b.uContact.jobs?.title
      }
    }

    var companyVisible = true
    // The trim drops every character up to a space, so text made only of spaces or control
    // characters counts as empty.
    if (binding.basicDetails.company?.text.toString().trim { it <= ' ' }.isEmpty()) {
      binding.basicDetails.company?.visibility = View.GONE
      companyVisible = false
    } else {
      binding.basicDetails.company?.visibility = View.VISIBLE
    }

    var titleVisible = true
    if (binding.basicDetails.jobTitle?.text.toString().trim { it <= ' ' }.isEmpty()) {
      binding.basicDetails.jobTitle?.visibility = View.GONE
      titleVisible = false
    } else {
      binding.basicDetails.jobTitle?.visibility = View.VISIBLE
    }

    // With both fields visible, the label shows the company and job text.
    binding.basicDetails.jobLabel?.visibility = View.VISIBLE
    // With neither field visible the label is hidden, and with one visible it names that field.
    if (!companyVisible && !titleVisible) {
      binding.basicDetails.jobLabel!!.visibility = View.GONE
    } else if (!companyVisible && titleVisible) {
      binding.basicDetails.jobLabel?.text = resources.getString(R.string.title_only)
    } else if (companyVisible && !titleVisible) {
      binding.basicDetails.jobLabel?.text = resources.getString(R.string.comp_only)
    } else {
      binding.basicDetails.jobLabel?.text = resources.getString(R.string.comp_and_job)
    }
  }

  override fun onSuggestionClick(b: ContactMatch, view: View, position: Int) {
    // Only taps on the row's outer layout open the details. The position is kept in selectedIndex
    // for reopening after a reload.
    if (view.id == R.id.outer_layout) {
      selectedIndex = position
      logEventWithType("update list tap", "update")
      suggestionsData = b
      showDetails(b)
    }
  }

  /**
   * Fills the detail view in a fixed order: added emails, current work emails, added phones,
   * current work or fax phones, then an out-of-date section of removed jobs, emails and phones, a
   * spacer, and last a personal card.
   */
  fun showDetails(suggestions: ContactMatch) {
    binding.updatesDetailsContainer.visibility = View.VISIBLE
    binding.recycler.visibility = View.GONE
    binding.mToolBar.btnMenu.visibility = View.VISIBLE
    // The subtitle reads the adapter's itemCount, such as "4 " followed by the remaining string.
    binding.mToolBar.subTitle.text = StringBuilder().append(
            viewModel.adapter.itemCount.toString())
            .append(" ")
            .append(resources.getString(R.string.remaining)).toString()

    binding.buttonReject.isEnabled = true
    binding.buttonAccept.isEnabled = true
    binding.buttonNotSure.isEnabled = true
    binding.mToolBar.btnMenu.isEnabled = true

    suggestionsData = (suggestions)

    showSuggestionSummary(suggestions)
    // Rows from the previously shown match are cleared first; otherwise rows would pile up across
    // calls.
    binding.siqDetailsScrollContent.removeAllViews()

    val emailsUpdates = ArrayList<SubDetails>()
    val emailsPersonal = ArrayList<Phones>()
    var job = suggestions.suggestions?.emails
    var v: View


    if (suggestions.suggestions?.emails != null && suggestions.suggestions?.emails!!.isNotEmpty()) {
      for (u in suggestions.suggestions?.emails!!) {

        // Only an operation that is exactly "Add" gives a highlighted row. Every other operation
        // goes to emailsUpdates and appears later, struck through.
        if (("Add" == u.suggestionOperation)) {
          v = View.inflate(
                  this@UpdatesActivity, R.layout.row_siq_card,
                  null
          )
          val title = v.findViewById<TextView>(R.id.title)
          val label = v.findViewById<TextView>(R.id.label)

          title.text = u.suggestedValue
          title.setBackgroundResource(R.drawable.siq_highlight)
          var value = u.suggestedType?.lowercase(Locale.getDefault())
          label.text = value
          binding.siqDetailsScrollContent.addView(v)
        } else {
          emailsUpdates.add(u)
        }
      }
    }

    // Current emails that are blank, or that equal the current value of a non-Add suggestion, are
    // skipped because they appear struck through later. Of the rest, types containing "work" show
    // here and all others go to the personal card.
    if (suggestions.uContact?.emails != null) {
      for (u in suggestions.uContact.emails!!) {
        if (u.value != null && u.value!!.trim().isNotEmpty()) {
          var found = false
          for (e in emailsUpdates) {
            if (u.value != null && u.value == e.currentValue) {
              found = true
            }
          }

          if (!found) {
            // Types are lowercased first, so "Work" and "WORK" both match "work".
            if (u.type != null && u.type!!.lowercase(Locale.getDefault()).contains("work")) {
              v = View.inflate(
                      this@UpdatesActivity, R.layout.row_siq_card,
                      null
              )
              val title = v.findViewById<TextView>(R.id.title)
              val label = v.findViewById<TextView>(R.id.label)

              title.text = u.value
              var label_value = u.type!!.lowercase(Locale.getDefault())
              label.text = label_value
              binding.siqDetailsScrollContent.addView(v)
            } else {
              emailsPersonal.add(u)
            }
          }
        }
      }
    }

    val phonesUpdates = ArrayList<SubDetails>()
    val phonesPersonal = ArrayList<Phones>()
    job = suggestions.suggestions?.phones
    // Phone suggestions follow the same Add-versus-other split as emails, with numbers passed
    // through CleanupUtils.formatPhone.
    if (job != null && job.isNotEmpty()) {
      for (u in job) {
        if (("Add" == u.suggestionOperation)) {
          v = View.inflate(
                  this@UpdatesActivity, R.layout.row_siq_card,
                  null
          )
          val title = v.findViewById<TextView>(R.id.title)
          val label = v.findViewById<TextView>(R.id.label)

          title.text = CleanupUtils.formatPhone(u.suggestedValue)
          title.setBackgroundResource(R.drawable.siq_highlight)
          var value = u.suggestedType?.lowercase(Locale.getDefault())
          label.text = value
          binding.siqDetailsScrollContent.addView(v)
        } else {
          phonesUpdates.add(u)
        }
      }
    }



    for (u in suggestions.uContact.phones.orEmpty()) {
      if (u.value != null && u.value!!.trim().isNotEmpty()) {
        var found = false
        for (e in phonesUpdates) {
          if (u.value != null && u.value == e.currentValue) {
            found = true
          }
        }

        if (!found) {
          var added = false
          // Phones whose type contains "work" or "fax" show in the main section, while untyped or
          // other phones go to the personal card.
          if (u.type != null && (u.type!!.lowercase(Locale.getDefault()).contains("work") || u.type!!
                          .lowercase(Locale.getDefault()).contains("fax"))
          ) {
            v = View.inflate(
                    this@UpdatesActivity, R.layout.row_siq_card,
                    null
            )
            val title = v.findViewById<TextView>(R.id.title)
            val label = v.findViewById<TextView>(R.id.label)

            title.text = CleanupUtils.formatPhone(u.value)
            var label_value = u.type!!.lowercase(Locale.getDefault())
            label.text = label_value
            binding.siqDetailsScrollContent.addView(v)
            added = true
          }

          if (!added) {
            phonesPersonal.add(u)
          }
        }
      }
    }

    val titlesAdd = ArrayList<String>()
    val companiesAdd = ArrayList<String>()
    val jobsRemove = ArrayList<JobSuggestionValues>()
    if (suggestions.suggestions?.jobInfos != null) {
      for (u in suggestions.suggestions?.jobInfos!!) {
        if ("add".equals(
                        u.suggestionOperation, ignoreCase = true
                )
        ) {
          if (u.titleSuggestedValue != null && u.titleSuggestedValue!!.isNotEmpty()) {
            titlesAdd.add(u.titleSuggestedValue!!)
          }
          if (u.companySuggestedValue != null && u.companySuggestedValue!!.isNotEmpty()) {
            companiesAdd.add(u.companySuggestedValue!!)
          }
        }
        // The operation is compared ignoring case, so "Remove" and "REMOVE" both count as
        // removals.
        if ("remove".equals(
                        u.suggestionOperation, ignoreCase = true
                )
        ) {
          jobsRemove.add(u)
        }
      }
    }

    var divAdded = false
    var divider: View? = null
    // The out-of-date divider is added as soon as any removal exists. It may be taken out again
    // after the job cards are built.
    if (jobsRemove.size > 0 || emailsUpdates.size > 0 || phonesUpdates.size > 0) {
      divider = View.inflate(
              this@UpdatesActivity, R.layout.row_siq_card_div,
              null
      )
      val text = divider.findViewById<TextView>(R.id.out_of_date)
      binding.siqDetailsScrollContent.addView(divider)
      divAdded = true
    }

    // Stays true until a removed-job card is actually added.
    var delected = true
    for (u in jobsRemove) {
      v = View.inflate(
              this@UpdatesActivity, R.layout.row_siq_card_deleted_job,
              null
      )

      // e: the company is shown, c: the title is shown
      var e = true
      var c = true
      val title = v.findViewById<TextView>(R.id.title)
      title.paintFlags = title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      title.text = u.titleCurrentValue
      // A title is dropped only when it is non-null and blank, so a null title keeps its view with
      // empty text.
      if (u.titleCurrentValue != null && u.titleCurrentValue!!
                      .trim().isEmpty()
      ) {
        c = false
        v.findViewById<LinearLayout>(R.id.deleted_card_content)
                .removeView(title)
      }

      val company = v.findViewById<TextView>(R.id.company)
      company.paintFlags = company.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      company.text = u.companyCurrentValue
      if (u.companyCurrentValue != null && u.companyCurrentValue!!
                      .trim().isEmpty()
      ) {
        e = false
        v.findViewById<LinearLayout>(R.id.deleted_card_content)
                .removeView(company)
      }

      val label = v.findViewById<TextView>(R.id.label)
      // For example, with a blank company and a title present, the label reads title_only, and
      // with both blank the label is removed too.
      if (e && c) {
        label.setText(R.string.comp_and_job)
      } else if (!e) {
        if (c) {
          label.setText(R.string.title_only)
        } else {
          v.findViewById<LinearLayout>(R.id.deleted_card_content)
                  .removeView(label)
        }
      } else {
        label.setText(R.string.comp_only)
      }

      // A card with both fields dropped is never added.
      if (e || c) {
        delected = false
        binding.siqDetailsScrollContent.addView(v)
      }
    }
    // When no job card was added and there are no removed emails or phones, the divider would head
    // an empty section, so it is taken out.
    if (divider != null && delected && emailsUpdates.size == 0 && phonesUpdates.size == 0) {
      binding.siqDetailsScrollContent.removeView(divider)
      divAdded = false
    }

    for (u in emailsUpdates) {
      v = View.inflate(
              this@UpdatesActivity, R.layout.row_siq_card_deleted,
              null
      )
      val title = v.findViewById<TextView>(R.id.title)
      title.paintFlags = title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      title.text = u.currentValue
      val label = v.findViewById<TextView>(R.id.label)
      label.setText(R.string.delete_email)
      binding.siqDetailsScrollContent.addView(v)
    }
    for (u in phonesUpdates) {
      v = View.inflate(
              this@UpdatesActivity, R.layout.row_siq_card_deleted,
              null
      )
      val title = v.findViewById<TextView>(R.id.title)
      title.paintFlags = title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      title.text = u.currentValue
      val label = v.findViewById<TextView>(R.id.label)
      label.setText(R.string.delete_phone)
      binding.siqDetailsScrollContent.addView(v)
    }

    // The spacer closes the out-of-date section only when the divider stayed.
    if (divAdded) {
      v = View.inflate(
              this@UpdatesActivity, R.layout.row_siq_card_empty, null
      )
      binding.siqDetailsScrollContent.addView(v)
    }

    if (emailsPersonal.size > 0 || phonesPersonal.size > 0) {
      v = View.inflate(
              this@UpdatesActivity, R.layout.card_siq_personal, null
      )
      val section_title = v.findViewById<TextView>(R.id.personal_info)
      val section_title_sub = v.findViewById<TextView>(R.id.personal_info_sub)

      // The layout transition is set on the container before the personal card is added.
      binding.siqDetailsScrollContent.setLayoutTransition(LayoutTransition())

      binding.siqDetailsScrollContent.addView(v)

      val card = v
              .findViewById<LinearLayout>(R.id.main_card_content)

      for (u in emailsPersonal) {
        v = View.inflate(
                this@UpdatesActivity, R.layout.row_siq_card,
                null
        )

        val title = v.findViewById<TextView>(R.id.title)
        val label = v.findViewById<TextView>(R.id.label)

        title.text = u.value
        // A personal row may have a null type, which leaves the label empty.
        label.text = u.type?.lowercase(Locale.getDefault())
        card.addView(v)
      }

      for (u in phonesPersonal) {
        v = View.inflate(
                this@UpdatesActivity, R.layout.row_siq_card,
                null
        )

        val title = v.findViewById<TextView>(R.id.title)
        val label = v.findViewById<TextView>(R.id.label)

        title.text = CleanupUtils.formatPhone(u.value)
        label.text = u.type?.lowercase(Locale.getDefault())
        card.addView(v)
      }
    }
  }

  /**
   * Returns from details to the list. The menu is hidden, and the subtitle shows the adapter's
   * item count.
   */
  fun showList() {
    binding.updatesDetailsContainer.visibility = View.GONE
    binding.recycler.visibility = View.VISIBLE
    binding.mToolBar.btnMenu.visibility = View.GONE
    binding.mToolBar.subTitle.text = StringBuilder().append(
            viewModel.adapter.itemCount.toString()).append(" ").append(resources
            .getString(R.string.contacts)).toString()
  }

  override fun onSuggestionRemove(aData: ContactMatch, position: Int) {
  }

  override fun onBackPressed() {
    // The checks run in order, and the first visible container decides the action. When none of
    // them is visible, back does nothing.
    if (binding.recycler.visibility == View.VISIBLE ||
            binding.noUpdateView.visibility == View.VISIBLE) {
      super.onBackPressed()
    } else if (binding.updatesDetailsContainer.visibility == View.VISIBLE) {
      logEventWithType("update detail tap", "close")
      showList()
    } else if (binding.updatesAdvanceContainer.visibility == View.VISIBLE) {
      // Leaving the advanced container returns to the detail view, but with the menu hidden.
      binding.updatesAdvanceContainer.visibility = View.GONE
      binding.updatesDetailsContainer.visibility = View.VISIBLE
      binding.mToolBar.btnMenu.visibility = View.GONE
    }
  }

  fun onClick(view: View) {
    when (view.id) {
      R.id.button_accept -> {
        logEventWithType("update action", "accept")
        // Accept and reject ask for confirmation first. "Not sure" ignores the suggestion at once
        // and sets reloadPending, so the detail view reopens at selectedIndex.
        confirmAccept(suggestionsData)
        return
      }
      R.id.button_reject -> {
        logEventWithType("update action", "reject")
        confirmReject(suggestionsData)
        return
      }
      R.id.button_not_sure -> {
        logEventWithType("update action", "ignore")
        reloadPending = true
        viewModel.ignoreSuggestion(suggestionsData)
        return
      }
      R.id.title -> {
        return
      }
      R.id.dashboard_button -> {
        // Opens EmailSignatureActivity with escCount as "totalContacts" and finishes this
        // activity, so back does not return here.
        val intent = Intent(this, EmailSignatureActivity::class.java).putExtra("totalContacts", escCount)
        startActivity(intent)
        finish()
        return
      }
      R.id.back -> {
      }
      else -> return
    }
  }

  fun confirmAccept(w: ContactMatch) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.accept_dialog_title)
    builder.setMessage(R.string.accept_dialog_msg)
    // reloadPending is set before acceptSuggestion so that the list that follows reopens the
    // detail view. The dialog can't be cancelled, so only Yes or No closes it.
    builder.setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        reloadPending = true
        viewModel.acceptSuggestion(w)
      }
    })

    builder.setNegativeButton(getString(R.string.no), DialogInterface.OnClickListener { dialog, _ ->
      dialog.dismiss()
    })
    builder.setCancelable(false)
    builder.show()
  }

  private fun confirmReject(w: ContactMatch) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.reject_dialog_title)
    builder.setMessage(R.string.reject_dialog_msg)
    // Yes hands the match to UpdateCancelListener, and No goes to DismissDialogListener2. The
    // dialog can't be cancelled by back or an outside tap.
    builder.setPositiveButton(getString(R.string.yes), UpdateCancelListener(this, w))
    builder.setNegativeButton(getString(R.string.no), DismissDialogListener2())
    builder.setCancelable(false)
    builder.show()
  }




}
