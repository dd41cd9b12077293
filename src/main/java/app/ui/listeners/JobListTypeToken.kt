package app.ui.listeners

import com.fenratix.cleanup.api.response.Job

/**
 * Subclassing fixes ArrayList<Job> as the supertype's type argument.
 */
class JobListTypeToken: b.g.c.f0.a<ArrayList<Job>>()
