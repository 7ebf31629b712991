/*
 * Lists five kinds of view update: center, move, zoom, layout, reset.
 */
package com.mivorio.dev302701.app296944;

public enum UpdateType {
    Center,
    Move,
    Zoom,
    Layout,
    Reset;
}
