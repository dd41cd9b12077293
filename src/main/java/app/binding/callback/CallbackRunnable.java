package app.binding.callback;

/**
 * Runnable callback generated for the data-bound layouts: forwards a run to the binding with the
 * source id of the expression that set it.
 */
public final class CallbackRunnable implements java.lang.Runnable {
    final ContactRowActionListener mListener;
    final int mSourceId;

    public CallbackRunnable(ContactRowActionListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener.onRowAction(mSourceId );
    }

    public interface ContactRowActionListener {
        void onRowAction(int sourceId );
    }
}
