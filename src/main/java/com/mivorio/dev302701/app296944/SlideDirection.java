package com.mivorio.dev302701.app296944;

/**
 * The way an AnimatedPanel slides out of view.
 */
enum SlideDirection {
	UP,
	DOWN;
}
