package app.ui

/**
 * A page of the app's screens; TextHelper.concatWrapped writes its text between a prefix and a suffix.
 */
interface Page
