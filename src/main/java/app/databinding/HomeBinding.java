/*
 * Holds the home screen's views, the included toolbar binding and the HomeActivity it is bound to.
 * The constructor receives thirty arguments but keeps only the seven rows, the root, the play
 * store icon, six text views and the toolbar. It then copies several of these into a second set of
 * fields under the names HomeActivity reads, so each pair refers to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.HomeActivity;

public abstract class HomeBinding extends BindingBase {
    // The names HomeActivity reads (the layout's ids).
    public final androidx.constraintlayout.widget.ConstraintLayout coordinator;
    public final ToolbarBinding mToolBar;
    public final android.widget.RelativeLayout playStoreOuter;
    public final android.widget.TextView tvPlayStoreDesc;
    public final android.widget.TextView tvPlayStoreTitle;
    public final android.widget.TextView tvSubContact;
    public final android.widget.TextView tvSubMissing;
    public final android.widget.TextView tvSubSignature;
    public final android.widget.TextView tvSubUpdates;


    public final android.widget.RelativeLayout rowLayout1;
    public final android.widget.RelativeLayout rowLayout2;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView playStoreIcon;
    public final ToolbarBinding toolBarBinding;
    public final android.widget.RelativeLayout rowLayout3;
    public final android.widget.RelativeLayout rowLayout4;
    public final android.widget.RelativeLayout rowLayout5;
    public final android.widget.RelativeLayout rowLayout6;
    public final android.widget.RelativeLayout rowLayout7;
    /**
     * Null until a subclass assigns it; getActivity returns it unchanged.
     */
    protected HomeActivity activity;
    public final android.widget.TextView playStoreDescription;
    public final android.widget.TextView playStoreTitle;
    public final android.widget.TextView contactSubtitle;
    public final android.widget.TextView missingSubtitle;
    public final android.widget.TextView signatureSubtitle;
    public final android.widget.TextView updatesSubtitle;
    /**
     * Fourteen arguments are accepted but not stored: the seven arrow images, six of the icon
     * images and outerLayout. playStoreIcon is the only image kept.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView backupArrow, androidx.appcompat.widget.AppCompatImageView menu1, androidx.appcompat.widget.AppCompatImageView mainArrow, androidx.appcompat.widget.AppCompatImageView startArrow, androidx.appcompat.widget.AppCompatImageView playStoreArrow, androidx.appcompat.widget.AppCompatImageView signatureArrow, androidx.appcompat.widget.AppCompatImageView updatesArrow, android.widget.RelativeLayout rowLayout1, android.widget.RelativeLayout rowLayout2, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView menu, androidx.appcompat.widget.AppCompatImageView iconBackup, androidx.appcompat.widget.AppCompatImageView contactIcon, androidx.appcompat.widget.AppCompatImageView startIcon, android.widget.ImageView playStoreIcon, androidx.appcompat.widget.AppCompatImageView signatureIcon, androidx.appcompat.widget.AppCompatImageView updatesIcon, ToolbarBinding toolBarBinding, android.widget.RelativeLayout rowLayout3, android.widget.LinearLayout outerLayout, android.widget.RelativeLayout rowLayout4, android.widget.RelativeLayout rowLayout5, android.widget.RelativeLayout rowLayout6, android.widget.TextView playStoreDescription, android.widget.TextView playStoreTitle, android.widget.TextView contactSubtitle, android.widget.TextView missingSubtitle, android.widget.TextView signatureSubtitle, android.widget.TextView updatesSubtitle, android.widget.RelativeLayout rowLayout7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rootLayout = rootLayout;
        this.playStoreIcon = playStoreIcon;
        this.toolBarBinding = toolBarBinding;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.playStoreDescription = playStoreDescription;
        this.playStoreTitle = playStoreTitle;
        this.contactSubtitle = contactSubtitle;
        this.missingSubtitle = missingSubtitle;
        this.signatureSubtitle = signatureSubtitle;
        this.updatesSubtitle = updatesSubtitle;
        // coordinator is rootLayout, mToolBar is toolBarBinding, playStoreOuter is rowLayout4, and
        // each tv field is the matching subtitle or play store text above. A change made through
        // either name shows on the same view.
        this.coordinator = rootLayout;
        this.mToolBar = toolBarBinding;
        this.playStoreOuter = rowLayout4;
        this.tvPlayStoreDesc = playStoreDescription;
        this.tvPlayStoreTitle = playStoreTitle;
        this.tvSubContact = contactSubtitle;
        this.tvSubMissing = missingSubtitle;
        this.tvSubSignature = signatureSubtitle;
        this.tvSubUpdates = updatesSubtitle;
    }
    public abstract void setActivity(HomeActivity activity);

    public HomeActivity getActivity() {
        return activity;
    }
}
