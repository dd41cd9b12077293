package app.api.callback

import app.network.NabUserApi
import app.network.callback.ResultCallback
import com.fenratix.cleanup.api.request.CreateUserRequest
import com.fenratix.cleanup.api.request.UploadNabRequest
import com.fenratix.cleanup.api.response.NabResponse
import com.fenratix.cleanup.api.response.UserResponse
import retrofit2.Call

class PendingCalls(private val apiService: NabUserApi) {

    /**
     * Each field holds at most one call; assigning replaces the earlier reference.
     */
    private var userCall: Call<UserResponse>? = null
    private var nabCall: Call<NabResponse>? = null

    /** Creates the NAB user the address book is uploaded under; the callback gets its userId. */
    fun createUserId(hMac: String, timestamp: Long, request: CreateUserRequest, callback: ResultCallback<String>) {
        userCall = apiService.createUserId(hMac, timestamp, request)
        userCall?.enqueue(UserResponseCallback(callback))
    }

    /** Uploads one batch of the address book; the callback gets "Success". */
    fun uploadNab(hMac: String, timestamp: Long, request: UploadNabRequest, callback: ResultCallback<String>) {
        nabCall = apiService.uploadNab(hMac, timestamp, request)
        nabCall?.enqueue(NabResponseCallback(callback))
    }
}
