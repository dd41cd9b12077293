package app.contacts.core.binding.callback;

/**
 * Click callback generated for the data-bound layouts: forwards a view click to the binding with
 * the source id of the expression that set it.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    final ContactRowClickListener mListener;
    final int mSourceId;

    public ActionClickListener(ContactRowClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onRowClick(mSourceId , callbackArg_0);
    }

    public interface ContactRowClickListener {
        void onRowClick(int sourceId , android.view.View callbackArg_0);
    }
}
