/*
 * Declares two authenticated JSON POST endpoints as a Retrofit interface, one that creates a user
 * id and one that uploads contacts. Each returns a Call that sends nothing until the caller
 * executes or enqueues it.
 */
package app.network

import retrofit2.Call as d
import retrofit2.http.Body
import retrofit2.http.Header as i
import retrofit2.http.Headers as k
import retrofit2.http.POST as o_2
import com.fenratix.cleanup.api.request.CreateUserRequest
import com.fenratix.cleanup.api.request.UploadNabRequest
import com.fenratix.cleanup.api.response.NabResponse
import com.fenratix.cleanup.api.response.UserResponse

interface NabUserApi {
	@o_2("/user/createId")
	@k("Content-Type: application/json")
	fun createUserId(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long, @Body request: CreateUserRequest
	): d<UserResponse>

	/**
	 * Uses the same /contacts path as CircleBackApi.addContacts, but with the UploadNabRequest and
	 * NabResponse types instead.
	 */
	@o_2("/contacts")
	@k("Content-Type: application/json")
	fun uploadNab(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long, @Body nab: UploadNabRequest
	): d<NabResponse>
}
