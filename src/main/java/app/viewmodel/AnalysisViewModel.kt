package app.viewmodel

/**
 * The analysis jobs run on DuplicatesViewModel, the view model the analysis screens observe and the
 * view-model map provides.
 */
typealias AnalysisViewModel = DuplicatesViewModel
