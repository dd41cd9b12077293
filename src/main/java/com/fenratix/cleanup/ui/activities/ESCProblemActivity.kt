/*
 * Builds an editable contact form from the static signature entity held in the companion object.
 * The form has first and last name fields plus one scrolling column with six sections: company,
 * phone, email, website, address and messenger. Each section gets a header row, one row per stored
 * entry and a row holding an add button. Rows are appended in that order, and `_children` always
 * points at the next child index, so `getChildAt` can fetch the view that was just inflated. Text
 * watchers and spinner listeners write each edit straight into the model object behind its row.
 * Delete buttons remove both the view and the model item and offer a snackbar undo. Listener
 * classes reach this state through the companion, and the view model's LiveData drives a loading
 * overlay, an error dialog and closing the screen.
 */
package com.fenratix.cleanup.ui.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.contact.model.IM
import app.databinding.ActivityEscProblemBinding
import app.network.di.ViewModelFactory
import app.contacts.adapters.TextArrayAdapter
import app.ui.listeners.AddAddressClickListener
import app.ui.listeners.AddEmailClickListener
import app.ui.listeners.AddEntryClickListener
import app.ui.listeners.AddJobClickListener2
import app.ui.listeners.AddPhoneClickListener2
import app.ui.listeners.AddUrlClickListener
import app.ui.listeners.EscProblemCloseListener
import app.ui.listeners.FirstNameWatcher2
import app.ui.listeners.LastNameWatcher
import app.ui.listeners.SaveContactClickListener
import app.viewmodel.ContactSyncViewModel
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.request.Addresses
import com.fenratix.cleanup.api.response.Job
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Keeps its editable data in companion fields rather than instance fields. The listener classes
 * that add rows or save therefore read and change the same lists and entity that the rows below
 * edit.
 */
class ESCProblemActivity : BaseActivity() {

    lateinit var problemViewModelFactory: ViewModelFactory

    /**
     * Lazy, so the ViewModel is first requested at the `observe` calls that end `onCreate`.
     * `ViewModelProvider` scopes it to this activity.
     */
    val viewModel: ContactSyncViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContactSyncViewModel::class.java)
    }

    private lateinit var binding: ActivityEscProblemBinding

    /**
     * These three fields form a single undo slot shared by every delete button. Each delete
     * overwrites them, and every UNDO action reads them only when tapped, so an undo restores the
     * row deleted most recently.
     */
    private var deletedIndex = 0
    private var deletedView: View? = null
    private var deletedItem: Any? = null

    /**
     * Each counter goes up by one every time a spinner in the matching section reports a
     * selection, including the first report a spinner makes after `setSelection`.
     */
    private var jobCounter = 0
    private var phoneCounter = 0
    private var emailCounter = 0
    private var websiteCounter = 0
    private var addressCounter = 0
    private var messengerCounter = 0

    // index of the next row appended to _scrollContent
    private var _children = 0
    /**
     * Scratch holder for a name field's layout params, which are read and then assigned back to
     * that same field.
     */
    private lateinit var layoutParams: RelativeLayout.LayoutParams

    /**
     * Vertical container that holds every header, entry and add-button row. Each new row's index
     * in it has to agree with `_children`.
     */
    private lateinit var _scrollContent: LinearLayout

    /**
     * Anchor for the company section. `addCompanyRow` treats the children directly after this view
     * as the job rows when it clears the other primary flags.
     */
    private lateinit var companyHeaderView: View


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before `super.onCreate`, so it runs ahead of any setup done by the base class.
        i0.k0(this)
        super.onCreate(savedInstanceState)

        // Inflates the layout, makes it the content view and returns the generated binding that
        // every later view lookup goes through.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_escproblem)
        setSupportActionBar(binding.mToolBar.toolbar)
        // Gives layout binding expressions a reference to this activity, for example to reach
        // `onClick`.
        binding.activity = this


        // The entity stores jobs as a JSON string. The string is parsed into the companion `jobs`
        // list only when it is present; otherwise the list keeps whatever it already holds.
        if (signatureDataEntity != null && signatureDataEntity!!.jobs != null) {
            val gson = Gson()
            // The anonymous `TypeToken` subclass keeps the generic type `ArrayList<Job>` at
            // runtime, so Gson builds `Job` objects rather than untyped maps.
            val jobsType = object : TypeToken<ArrayList<Job>>() {

            }.type
            jobs = gson.fromJson(signatureDataEntity?.jobs, jobsType)
        }

        binding.mToolBar.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        // Copies each stored address into a new `Addresses` object with the literal type "1". The
        // copies are appended to the companion list, which is not cleared first.
        if (signatureDataEntity != null && signatureDataEntity!!.addressSig != null) {
            for (i in signatureDataEntity?.addressSig!!.indices) {
                val address = signatureDataEntity?.addressSig!![i]
                val foundAddress = Addresses(
                    address.street1,
                    address.street2,
                    address.zip,
                    address.city,
                    address.state,
                    address.country,
                    "1"
                )
                addresses.add(foundAddress)
            }
        }

        binding.mToolBar.title.text = resources.getText(R.string.pref_esc_incorrect_title)
        // The close button's behaviour lives in `EscProblemCloseListener`, which receives this
        // activity.
        binding.mToolBar.btnClose.setOnClickListener(EscProblemCloseListener(this))


        binding.mToolBar.btnSave.text = resources.getText(R.string.save)
        // The save button's behaviour lives in `SaveContactClickListener`, which reads the edited
        // data back from this activity and its companion fields.
        binding.mToolBar.btnSave.setOnClickListener(SaveContactClickListener(this))

        layoutParams =
            binding.rowContact.firstname.layoutParams as RelativeLayout.LayoutParams

        binding.rowContact.firstname.layoutParams = layoutParams
        // Capitalises each word as the user types the first name.
        binding.rowContact.firstname.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

        // A null first name shows as an empty field instead of the text "null".
        binding.rowContact.firstname.setText(if (signatureDataEntity?.firstName != null) signatureDataEntity?.firstName else "")

        // The watcher is attached after `setText`, so prefilling the field does not trigger it.
        binding.rowContact.firstname.addTextChangedListener(FirstNameWatcher2(this))

        layoutParams =
            binding.rowContact.lastname.layoutParams as RelativeLayout.LayoutParams

        binding.rowContact.lastname.layoutParams = layoutParams
        binding.rowContact.lastname.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

        // Same null-to-empty rule as the first name, and the watcher is again attached only after
        // the prefill.
        binding.rowContact.lastname.setText(if (signatureDataEntity?.lastName != null) signatureDataEntity!!.lastName else "")

        binding.rowContact.lastname.addTextChangedListener(LastNameWatcher(this))


        _scrollContent = binding.scrollContent

        // Starts at 1, so the first row appended below lands at index 1. The container must
        // therefore hold exactly one child from the layout before any rows are added, or every
        // lookup would fetch the wrong view.
        _children = 1

        // Appends the company header and keeps it in `companyHeaderView`. The `!!` turns a null
        // return into an immediate exception.
        companyHeaderView = addHeaderRow(R.string.title_company_caps)!!


        // Passing index -1 appends each job row at the end of the column and advances `_children`.
        // Null entries in the parsed list get no row.
        if (signatureDataEntity?.jobs != null) {
            for (job in jobs) {
                if (job != null) {
                    addCompanyRow(job, -1)
                }
            }
        }


        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.row_contact_edit_add, _scrollContent)

        // Inflating into `_scrollContent` attaches the row and returns the container, not the row.
        // The row is therefore fetched by index, and the post-increment reserves that slot. The
        // same three steps repeat after every section.
        var btn =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button

        // The add-job button hands this activity to `AddJobClickListener2`.
        btn.setOnClickListener(AddJobClickListener2(this))

        addHeaderRow(R.string.phone_caps)

        // Phones whose value is null are skipped, so they get no row. Those entries stay in the
        // entity's list unchanged.
        if (signatureDataEntity?.phones != null) {

            for (phone in signatureDataEntity?.phones!!) {
                if (phone.value != null) {
                    addPhoneRow(phone, -1)
                }
            }
        }


        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.row_contact_edit_add, _scrollContent)

        btn =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button

        btn.setOnClickListener(AddPhoneClickListener2(this))

        addHeaderRow(R.string.email_caps)

        // Email entries use the same `Phones` type and the same rule: a null value means no row.
        if (signatureDataEntity?.emails != null) {

            for (phone in signatureDataEntity?.emails!!) {
                if (phone.value != null) {
                    addEmailRow(phone, -1)
                }
            }
        }


        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.row_contact_edit_add, _scrollContent)

        btn =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button

        btn.setOnClickListener(AddEmailClickListener(this))

        addHeaderRow(R.string.website_caps)

        // Website entries come from the entity's `url` list and are filtered the same way.
        if (signatureDataEntity?.url != null) {

            for (phone in signatureDataEntity?.url!!) {
                if (phone.value != null) {
                    addWebsiteRow(phone, -1)
                }
            }
        }


        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.row_contact_edit_add, _scrollContent)

        btn =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button

        btn.setOnClickListener(AddUrlClickListener(this))

        addHeaderRow(R.string.address_caps)

        // Builds rows from the companion list, which holds both the copies made above and anything
        // already in the list before this screen opened.
        for (address in addresses) {
            if (address != null) {
                addAddressRow(address, -1)
            }
        }


        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.row_contact_edit_add, _scrollContent)

        btn =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button

        btn.setOnClickListener(AddAddressClickListener(this))

        addHeaderRow(R.string.messenger_caps)

        // Messenger rows come only from the companion `messengers` list, which is filled through
        // the `IMs` setter rather than from the entity. A null value skips the row.
        for (messenger in messengers) {
            if (messenger.value != null) {
                addMessengerRow(messenger, -1)
            }
        }

        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.row_contact_edit_add, _scrollContent)

        btn =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button

        btn.setOnClickListener(AddEntryClickListener(this))
        // A final header after the messenger add button closes off the column.
        addHeaderRow(R.string.messenger_blank)


        // Each `add*Row` call asks for focus on its first field, so without this the last row
        // built would keep focus. Focus is moved back to the first name.
        binding.rowContact.firstname.requestFocus()
        binding.rowContact.firstname.requestFocusFromTouch()


        // The observers are registered with this activity as the lifecycle owner, so they stop
        // receiving values once it is destroyed.
        viewModel.loadingStateLiveData.observe(this, progressObserver)
        viewModel.contactsStateLiveData.observe(this, acceptObserver)
        viewModel.errorMessageLiveData.observe(this, refreshObserver)
    }

    /**
     * Shows the relogin dialog for an error only while the activity is resumed. An error that
     * arrives in any other state shows no dialog, and the error text itself is ignored.
     */
    private val refreshObserver = object : Observer<String> {
        override fun onChanged(error: String) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                showReloginDialog()
            }
        }
    }

    /**
     * Any emitted list ends the screen. It first sets `EmailSignatureActivity.pendingSelection`
     * and returns `RESULT_OK` to the caller, and the ids are not read.
     */
    private val acceptObserver = object : Observer<List<String>> {
        override fun onChanged(ids: List<String>) {
            EmailSignatureActivity.pendingSelection = true
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Applies loading changes only in the `RESUMED` state. `true` shows the overlay and blocks
     * touches; `false` hides it and restores touch input.
     */
    private val progressObserver = object : Observer<Boolean> {
        override fun onChanged(show: Boolean) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                binding.progressBar.outer.visibility = if (show) View.VISIBLE else View.GONE
                if (show) {
                    // `FLAG_NOT_TOUCHABLE` stops the window from receiving touch events, so fields
                    // and buttons cannot be used while a request is in flight.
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



    /**
     * Appends a header row and returns it. Inflating with the container as root attaches the row,
     * so the row itself is read back at index `_children`, which is then advanced.
     */
    fun addHeaderRow(headerText: Int): View? {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.row_contact_details_header, _scrollContent)
        val view = _scrollContent.getChildAt(_children++)
        val header = view.findViewById<View>(R.id.header) as TextView
        header.text = resources.getString(headerText)
        return view
    }

    /**
     * A negative index appends the row at the end and advances `_children`. A zero or positive
     * index inflates the row unattached and inserts it at that position, leaving `_children`
     * unchanged. An unattached inflate drops the root layout params from the XML, so `addView`
     * applies the container's defaults instead. Every field writes straight into the `address`
     * passed in, so the caller's object stays the model for this row.
     */
    fun addAddressRow(address: Addresses, index: Int): View {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var child: View
        if (index < 0) {
            child = inflater.inflate(R.layout.row_contact_edit_address, _scrollContent)
            child = _scrollContent.getChildAt(_children++)
        } else {
            child = inflater.inflate(R.layout.row_contact_edit_address, null)
            _scrollContent.addView(child, index)
        }
        // Every address field follows the same pattern: prefill, with null shown as empty text;
        // set a hint; then attach a watcher that copies the full text into the address after each
        // change.
        val street1 = child.findViewById<View>(R.id.street1) as EditText
        street1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        street1.setText(if (address.getStreet1() != null) address.getStreet1() else "")
        street1.hint = resources.getString(R.string.street)
        // Moves focus to the new row's first field. `onCreate` takes focus back to the first name
        // once all rows are built.
        street1.requestFocus()
        street1.requestFocusFromTouch()
        street1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Stores the whole current text rather than the change, so after any edit the
                // model holds exactly what the field shows.
                address.setStreet1(s.toString())
            }
        })

        val street2 = child.findViewById<View>(R.id.street2) as EditText
        street2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        street2.setText(if (address.getStreet2() != null) address.getStreet2() else "")
        street2.hint = resources.getString(R.string.street)
        street2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                address.setStreet2(s.toString())
            }
        })

        val city = child.findViewById<View>(R.id.city) as EditText
        city.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        city.setText(if (address.getCity() != null) address.getCity() else "")
        city.hint = resources.getString(R.string.city)
        city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                address.setCity(s.toString())
            }
        })

        val state = child.findViewById<View>(R.id.state) as EditText
        state.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // The state field reads and writes the address's geographic area.
        state.setText(if (address.getGeographicArea() != null) address.getGeographicArea() else "")
        state.hint = resources.getString(R.string.state)
        state.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                address.setGeographicArea(s.toString())
            }
        })

        val zip = child.findViewById<View>(R.id.zip) as EditText
        zip.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // The zip field reads and writes the postal code and uses a text keyboard, not a numeric
        // one.
        zip.setText(if (address.getPostalCode() != null) address.getPostalCode() else "")
        zip.hint = resources.getString(R.string.zip)
        zip.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                address.setPostalCode(s.toString())
            }
        })

        val country = child.findViewById<View>(R.id.country) as EditText
        country.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        country.setText(if (address.getCountry() != null) address.getCountry() else "")
        country.hint = resources.getString(R.string.country)
        country.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                address.setCountry(s.toString())
            }
        })

        // Builds the type dropdown from `R.array.info_type_array`.
        val spinner = child.findViewById<View>(R.id.spinner) as Spinner
        val adapter = TextArrayAdapter.createFromResource(
            this,
            R.array.info_type_array, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        var spinnerValue = 0
        // The initial selection comes from the stored type upper-cased, so a stored "work" selects
        // an entry "WORK". A null type selects position 0.
        if (address.getType() != null) {
            spinnerValue = adapter.getPosition(address.getType()!!.toUpperCase())
        }
        spinner.setSelection(spinnerValue)
        // Spinners report their first selection once laid out, so this listener also runs for the
        // initial position. It writes that entry back lower-cased.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                address.setType((parent.getItemAtPosition(pos) as String).toLowerCase())
                addressCounter++
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }


        // Named copy of the row, captured by the delete handler below.
        val finalChild = child
        (child.findViewById<View>(R.id.delete) as ImageButton).setOnClickListener {
            // The row's position is recorded before it is removed, so UNDO can put it back in the
            // same place.
            deletedIndex = _scrollContent.indexOfChild(finalChild)
            deletedView = finalChild
            deletedItem = address
            val snackbar = Snackbar.make(
                binding.mainLayout, "1 address deleted.", Snackbar.LENGTH_LONG
            )

            // UNDO first removes the saved view, which does nothing if it is already detached, so
            // that `addView` never receives a view that still has a parent. The view goes back at
            // its old index, while the model item is appended to the end of the list.
            snackbar.setAction("UNDO") {
                _scrollContent.removeView(deletedView)
                _scrollContent.addView(deletedView, deletedIndex)
                addresses.add(deletedItem as Addresses)
                val snackbar = Snackbar.make(
                    binding.mainLayout, "Message is restored!", Snackbar.LENGTH_SHORT
                )
                snackbar.show()
            }
            // The snackbar is shown before the removal, anchored to `mainLayout`, which stays on
            // screen.
            snackbar.show()

            // Removes the model item and its view together, so nothing saved later includes the
            // deleted address.
            addresses.remove(address)
            _scrollContent.removeView(finalChild)
            _scrollContent.requestLayout()
        }
        return child
    }

    /**
     * The email model object is a `Phones`. Its `value` holds the address text, and delete and
     * undo change the entity's `emails` list.
     */
    fun addEmailRow(phone: Phones, index: Int): View {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var child: View
        if (index < 0) {
            child = inflater.inflate(R.layout.row_contact_edit_text_dropdown, _scrollContent)
            child = _scrollContent.getChildAt(_children++)
        } else {
            child = inflater.inflate(R.layout.row_contact_edit_text_dropdown, null)
            _scrollContent.addView(child, index)
        }
        val email = child.findViewById<View>(R.id.edittext) as EditText
        email.setText(phone.value)
        // Asks for an email-address keyboard.
        email.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
        email.hint = resources.getString(R.string.email)
        email.requestFocus()
        email.requestFocusFromTouch()
        email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                phone.value = s.toString()
            }
        })

        val finalChild = child
        (child.findViewById<View>(R.id.delete) as ImageButton).setOnClickListener {
            deletedIndex = _scrollContent.indexOfChild(finalChild)
            deletedView = finalChild
            deletedItem = phone
            val snackbar = Snackbar.make(
                binding.mainLayout, "1 email deleted.", Snackbar.LENGTH_LONG
            )

            snackbar.setAction("UNDO") {
                _scrollContent.removeView(deletedView)
                _scrollContent.addView(deletedView, deletedIndex)
                // Undo puts the item back into `signatureDataEntity.emails`. If the entity or its
                // list is null, the safe-call makes nothing happen.
                signatureDataEntity?.emails?.add(deletedItem as Phones)
                val snackbar = Snackbar.make(
                    binding.mainLayout, "Message is restored!", Snackbar.LENGTH_SHORT
                )
                snackbar.show()
            }
            snackbar.show()
            signatureDataEntity?.emails?.remove(phone)
            _scrollContent.removeView(finalChild)
            _scrollContent.requestLayout()
        }
        // The email type dropdown comes from `R.array.email_type_array` and uses the same
        // upper-case lookup and lower-case write-back as the address row.
        val spinner = child.findViewById<View>(R.id.spinner) as Spinner
        val adapter = TextArrayAdapter.createFromResource(
            this,
            R.array.email_type_array, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        var spinnerValue = 0
        if (phone.type != null) {
            spinnerValue = adapter.getPosition(phone.type!!.toUpperCase())
        }
        spinner.setSelection(spinnerValue)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                // Runs for the initial selection as well, so the stored type is normalised to the
                // lower-cased entry text.
                phone.type = (parent.getItemAtPosition(pos) as String).toLowerCase()
                if (emailCounter > signatureDataEntity?.emails?.size!! - 1) {
                }
                emailCounter++
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
        return child
    }

    /**
     * Same structure as `addEmailRow`. The differences are a phone keyboard,
     * `R.array.phone_type_array` and the entity's `phones` list for delete and undo.
     */
    fun addPhoneRow(phone: Phones, index: Int): View {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var child: View
        if (index < 0) {
            child = inflater.inflate(R.layout.row_contact_edit_text_dropdown, _scrollContent)
            child = _scrollContent.getChildAt(_children++)
        } else {
            child = inflater.inflate(R.layout.row_contact_edit_text_dropdown, null)
            _scrollContent.addView(child, index)
        }
        val phoneNumber = child.findViewById<View>(R.id.edittext) as EditText
        phoneNumber.setText(phone.value)
        // `TYPE_CLASS_PHONE` shows the dial-pad style keyboard.
        phoneNumber.inputType = InputType.TYPE_CLASS_PHONE
        phoneNumber.hint = resources.getString(R.string.phone)
        phoneNumber.requestFocus()
        phoneNumber.requestFocusFromTouch()
        phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                phone.setValue(s.toString())
            }
        })


        val finalChild = child

        (child.findViewById<View>(R.id.delete) as ImageButton).setOnClickListener {
            deletedIndex = _scrollContent.indexOfChild(finalChild)
            deletedView = finalChild
            deletedItem = phone
            val snackbar = Snackbar.make(
                binding.mainLayout, "1 phone deleted.", Snackbar.LENGTH_LONG
            )

            snackbar.setAction("UNDO") {
                _scrollContent.removeView(deletedView)
                _scrollContent.addView(deletedView, deletedIndex)
                // If the entity or its phone list is null, the safe-call skips the re-add, but the
                // view is still restored.
                signatureDataEntity?.phones?.add(deletedItem as Phones)
                val snackbar = Snackbar.make(
                    binding.mainLayout, "Message is restored!", Snackbar.LENGTH_SHORT
                )
                snackbar.show()
            }
            snackbar.show()
            signatureDataEntity?.phones?.remove(phone)
            _scrollContent.removeView(finalChild)
            _scrollContent.requestLayout()
        }
        val spinner = child.findViewById<View>(R.id.spinner) as Spinner
        val adapter = TextArrayAdapter.createFromResource(
            this,
            R.array.phone_type_array, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        var spinnerValue = 0
        if (phone.type != null) {
            spinnerValue = adapter.getPosition(phone.type!!.toUpperCase())
        }
        spinner.setSelection(spinnerValue)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                phone.type = (parent.getItemAtPosition(pos) as String).toLowerCase()
                if (phoneCounter > signatureDataEntity?.phones?.size!! - 1) {
                }
                phoneCounter++
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
        return child
    }

    /**
     * Website rows reuse the text-and-dropdown layout. They take their type entries from
     * `R.array.email_type_array`, and delete and undo change the entity's `url` list.
     */
    fun addWebsiteRow(phone: Phones, index: Int): View {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var child: View
        if (index < 0) {
            child = inflater.inflate(R.layout.row_contact_edit_text_dropdown, _scrollContent)
            child = _scrollContent.getChildAt(_children++)
        } else {
            child = inflater.inflate(R.layout.row_contact_edit_text_dropdown, null)
            _scrollContent.addView(child, index)
        }
        val url = child.findViewById<View>(R.id.edittext) as EditText
        url.setText(phone.value)
        // No input type is set here, so the field keeps whatever the layout declares.
        url.hint = resources.getString(R.string.website)
        url.requestFocus()
        url.requestFocusFromTouch()
        url.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                phone.setValue(s.toString())
            }
        })

        val finalChild = child

        (child.findViewById<View>(R.id.delete) as ImageButton).setOnClickListener {
            deletedIndex = _scrollContent.indexOfChild(finalChild)
            deletedView = finalChild
            deletedItem = phone
            val snackbar = Snackbar.make(
                binding.mainLayout, "1 website deleted.", Snackbar.LENGTH_LONG
            )

            snackbar.setAction("UNDO") {
                _scrollContent.removeView(deletedView)
                _scrollContent.addView(deletedView, deletedIndex)
                signatureDataEntity?.url?.add(deletedItem as Phones)
                val snackbar = Snackbar.make(
                    binding.mainLayout, "Message is restored!", Snackbar.LENGTH_SHORT
                )
                snackbar.show()
            }
            snackbar.show()
            signatureDataEntity?.url?.remove(phone)
            _scrollContent.removeView(finalChild)
            _scrollContent.requestLayout()
        }
        val spinner = child.findViewById<View>(R.id.spinner) as Spinner
        val adapter = TextArrayAdapter.createFromResource(
            this,
            R.array.email_type_array, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        var spinnerValue = 0
        if (phone.type != null) {
            spinnerValue = adapter.getPosition(phone.type!!.toUpperCase())
        }
        spinner.setSelection(spinnerValue)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                phone.type = (parent.getItemAtPosition(pos) as String).toLowerCase()
                if (websiteCounter > signatureDataEntity?.url?.size!! - 1) {
                }
                websiteCounter++
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
        return child
    }

    /**
     * Job rows edit the object returned by `job.getValue()`. When that is null, the safe-calls
     * leave both fields empty and drop edits, though the row still shows. The dropdown records
     * whether this job is the primary one.
     */
    fun addCompanyRow(job: Job, index: Int): View {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var child: View
        if (index < 0) {
            child = inflater.inflate(R.layout.row_contact_edit_job, _scrollContent)

            child = _scrollContent.getChildAt(_children++)
        } else {
            child = inflater.inflate(R.layout.row_contact_edit_job, null)
            _scrollContent.addView(child, index)
        }
        val title = child.findViewById<View>(R.id.title) as EditText
        title.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // The title and organization fields are prefilled from the job value, with null shown as
        // empty text.
        title.setText(if (job.getValue()?.title != null) job.getValue()?.title else "")
        title.hint = resources.getString(R.string.title)
        title.requestFocus()
        title.requestFocusFromTouch()
        title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                job.getValue()?.title = s.toString()
            }
        })
        val company = child.findViewById<View>(R.id.edittext) as EditText
        company.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        company.setText(if (job.getValue()?.organization != null) job.getValue()?.organization else "")
        company.hint = resources.getString(R.string.company)
        company.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                job.getValue()?.organization = s.toString()
            }
        })
        val finalChild = child
        (child.findViewById<View>(R.id.delete) as ImageButton).setOnClickListener {
            deletedIndex = _scrollContent.indexOfChild(finalChild)
            deletedView = finalChild
            deletedItem = job
            val snackbar = Snackbar.make(
                binding.mainLayout, "1 company deleted.", Snackbar.LENGTH_LONG
            )

            snackbar.setAction("UNDO") {
                _scrollContent.removeView(deletedView)
                _scrollContent.addView(deletedView, deletedIndex)
                // Undo appends the job back to the companion `jobs` list.
                jobs.add(deletedItem as Job)
                val snackbar = Snackbar.make(
                    binding.mainLayout, "Message is restored!", Snackbar.LENGTH_SHORT
                )
                snackbar.show()
            }
            snackbar.show()
            jobs.remove(job)
            _scrollContent.removeView(finalChild)
            _scrollContent.requestLayout()
        }
        val spinner = child.findViewById<View>(R.id.spinner) as Spinner
        val adapter = TextArrayAdapter.createFromResource(
            this,
            R.array.job_array, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // Position 0 means primary and position 1 means not primary. With more than one job the
        // stored flag decides the position; a single job always shows position 0. For example,
        // with two jobs, one whose primary flag is false starts at position 1.
        val primarySelection = if (job.getValue()?.primary == true) 0 else 1
        spinner.setSelection(if (jobs.size > 1) primarySelection else 0)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, v: View, pos: Int, id: Long) {
                // Any position other than 0 clears this job's primary flag.
                job.getValue()?.primary = pos == 0
                if (pos == 0) {
                    // a newly chosen primary job turns every other job row to non-primary
                    val listPos = _scrollContent.indexOfChild(finalChild)
                    val sectionHeaderPos = _scrollContent.indexOfChild(companyHeaderView)

                    for (i in 1..jobs.size) {
                        val tempJobTitle = _scrollContent.getChildAt(sectionHeaderPos + i)
                        // A null child means the computed index is past the end of the container,
                        // so that position is skipped.
                        if (tempJobTitle != null) {
                            if (sectionHeaderPos + i != listPos) {
                                val spinner =
                                    tempJobTitle.findViewById<View>(R.id.spinner) as Spinner
                                // Moving another row to position 1 fires that row's listener with
                                // pos 1, which clears its primary flag without starting another
                                // sweep.
                                spinner.setSelection(1)
                            }
                        }
                    }
                }
                jobCounter++
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }

        return child
    }

    /**
     * Messenger rows edit an `IM`. The text field holds its value, the dropdown holds its label,
     * and delete and undo change the companion `messengers` list.
     */
    fun addMessengerRow(messenger: IM, index: Int): View {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var child: View
        if (index < 0) {
            child = inflater.inflate(R.layout.row_contact_edit_text_dropdown, _scrollContent)
            child = _scrollContent.getChildAt(_children++)
        } else {
            child = inflater.inflate(R.layout.row_contact_edit_text_dropdown, null)
            _scrollContent.addView(child, index)
        }
        val title = child.findViewById<View>(R.id.edittext) as EditText
        title.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        title.setText(messenger.value)
        title.hint = resources.getString(R.string.messenger)
        title.requestFocus()
        title.requestFocusFromTouch()
        title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                messenger.value = s.toString()
            }
        })

        val finalChild = child
        (child.findViewById<View>(R.id.delete) as ImageButton).setOnClickListener {
            deletedIndex = _scrollContent.indexOfChild(finalChild)
            deletedView = finalChild
            deletedItem = messenger
            val snackbar = Snackbar.make(
                binding.mainLayout, "1 messenger deleted.", Snackbar.LENGTH_LONG
            )

            snackbar.setAction("UNDO") {
                _scrollContent.removeView(deletedView)
                _scrollContent.addView(deletedView, deletedIndex)
                messengers.add(deletedItem as IM)
                val snackbar = Snackbar.make(
                    binding.mainLayout, "Message is restored!", Snackbar.LENGTH_SHORT
                )
                snackbar.show()
            }
            snackbar.show()

            messengers.remove(messenger)
            _scrollContent.removeView(finalChild)
            _scrollContent.requestLayout()
        }
        val spinner = child.findViewById<View>(R.id.spinner) as Spinner
        val adapter = TextArrayAdapter.createFromResource(
            this,
            R.array.im_type_array, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        var spinnerValue = 0
        // The initial selection is the upper-cased label looked up in `R.array.im_type_array`. A
        // null label selects position 0.
        if (messenger.label != null) {
            spinnerValue = adapter.getPosition(messenger.label!!.toUpperCase())
        }
        spinner.setSelection(spinnerValue)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                // The label is stored as the lower-cased entry text, the same as the other
                // sections' types.
                messenger.label = (parent.getItemAtPosition(pos) as String).toLowerCase()
                messengerCounter++
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }

        return child
    }


    /**
     * Click handler that reacts only to `R.id.ll_info`. It logs the tap, hides the info panel,
     * shows the signature details and reveals the save button.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_info -> {
                logEventWithType("sigCapture detail tap", "incorrect contact")
                binding.llInfo.visibility = View.GONE
                binding.llSignatureDetails.visibility = View.VISIBLE
                binding.mToolBar.btnSave.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Static state that outlives any single activity instance. The caller must set
     * `signatureDataEntity` before this screen is created, because `onCreate` reads it. Edits made
     * here stay in these objects after the activity finishes.
     */
    companion object {

        /**
         * Address models shown in the address section. `onCreate` appends converted copies from
         * the entity, and the rows' delete and undo actions remove and re-add items.
         */
        var addresses: ArrayList<Addresses> = ArrayList()
        /**
         * Messenger models shown in the messenger section, filled from outside through the `IMs`
         * setter.
         */
        var messengers: ArrayList<IM> = ArrayList()
        /**
         * Job models for the company section. `onCreate` replaces this list with the parsed JSON
         * when the entity has jobs; otherwise the list is left as it was.
         */
        var jobs: ArrayList<Job> = ArrayList()
        /**
         * Source for the name fields and for the phone, email, website and stored address entries.
         * When it is null, those fields start empty and those sections get no rows.
         */
        var signatureDataEntity: SignatureDataEntity? = null

        /** The names the row listeners use for the signature, messengers and addresses. */
        var signatureData: SignatureDataEntity?
            get() = signatureDataEntity
            set(value) { signatureDataEntity = value }
        /**
         * Assigning null stores a new empty list, so `messengers` is never null.
         */
        var IMs: ArrayList<IM>?
            get() = messengers
            set(value) { messengers = value ?: ArrayList() }
        /**
         * Assigning null stores a new empty list, so `addresses` is never null.
         */
        var addressSig: ArrayList<Addresses>?
            get() = addresses
            set(value) { addresses = value ?: ArrayList() }

        /** The rows' container, for the listeners that add rows after a tapped one. */
        @JvmStatic
        fun getScrollContent(activity: ESCProblemActivity): LinearLayout = activity._scrollContent
    }
}
