/*
 * Describes one backend's HTTP endpoints as a Retrofit interface: each method names a verb and a
 * path, and Retrofit builds the request from the method's header, path, query and body arguments.
 * Calling a method only returns a Call, and nothing is sent until the caller executes or enqueues
 * it. Every endpoint declares a JSON Content-Type. All of them except lookupDomain and
 * getGoogleUserInfo also take Authorization and Timestamp headers.
 */
package app.network

import retrofit2.Call as d
import retrofit2.http.Body
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f
import retrofit2.http.Header as i
import retrofit2.http.Headers as k
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2
import com.fenratix.cleanup.api.request.AddContactsRequest
import com.fenratix.cleanup.api.request.ExtPriOAuthRequest
import com.fenratix.cleanup.api.request.SaveIgnoreSigRequest
import com.fenratix.cleanup.api.request.SuggestionSIRequest
import com.fenratix.cleanup.api.request.UsersSSOOAuthRequest
import com.fenratix.cleanup.api.response.AddContactResponse
import com.fenratix.cleanup.api.response.EmailOperationResponse
import com.fenratix.cleanup.api.response.ExtPrinOAuthResponse
import com.fenratix.cleanup.api.response.ExternalPrincipalsResponse
import com.fenratix.cleanup.api.response.GoogleUSerInfo
import com.fenratix.cleanup.api.response.LookUpResponse
import com.fenratix.cleanup.api.response.OAuthSettingsResponse
import com.fenratix.cleanup.api.response.ResumeResponse
import com.fenratix.cleanup.api.response.SignatureResponse
import com.fenratix.cleanup.api.response.SuggestionsResponse
import com.fenratix.cleanup.api.response.UsersSSOOAuthResponse
import okhttp3.ResponseBody as k0

interface CircleBackApi {

    /**
     * A path that starts with a slash resolves against the host root, so any path segment in the
     * base URL is dropped.
     */
    @o_2("/users/sso/oauth")
    @k("Content-Type: application/json")
    fun usersSSOOAuth(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
        @Body auth: UsersSSOOAuthRequest,
    ): d<UsersSSOOAuthResponse>

    @o_2("/externalprincipals/oauth")
    @k("Content-Type: application/json")
    fun extPrinOAuth(
        @i("Authorization") authorization: String,
        @i("Timestamp") timestamp: Long,
        @Body principals: ExtPriOAuthRequest,
    ): d<ExtPrinOAuthResponse>

	@f("/externalprincipals")
	@k("Content-Type: application/json")
	fun getExternalPrincipals(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
	): d<ExternalPrincipalsResponse>

    /**
     * extPrId replaces {extPrId} in the path and is URL-encoded by Retrofit's default.
     */
    @b_2("/externalprincipals/{extPrId}")
    @k("Content-Type: application/json")
    fun deleteExternalPrincipal(
        @s_2("extPrId") extPrId: String,
        @i("Authorization") authorization: String,
        @i("Timestamp") timestamp: Long,
    ): d<k0>
    /**
     * Endpoints typed with the raw ResponseBody leave parsing to the caller, who must close the
     * body to release the connection.
     */
    @b_2("/user")
    @k("Content-Type: application/json")
    fun deleteAccount(
        @i("Authorization") authorization: String,
        @i("Timestamp") timestamp: Long,
    ): d<k0>

    @b_2("/users/token")
    @k("Content-Type: application/json")
    fun logout(
        @i("Authorization") authorization: String,
        @i("Timestamp") timestamp: Long,
    ): d<k0>

	/**
	 * Sends no request body; the user is identified only by the Authorization header.
	 */
	@o_2("/users/resume")
	@k("Content-Type: application/json")
	fun resumeUser(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
	): d<ResumeResponse>

    /**
     * Uses the same POST /contacts path as NabUserApi.uploadNab, but sends AddContactsRequest and
     * expects AddContactResponse.
     */
    @o_2("/contacts")
    @k("Content-Type: application/json")
    fun addContacts(
        @i("Authorization") authorization: String,
        @i("Timestamp") timestamp: Long,
        @Body contacts: AddContactsRequest,
    ): d<AddContactResponse>

	@f("/settings/oauth")
	@k("Content-Type: application/json")
	fun getOAuthSettings(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
	): d<OAuthSettingsResponse>

	/**
	 * Sends no Authorization or Timestamp header; domain is appended as an encoded ?domain= query
	 * parameter.
	 */
	@f("/lookup")
	@k("Content-Type: application/json")
	fun lookupDomain(
		@t_2("domain") domain: String,
	): d<LookUpResponse>

	/**
	 * Has no path of its own: the url argument supplies the whole address, resolved against the
	 * base URL when it is relative, and no Authorization header is sent.
	 */
	@f
	@k("Content-Type: application/json")
	fun getGoogleUserInfo(
		@y_2 url: String,
	): d<GoogleUSerInfo>

	/**
	 * getSignatures, getSuggestions and getEmailOperation are GET requests that send only the two
	 * headers and no body.
	 */
	@f("/signatures")
	@k("Content-Type: application/json")
	fun getSignatures(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
	): d<SignatureResponse>

	@f("/suggestions")
	@k("Content-Type: application/json")
	fun getSuggestions(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
	): d<SuggestionsResponse>

	@f("/emailscan/operations")
	@k("Content-Type: application/json")
	fun getEmailOperation(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
	): d<EmailOperationResponse>

	/**
	 * saveIgnoreSignatures and ignoreSignatures post the same SaveIgnoreSigRequest body type to
	 * different paths, so the path alone decides which operation runs.
	 */
	@o_2("/saveSignatures")
	@k("Content-Type: application/json")
	fun saveIgnoreSignatures(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
		@Body ignoreSignatures: SaveIgnoreSigRequest
	): d<k0>

	@o_2("/ignoreSignatures")
	@k("Content-Type: application/json")
	fun ignoreSignatures(
		@i("Authorization") authorization: String,
		@i("Timestamp") timestamp: Long,
		@Body ignoreSignatures: SaveIgnoreSigRequest
	): d<k0>

	/**
	 * The token goes into the Authorization header exactly as passed, with no prefix added here.
	 * rejectSuggestion posts the same body type to /suggestions/ignore.
	 */
	@o_2("/suggestions/save")
	@k("Content-Type: application/json")
	fun acceptSuggestion(
		@i("Authorization") accessToken: String,
		@i("Timestamp") timestamp: Long,
		@Body saveSuggestedContact: SuggestionSIRequest
	): d<k0>

	@o_2("/suggestions/ignore")
	@k("Content-Type: application/json")
	fun rejectSuggestion(
		@i("Authorization") accessToken: String,
		@i("Timestamp") timestamp: Long,
		@Body saveSuggestedContact: SuggestionSIRequest
	): d<k0>
}
