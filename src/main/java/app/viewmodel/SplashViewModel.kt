package app.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
    /**
     * Never set to false; has no value until the delayed post runs.
     */
    val _ready = MutableLiveData<Boolean>()
    val ready get() = _ready

    init {
        // Signals readiness two seconds after creation
        Handler(Looper.getMainLooper()).postDelayed({
            _ready.postValue(true)
        }, 2000)
    }
}
