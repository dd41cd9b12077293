package app.viewmodel

/**
 * The welcome screen's view model is ContactSelectionViewModel, the one the view-model map
 * provides: it holds the sync manager, the database and the import's loading state.
 */
typealias WelcomeViewModel = ContactSelectionViewModel
