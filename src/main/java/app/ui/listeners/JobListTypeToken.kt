/*
 * Gson type token that captures ArrayList<Job>, so generic job lists can be deserialized with
 * their element type.
 */
package app.ui.listeners

import com.fenratix.cleanup.api.response.Job

class JobListTypeToken: com.google.gson.reflect.TypeToken<ArrayList<Job>>()
