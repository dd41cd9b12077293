package app.ui.progress

import android.animation.ValueAnimator

import com.fenratix.cleanup.util.customviews.CircularProgressBar

/**
 * Implementation of [ValueAnimator.AnimatorUpdateListener] that moves the Circular Progress Bar with the animated value,
 * and in indeterminate mode also turns its start angle
 *
 * @property progressBar The progress bar to affect
 */
class ProgressAnimatorListener(val progressBar: CircularProgressBar) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		(animation.animatedValue as? Float)?.let{
			if (progressBar.indeterminateMode) {
				CircularProgressBar.updateIndeterminateProgress(progressBar, it)
			} else {
				progressBar.progress = it
			}

			if (progressBar.indeterminateMode) {
				// Angle is 270 plus or minus value*360/100, e.g. value 25 gives 360 clockwise and
				// 180 otherwise.
				CircularProgressBar.updateIndeterminateStartAngle(progressBar, ((270 + (if (progressBar.isClockwise(progressBar.indeterminateDirection)) it * 360 / 100 else -it * 360 / 100))))
			}
		}
	}
}
