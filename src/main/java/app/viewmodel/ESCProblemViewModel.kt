package app.viewmodel

/**
 * The signature-problem screen's view model is ContactSyncViewModel, the one the view-model map
 * provides: it holds the sync manager and the contacts, loading, error and result states.
 */
typealias ESCProblemViewModel = ContactSyncViewModel
