/*
 * Empty interface; implementing it adds only a type, no methods.
 */
package com.mivorio.dev302701.app296944;

public interface ViewMarker {}
