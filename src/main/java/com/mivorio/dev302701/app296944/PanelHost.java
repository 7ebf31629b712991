package com.mivorio.dev302701.app296944;

/**
 * Type of the host an AnimatedPanel may be given; a panel shown through showIn has none.
 */
interface PanelHost {
}
