package app.api.callback

import app.network.NabUserApi
import com.fenratix.cleanup.api.response.NabResponse
import com.fenratix.cleanup.api.response.UserResponse
import retrofit2.Call

class PendingCalls(private val apiService: NabUserApi) {

    /**
     * Each field holds at most one call; assigning replaces the earlier reference.
     */
    private var userCall: Call<UserResponse>? = null
    private var nabCall: Call<NabResponse>? = null
}
