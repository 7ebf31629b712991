/*
 * Names three cases: no edge, the left edge or the right edge.
 */
package com.mivorio.dev302701.app296944;

enum EdgeSide {
	NONE,
	LEFT,
	RIGHT;
}
