/*
 * Builds a contact editor over the ContactDataEntity held in the companion object. onCreate fills
 * one vertical container in a fixed order. Company, phone, email, website, address and messenger
 * each get a header, their existing rows and an add button; birthday and notes headers and a notes
 * field follow. Each add*Row method inflates a row and attaches a text watcher that writes edits
 * straight into the model object it was given. It also attaches a delete button whose snackbar
 * UNDO puts the row and item back. Toolbar Save and Cancel go to listener classes, and three
 * view-model LiveData observers drive a progress overlay, error snackbars and the finishing
 * result.
 */
package com.fenratix.cleanup.ui.activities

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
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.contact.model.Address2
import app.contact.model.Email2
import app.contact.model.IM
import app.contact.model.Organization2
import app.contact.model.PhoneNumber
import app.databinding.EditContactBaseBinding
import app.network.di.ViewModelFactory
import app.contacts.adapters.TextArrayAdapter
import app.ui.listeners.AddAddressClickListener2
import app.ui.listeners.AddIMClickListener
import app.ui.listeners.AddJobClickListener
import app.ui.listeners.AddPhoneClickListener
import app.ui.listeners.AddUrlRowListener
import app.ui.listeners.EditCancelListener
import app.ui.listeners.EmailRowClickListener
import app.ui.listeners.EmailTextWatcher
import app.ui.listeners.FirstNameWatcher
import app.ui.listeners.SaveContactListener
import app.ui.listeners.SurnameWatcher
import app.viewmodel.EditContactViewModel
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.Phones
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import javax.inject.Inject
import app.util2.a

/**
 * Editing state lives in two places. Per-instance fields hold view bookkeeping and undo data. The
 * companion object holds the contact and lists, which outlive any single activity instance.
 */
class EditContactActivity : BaseActivity() {

    /**
     * Resolved on first access, which is the observer registration at the end of onCreate, so the
     * factory it reads must be usable by then. ViewModelProvider returns the same instance to
     * later accesses from this activity.
     */
    val viewModel: EditContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EditContactViewModel::class.java)
    }

    /**
     * Field-injected and lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory6: ViewModelFactory

    /**
     * Assigned once in onCreate by DataBindingUtil.setContentView. The observers, snackbars and
     * toolbar setup all read it, so none of them may run before that assignment.
     */
    lateinit var binding: EditContactBaseBinding

    /**
     * Set from binding.scrollContent in onCreate before the first header is added. Every add*Row
     * and addHeaderRow call inserts into this container, and the undo handlers put rows back into
     * it.
     */
    private lateinit var _scrollContent: LinearLayout

    /** The rows' container, for the listeners that add rows after a tapped one. */
    val scrollContent: LinearLayout
        get() = _scrollContent

    // index of the next row child to fetch from _scrollContent
    var _children = 0

    /**
     * Undo state shared by every row type. Each delete click overwrites these three fields, so any
     * UNDO action, even one tapped on an older snackbar, restores whatever was deleted most
     * recently.
     */
    var deletedIndex = 0
    /**
     * Typed Any? because it can hold an Email2, PhoneNumber, Address2, Phones, IM or
     * Organization2. Each undo handler casts it back to the type its own row method works with.
     */
    var deletedItem: Any? = null
    /**
     * The detached row view, kept with its watchers and listeners so undo can re-add it unchanged.
     */
    var deletedView: View? = null

    /**
     * Per-type counters, one per row kind. Each spinner selection callback in rows of that kind
     * increments its counter. They are shared by all rows of the kind and are never reset in this
     * class.
     */
    var phoneIndex = 0
    var emailIndex = 0
    var websiteIndex = 0
    var addressIndex = 0
    var imIndex = 0

    /**
     * Companion members are static. They survive this activity instance and can be reached by the
     * listener classes. Whoever opens the screen sets contact first, and nothing in this class
     * clears the three lists.
     */
    companion object {
        /**
         * The contact being edited. Row watchers write into its fields and lists in place, so the
         * object changes as the user types, before any save.
         */
        var contact: ContactDataEntity? = null
        /** The name the email row listener uses for the contact. */
        var contactDataEntity: ContactDataEntity?
            get() = contact
            set(value) { contact = value }
        /**
         * Gets one entry in onCreate when contact.organization is non-null. Company delete removes
         * the item from this list and undo appends it again, while the contact itself keeps a
         * single organization field.
         */
        var organizations = ArrayList<Organization2>()
        /**
         * Messenger rows delete from and undo into this list, not contact.iMs.
         */
        var ims = ArrayList<IM>()
        /**
         * Website strings wrapped as Phones so a website row can reuse the value/type model. Row
         * edits change these wrappers, not contact.websites.
         */
        var websites = ArrayList<Phones>()

        @JvmStatic
        fun getScrollContent(activity: EditContactActivity): LinearLayout = activity._scrollContent
    }

    /**
     * Joins the uppercased first character of the first name and of the surname. Each part is
     * added only when a.q returns false for it. For "anna" and "lee", with a.q false for both,
     * initials becomes "AL".
     */
    fun updateInitials() {
        // Null names fall back to empty strings, so the a.q checks below always receive a non-null
        // value.
        val firstName = contact?.firstName ?: ""
        val surname = contact?.surname ?: ""

        var initials = ""
        if (!a.q(firstName)) {
            // Uppercasing uses the device's default locale, so the same letter can map differently
            // by locale; for example, Turkish maps "i" to a dotted capital I.
            initials = initials + firstName.substring(0, 1).uppercase(Locale.getDefault())
        }

        if (!a.q(surname)) {
            initials = initials + surname.substring(0, 1).uppercase(Locale.getDefault())
        }

        if (a.q(initials)) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        i0.k0(this)

        super.onCreate(savedInstanceState)

        // Inflates the layout and makes it the content view in one step; every later step in
        // onCreate reads the resulting binding.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_contact
        )

        // The toolbar inside the bound include becomes the action bar before its title and buttons
        // are changed below.
        setSupportActionBar(binding.mToolBar.toolbar)

        // Hands this activity to the layout's data-binding variable.
        binding.setActivity(this)

        // finish() only schedules the close and onCreate keeps running, so the reads of contact
        // below all stay null-safe.
        if (contact == null || contact!!.firstName == null) finish()

        // Removes any drawable from all four sides of the toolbar title.
        binding.mToolBar.title.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        binding.mToolBar.title.text = resources.getString(R.string.edit_contact)
        // Edit mode: the Save button is shown and the problem button is hidden.
        binding.mToolBar.btnSave.visibility = View.VISIBLE
        binding.mToolBar.btnProblem.visibility = View.GONE

        // Capitalises each word as it is typed. setText runs before the watcher is added, so
        // FirstNameWatcher sees only the user's edits, not the initial value.
        binding.rowContact.firstname.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        var firstName: String = contact?.firstName ?: ""
        binding.rowContact.firstname.setText(firstName)
        binding.rowContact.firstname.addTextChangedListener(FirstNameWatcher(this))

        // Same order as the first name: set the text, then attach SurnameWatcher, so the initial
        // value does not trigger it.
        binding.rowContact.lastname.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        var surname: String = contact?.surname ?: ""
        binding.rowContact.lastname.setText(surname)
        binding.rowContact.lastname.addTextChangedListener(SurnameWatcher(this))

        // _children starts at 1, so the container holds one child before the first header. That
        // header becomes child 1 and _children moves to 2. Each getChildAt(_children++) after an
        // append then lands on the view just added.
        _scrollContent = binding.scrollContent
        _children = 1

        addHeaderRow(R.string.company_caps)
        // Company section: header, one row for contact.organization if present, then its add
        // button.
        if (contact?.organization != null) {
            // listOf wraps the single organization so it goes through the same loop shape as the
            // list sections; it yields exactly one element.
            for (org in listOf(contact?.organization)) {
                org?.let { orgNotNull ->
                    organizations.add(orgNotNull)
                    // Offset -1 appends at the end and advances _children. A non-negative offset
                    // would insert at that index and leave _children alone.
                    addOrganizationRow(orgNotNull, -1)
                }
            }
        }

        val layoutinflater = getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // inflate with a root and no attach flag attaches the new view to the root and returns the
        // root, not the new view. That is why the add row is fetched back by index.
        layoutinflater.inflate(
            R.layout.row_contact_edit_add,
            _scrollContent
        )
        // _children++ reads the current index and then advances it, keeping it equal to the next
        // free child slot.
        val addNewTv: Button =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button
        addNewTv.setOnClickListener(AddJobClickListener(this))

        addHeaderRow(R.string.phone_caps)
        // Only entries with a non-null value get a row; the others stay in contact.phoneNumbers
        // untouched. Appending with -1 keeps the rows in list order.
        if (contact?.phoneNumbers != null) {
            contact?.phoneNumbers?.let { arrayList ->
                for (phoneNumber in arrayList) {
                    if (phoneNumber.value != null) this.addPhoneRow(phoneNumber, -1)
                }
            }
        }

        // Each section ends with its own add row, fetched with the same index rule and given a
        // listener that receives this activity.
        layoutinflater.inflate(R.layout.row_contact_edit_add, _scrollContent)
        (_scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button)
            .setOnClickListener(AddPhoneClickListener(this))

        addHeaderRow(R.string.email_caps)
        // Same rule as phones: emails with a null value are kept in the list but not shown.
        if (contact?.emails != null) {
            contact?.emails?.let { arrayList ->
                for (email in arrayList) {
                    if (email.value != null) this.addEmailRow(email, -1)
                }
            }
        }

        layoutinflater.inflate(R.layout.row_contact_edit_add, _scrollContent)
        (_scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button)
            .setOnClickListener(EmailRowClickListener(this))

        addHeaderRow(R.string.website_caps)
        if (contact?.websites != null) {
            contact?.websites?.let { arrayList ->
                for (website in arrayList) {
                    // Each website string becomes a new Phones wrapper with "0" as its second
                    // argument. The wrapper goes into the companion websites list, and the row
                    // edits that wrapper.
                    val newPhone = Phones(website, "0")
                    websites.add(newPhone)
                    addWebsiteRow(newPhone, -1)
                }
            }
        }

        layoutinflater.inflate(R.layout.row_contact_edit_add, _scrollContent)
        val addNewUrlTv: Button =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button
        addNewUrlTv.setOnClickListener(AddUrlRowListener(this))

        addHeaderRow(R.string.address_caps)
        if (contact?.addresses != null) {
            contact?.addresses?.let { arrayList ->
                for (address in arrayList) {
                    // An address gets a row when a.q returns false for at least one of value,
                    // label or the text of type. It is skipped only when a.q is true for all
                    // three.
                    if (!a.q(address.value) || !a.q(address.label) || !a.q(
                            address.type.toString()
                        )
                    ) {
                        addAddressRow(address, -1)
                    }
                }
            }
        }

        layoutinflater.inflate(R.layout.row_contact_edit_add, _scrollContent)
        val addNewAddressTv: Button =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button
        addNewAddressTv.setOnClickListener(AddAddressClickListener2(this))

        addHeaderRow(R.string.messenger_caps)
        if (contact?.iMs != null) {
            contact?.iMs?.let { arrayList ->
                for (im in arrayList) {
                    // Messengers with a null value are not shown; the rest are appended in list
                    // order.
                    if (im.value != null) this.addImRow(im, -1)
                }
            }
        }

        layoutinflater.inflate(R.layout.row_contact_edit_add, _scrollContent)
        (_scrollContent.getChildAt(_children++).findViewById<View>(R.id.addnew) as Button)
            .setOnClickListener(AddIMClickListener(this))

        // Birthday has only a header, with no rows or add button, so the notes header follows it
        // directly.
        addHeaderRow(R.string.birthday_caps)
        addHeaderRow(R.string.notes_caps)

        // The notes row is the last child onCreate appends; it is fetched back with the same
        // _children rule.
        layoutinflater.inflate(R.layout.row_contact_edit_notes, _scrollContent)
        val noteText: EditText =
            _scrollContent.getChildAt(_children++).findViewById<View>(R.id.notes) as EditText
        noteText.setHint(R.string.notes)
        noteText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Single-line mode and horizontal scrolling are both turned off so long notes wrap onto
        // several lines.
        noteText.setSingleLine(false)
        noteText.setHorizontallyScrolling(false)
        // setText runs before the watcher is added, so loading the stored notes does not reach
        // EmailTextWatcher.
        noteText.setText(contact?.notes)
        noteText.addTextChangedListener(EmailTextWatcher(this))

        // Every add*Row call above requested focus for its own field, so this final request
        // decides where focus lands.
        binding.rowContact.lastname.requestFocus()
        binding.rowContact.lastname.requestFocusFromTouch()
        updateInitials()

        binding.mToolBar.btnSave.setOnClickListener(SaveContactListener(this))
        binding.mToolBar.btnCancel.setOnClickListener(EditCancelListener(this))

        // Observers are tied to this activity's lifecycle: LiveData delivers only while the
        // activity is at least started and removes them on destroy. Each observer also acts only
        // when the state is RESUMED.
        viewModel.isSavedData.observe(this, progressObserver)//observe progressbar and message data
        viewModel.errorMessageData.observe(this, messageObserver)
        viewModel.updateStatusData.observe(this, resultObserver)
    }

    /**
     * Only defers to BaseActivity. Reaching RESUMED is what lets the three observers act, since
     * each checks for that state.
     */
    public override fun onResume() {
        super.onResume()
    }

    /**
     * Property initialisers run when the instance is constructed, before onCreate, so this
     * observer already exists when onCreate registers it.
     */
    private val progressObserver: Observer<Boolean> =
        object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    binding.progressBar
                        .outer.visibility = if (value!!) View.VISIBLE else View.GONE
                    // FLAG_NOT_TOUCHABLE makes the window ignore touches while the overlay is up;
                    // false hides the overlay and clears the flag to accept input again.
                    if (value) window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    ) else window.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }
            }
        }

    private val messageObserver: Observer<String?> =
        object : Observer<String?> {
            override fun onChanged(value: String?) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Null or empty messages are dropped. Others go to BaseActivity's showSnackbar
                    // on the main view, with null for the last two arguments.
                    if (value != null && value.isNotEmpty()) {
                        showSnackbar(binding.mainView, value, null, null)
                    }
                }
            }
        }

    private val resultObserver: Observer<Boolean?> =
        object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Any non-null value closes the screen and returns a result to the caller:
                    // true gives RESULT_OK, false gives RESULT_CANCELED. A null value is ignored.
                    if (value != null) {
                        if (value == true) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                }
            }
        }

    /**
     * Adds an email row and returns it. With offset < 0 the row is appended and _children
     * advances. Otherwise the row is inserted at child index offset, and _children stays as it
     * was; offset 5 puts the row at 5 and moves the old child 5 to 6.
     */
    fun addEmailRow(email: Email2, offset: Int): View {
        var row: View
        val layoutinflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (offset < 0) {
            layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                _scrollContent
            )
            row = _scrollContent.getChildAt(_children++)
        } else {
            // Inflating with a null root returns the row itself, unattached. The XML root's
            // layout_ attributes are not applied, and addView gives it the container's default
            // layout params.
            row = layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                null
            )
            _scrollContent.addView(row, offset)
        }

        val editText: EditText =
            row.findViewById(R.id.edittext)
        editText.setText(email.value)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        editText.hint = resources.getString(R.string.email)
        editText.requestFocus()
        editText.requestFocusFromTouch()
        // Each edit is written straight into the Email2 instance, so the same object inside
        // contact.emails changes as the user types.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                email.value = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        val deleteEmail: ImageButton =
            row.findViewById(R.id.delete)
        val finalRow = row
        deleteEmail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Index, view and item are recorded before removeView, because indexOfChild
                // returns -1 once the row is detached.
                deletedIndex = _scrollContent.indexOfChild(finalRow)
                deletedView = finalRow
                deletedItem = email

                val snackbar = Snackbar
                    .make(
                        binding.mainView, "1 email deleted.", Snackbar.LENGTH_LONG
                    )
                // The UNDO action reads the shared deleted* fields when it is tapped, not the
                // values recorded in this click.
                snackbar.setAction(
                    "UNDO",
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // removeView comes first because addView throws for a child that
                            // already has a parent. If the row is already detached, removing it
                            // does nothing.
                            _scrollContent.removeView(deletedView)
                            // The row goes back to its recorded index; a row that was child 7
                            // returns to child 7, and the current child 7 moves down one.
                            _scrollContent.addView(
                                deletedView, deletedIndex
                            )
                            // The restored item is appended to the end of contact.emails, not put
                            // back at its old list position.
                            contact?.emails?.add(deletedItem as Email2)
                            val snackbar =
                                Snackbar.make(
                                    binding.mainView, "Message is restored!",
                                    Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                        }
                    }).show()

                // Model and view removal happen after the snackbar is shown. The row is only
                // detached, so its watcher and listeners are still in place if undo re-adds it.
                contact?.emails?.remove(email)
                _scrollContent.removeView(finalRow)
                _scrollContent.requestLayout()
            }
        })

        val spinner: Spinner = row.findViewById(
            R.id.spinner)
        val adapter = TextArrayAdapter.createFromResource(
            this, R.array.email_type_array,
            android.R.layout.simple_spinner_item
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // The initial entry is looked up with the uppercased result of a.h on email.type.
        // Selection handlers store labels lowercased, so a label "home" is looked up as "HOME".
        spinner.setSelection(
            adapter.getPosition(
                a.h(email.type).uppercase(Locale.getDefault())
            )
        )
        // A Spinner also calls onItemSelected for its initial selection once it is laid out. The
        // label is therefore rewritten to the lowercased current entry even if the user never
        // opens it, and emailIndex counts that call too.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                idnum: Long
            ) {
                email.label = (parent.getItemAtPosition(position) as String).lowercase(Locale.getDefault())
                if (emailIndex > contact?.emails!!.size - 1) {
                }
                emailIndex++
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        return row
    }

    /**
     * Same row mechanics as addEmailRow, with a phone keypad and phone_type_array. Here the
     * initial spinner entry comes from phone.label, and edits write phone.value.
     */
    fun addPhoneRow(phone: PhoneNumber, offset: Int): View {
        var row: View
        val layoutinflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (offset < 0) {
            layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                _scrollContent
            )
            row = _scrollContent.getChildAt(_children++)
        } else {
            row = layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                null
            )
            _scrollContent.addView(row, offset)
        }

        val editText: EditText =
            row.findViewById(R.id.edittext)
        editText.setText(phone.value)
        // TYPE_CLASS_PHONE shows the phone-number keypad instead of a text keyboard.
        editText.inputType = InputType.TYPE_CLASS_PHONE
        editText.hint = resources.getString(R.string.phone)
        editText.requestFocus()
        editText.requestFocusFromTouch()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                phone.value = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        val deleteEmail: ImageButton =
            row.findViewById(R.id.delete)
        val finalRow = row
        deleteEmail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                deletedIndex = _scrollContent.indexOfChild(finalRow)
                deletedView = finalRow
                deletedItem = phone

                val snackbar = Snackbar
                    .make(
                        binding.mainView, "1 phone deleted.", Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    "UNDO",
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            _scrollContent.removeView(deletedView)
                            _scrollContent.addView(
                                deletedView, deletedIndex
                            )
                            // Undo appends the number to the end of contact.phoneNumbers.
                            contact?.phoneNumbers?.add(deletedItem as PhoneNumber)
                            val snackbar =
                                Snackbar.make(
                                    binding.mainView,
                                    "Message is restored!", Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                        }
                    }).show()

                // Removing the PhoneNumber from the contact's list and detaching its row happen
                // together; undo reverses both.
                contact?.phoneNumbers?.remove(phone)
                _scrollContent.removeView(finalRow)
                _scrollContent.requestLayout()
            }
        })

        val spinner: Spinner = row.findViewById(
            R.id.spinner)
        val adapter = TextArrayAdapter.createFromResource(
            this, R.array.phone_type_array,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.setSelection(
            adapter.getPosition(
                phone.label.uppercase(
                    Locale.getDefault()
                )
            )
        )
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                idnum: Long
            ) {
                // Spinner entries are stored lowercased in phone.label, and the initial lookup
                // above uppercases them again to match.
                phone.label = (parent.getItemAtPosition(position) as String).lowercase(Locale.getDefault())

                if (phoneIndex > contact?.phoneNumbers!!.size - 1) {
                }
                phoneIndex++
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        return row
    }

    /**
     * Address rows reuse the text-plus-dropdown layout. No inputType is set, so the field keeps
     * whatever the layout declares.
     */
    fun addAddressRow(address: Address2, offset: Int): View {
        var row: View
        val layoutinflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (offset < 0) {
            layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                _scrollContent
            )
            row = _scrollContent.getChildAt(_children++)
        } else {
            row = layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                null
            )
            _scrollContent.addView(row, offset)
        }

        val editText: EditText =
            row.findViewById(R.id.edittext)
        // Edits write address.value through the watcher below, so the Address2 inside
        // contact.addresses changes in place.
        editText.setText(address.value)
        editText.hint = resources.getString(R.string.address)
        editText.requestFocus()
        editText.requestFocusFromTouch()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                address.value = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        val deleteEmail: ImageButton =
            row.findViewById(R.id.delete)
        val finalRow = row
        deleteEmail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                deletedIndex = _scrollContent.indexOfChild(finalRow)
                deletedView = finalRow
                deletedItem = address

                val snackbar = Snackbar
                    .make(
                        binding.mainView, "1 address deleted.", Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    "UNDO",
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            _scrollContent.removeView(deletedView)
                            _scrollContent.addView(
                                deletedView, deletedIndex
                            )
                            // Undo appends the address to the end of contact.addresses.
                            contact?.addresses?.add(deletedItem as Address2)
                            val snackbar =
                                Snackbar.make(
                                    binding.mainView,
                                    "Message is restored!", Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                        }
                    }).show()

                contact?.addresses?.remove(address)
                _scrollContent.removeView(finalRow)
                _scrollContent.requestLayout()
            }
        })

        val spinner: Spinner = row.findViewById(
            R.id.spinner)
        val adapter = TextArrayAdapter.createFromResource(
            this, R.array.email_type_array,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        // The initial entry comes from address.label uppercased, and selection writes it back
        // lowercased.
        spinner.setSelection(
            adapter.getPosition(
                address.label.uppercase(
                    Locale.getDefault()
                )
            )
        )
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                idnum: Long
            ) {
                address.label = (parent.getItemAtPosition(position) as String).lowercase(Locale.getDefault())
                if (addressIndex > contact?.addresses!!.size - 1) {
                }
                addressIndex++
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        return row
    }

    /**
     * Website rows edit the Phones wrapper's value and type. Delete and undo change only the
     * companion websites list, so contact.websites is not touched by this method.
     */
    fun addWebsiteRow(website: Phones, offset: Int): View {
        var row: View
        val layoutinflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (offset < 0) {
            layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                _scrollContent
            )
            row = _scrollContent.getChildAt(_children++)
        } else {
            row = layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                null
            )
            _scrollContent.addView(row, offset)
        }

        val editText: EditText =
            row.findViewById(R.id.edittext)
        editText.setText(website.value)
        editText.hint = resources.getString(R.string.website)
        editText.requestFocus()
        editText.requestFocusFromTouch()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                website.value = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        val deleteWebsite: ImageButton =
            row.findViewById(R.id.delete)
        val finalRow = row
        deleteWebsite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                deletedIndex = _scrollContent.indexOfChild(finalRow)
                deletedView = finalRow
                deletedItem = website

                val snackbar = Snackbar
                    .make(
                        binding.mainView, "1 website deleted.", Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    "UNDO",
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            _scrollContent.removeView(deletedView)
                            _scrollContent.addView(
                                deletedView, deletedIndex
                            )
                            websites.add(deletedItem as Phones)
                            val snackbar =
                                Snackbar.make(
                                    binding.mainView,
                                    "Message is restored!", Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                        }
                    }).show()

                websites.remove(website)
                _scrollContent.removeView(finalRow)
                _scrollContent.requestLayout()
            }
        })

        val spinner: Spinner = row.findViewById(
            R.id.spinner)
        val adapter = TextArrayAdapter.createFromResource(
            this, R.array.email_type_array,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // Position starts at 0, so a website with a null type opens on the first spinner entry.
        var position = 0
        if (website.type != null) {
            position = adapter.getPosition(
               website.type.uppercase(Locale.getDefault())
        )}
        spinner.setSelection(position)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                idnum: Long
            ) {
                // The chosen entry is stored lowercased in website.type, the same field the
                // initial lookup reads.
                website.type = (parent.getItemAtPosition(position) as String).lowercase(Locale.getDefault())
                if (websiteIndex > websites.size - 1) {
                }
                websiteIndex++
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        return row
    }

    /**
     * Messenger rows capitalise each word. Delete and undo work on the companion ims list rather
     * than contact.iMs.
     */
    fun addImRow(im: IM, offset: Int): View {
        var row: View
        val layoutinflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (offset < 0) {
            layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                _scrollContent
            )
            row = _scrollContent.getChildAt(_children++)
        } else {
            row = layoutinflater.inflate(
                R.layout.row_contact_edit_text_dropdown,
                null
            )
            _scrollContent.addView(row, offset)
        }

        val editText: EditText =
            row.findViewById(R.id.edittext)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

        editText.setText(im.value)
        editText.hint = resources.getString(R.string.messenger)
        editText.requestFocus()
        editText.requestFocusFromTouch()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                im.value = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        val deleteEmail: ImageButton =
            row.findViewById(R.id.delete)
        val finalRow = row
        deleteEmail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                deletedIndex = _scrollContent.indexOfChild(finalRow)
                deletedView = finalRow
                deletedItem = im

                val snackbar = Snackbar
                    .make(
                        binding.mainView, "1 messenger deleted.", Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    "UNDO",
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            _scrollContent.removeView(deletedView)
                            _scrollContent.addView(
                                deletedView, deletedIndex
                            )
                            ims.add(deletedItem as IM)
                            val snackbar =
                                Snackbar.make(
                                    binding.mainView,
                                    "Message is restored!", Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                        }
                    }).show()

                ims.remove(im)
                _scrollContent.removeView(finalRow)
                _scrollContent.requestLayout()
            }
        })

        val spinner: Spinner = row.findViewById(
            R.id.spinner)
        val adapter = TextArrayAdapter.createFromResource(
            this, R.array.im_type_array,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // A null label falls back to entry 0 instead of a lookup.
        var position = 0
        if (im.label != null) {
            position = adapter.getPosition(
                im.label.uppercase(
                    Locale.getDefault()
                )
            )
        }
        spinner.setSelection(position)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                idnum: Long
            ) {
                // The chosen entry is stored lowercased in im.label, the same field read for the
                // initial selection.
                im.label = (parent.getItemAtPosition(position) as String).lowercase(Locale.getDefault())
                if (imIndex > ims.size - 1) {

                }
                imIndex++
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        return row
    }
    /**
     * Uses the job layout: a title field for the job position, a company field and a spinner. The
     * spinner is filled but then hidden, so it never drives any value.
     */
    fun addOrganizationRow(orgRow: Organization2, offset: Int): View {
        var row: View
        val layoutinflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (offset < 0) {
            layoutinflater.inflate(
                R.layout.row_contact_edit_job,
                _scrollContent
            )
            row = _scrollContent.getChildAt(_children++)
        } else {
            row = layoutinflater.inflate(
                R.layout.row_contact_edit_job,
                null
            )
            _scrollContent.addView(row, offset)
        }

        val editText: EditText =
            row.findViewById(R.id.title)
        editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

        // A null job position is shown as an empty field.
        editText.setText(orgRow.jobPosition ?: "")
        editText.hint = resources.getString(R.string.title)
        editText.requestFocus()
        editText.requestFocusFromTouch()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Title edits go both into the row's Organization2 and into contact.organization,
                // so the contact stays current as the user types.
                orgRow.jobPosition = s.toString()
                contact?.organization?.jobPosition = orgRow.jobPosition
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        val edittext: EditText =
            row.findViewById(R.id.edittext)
        edittext.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS

        // The company field does not request focus, so the title field keeps the focus requested
        // above.
        edittext.setText(orgRow.company)
        edittext.hint = resources.getString(R.string.company)
        edittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                contact?.organization?.company = s.toString()
                contact?.organization?.company = orgRow.company
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        //Job
        val deleteJob: ImageButton =
            row.findViewById(R.id.delete)
        val finalRow = row
        deleteJob.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Deleting does not remove contact.organization. It blanks its job position and
                // company and drops the item from the organizations list.
                deletedIndex = _scrollContent.indexOfChild(finalRow)
                deletedView = finalRow
                deletedItem = orgRow

                val snackbar = Snackbar
                    .make(
                        binding.mainView, "1 company deleted.", Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    "UNDO",
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            _scrollContent.removeView(deletedView)
                            _scrollContent.addView(
                                deletedView, deletedIndex
                            )
                            // Undo copies the saved title and company from the restored
                            // Organization2 back into contact.organization.
                            val currentItem = deletedItem as Organization2
                            organizations.add(deletedItem as Organization2)
                            contact?.organization?.jobPosition = currentItem.jobPosition
                            contact?.organization?.company = currentItem.company

                            val snackbar =
                                Snackbar.make(
                                    binding.mainView, "Message is restored!",
                                    Snackbar.LENGTH_SHORT
                                )
                            snackbar.show()
                        }
                    }).show()

                organizations.remove(orgRow)
                contact?.organization?.jobPosition = ""
                contact?.organization?.company = ""
                _scrollContent.removeView(finalRow)
                _scrollContent.requestLayout()
            }
        })

        val spinner: Spinner = row.findViewById(
            R.id.spinner)
        val adapter = TextArrayAdapter.createFromResource(
            this, R.array.job_array,
            android.R.layout.simple_spinner_item
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // The spinner keeps its adapter but is hidden; no selection listener is attached.
        spinner.visibility = View.GONE
        return row
    }

    /**
     * Headers are always appended at the end and always advance _children; unlike the row methods,
     * they cannot be inserted at an offset.
     */
    fun addHeaderRow(header: Int): View {
        var row: View
        val layoutinflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutinflater.inflate(
            R.layout.row_contact_details_header,
            _scrollContent
        )
        row =
            _scrollContent.getChildAt(_children++)

        val tv: TextView =
            row.findViewById(R.id.header)
        // header is a string resource id resolved here; for example, R.string.phone_caps becomes
        // the phone section's title.
        tv.text = resources.getString(header)
        return row
    }

}
