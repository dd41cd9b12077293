package app.viewmodel

/**
 * The full/partial duplicates screen's view model is DuplicateContactsViewModel, the one the
 * view-model map provides: it holds the sync manager and the backup repository.
 */
typealias FullPartialContactViewModel = DuplicateContactsViewModel
