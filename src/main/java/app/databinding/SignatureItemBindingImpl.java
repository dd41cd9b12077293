/*
 * Binds one signature row. The setters store position, signature and listener, set a dirty bit and
 * request a rebind. executeBindings then copies the signature's checkbox state, rank, first name,
 * company and job into the row's views and toggles their visibility. The row container gets a
 * click listener and a long-click runnable on the full-rebind pass; both call back into
 * onItemClick or onRowAction, which read the current fields and pass them to the listener.
 * Position and listener changes update no view and matter only at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import app.binding.callback.ActionClickListener;
import app.binding.callback.CallbackRunnable;
import app.contact.model.Organization2;
import app.contacts.viewholder.SignatureViewHolder.SignatureListener;
import app.text.TextHelper;
import app.util2.CleanupUtils;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import com.fenratix.cleanup.database.entity.SignatureDataEntity;

public class SignatureItemBindingImpl extends SignatureItemBinding implements ActionClickListener.ContactRowClickListener, CallbackRunnable.ContactRowActionListener {

    public static final SparseIntArray sViewsWithIds;
    // 0x1 signature, 0x2 position, 0x4 listener, 0x8 full rebind
    public long dirtyFlags = -1l;
    public final View.OnClickListener clickListener;
    public final Runnable touchRunnable;

    static {
        // Slots 7 to 15 are found by these ids. Slots 0 to 6 have no entry and are found through
        // binding tags; these are the views that receive values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esc_card_background_container, 7);
        sViewsWithIds.put(R.id.gutter, 8);
        sViewsWithIds.put(net.openid.appauth.R.id.checkbox, 9);
        sViewsWithIds.put(R.id.main_card_content, 10);
        sViewsWithIds.put(R.id.update_count, 11);
        sViewsWithIds.put(R.id.esc_card_job_content, 12);
        sViewsWithIds.put(R.id.email_label, 13);
        sViewsWithIds.put(R.id.card_content, 14);
        sViewsWithIds.put(R.id.dog_ear, 15);
    }

    public SignatureItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16
            , null
            , sViewsWithIds));
    }
    private SignatureItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The bound views come from the tagged slots: 1 is the checkbox, 2 nameView, 3 detailView,
        // 4 subtitleView, 5 titleView, 6 statusView and 0 rowContainer.
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[14]
            , (AppCompatCheckBox) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (View) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[11]

        );
        this.checkbox.setTag(null);
        this.statusView.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.subtitleView.setTag(null);
        this.nameView.setTag(null);
        this.rowContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ActionClickListener(this, 1);
        this.touchRunnable = new CallbackRunnable(this, 2);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects both the signature-driven updates (mask 0x9) and the listener
                // attachment, so the first pass does all of the view work.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPosition(Integer position) {
        // Position is stored, flagged with 0x2 and announced, but executeBindings never reads bit
        // 0x2, so no view changes; the new value is used at the next click.
        this.position = position;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setSignature(SignatureDataEntity signature) {
        // Bit 0x1 falls inside the 0x9 mask, so the next pass refreshes every signature-driven
        // view.
        this.signature = signature;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setListener(SignatureListener listener) {
        // As with position, the listener is read only when a click arrives.
        this.listener = listener;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so setters that run in the meantime
            // leave their bits for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignatureDataEntity signature = this.signature;
        String signatureOrganizationCompany = null;
        long signatureDirtyFlags = dirtyFlags & 0x9L;
        String signatureFirstName;
        boolean signatureChecked;
        String signatureOrganizationJob;
        int checkboxVisibility;
        int firstNameVisibility;
        int companyVisibility;
        int jobVisibility;
        int organizationVisibility;
        String signatureRank;

        if (signatureDirtyFlags != 0) {
            Organization2 signatureOrganization;
            boolean signatureCheckboxEnabled;
            // A null signature gives an unchecked, GONE checkbox, a null rank and name, and no
            // organization. A null name or company does not count as empty, so those views stay
            // VISIBLE.
            if (signature != null) {
                signatureOrganization = signature.getOrganization();
                signatureCheckboxEnabled = signature.getCheckboxEnabled();
                signatureFirstName = signature.getFirstName();
                signatureChecked = signature.getSelected();
                signatureRank = signature.getSuggestionRank();
            }
            else {
                signatureCheckboxEnabled = false;
                signatureChecked = false;
                signatureRank = null;
                signatureOrganization = null;
                signatureFirstName = null;
            }
            if (signatureDirtyFlags != 0) {
                dirtyFlags |= signatureCheckboxEnabled ? 0x200L : 0x100L;
            }
            // The company starts as null, so without an organization both the company and the job
            // remain null.
            if (signatureOrganization != null) {
                signatureOrganizationCompany = signatureOrganization.getCompany();
                signatureOrganizationJob = signatureOrganization.getJobPosition();
            }
            else {
                signatureOrganizationJob = null;
            }
            checkboxVisibility = signatureCheckboxEnabled ? View.VISIBLE : View.GONE;

            // Only an exact empty string counts as empty; null does not. A null first name
            // therefore keeps the view VISIBLE, with null passed as its text.
            boolean signatureFirstNameEmpty = signatureFirstName != null && signatureFirstName.equals("");
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= signatureFirstNameEmpty ? 0x800L : 0x400L;
            }
            boolean signatureOrganizationCompanyEmpty = signatureOrganizationCompany != null && signatureOrganizationCompany.equals("");
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= signatureOrganizationCompanyEmpty ? 0x20L : 0x10L;
            }
            // The joined text is used only for the detail view's visibility. For example, with
            // company "" and job "Designer", subtitleView is GONE and titleView is VISIBLE with
            // "Designer"; detailView is GONE only if concatStrings returns "".
            String signatureOrganizationText = TextHelper.concatStrings(signatureOrganizationCompany, signatureOrganizationJob);
            // An empty first name makes the view INVISIBLE, so it keeps its space, while an empty
            // company, job or joined text uses GONE.
            firstNameVisibility = signatureFirstNameEmpty ? View.INVISIBLE : View.VISIBLE;
            boolean signatureOrganizationJobEmpty = signatureOrganizationJob != null && signatureOrganizationJob.equals("");
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= signatureOrganizationJobEmpty ? 0x2000L : 0x1000L;
            }
            companyVisibility = signatureOrganizationCompanyEmpty ? View.GONE : View.VISIBLE;
            jobVisibility = signatureOrganizationJobEmpty ? View.GONE : View.VISIBLE;
            boolean signatureOrganizationTextEmpty = signatureOrganizationText != null && signatureOrganizationText.equals("");
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= signatureOrganizationTextEmpty ? 0x80L : 0x40L;
            }
            organizationVisibility = signatureOrganizationTextEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // These defaults are never applied, because the view writes below run only under the
            // same 0x9 mask that skipped the branch above.
            jobVisibility = 0;
            organizationVisibility = 0;
            checkboxVisibility = 0;
            signatureChecked = false;
            companyVisibility = 0;
            firstNameVisibility = 0;
            signatureRank = null;
            signatureOrganizationJob = null;
            signatureFirstName = null;
        }

        // Views are written only when the signature changed or a full rebind is due; setting only
        // the position or the listener leaves them untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            p.i.b.g.M(this.checkbox, signatureChecked);
            this.checkbox.setVisibility(checkboxVisibility);
            p.i.b.g.T(this.statusView, signatureRank);
            p.i.b.g.T(this.titleView, signatureOrganizationJob);
            this.titleView.setVisibility(jobVisibility);
            // detailView receives only a visibility here; this binding never sets its text.
            this.detailView.setVisibility(organizationVisibility);
            p.i.b.g.T(this.subtitleView, signatureOrganizationCompany);
            this.subtitleView.setVisibility(companyVisibility);
            p.i.b.g.T(this.nameView, signatureFirstName);
            this.nameView.setVisibility(firstNameVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These are attached only on the 0x8 pass. The same listener objects stay in place,
            // and they read the signature, position and listener when a click happens.
            this.rowContainer.setOnClickListener(this.clickListener);
            CleanupUtils.setLongClickRunnable(this.rowContainer, this.touchRunnable);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int num, View view) {
        // signature
        SignatureDataEntity signature = this.signature;
        // position
        Integer position = this.position;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        SignatureListener listener = this.listener;



        // With no listener set, the click is dropped; the signature and position are passed on
        // even when they are null.
        listenerJavaLangObjectNull = (listener != null);
        if (listenerJavaLangObjectNull) {




            listener.onSignatureClick(signature, view, position);
        }
    }

    @Override
    public final void onRowAction(int num) {
        // signature
        SignatureDataEntity signature = this.signature;
        // position
        Integer position = this.position;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        SignatureListener listener = this.listener;



        // This is the long-click path from the runnable. The same null rule applies as in
        // onItemClick, but no view is passed.
        listenerJavaLangObjectNull = (listener != null);
        if (listenerJavaLangObjectNull) {




            listener.onSignatureLongClick(signature, position);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type for a known id throws
        // ClassCastException from the cast.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.signature == variableId) {
            setSignature((SignatureDataEntity) variable);
        }
        else if (BR.listener == variableId) {
            setListener((SignatureListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
